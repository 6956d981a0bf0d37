/*
 * Implements several unrelated callback and data-access interfaces, and every method reads its
 * inputs from the two untyped slots `holder` and `delegate`, casting them to whatever that method
 * needs. Which methods work on an instance therefore depends on the constructor that filled those
 * slots: for example, the `WorkDatabase_Impl` constructor serves the SQL methods, the runner
 * constructor serves `cancelPending`, and the no-argument constructor serves `markState`. Calling
 * a method on an instance built for a different purpose fails at the first cast with a
 * `ClassCastException`. `kind` is read only by `collect`, where it chooses between two
 * flow-combining behaviours.
 */
package app.tasks

import android.content.Context
import android.database.Cursor
import android.os.Bundle
import android.os.Looper
import android.util.Log
import android.util.SparseArray
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkDatabase_Impl
import backend.SchedulerComponent
import com.google.android.gms.ads.internal.util.client.zze
import com.google.android.gms.ads.internal.util.client.zzf
import com.google.android.gms.ads.internal.util.client.zzo
import com.google.android.gms.ads.internal.util.client.zzt
import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.internal.ads.l40
import com.google.android.gms.internal.ads.lb
import com.google.android.gms.internal.ads.mb
import com.google.android.gms.nearby.connection.DiscoveryOptions
import com.google.android.gms.nearby.uwb.RangingParameters
import com.google.android.gms.nearby.uwb.UwbComplexChannel
import com.google.android.gms.nearby.uwb.UwbDevice
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import measurement.ConsentState
import consent.ConsentStatus
import consentutil.StatusMapper
import datastore.CollectAction
import datastore.Condition
import eventstore.EventStore
import executor.MainThreadExecutor
import executor.TaskExecutorHolder
import flow.ValueCollector
import flow.FlowSource
import flow.StopCollector
import flowinternal.AbortException
import flowinternal.CheckedCollector
import futures.SettableResult
import games.bridge.BinderProxy
import games.bridge.ParcelUtils
import inject.Provider
import lazyinit.ValueSource
import measurement.SessionTimer
import measurement.ConfigFlags
import measurement.MeasurementLogger
import measurement.MeasurementAppContext
import measurement.MeasurementTriggerHelper
import measurement.UriTrigger
import modules.ContextModule
import nearby.UwbAddressParcel
import nearby.UwbClient
import nearby.UwbResultListener
import nearby.UwbService
import operation.FailureState
import operation.SuccessState
import operation.WorkOperation
import results.ConsentResult
import scheduling.PendingTask
import scheduling.TaskRunner
import sqlite.SqlQuery
import state.OperationState
import webview.LoadCallback
import workstore.InsertAdapter
import workstore.PreferenceEntry
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.coroutineContext

class TaskDispatcher : OnSuccessListener<Void>, RemoteCall<UwbClient, TaskCompletionSource<Void>>, FlowSource,
    Provider, WorkOperation, Continuation<ConsentResult, ConsentResult>, lb, zze {

    /**
     * Read only in `collect`: 2 selects the run-action-then-delegate path, and every other value
     * selects the stop-collector path.
     */
    @JvmField
    val kind: Int

    /**
     * Untyped slot whose meaning depends on the method called: database, ranging parameters, URL,
     * live data, trigger, atomic reference, consent state, and so on.
     */
    @JvmField
    var holder: Any? = null

    /**
     * Second untyped slot, paired with `holder`, and cast per method in the same way.
     */
    @JvmField
    var delegate: Any? = null

    /**
     * Builds an operation tracker: the live data receives every state and the settable result
     * completes on success or failure.
     */
    constructor() {
        kind = 9
        holder = MutableLiveData()
        delegate = SettableResult()
        // Has to come after both slots are assigned, because `markState` casts `holder` and may
        // cast `delegate`.
        markState(WorkOperation.INITIAL)
    }

    constructor(kind: Int) {
        this.kind = kind
    }

    /**
     * The second argument is discarded, so only `kind`, `holder` and `delegate` are kept.
     */
    constructor(kind: Int, ignored: Any?, holder: Any?, delegate: Any?) {
        this.kind = kind
        this.holder = holder
        this.delegate = delegate
    }

    constructor(db: WorkDatabase_Impl, kind: Int) {
        this.kind = kind
        // Kind 12 gets `InsertAdapter(db, 6)` and any other kind gets `InsertAdapter(db, 1)`, and
        // `insertPreference` uses that adapter as its delegate.
        when (kind) {
            12 -> {
                holder = db
                delegate = InsertAdapter(db, 6)
            }
            else -> {
                holder = db
                delegate = InsertAdapter(db, 1)
            }
        }
    }

    constructor(holder: Any?, kind: Int, delegate: Any?) {
        this.kind = kind
        this.holder = holder
        this.delegate = delegate
    }

    /**
     * `flag` is not stored, so this differs from the other three-slot constructors only in
     * argument order.
     */
    constructor(delegate: Any?, holder: Any?, kind: Int, flag: Boolean) {
        this.kind = kind
        this.holder = holder
        this.delegate = delegate
    }

    /**
     * The atomic reference starts empty, so `cancelPending` does nothing until something stores a
     * `PendingTask` in it.
     */
    constructor(runner: TaskRunner) {
        kind = 10
        delegate = runner
        holder = AtomicReference<PendingTask>()
    }

    fun getLongValue(key: String): Long? {
        val db: WorkDatabase = holder as WorkDatabase_Impl
        val query = SqlQuery.acquire(1, "SELECT long_value FROM Preference where `key`=?")
        query.bindString(1, key)
        db.b()
        val cursor: Cursor = db.i(query)
        try {
            // Returns null both when no row matches the key and when the matching row's
            // `long_value` is NULL. The finally block closes the cursor and releases the query on
            // every path, including a throw.
            return if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getLong(0) else null
        } finally {
            cursor.close()
            query.release()
        }
    }

    /**
     * Converts the public `RangingParameters` held in `holder` into parcel objects, attaches the
     * callback from `delegate` and a listener built from `source`, and sends them as one-way
     * transaction 1005.
     */
    override fun accept(client: UwbClient, source: TaskCompletionSource<Void>) {
        val params = holder as RangingParameters
        val callback = delegate as RangingCallback
        val service: BinderProxy = client.service as UwbService
        val request = StartRangingParams()
        val parcelParams = RangingParamsParcel()
        parcelParams.sessionId = params.sessionId
        parcelParams.uwbConfigId = params.uwbConfigId
        parcelParams.rangingUpdateRate = params.rangingUpdateRate
        // An empty device list produces a zero-length peer array rather than a null one. Otherwise
        // the array has one slot per device, filled in iteration order by `index`.
        val empty = params.peerDevices.isEmpty()
        var index = 0
        val peers: Array<PeerDeviceParcel?>
        if (empty) {
            peers = arrayOfNulls(0)
        } else {
            peers = arrayOfNulls(params.peerDevices.size)
            for (device: UwbDevice in params.peerDevices) {
                val peer = PeerDeviceParcel()
                val address = UwbAddressParcel()
                address.bytes = device.address.address
                peer.address = address
                peers[index] = peer
                index++
            }
        }
        parcelParams.peerDevices = peers
        val sessionKeyInfo = params.sessionKeyInfo
        // The optional fields are copied only when present, so a missing session key or complex
        // channel leaves the parcel's own default for that field.
        if (sessionKeyInfo != null) {
            parcelParams.sessionKeyInfo = sessionKeyInfo
        }
        val complexChannel: UwbComplexChannel? = params.complexChannel
        if (complexChannel != null) {
            val channel = ComplexChannelParcel()
            channel.channel = complexChannel.channel
            channel.preambleIndex = complexChannel.preambleIndex
            parcelParams.complexChannel = channel
        }
        request.parameters = parcelParams
        request.callback = callback
        // The listener is the only part of the request that carries `source`, so it is the route
        // by which the remote side can complete the caller's task.
        request.listener = UwbResultListener(source)
        val parcel = service.obtainParcel()
        ParcelUtils.writeParcelable(parcel, request)
        service.transactOneWay(1005, parcel)
    }

    override fun b(error: mb) {
        val url = holder as String?
        val s = error.toString()
        // A null URL is rendered as "null" in the message.
        val message = "Failed to load URL: $url\n$s"
        // The message goes to `zzo.zzi`. The callback is then always completed with null, so a
        // waiting caller still hears back after the failure.
        zzo.zzi(message)
        (delegate as LoadCallback).onLoaded(null)
    }

    fun getTagsForWorkSpecId(id: String?): ArrayList<String> {
        val db: WorkDatabase = holder as WorkDatabase_Impl
        val query = SqlQuery.acquire(1, "SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?")
        // A null id is bound as SQL NULL. Under standard SQL, `work_spec_id=NULL` never evaluates
        // to true, so a null id yields an empty list.
        if (id == null) {
            query.bindNull(1)
        } else {
            query.bindString(1, id)
        }
        db.b()
        val cursor: Cursor = db.i(query)
        val list: ArrayList<String>
        try {
            // The list is presized to the row count and filled inside the try block, so the cursor
            // and query are still released if reading a row throws.
            list = ArrayList(cursor.count)
            while (cursor.moveToNext()) {
                list.add(cursor.getString(0))
            }
        } finally {
            cursor.close()
            query.release()
        }
        return list
    }

    fun insertPreference(entry: PreferenceEntry) {
        val db: WorkDatabase = holder as WorkDatabase_Impl
        db.b()
        db.c()
        try {
            (delegate as InsertAdapter).insert(entry)
            // Runs only if `insert` returned normally, whereas `db.g()` in the finally block runs
            // on every path, including a throw from the adapter.
            db.j()
        } finally {
            db.g()
        }
    }

    /**
     * Combines sources according to `kind`. With kind 2, every value the action emits reaches the
     * collector before the delegate source's values. With any other kind, the upstream in `holder`
     * is cut short once the condition is met.
     */
    override suspend fun collect(collector: ValueCollector) {
        when (kind) {
            2 -> {
                // Run the action against a checked wrapper, then hand over to the next source
                val checked = CheckedCollector(collector, coroutineContext)
                try {
                    (holder as CollectAction).run(checked)
                } finally {
                    // Runs even if the action throws, so the checked wrapper is always released
                    // before the exception propagates.
                    checked.releaseIntercepted()
                }
                (delegate as FlowSource).collect(collector)
            }
            else -> {
                // The stop collector aborts the upstream once its condition is met
                val stop = StopCollector(delegate as Condition, collector)
                try {
                    (holder as TaskDispatcher).collect(stop)
                } catch (e: AbortException) {
                    // The identity check means only the abort raised by this call's own stop
                    // collector ends collection quietly. An abort belonging to an enclosing stop
                    // collector is rethrown so that its owner can catch it.
                    if (e.owner !== stop) {
                        throw e
                    }
                }
            }
        }
    }

    /**
     * Decides what happens to the trigger held in `holder` after registration failed with `e`. It
     * clears the in-flight flag first so that a later registration can start.
     */
    fun onRegistrationFailed(e: Throwable) {
        val trigger = holder as UriTrigger
        val registrar = delegate as MeasurementTriggerHelper
        registrar.checkOnWorkerThread()
        registrar.registrationInFlight = false
        val host = registrar.host as MeasurementAppContext
        val config = host.config
        val logger = host.logger
        // With classification switched off, or with a null message, the outcome stays 2.
        val classify = config.getBoolean(null, ConfigFlags.CLASSIFY_TRIGGER_ERRORS)
        // 1: retriable, 2: retry with backoff, 3: drop the trigger
        var outcome = 2
        if (classify) {
            val message = e.message
            registrar.backgroundRestricted = false
            if (message != null) {
                // An `IllegalStateException`, a message mentioning garbage collection, or a
                // `ServiceUnavailableException` gives outcome 1. Of the remaining errors, only a
                // `SecurityException` whose message does not end in `READ_DEVICE_CONFIG` gives
                // outcome 3, and all others give 2.
                if (e !is IllegalStateException && !message.contains("garbage collected")
                    && e.javaClass.simpleName != "ServiceUnavailableException"
                ) {
                    if (e is SecurityException && !message.endsWith("READ_DEVICE_CONFIG")) {
                        outcome = 3
                    }
                } else {
                    if (message.contains("Background")) {
                        registrar.backgroundRestricted = true
                    }
                    outcome = 1
                }
            }
        }
        when (outcome) {
            1 -> {
                MeasurementAppContext.requireLogger(logger)
                logger.warning.log2(
                    MeasurementLogger.safeArg(host.identity().appId()), MeasurementLogger.safeArg(e.toString()),
                    "registerTriggerAsync failed with retriable error. Will try later. App ID, throwable"
                )
                // Requeues the trigger and resets the backoff, but schedules no timer here.
                registrar.retryDelaySeconds = 1
                registrar.pendingTriggers().add(trigger)
            }
            2 -> {
                registrar.pendingTriggers().add(trigger)
                // Once the delay has grown past the configured maximum, the trigger stays queued,
                // the delay resets to 1, and no retry is scheduled.
                if (registrar.retryDelaySeconds > (ConfigFlags.MAX_TRIGGER_RETRY_DELAY.get(null) as Int)) {
                    registrar.retryDelaySeconds = 1
                    MeasurementAppContext.requireLogger(logger)
                    logger.warning.log2(
                        MeasurementLogger.safeArg(host.identity().appId()), MeasurementLogger.safeArg(e.toString()),
                        "registerTriggerAsync failed. May try later. App ID, throwable"
                    )
                    return
                }
                MeasurementAppContext.requireLogger(logger)
                logger.warning.log3(
                    "registerTriggerAsync failed. App ID, delay in seconds, throwable",
                    MeasurementLogger.safeArg(host.identity().appId()),
                    MeasurementLogger.safeArg(registrar.retryDelaySeconds.toString()),
                    MeasurementLogger.safeArg(e.toString())
                )
                val delay = registrar.retryDelaySeconds
                // The timer is created lazily and reused on later failures.
                if (registrar.retryTask == null) {
                    registrar.retryTask = SessionTimer(registrar, host, 1)
                }
                registrar.retryTask.schedule(delay * 1000L)
                val current = registrar.retryDelaySeconds
                // Doubles the delay after scheduling. If the maximum were 8, retries would be
                // scheduled at 1, 2, 4 and 8 seconds, and the next failure, with the delay at 16,
                // would reset it without scheduling.
                registrar.retryDelaySeconds = current + current
            }
            else -> {
                MeasurementAppContext.requireLogger(logger)
                logger.error.log2(
                    MeasurementLogger.safeArg(host.identity().appId()), e,
                    "registerTriggerAsync failed. Dropping URI. App ID, Throwable"
                )
                // Records this trigger's source and timestamp before the registrar moves on to the
                // next trigger.
                saveUriSources()
                registrar.retryDelaySeconds = 1
                registrar.registerNext()
            }
        }
    }

    /**
     * Builds a new `SchedulerComponent` on every call, taking the value source's current value as
     * the event store.
     */
    override fun get(): Any {
        val context = (holder as ContextModule).context as Context
        val value = (delegate as ValueSource).get()
        return SchedulerComponent(context, value as EventStore)
    }

    fun markState(state: OperationState) {
        val liveData = holder as MutableLiveData
        // Follows the `LiveData` post pattern. Under the data lock the new state always overwrites
        // the pending value, but the runnable is posted only when nothing was pending. Several
        // quick calls therefore cause one dispatch, which delivers the latest state.
        val wasUnset = synchronized(liveData.mDataLock) {
            val unset = liveData.mPendingData === LiveData.NOT_SET
            liveData.mPendingData = state
            unset
        }
        if (wasUnset) {
            // Post the pending value on the main thread
            val executorHolder = TaskExecutorHolder.getInstance()
            val postRunnable = liveData.mPostValueRunnable
            val mainExecutor = executorHolder.delegate
            // Double-checked creation: the handler is built at most once even when several threads
            // post concurrently, and the unlocked check avoids taking the lock once the handler
            // exists.
            if (mainExecutor.mainHandler == null) {
                val lock = mainExecutor.lock
                synchronized(lock) {
                    if (mainExecutor.mainHandler == null) {
                        mainExecutor.mainHandler = MainThreadExecutor.createHandler(Looper.getMainLooper())
                    }
                }
            }
            mainExecutor.mainHandler.post(postRunnable)
        }
        // Only success and failure states complete the settable result. Any other state, such as
        // the initial one, updates the live data alone.
        if (state is SuccessState) {
            (delegate as SettableResult).set(state)
            return
        }
        if (state is FailureState) {
            (delegate as SettableResult).setException(state.throwable)
        }
    }

    /**
     * Merges this trigger into the persisted map from URI source to timestamp, replacing any
     * earlier timestamp stored for the same source.
     */
    fun saveUriSources() {
        val host = (delegate as MeasurementTriggerHelper).host as MeasurementAppContext
        val store = host.persistedConfig
        MeasurementAppContext.requireStore(store)
        val array: SparseArray<Long> = store.loadUriSources()
        val trigger = holder as UriTrigger
        array.put(trigger.source, trigger.timestamp)
        val store1 = host.persistedConfig
        MeasurementAppContext.requireStore(store1)
        // Flattens the map into parallel arrays in the sparse array's ascending key order. For
        // example, stored {3: 100} plus a trigger with source 5 and timestamp 200 gives uriSources
        // [3, 5] and uriTimestamps [100, 200].
        val sources = IntArray(array.size())
        val timestamps = LongArray(array.size())
        for (i in 0 until array.size()) {
            sources[i] = array.keyAt(i)
            timestamps[i] = array.valueAt(i)
        }
        val bundle = Bundle()
        bundle.putIntArray("uriSources", sources)
        bundle.putLongArray("uriTimestamps", timestamps)
        store1.uriSources.set(bundle)
    }

    /**
     * Reads the reference without clearing it, so calling this again cancels the same pending task
     * again. An empty reference is a no-op.
     */
    fun cancelPending() {
        val pending = (holder as AtomicReference<*>).get() as PendingTask?
        if (pending != null) {
            pending.cancel()
        }
    }

    /**
     * Runs after discovery has started. It acts only when `options.zzE()` is true, and without a
     * dispatcher it just logs, leaving discovery on the other mediums untouched.
     */
    override fun onSuccess(result: Void?) {
        val client = holder as ConnectionsClientImpl
        val options = delegate as DiscoveryOptions
        if (options.zzE()) {
            val nfcDispatcher = client.nfcDispatcher
            if (nfcDispatcher == null) {
                Log.d(
                    "NearbyConnections",
                    "Discovery started with NFC requested, but there is no NfcDispatcher available. Discovery will continue over other mediums instead. To use NFC discovery, pass in an Activity when calling Nearby.getConnectionsClient()."
                )
                return
            }
            // The dispatcher is marked active before `start()` is called.
            nfcDispatcher.active = true
            Log.d("NearbyConnections", "NFC discovery started.")
            nfcDispatcher.start()
        }
    }

    /**
     * Falls back to a result built from the two stored states when the task failed.
     */
    override fun then(task: Task<ConsentResult>): ConsentResult? {
        val first = holder as ConsentState
        val second = delegate as ConsentState
        // Checked first because reading `task.result` on a failed task throws instead of
        // returning.
        if (task.isSuccessful) {
            return task.result
        }
        val firstStatus = StatusMapper.toStatus(first)
        val defaultStatus = ConsentStatus.DEFAULT
        val secondStatus = StatusMapper.toStatus(second)
        // The mapped first and second states go into the first and third positions, and
        // `ConsentStatus.DEFAULT` fills the second and fourth.
        return ConsentResult(firstStatus, defaultStatus, secondStatus, defaultStatus)
    }

    // The games client's event batch (holder, see GamesRemoteCall op 5) is sent now, if any.
    fun flush() {
        ((holder as AtomicReference<*>).get() as client.EventFlushState?)?.flush()
    }

    /**
     * Starts `l40` with the two slots and `s`, and returns `zzt.SUCCESS` as soon as `start()`
     * returns, without regard to what that work later does.
     */
    override fun zza(s: String): zzt {
        l40(holder as zzf, delegate as Context, s).start()
        return zzt.SUCCESS
    }
}
