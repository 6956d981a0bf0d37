/*
 * Routes many unrelated callback interfaces through one object whose integer mode, fixed at
 * construction, decides which behaviour runs and how the untyped delegate is cast. Each
 * constructor pairs a mode with a delegate: an atomic counter, an atomic cache state, a
 * consent-source map, a suspending block or a caller-supplied object. Binder-backed modes in
 * accept write a request parcel and either complete the TaskCompletionSource directly or hand it
 * to a callback object that completes it later. Other methods forward to the delegate, such as
 * WebView boundary objects, menu popups, measurement diagnostics and ad views, and each expects
 * the delegate type its mode was built with.
 */
package app.ads.bridge

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.RemoteException
import android.os.SystemClock
import android.text.TextUtils
import android.view.MenuItem
import android.webkit.WebView
import androidx.fragment.app.Fragment
import games.bridge.ApiCall
import games.bridge.BinderStubBase
import games.bridge.DeferredTaskSource
import games.bridge.GamesCallbackStub
import games.bridge.GamesUtils
import games.bridge.LogChannel
import games.bridge.ParcelUtils
import games.bridge.PendingCall
import games.bridge.RecallClientImpl
import games.bridge.RequestTracker
import games.bridge.GamesGmsClient
import games.bridge.ServiceContract
import games.bridge.DefaultGamesService
import games.bridge.TaskSupplier
import com.google.android.gms.ads.AdFormat
import com.google.android.gms.ads.MediaContent
import com.google.android.gms.ads.internal.client.zzfb
import com.google.android.gms.ads.internal.util.client.zzo
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.ads.nonagon.signalgeneration.zzap
import com.google.android.gms.common.api.Api
import com.google.android.gms.common.api.GoogleApi
import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.common.api.internal.TaskApiCall
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.games.GamesStatusUtils
import com.google.android.gms.games.Player
import com.google.android.gms.games.PlayerEntity
import com.google.android.gms.games.snapshot.Snapshot
import com.google.android.gms.games.snapshot.SnapshotMetadata
import com.google.android.gms.internal.ads.ad1
import com.google.android.gms.internal.ads.hv
import com.google.android.gms.nearby.exposurenotification.DailySummariesConfig
import com.google.android.gms.nearby.uwb.UwbAddress
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import nearby.UwbAddressParcel
import nearby.UwbAddressRequest
import app.tasks.ClientAction
import app.tasks.ConnectionsClientImpl
import nearby.ExposureClient
import nearby.ExposureService
import nearby.ConnectionsClient
import games.bridge.BinderProxy
import nearby.StatusCallback
import app.tasks.SummariesRequest
import nearby.UwbClient
import nearby.UwbResultListener
import nearby.UwbService
import flow.AtomicState
import flow.FlowSource
import flow.ValueCollector
import flowinternal.CheckedCollector
import flowinternal.NullMarker
import menu.CascadingPopup
import menu.MenuItemModel
import menu.MenuModel
import menu.PopupInfo
import menu.MenuHoverListener
import measurement.ConsentSource
import measurement.ConsentType
import measurement.EventLogger
import measurement.MeasurementLogger
import measurement.MeasurementAppContext
import measurement.MeasurementServiceHost
import measurement.RuntimeComponent
import java.util.EnumMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import boundary.BoundaryInvoker
import datastore.CacheState
import datastore.DataState
import datastore.FinalState
import datastore.ReadErrorState
import datastore.UninitializedState
import webview.feature.MultiTypeHandler
import kotlin.coroutines.coroutineContext
import function.Producer
import clock.SystemClockSource
import futures.ResultFuture
import org.chromium.support_lib_boundary.ProfileStoreBoundaryInterface
import org.chromium.support_lib_boundary.StaticsBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface
import gamesclient.GamesClient
import inject.Provider
import gamesclient.TaskCallback
import gamesclient.GamesServiceBinder
import backend.BackendContextFactory

/**
 * Unchecked casts of delegate run on every call, so a mode paired with the wrong delegate type
 * fails with ClassCastException when the mismatched method is first used, not at construction.
 */
@Suppress("UNCHECKED_CAST")
class MultiModeHandler : WebViewProviderFactory, Producer, ad1, TaskSupplier, OnCompleteListener<Any?>,
    DeferredTaskSource, RemoteCall<Any, Any>, ApiCall, FlowSource, Provider, MenuHoverListener,
    EventLogger {
    /**
     * Read by execute, accept, onComplete and toString to pick a branch; it cannot change after
     * construction.
     */
    @JvmField
    val mode: Int

    /**
     * Holds the mode-specific collaborator; nothing here checks that it matches mode before
     * casting.
     */
    @JvmField
    var delegate: Any? = null

    /**
     * Builds a default delegate from the mode: 26 gets an AtomicInteger at 0, 27 an AtomicState
     * holding UninitializedState, and any other value an empty ConsentType map, so
     * MultiModeHandler(22) starts with no consent sources set.
     */
    constructor(mode: Int) {
        this.mode = mode
        when (mode) {
            26 -> delegate = AtomicInteger(0)
            27 -> delegate = AtomicState(UninitializedState.INSTANCE)
            else -> delegate = EnumMap<ConsentType, ConsentSource>(ConsentType::class.java)
        }
    }

    /**
     * Stores the pair as given; the caller must supply a delegate of the type the mode's methods
     * cast to.
     */
    constructor(mode: Int, delegate: Any?) {
        this.mode = mode
        this.delegate = delegate
    }

    /**
     * Sets the mode only, so delegate keeps its initial null.
     */
    constructor(mode: Int, flag: Boolean) {
        this.mode = mode
    }

    /**
     * Keeps just the mode and delegate; the GoogleApi argument is not stored.
     */
    constructor(api: GoogleApi<*>, delegate: Any?, mode: Int) {
        this.mode = mode
        this.delegate = delegate
    }

    /**
     * Copies the map into a new EnumMap, so later setSource calls change this handler's map and
     * not the caller's.
     */
    constructor(map: EnumMap<ConsentType, ConsentSource>) {
        mode = 22
        val copy = EnumMap<ConsentType, ConsentSource>(ConsentType::class.java)
        delegate = copy
        copy.putAll(map)
    }

    /**
     * Preconditions.checkNotNull throws before assignment, so a mode 0 handler always wraps a
     * non-null handler.
     */
    constructor(other: MultiModeHandler) {
        mode = 0
        Preconditions.checkNotNull(other)
        delegate = other
        ConcurrentHashMap<Any, Any>()
    }

    /**
     * Mode 17 is the flow source: collect later runs this block with a checked collector as
     * receiver.
     */
    constructor(block: suspend ValueCollector.() -> Unit) {
        mode = 17
        delegate = block
    }

    /**
     * Mode 6 forwards to the ApiCall delegate; any other mode treats delegate as a Snapshot and
     * submits a write call whose remote body is MultiTypeHandler(8, snapshot), tagged with method
     * key 6723.
     */
    override fun execute(api: GoogleApi<*>): Task<*> {
        return when (mode) {
            6 -> (delegate as ApiCall).execute(api)
            else -> api.doWrite(
                TaskApiCall.builder<Api.AnyClient, Any>()
                    .run(MultiTypeHandler(8, delegate as Snapshot))
                    .setMethodKey(6723)
                    .build()
            )
        }
    }

    /**
     * client is the connected service client and resultSource is the TaskCompletionSource behind
     * the returned Task; every branch casts both to the types that branch needs.
     */
    override fun accept(client: Any, resultSource: Any) {
        when (mode) {
            // Mode 9 waits for a reply: it writes a PlayerEntity copy of the Player, reads an
            // Intent from the reply and completes the source on the spot.
            9 -> {
                val source = resultSource as TaskCompletionSource<Intent>
                val gamesClient = client as GamesClient
                val entity = PlayerEntity(delegate as Player)
                val service: BinderStubBase = gamesClient.service as GamesServiceBinder
                val parcel = service.obtainData()
                ParcelUtils.writeParcelable(parcel, entity)
                val reply = service.transactAndReply(15503, parcel)
                val intent = ParcelUtils.readParcelable(reply, Intent.CREATOR) as Intent
                // The Intent is read out before the reply parcel is recycled, because the parcel
                // must not be used after recycle.
                reply.recycle()
                // Makes PlayerEntity's class loader the one used when the Intent's extras are
                // unparcelled.
                intent.setExtrasClassLoader(PlayerEntity::class.java.classLoader)
                source.setResult(intent)
            }
            // Mode 10 is one-way, so nothing completes the source here; GamesCallbackStub holds it
            // and finishes the task when the service calls back.
            10 -> {
                val source = resultSource as TaskCompletionSource<Any?>
                val service = (client as GamesGmsClient).service as ServiceContract
                val callback = GamesCallbackStub(delegate as RecallClientImpl, source)
                val proxy: BinderStubBase = service as DefaultGamesService
                val parcel = proxy.obtainData()
                parcel.writeStrongBinder(callback)
                parcel.writeString("unusedServerClientId")
                proxy.transactOneWay(2, parcel)
            }
            // Mode 12 sends the snapshot id with a TaskCallback holding the source; the service's
            // later callback completes the task.
            12 -> {
                val source = resultSource as TaskCompletionSource<Any?>
                val gamesClient = client as GamesClient
                val snapshotId = (delegate as SnapshotMetadata).snapshotId
                try {
                    val service: BinderStubBase = gamesClient.service as GamesServiceBinder
                    val callback = TaskCallback(source, 8)
                    val parcel = service.obtainData()
                    parcel.writeStrongBinder(callback)
                    parcel.writeString(snapshotId)
                    service.transactOneWay(12020, parcel)
                } catch (e: SecurityException) {
                    GamesStatusUtils.zza(source, e)
                }
            }
            // Runs the action against the client on the calling thread, then completes with null;
            // if the action throws, setResult is never reached.
            14 -> {
                val action = delegate as ClientAction
                val nearbyClient = client as ConnectionsClient
                val source = resultSource as TaskCompletionSource<Any?>
                action.run(nearbyClient)
                source.setResult(null)
            }
            // Copies the UWB address bytes into the request parcel and attaches a
            // UwbResultListener that will complete the source when the service answers.
            15 -> {
                val address = delegate as UwbAddress
                val uwbClient = client as UwbClient
                val source = resultSource as TaskCompletionSource<Any?>
                val service: BinderProxy = uwbClient.service as UwbService
                val request = UwbAddressRequest()
                val params = UwbAddressParcel()
                params.bytes = address.address
                request.address = params
                request.listener = UwbResultListener(source)
                val parcel = service.obtainParcel()
                ParcelUtils.writeParcelable(parcel, request)
                service.transact(1008, parcel)
            }
            else -> {
                // Every other mode sends a daily summaries request whose StatusCallback completes
                // the source when the status comes back.
                val config = delegate as DailySummariesConfig
                val exposureClient = client as ExposureClient
                val source = resultSource as TaskCompletionSource<Any?>
                val callback = StatusCallback(source)
                val service: BinderProxy = exposureClient.service as ExposureService
                val request = SummariesRequest()
                request.statusCallback = callback
                request.config = config
                val parcel = service.obtainParcel()
                ParcelUtils.writeParcelable(parcel, request)
                service.transact(16, parcel)
            }
        }
    }

    /**
     * Cannot return normally: requireActivity throws IllegalStateException when the fragment has
     * no activity, and otherwise a NullPointerException is thrown.
     */
    override fun apply(): Any? {
        (delegate as Fragment).requireActivity()
        throw NullPointerException()
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so either one skips scheduling; the error is
     * logged only when a runtime is attached.
     */
    override fun logEvent(appId: String?, params: Bundle?, name: String?) {
        val empty = TextUtils.isEmpty(appId)
        val host = delegate as MeasurementServiceHost
        if (empty) {
            val runtime = host.attachedRuntime
            if (runtime != null) {
                val diagnostics = runtime.diagnostics
                MeasurementAppContext.ensureInitialized(diagnostics)
                diagnostics.error.logOne(name, "AppId not known when logging event")
            }
            return
        }
        // Hands the event to the scheduler as a mode 14 DeferredRunnable instead of logging it on
        // the caller's thread.
        host.scheduler().post(DeferredRunnable(this, appId, name, params, 14, false))
    }

    /**
     * Removes the messages posted with this menu as token, which cancels the delayed runnable
     * onHoverEnter queued for it.
     */
    override fun onHoverExit(menu: MenuModel, item: MenuItem) {
        (delegate as CascadingPopup).handler.removeCallbacksAndMessages(menu)
    }

    /**
     * Finds the hovered menu among the showing popups by identity, then queues a runnable 200 ms
     * ahead that receives the popup after it. With two popups showing, hovering the first passes
     * showing[1]; hovering the last passes null.
     */
    override fun onHoverEnter(menu: MenuModel, item: MenuItemModel) {
        val popup = delegate as CascadingPopup
        val handler = popup.handler
        // A null token clears every pending callback on the handler, including runnables queued
        // for other menus.
        handler.removeCallbacksAndMessages(null)
        val showing = popup.showingMenus
        val size = showing.size
        var index = 0
        while (true) {
            if (index >= size) {
                index = -1
                break
            }
            if (menu === (showing[index] as PopupInfo).menu) {
                break
            }
            index++
        }
        // Returns without posting when the menu is not among the showing popups.
        if (index == -1) {
            return
        }
        index++
        val next = if (index < showing.size) showing[index] as PopupInfo else null
        // The menu is passed as token so onHoverExit can cancel just this runnable.
        handler.postAtTime(DeferredRunnable(this, next, item, menu, 3, false), menu, SystemClock.uptimeMillis() + 200L)
    }

    /**
     * The finally block calls releaseIntercepted even when the block throws or the coroutine is
     * cancelled.
     */
    override suspend fun collect(collector: ValueCollector) {
        val checkedCollector = CheckedCollector(collector, coroutineContext)
        try {
            val block = delegate as suspend ValueCollector.() -> Unit
            checkedCollector.block()
        } finally {
            checkedCollector.releaseIntercepted()
        }
    }

    override fun getSupportedFeatures(): Array<String> {
        // Passes straight through to the boundary factory's feature list.
        return (delegate as WebViewProviderFactoryBoundaryInterface).supportedFeatures
    }

    /**
     * Each call builds a new BackendContextFactory from the Context held as the MultiTypeHandler
     * delegate's target, with two new SystemClockSource objects.
     */
    override fun get(): Any? {
        val context = (delegate as MultiTypeHandler).target as Context
        val wallClock = SystemClockSource(3)
        val monotonicClock = SystemClockSource(2)
        return BackendContextFactory(context, wallClock, monotonicClock, 19, false)
    }

    override fun getProfileStore(): ProfileStoreBoundaryInterface? {
        val profileStore = (delegate as WebViewProviderFactoryBoundaryInterface).profileStore
        // The raw boundary object is passed through BoundaryInvoker.castTo to get the typed
        // ProfileStore interface.
        return BoundaryInvoker.castTo(ProfileStoreBoundaryInterface::class.java, profileStore) as ProfileStoreBoundaryInterface?
    }

    override fun getStatics(): StaticsBoundaryInterface? {
        val statics = (delegate as WebViewProviderFactoryBoundaryInterface).statics
        // Same castTo conversion as getProfileStore, for the statics object.
        return BoundaryInvoker.castTo(StaticsBoundaryInterface::class.java, statics) as StaticsBoundaryInterface?
    }

    override fun createWebView(view: WebView?): WebViewProviderBoundaryInterface? {
        val provider = (delegate as WebViewProviderFactoryBoundaryInterface).createWebView(view)
        // The factory creates the provider for the given view, which is then converted to the
        // typed interface by castTo.
        return BoundaryInvoker.castTo(WebViewProviderBoundaryInterface::class.java, provider) as WebViewProviderBoundaryInterface?
    }

    fun currentState(): CacheState? {
        val state = delegate as AtomicState
        val value = AtomicState.STATE_UPDATER.get(state)
        // NullMarker.VALUE is how a null state is stored, so it is mapped back to null here.
        return (if (value === NullMarker.VALUE) null else value) as CacheState?
    }

    // Replaces the cached state unless the current one is final or holds a newer version.
    fun tryUpdate(newState: CacheState) {
        // Retries until compareAndSet succeeds. Uninitialized or ReadErrorState is replaced
        // outright, a FinalState is kept, and a DataState is replaced only by a strictly higher
        // version: current version 3 with new version 5 installs the new state, but new version 3
        // writes the old state back. A null or other state throws NoWhenBranchMatchedException.
        val state = delegate as AtomicState
        var expected: Any?
        var update: Any
        do {
            expected = AtomicState.STATE_UPDATER.get(state)
            update = NullMarker.VALUE
            if (expected === NullMarker.VALUE) {
                expected = null
            }
            var current = expected as CacheState?
            if (if (current is ReadErrorState) false else current != UninitializedState.INSTANCE) {
                if (current !is DataState) {
                    if (current !is FinalState) {
                        throw NoWhenBranchMatchedException()
                    }
                } else if (newState.version > current.version) {
                    current = newState
                }
            } else {
                current = newState
            }
            // null is turned back into the marker so compareAndSet matches what is actually stored
            // in the field.
            if (expected == null) {
                expected = NullMarker.VALUE
            }
            if (current != null) {
                update = current
            }
        } while (!state.compareAndSet(expected, update))
    }

    /**
     * Picks a channel from level minus one: level 1 gives verbose, 2 an error channel, 4 debug, 5
     * a warning channel, and any other level info. For 2 and 5, service wins over internal, so
     * level 5 with service false and internal true uses diagnostics.warning.
     */
    fun log(level: Int, message: String, args: List<*>, service: Boolean, internal: Boolean) {
        val component: RuntimeComponent = delegate as MeasurementLogger
        val runtime = component.runtime as MeasurementAppContext
        val diagnostics = runtime.diagnostics
        MeasurementAppContext.ensureInitialized(diagnostics)
        val channel: LogChannel = when (level - 1) {
            0 -> diagnostics.verbose
            1 -> if (service) diagnostics.serviceError else if (!internal) diagnostics.externalError else diagnostics.error
            3 -> diagnostics.debug
            4 -> if (service) diagnostics.serviceWarning else if (!internal) diagnostics.externalWarning else diagnostics.warning
            else -> diagnostics.info
        }
        // Only one to three arguments are forwarded; zero or more than three logs the message
        // alone and drops the arguments.
        when (args.size) {
            1 -> channel.logOne(args[0], message)
            2 -> channel.logTwo(args[0], args[1], message)
            // logThree takes the message first, unlike logOne and logTwo.
            3 -> channel.logThree(message, args[0], args[1], args[2])
            else -> channel.logMessage(message)
        }
    }

    /**
     * Does nothing when the view has no delegate. A zzfb content passes its zzc() value, null
     * clears the content, and any other MediaContent only logs a notice.
     */
    fun setMediaContent(mediaContent: MediaContent?) {
        val nativeAdView = delegate as NativeAdView
        val adDelegate = nativeAdView.b ?: return
        try {
            if (mediaContent is zzfb) {
                adDelegate.zzdE(mediaContent.zzc())
                return
            }
            if (mediaContent == null) {
                adDelegate.zzdE(null)
                return
            }
            zzo.zzd("Use MediaContent provided by NativeAd.getMediaContent")
        } catch (e: RemoteException) {
            zzo.zzg("Unable to call setMediaContent on delegate", e)
        }
    }

    /**
     * Both -20 and 0 map to API, and any unlisted code gives UNSET; for example code 30 stores
     * INITIALIZATION.
     */
    fun setSourceFromCode(type: ConsentType, code: Int) {
        val source: ConsentSource =
            when (code) {
                -30 -> ConsentSource.TCF
                -20 -> ConsentSource.API
                -10 -> ConsentSource.MANIFEST
                0 -> ConsentSource.API
                30 -> ConsentSource.INITIALIZATION
                else -> ConsentSource.UNSET
            }
        (delegate as EnumMap<ConsentType, ConsentSource>).put(type, source)
    }

    /**
     * Overwrites whatever source was set for the type before.
     */
    fun setSource(type: ConsentType, source: ConsentSource) {
        (delegate as EnumMap<ConsentType, ConsentSource>).put(type, source)
    }

    /**
     * Mode 7 copies the task's outcome into the pending call's source: its result on success,
     * otherwise its exception.
     */
    override fun onComplete(task: Task<Any?>) {
        when (mode) {
            7 -> {
                val pending = delegate as PendingCall
                val successful = task.isSuccessful
                val tSource = pending.completionSource as TaskCompletionSource<Any?>
                if (successful) {
                    tSource.setResult(task.result)
                } else {
                    val exception = task.exception
                    // The exception is checked for null before being handed to setException.
                    GamesUtils.checkNotNull(exception)
                    tSource.setException(exception!!)
                }
            }
            else -> {
                // Every other mode unregisters the "connection" listener and disconnects, whether
                // the task succeeded or failed.
                val connectionClient = delegate as ConnectionsClientImpl
                connectionClient.registry.unregister(connectionClient, "connection")
                connectionClient.disconnectService()
            }
        }
    }

    override fun toString(): String {
        return when (mode) {
            // Writes "1" and then one code per ConsentType in declaration order, using UNSET's
            // code for any type missing from the map, so the string's length is one more than the
            // number of types.
            22 -> {
                val sb = StringBuilder("1")
                for (type in ConsentType.values()) {
                    val source = (this.delegate as EnumMap<ConsentType, ConsentSource>)[type] ?: ConsentSource.UNSET
                    sb.append(source.code)
                }
                sb.toString()
            }
            else -> super.toString()
        }
    }

    /**
     * Sets the tracker's state to 0 before reading the source reference, then builds the Task from
     * the tracker's owner and that source.
     */
    override fun getTask(): Task<*> {
        val tracker = delegate as RequestTracker
        tracker.setState(0)
        val tSource = tracker.sourceRef.get() as TaskCompletionSource<*>
        return RequestTracker.taskFor(tracker.owner, tSource)
    }

    /**
     * Requests banner-format signals with an empty Bundle; a NullPointerException is passed to
     * hv.z(e), and that call's value is returned.
     */
    override fun zza(): ResultFuture {
        val signals = delegate as zzap
        val bundle = Bundle()
        return try {
            signals.H1(signals.b, null, AdFormat.BANNER.name, null, null, bundle).zza()
        } catch (e: NullPointerException) {
            hv.z(e)
        }
    }

    /**
     * Volatile, so a handler written by one thread is seen by others without locking.
     */
    companion object {
        @JvmField
        @Volatile
        var instance: MultiModeHandler? = null
    }
}
