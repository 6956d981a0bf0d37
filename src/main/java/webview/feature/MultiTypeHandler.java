/*
 * Acts as one adapter for many callback interfaces. The int type fixed at construction and the
 * untyped target decide which behavior a call gets. Each method casts target to the class its
 * branch expects, so a handler must be built with the type and target that match the interface it
 * is handed to; a wrong pairing fails with ClassCastException. Branches cover WebView message
 * listening and profiles, GoogleApi task calls and binder transactions, measurement session
 * tracking, menu callbacks, flow collection and signal initialization results. Methods without a
 * switch on type rely only on the class of target.
 */
package webview.feature;

import android.app.ActivityManager;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.webkit.WebView;

import androidx.activity.result.ActivityResultRegistry;

import boundary.BoundaryInvoker;

import games.bridge.ApiCall;
import games.bridge.BinderProxy;
import games.bridge.GamesRemoteCall;
import games.bridge.ParcelUtils;

import checks.Nulls;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.ads.nonagon.signalgeneration.zzap;
import com.google.android.gms.ads.nonagon.signalgeneration.zzbc;
import com.google.android.gms.ads.nonagon.signalgeneration.zzv;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.GmsClient;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.games.Player;
import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.games.snapshot.SnapshotContents;
import com.google.android.gms.games.snapshot.SnapshotMetadata;
import com.google.android.gms.internal.ads.at0;
import com.google.android.gms.internal.ads.cf1;
import com.google.android.gms.internal.ads.cm;
import com.google.android.gms.internal.ads.dd0;
import com.google.android.gms.internal.ads.hy0;
import com.google.android.gms.internal.ads.kd1;
import com.google.android.gms.internal.ads.kr1;
import com.google.android.gms.internal.ads.ly0;
import com.google.android.gms.internal.ads.qo0;
import com.google.android.gms.internal.ads.s21;
import com.google.android.gms.internal.ads.tv0;
import com.google.android.gms.internal.ads.vl;
import com.google.android.gms.internal.ads.z11;
import com.google.android.gms.nearby.exposurenotification.DiagnosisKeysDataMapping;
import com.google.android.gms.nearby.uwb.UwbAddress;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.play.core.hsdp.service.HsdpDeepLinkServiceFactory;

import compat.HandlerFactory;

import concurrent.Completer;
import concurrent.FutureResolver;

import continuation.Resumable;

import app.ads.bridge.MultiModeHandler;

import events.EventCallback;

import factory.InstanceFactory;

import flow.ForwardingCollector;
import flow.ValueCollector;
import flow.ValueFlow;

import function.Producer;

import gamesclient.GamesClient;
import gamesclient.GamesServiceBinder;

import inject.InstanceProvider;

import measurement.ConsentState;
import measurement.ConsentStates;
import measurement.MeasurementAppContext;
import measurement.MeasurementLogger;
import measurement.MeasurementPreferences;
import measurement.MeasurementServiceImpl;
import measurement.MeasurementTriggerHelper;
import measurement.ResponseListener;
import measurement.SessionManager;
import measurement.ValueSupplier;

import menu.MenuCallback;
import menu.MenuModel;
import menu.SubMenuModel;

import nearby.ConnectionsClient;
import nearby.ConnectionsOperation;
import nearby.ConnectionsResultListener;
import app.tasks.DiagnosisKeysDataMappingRequestHolder;
import nearby.ExposureApi;
import nearby.ExposureClient;
import nearby.ExposureService;
import nearby.NfcDiscovery;
import app.tasks.ConnectionsClientImpl;
import nearby.StatusCallback;
import nearby.UwbAddressParcel;
import nearby.UwbAddressRequest;
import nearby.UwbClient;
import nearby.UwbResultListener;
import nearby.UwbService;

import peer.PeerFactory;

import result.UnitValue;

import snapshots.SnapshotContentsData;

import suspension.SuspendState;

import webcompat.WebProfile;

import widget.ActionMenuHelper;

import work.CompleterSource;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface;
import org.json.JSONException;
import org.json.JSONObject;

public final class MultiTypeHandler implements WebMessageListenerBoundaryInterface, Producer, kd1, ApiCall, RemoteCall, OnSuccessListener, InstanceFactory, MenuCallback, ResponseListener, ValueSupplier, ValueFlow, WebProfile, EventCallback, FutureResolver {
    /**
     * Untyped payload whose class depends on type and on which interface method is called. It is
     * the handler's only mutable state, and the single-argument constructor fills it only for type
     * 29.
     */
    public Object target;

    /**
     * Selects the branch in the methods that switch on it; the session, menu, flow and other
     * single-purpose methods ignore it.
     */
    public final int type;

    public MultiTypeHandler(int type) {
        this.type = type;

        // Only type 29 does work here; any other type leaves target null until something assigns
        // it.
        switch (type) {
            case 29:
                Looper mainLooper = Looper.getMainLooper();
                Handler handler;
                if (Build.VERSION.SDK_INT >= 28) {
                    handler = HandlerFactory.createAsync(mainLooper);
                } else {
                    // Before API 28 the async Handler constructor is only reachable through reflection.
                    try {
                        // The trailing boolean is passed as true, which asks for an asynchronous
                        // Handler bound to the main looper.
                        Class[] parameterTypes = {Looper.class, Handler.Callback.class, boolean.class};
                        handler = (Handler) Handler.class.getDeclaredConstructor(parameterTypes).newInstance(mainLooper, null, Boolean.TRUE);
                    } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e);
                        // When the constructor can't be found, accessed or instantiated, a plain
                        // synchronous Handler on the main looper is used after the warning.
                        handler = new Handler(mainLooper);
                    } catch (InvocationTargetException e) {
                        // An exception thrown inside the constructor itself is unwrapped: a
                        // RuntimeException or Error propagates as it is, and any checked cause is
                        // wrapped in a new RuntimeException.
                        Throwable cause = e.getCause();
                        if (cause instanceof RuntimeException) {
                            throw (RuntimeException) cause;
                        }
                        if (cause instanceof Error) {
                            throw (Error) cause;
                        }
                        throw new RuntimeException(cause);
                    }
                }
                this.target = handler;
                return;
            default:
                return;
        }
    }

    /**
     * Generic form for the other interfaces. target must already be the object that the chosen
     * type's methods cast it to, for example a SessionManager for the session methods.
     */
    public MultiTypeHandler(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    /**
     * The GoogleApi argument is not kept; only target and the type are stored.
     */
    public MultiTypeHandler(GoogleApi googleApi, Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * Builds a type-18 handler holding a ConsentState parsed from one character. Null or "" and
     * any string of two or more characters give UNINITIALIZED, while a one-character string such
     * as "x" goes through ConsentStates.fromChar('x').
     */
    public static MultiTypeHandler fromInitial(String value) {
        ConsentState state;
        if (!TextUtils.isEmpty(value) && value.length() <= 1) {
            state = ConsentStates.fromChar(value.charAt(0));
        } else {
            state = ConsentState.UNINITIALIZED;
        }
        return new MultiTypeHandler(18, state);
    }

    @Override
    public final Task execute(GoogleApi googleApi) {
        // Type 7 treats target as a Player and issues a read with method key 6713. Every other
        // type treats target as SnapshotMetadata and issues a write with key 6724. In both cases a
        // MultiModeHandler carrying target is passed to run() as the remote call.
        switch (this.type) {
            case 7:
                return googleApi.doRead(TaskApiCall.builder().run(new MultiModeHandler(9, (Player) this.target)).setMethodKey(6713).build());
            default:
                return googleApi.doWrite(TaskApiCall.builder().run(new MultiModeHandler(12, (SnapshotMetadata) this.target)).setMethodKey(6724).build());
        }
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        // obj is the connected client and obj2 is the TaskCompletionSource of the pending task;
        // type picks how target is turned into a call on that client.
        switch (this.type) {
            case 8:
                TaskCompletionSource gamesTask = (TaskCompletionSource) obj2;
                GmsClient gamesClient = (GamesClient) obj;
                SnapshotContents snapshotContents = ((Snapshot) this.target).getSnapshotContents();
                // A snapshot whose contents are already closed fails here with
                // IllegalStateException, before any data is read or sent.
                Preconditions.checkState(!snapshotContents.isClosed(), "Snapshot already closed");
                SnapshotContentsData snapshotContentsData = snapshotContents.zza();
                snapshotContents.zzb();
                BinderProxy gamesService = (GamesServiceBinder) gamesClient.getService();
                Parcel parcel = gamesService.obtainParcel();
                ParcelUtils.writeValue(parcel, snapshotContentsData);
                gamesService.transact(12019, parcel);
                // The task is completed with null as soon as transact returns; nothing is read
                // back from the service first.
                gamesTask.setResult(null);
                return;
            case 10:
                ConnectionsOperation operation = (ConnectionsOperation) this.target;
                ConnectionsClient connectionsClient = (ConnectionsClient) obj;
                TaskCompletionSource connectionsTask = (TaskCompletionSource) obj2;
                // The task goes into the listener, so this method never completes it; the
                // connections callback does.
                operation.invoke(connectionsClient, new ConnectionsResultListener(connectionsTask));
                return;
            case 12:
                UwbAddress uwbAddress = (UwbAddress) this.target;
                GmsClient uwbClient = (UwbClient) obj;
                TaskCompletionSource uwbTask = (TaskCompletionSource) obj2;
                BinderProxy uwbService = (UwbService) uwbClient.getService();
                UwbAddressRequest addressRequest = new UwbAddressRequest();
                UwbAddressParcel addressParcel = new UwbAddressParcel();
                addressParcel.bytes = uwbAddress.getAddress();
                addressRequest.address = addressParcel;
                // The task travels inside the request's listener and is not completed in this
                // method.
                addressRequest.listener = new UwbResultListener(uwbTask);
                Parcel uwbParcel = uwbService.obtainParcel();
                ParcelUtils.writeParcelable(uwbParcel, addressRequest);
                uwbService.transact(1009, uwbParcel);
                return;
            case 13:
                tv0 action = (tv0) this.target;
                UwbClient client = (UwbClient) obj;
                TaskCompletionSource actionTask = (TaskCompletionSource) obj2;
                // If run() throws, setResult is never reached, and the exception leaves accept
                // while the task is still open.
                action.run();
                actionTask.setResult(null);
                return;
            default:
                // Any type not listed above lands here, and target must then be a
                // DiagnosisKeysDataMapping. The mapping and a StatusCallback that wraps the task
                // are parceled as one request and sent as transaction 17.
                DiagnosisKeysDataMapping diagnosisKeysDataMapping = (DiagnosisKeysDataMapping) this.target;
                GmsClient exposureClient = (ExposureClient) obj;
                TaskCompletionSource exposureTask = (TaskCompletionSource) obj2;
                Api api = ExposureApi.API;
                BinderProxy exposureService = (ExposureService) exposureClient.getService();
                DiagnosisKeysDataMappingRequestHolder diagnosisKeysDataMappingRequestHolder = new DiagnosisKeysDataMappingRequestHolder();
                diagnosisKeysDataMappingRequestHolder.callback = new StatusCallback(exposureTask);
                diagnosisKeysDataMappingRequestHolder.mapping = diagnosisKeysDataMapping;
                Parcel exposureParcel = exposureService.obtainParcel();
                ParcelUtils.writeParcelable(exposureParcel, diagnosisKeysDataMappingRequestHolder);
                exposureService.transact(17, exposureParcel);
                return;
        }
    }

    @Override
    public final Object apply() {
        // Only a cast: a target of any other class throws ClassCastException.
        return (ActivityResultRegistry) this.target;
    }

    @Override
    public final void onEvent(String name, Bundle bundle, String origin) {
        // A null or empty event name is logged as an "_err" event with origin "auto" at the
        // current wall-clock time. Any named event that reaches this client-side callback throws
        // IllegalStateException instead.
        if (TextUtils.isEmpty(name)) {
            MeasurementAppContext measurementAppContext = (MeasurementAppContext) ((MeasurementTriggerHelper) this.target).owner;
            Objects.requireNonNull(measurementAppContext.clock);
            ((MeasurementTriggerHelper) this.target).logEvent("auto", "_err", bundle, true, true, System.currentTimeMillis());
            return;
        }
        Objects.requireNonNull((MeasurementTriggerHelper) this.target);
        throw new IllegalStateException("Unexpected call on client side");
    }

    @Override
    public final void onCloseMenu(MenuModel menuModel, boolean closeAll) {
        ActionMenuHelper actionMenuHelper = (ActionMenuHelper) this.target;
        // When a submenu closes, close(false) is called on its parent's root menu first, and the
        // helper's callback, if any, hears about it afterwards.
        if (menuModel instanceof SubMenuModel) {
            ((SubMenuModel) menuModel).parentMenu.getRootMenu().close(false);
        }
        MenuCallback menuCallback = actionMenuHelper.callback;
        if (menuCallback != null) {
            menuCallback.onCloseMenu(menuModel, closeAll);
        }
    }

    @Override
    public final Object attachCompleter(Completer completer) {
        // Returns whatever the CompleterSource in target produces when the completer is attached.
        return ((CompleterSource) this.target).attach(completer);
    }

    @Override
    public final Object collect(ValueCollector valueCollector, Resumable resumable) {
        qo0 source = (qo0) this.target;
        // The collector is wrapped in a ForwardingCollector built with 1, and that wrapper goes to
        // the source's e together with the continuation.
        ForwardingCollector forwardingCollector = new ForwardingCollector(1, valueCollector);
        Object result = source.e(forwardingCollector, resumable);
        // The suspension marker is passed up unchanged so that the caller suspends too; any other
        // result means collection finished, and Unit is returned.
        if (result == SuspendState.COROUTINE_SUSPENDED) {
            return result;
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Passes all five response values straight to the MeasurementServiceImpl in target.
     */
    @Override
    public final void onResponse(String appId, int status, Throwable error, byte[] body, Map headers) {
        ((MeasurementServiceImpl) this.target).handleResponse(appId, status, error, body, headers);
    }

    @Override
    public final Object get() {
        // Type 15 returns target as it is. Any other type treats target as a provider of a Context
        // and returns that context's package name.
        switch (this.type) {
            case 15:
                return this.target;
            default:
                String packageName = ((Context) ((InstanceProvider) this.target).get()).getPackageName();
                // A null package name is reported through Nulls.fail with the @Provides message.
                if (packageName == null) {
                    Nulls.fail("Cannot return null from a non-@Nullable @Provides method");
                    packageName = null;
                }
                return packageName;
        }
    }

    @Override
    public final String[] getSupportedFeatures() {
        // Advertised to the WebView boundary. onPostMessage still checks WEB_MESSAGE_ARRAY_BUFFER
        // support itself before it reads typed payloads.
        return new String[]{"WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER"};
    }

    @Override
    public final boolean onOpenSubMenu(MenuModel menuModel) {
        ActionMenuHelper actionMenuHelper = (ActionMenuHelper) this.target;
        // Opening the helper's own root menu is refused with false. Any other menu must be a
        // SubMenuModel with a non-null item, or else ClassCastException or NullPointerException
        // follows.
        if (menuModel == actionMenuHelper.menu) {
            return false;
        }
        Objects.requireNonNull(((SubMenuModel) menuModel).item);
        MenuCallback menuCallback = actionMenuHelper.callback;
        // Without a callback the open is declined with false.
        if (menuCallback != null) {
            return menuCallback.onOpenSubMenu(menuModel);
        }
        return false;
    }

    /**
     * Must run on the measurement worker thread. When the stored session has timed out at the
     * current time, startNewSession is set. A session starts at once only if this process is in
     * the foreground; otherwise the flag stays set, and the next updateSessionState starts the
     * session.
     */
    public final void checkForegroundSession() {
        SessionManager sessionManager = (SessionManager) this.target;
        sessionManager.checkOnWorkerThread();
        MeasurementAppContext measurementAppContext = (MeasurementAppContext) sessionManager.owner;
        MeasurementAppContext.checkPreferences(measurementAppContext.preferences);
        Objects.requireNonNull(measurementAppContext.clock);
        if (measurementAppContext.preferences.isSessionTimedOut(System.currentTimeMillis())) {
            MeasurementAppContext.checkPreferences(measurementAppContext.preferences);
            measurementAppContext.preferences.startNewSession.set(true);
            ActivityManager.RunningAppProcessInfo runningAppProcessInfo = new ActivityManager.RunningAppProcessInfo();
            // getMyMemoryState fills in the importance of the calling process. Only
            // IMPORTANCE_FOREGROUND counts, so a visible or service importance leaves the session
            // pending.
            ActivityManager.getMyMemoryState(runningAppProcessInfo);
            if (runningAppProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                MeasurementAppContext.checkLogger(measurementAppContext.logger);
                measurementAppContext.logger.verbose.log("Detected application was in foreground");
                Objects.requireNonNull(measurementAppContext.clock);
                startSession(System.currentTimeMillis());
            }
        }
    }

    /**
     * Needs the worker thread and an initialized manager. time is on the same millisecond scale
     * that startSession divides by 1000.
     */
    public final void updateSessionState(long time) {
        SessionManager sessionManager = (SessionManager) this.target;
        sessionManager.checkOnWorkerThread();
        sessionManager.checkInitialized();
        MeasurementAppContext measurementAppContext = (MeasurementAppContext) sessionManager.owner;
        MeasurementAppContext.checkPreferences(measurementAppContext.preferences);
        // A timeout both flags a new session and resets the session helper before the activity
        // time is updated.
        if (measurementAppContext.preferences.isSessionTimedOut(time)) {
            MeasurementAppContext.checkPreferences(measurementAppContext.preferences);
            measurementAppContext.preferences.startNewSession.set(true);
            measurementAppContext.getSessionHelper().reset();
        }
        MeasurementAppContext.checkPreferences(measurementAppContext.preferences);
        // Recorded on every call, whether or not a session starts.
        measurementAppContext.preferences.lastActiveTime.set(time);
        // The flag may come from this call's timeout or from an earlier checkForegroundSession
        // that ran while the app was in the background.
        if (measurementAppContext.preferences.startNewSession.get()) {
            startSession(time);
        }
    }

    /**
     * Does nothing when measurement is disabled, and leaves startNewSession as it was, so a later
     * call can still start the session.
     */
    public final void startSession(long time) {
        SessionManager sessionManager = (SessionManager) this.target;
        sessionManager.checkOnWorkerThread();
        MeasurementAppContext measurementAppContext = (MeasurementAppContext) sessionManager.owner;
        if (measurementAppContext.isEnabled()) {
            MeasurementPreferences preferences = measurementAppContext.preferences;
            MeasurementAppContext.checkPreferences(preferences);
            preferences.lastActiveTime.set(time);
            Objects.requireNonNull(measurementAppContext.clock);
            // The log line uses elapsed realtime, while the session itself is keyed by the time
            // argument.
            long elapsedRealtime = SystemClock.elapsedRealtime();
            MeasurementLogger logger = measurementAppContext.logger;
            MeasurementAppContext.checkLogger(logger);
            logger.verbose.logWithValue(elapsedRealtime, "Session started, time");
            // The session id is time in whole seconds: 90,500 ms gives 90, because integer
            // division drops the remainder.
            long sessionId = time / 1000L;
            MeasurementTriggerHelper triggerHelper = measurementAppContext.triggerHelper;
            MeasurementAppContext.checkHelper(triggerHelper);
            triggerHelper.setUserPropertyAt(time, sessionId, "auto", "_sid");
            MeasurementAppContext.checkPreferences(preferences);
            preferences.sessionId.set(sessionId);
            // Clearing the flag keeps updateSessionState from starting this session again unless
            // another timeout sets it.
            preferences.startNewSession.set(false);
            Bundle bundle = new Bundle();
            bundle.putLong("_sid", sessionId);
            MeasurementAppContext.checkHelper(triggerHelper);
            // The "_s" event carries the same id as the "_sid" user property set above.
            triggerHelper.logEventAt(time, bundle, "auto", "_s");
            String referrer = preferences.sessionReferrer.get();
            // A stored session referrer adds a second event, "_ssr", that carries the referrer
            // under "_ffr"; a null or empty referrer skips it.
            if (!TextUtils.isEmpty(referrer)) {
                Bundle referrerBundle = new Bundle();
                referrerBundle.putString("_ffr", referrer);
                MeasurementAppContext.checkHelper(triggerHelper);
                triggerHelper.logEventAt(time, referrerBundle, "auto", "_ssr");
            }
        }
    }

    /**
     * Turns one page message into a GamesRemoteCall and, for JSON commands, starts or finishes the
     * session named by adSessionId in the service reached through the at0 target's b.
     */
    @Override
    public final void onPostMessage(WebView webView, InvocationHandler messageHandler, Uri uri, boolean isMainFrame, InvocationHandler replyProxyHandler) {
        WebMessageBoundaryInterface webMessageBoundaryInterface = (WebMessageBoundaryInterface) BoundaryInvoker.castTo(WebMessageBoundaryInterface.class, messageHandler);
        InvocationHandler[] ports = webMessageBoundaryInterface.getPorts();
        MultiModeHandler[] messagePorts = new MultiModeHandler[ports.length];
        // Each incoming port handler is cast to a port boundary and wrapped in its own type-28
        // MultiModeHandler at the same array index.
        for (int i = 0; i < ports.length; i++) {
            MultiModeHandler messagePort = new MultiModeHandler(28, false);
            messagePort.delegate = (WebMessagePortBoundaryInterface) BoundaryInvoker.castTo(WebMessagePortBoundaryInterface.class, ports[i]);
            messagePorts[i] = messagePort;
        }
        GamesRemoteCall gamesRemoteCall;
        // Typed payloads are read only when the WebView supports WEB_MESSAGE_ARRAY_BUFFER;
        // otherwise getData() supplies the message as a string.
        if (FeatureChecks.WEB_MESSAGE_ARRAY_BUFFER.isSupportedByWebView()) {
            WebMessagePayloadBoundaryInterface webMessagePayloadBoundaryInterface = (WebMessagePayloadBoundaryInterface) BoundaryInvoker.castTo(WebMessagePayloadBoundaryInterface.class, webMessageBoundaryInterface.getMessagePayload());
            int type = webMessagePayloadBoundaryInterface.getType();
            // Payload type 0 wraps the string and type 1 wraps the array buffer. Any other type
            // leaves the call null, so the message is dropped without a reply or an error.
            if (type != 0) {
                if (type != 1) {
                    gamesRemoteCall = null;
                } else {
                    gamesRemoteCall = new GamesRemoteCall(webMessagePayloadBoundaryInterface.getAsArrayBuffer());
                }
            } else {
                gamesRemoteCall = new GamesRemoteCall(webMessagePayloadBoundaryInterface.getAsString());
            }
        } else {
            gamesRemoteCall = new GamesRemoteCall(webMessageBoundaryInterface.getData());
        }
        if (gamesRemoteCall != null) {
            JsReplyProxyBoundaryInterface jsReplyProxyBoundaryInterface = (JsReplyProxyBoundaryInterface) BoundaryInvoker.castTo(JsReplyProxyBoundaryInterface.class, replyProxyHandler);
            JsReplyProxyHolder jsReplyProxyHolder = (JsReplyProxyHolder) jsReplyProxyBoundaryInterface.getOrCreatePeer(new PeerFactory(2, jsReplyProxyBoundaryInterface));
            ly0 sessionService = (ly0) ((at0) this.target).b;
            int dataType = gamesRemoteCall.spanType;
            // Only spanType 0 goes on; any other value throws IllegalStateException before the
            // JSON is parsed.
            if (dataType != 0) {
                throw new IllegalStateException("Wrong data accessor type detected. " + (dataType != 0 ? dataType != 1 ? "Unknown" : "ArrayBuffer" : "String") + " expected, but got String");
            }
            // The message must be a JSON object with a "method" string and a "data" object that
            // holds "adSessionId". Bad JSON or a missing key raises JSONException, which is logged
            // and not rethrown.
            try {
                JSONObject json = new JSONObject(gamesRemoteCall.targetId);
                String method = json.getString("method");
                String adSessionId = json.getJSONObject("data").getString("adSessionId");
                // "startSession" passes the id to the service's a. Method names other than
                // "startSession" and "finishSession" are ignored.
                if (method.equals("startSession")) {
                    sessionService.a(adSessionId);
                } else if (method.equals("finishSession")) {
                    HashMap sessions = sessionService.d;
                    hy0 session = (hy0) sessions.get(adSessionId);
                    // An unknown id on "finishSession" does nothing; a known one has c() called on
                    // it and is then removed from map d.
                    if (session != null) {
                        session.c();
                        sessions.remove(adSessionId);
                    }
                }
            } catch (JSONException e) {
                s21.m("Error parsing JS message in JavaScriptSessionService.", e);
            }
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        // The Void result is ignored. Success only stops the controller's NFC discovery, if there
        // is one: active is cleared and a log line written before onStopped runs.
        ConnectionsClientImpl controller = (ConnectionsClientImpl) this.target;
        Void result = (Void) obj;
        NfcDiscovery discovery = controller.nfcDispatcher;
        if (discovery != null) {
            discovery.active = false;
            Log.d("NearbyConnections", "NFC discovery stopped.");
            discovery.onStopped();
        }
    }

    @Override
    public final Object create() {
        // Builds the service through the factory lambda, with target used as the Context.
        return HsdpDeepLinkServiceFactory._lambda$createInternal$1((Context) this.target);
    }

    @Override
    public final void zza(Throwable th) {
        // Type 5 handles a failed webview initialization for signal collection; any other type
        // forwards the failure message to the dd0 in target.
        switch (this.type) {
            case 5:
                zzt.zzh().d("SignalGeneratorImpl.initializeWebViewForSignalCollection", th);
                zzap generator = (zzap) this.target;
                // "sgi_rn" reports S's value before this failure's increment below.
                Pair[] pairs = {new Pair<>("sgf_reason", th.getMessage()), new Pair<>("se", "query_g"),
                        new Pair<>("ad_format", AdFormat.BANNER.name()), new Pair<>("rtype", Integer.toString(6)),
                        new Pair<>("scar", "true"), new Pair<>("sgi_rn", Integer.toString(generator.S.get()))};
                zzv.zze(generator.k, null, "sgf", pairs);
                int level = zze.zza;
                zzo.zzg("Failed to initialize webview for loading SDKCore. ", th);
                vl retryEnabled = cm.pb;
                // A retry needs the pb flag on and R still false. R is set only by zzb's success
                // path, so after one success no failure retries.
                if ((Boolean) zzba.zzc().a(retryEnabled) && !generator.R.get()) {
                    // getAndIncrement returns the old count. With the count at 0 and a qb limit of
                    // 3, failures see 0, 1 and 2 and call F1, and the fourth failure sees 3 and
                    // stops.
                    int attempt = generator.S.getAndIncrement();
                    vl retryLimit = cm.qb;
                    if (attempt < ((Integer) zzba.zzc().a(retryLimit)).intValue()) {
                        generator.F1();
                    }
                }
                return;
            default:
                kr1 listener = (dd0) this.target;
                String message = th.getMessage();
                // zzb's default branch takes this same listener lock, so the failure and result
                // deliveries to j1 are serialized against each other.
                synchronized (listener) {
                    listener.j1(new cf1(message, 7));
                }
                return;
        }
    }

    @Override
    public final void zzb(Object obj) {
        // Type 5 handles a successful initialization, and its event fields match zza's failure
        // report except for "sgf_reason".
        switch (this.type) {
            case 5:
                zzbc signals = (zzbc) obj;
                int level = zze.zza;
                zzo.zzd("Initialized webview successfully for SDKCore.");
                vl retryEnabled = cm.pb;
                // With pb off, the success is only logged and R is never set.
                if ((Boolean) zzba.zzc().a(retryEnabled)) {
                    Pair[] pairs = new Pair[5];
                    zzap generator = (zzap) this.target;
                    pairs[0] = new Pair<>("se", "query_g");
                    pairs[1] = new Pair<>("ad_format", AdFormat.BANNER.name());
                    pairs[2] = new Pair<>("rtype", Integer.toString(6));
                    pairs[3] = new Pair<>("scar", "true");
                    pairs[4] = new Pair<>("sgi_rn", Integer.toString(generator.S.get()));
                    zzv.zze(generator.k, null, "sgs", pairs);
                    // Setting R stops any further retry in zza.
                    generator.R.set(true);
                }
                return;
            default:
                // Other types wrap the result in a z11 built with 17 and hand it to j1 while
                // holding the listener's lock.
                kr1 listener = (dd0) this.target;
                zzbc result = (zzbc) obj;
                synchronized (listener) {
                    listener.j1(new z11(17, result));
                }
                return;
        }
    }
}
