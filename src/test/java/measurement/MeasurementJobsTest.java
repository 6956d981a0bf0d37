/*
 * Robolectric tests that drive the measurement code through its dispatcher and handler classes:
 * sessions, going to the background, upload start, trigger registration, the service connection,
 * logging, consent and the backend providers. Each test then checks preferences, ShadowLog entries
 * and the bundles a recording Binder received. setUp builds a new MeasurementAppContext before
 * every test. onWorker posts work to that context's scheduler and idles its looper, so the test
 * continues only after the work has run. connect makes the event helper's service a recorder, so
 * each transaction appends its bundle to sent in call order for the assertions to index.
 */
package measurement;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.database.DatabaseUtils;
import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;
import android.util.Log;

import app.ads.bridge.MultiModeHandler;
import com.google.android.gms.internal.ads.jg;
import com.google.android.gms.tasks.TaskCompletionSource;
import consent.ConsentStatus;
import dispatch.TaskDispatcher;
import java.time.Duration;
import java.util.*;
import java.util.concurrent.atomic.AtomicReference;
import lazyinit.ValueSource;
import modules.ContextModule;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import results.ConsentResult;
import webview.feature.MultiTypeHandler;
import backend.BackendContextFactory;

@RunWith(RobolectricTestRunner.class)
public class MeasurementJobsTest {
    /**
     * Every MeasurementAppContext in a test is built on this one application context, so a second
     * one (as in the restart test) reads the state the first one stored.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Filled only by recorder binders, one bundle per transaction and in arrival order; each
     * bundle also carries the transaction code under "code".
     */
    private final List<Bundle> sent = new ArrayList<>();
    private MeasurementAppContext app;

    @Before
    public void setUp() {
        app = new MeasurementAppContext(context);
    }

    /** Runs task on the worker thread, waits for it and rethrows its failure. */
    private void onWorker(MeasurementAppContext on, Runnable task) {
        // The task runs inside a handler callback, so its RuntimeException is kept here and
        // rethrown on the test thread once the looper has been idled.
        AtomicReference<RuntimeException> failure = new AtomicReference<>();
        on.scheduler.post(() -> {
            try {
                task.run();
            } catch (RuntimeException e) {
                failure.set(e);
            }
        });
        // idle runs every message that is due now, including messages the task itself posts
        // without delay; delayed messages stay queued, which is why the upload test calls idleFor
        // instead.
        shadowOf(on.scheduler.handler.getLooper()).idle();
        if (failure.get() != null) throw failure.get();
    }

    /** A service that records each bundle it gets, tagged with the call's code. */
    private Binder recorder() {
        return new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                // Each transaction's parcel is expected to start with a Bundle; the code is added
                // so tests can tell calls apart, as the background test does when it expects code
                // 1.
                Bundle bundle = data.readBundle(getClass().getClassLoader());
                bundle.putInt("code", code);
                sent.add(bundle);
                // Returning true reports the transaction as handled; the reply parcel is left
                // empty.
                return true;
            }
        };
    }

    private void connect() {
        // Sets the helper's service field directly, with no binding, so later sends from the
        // helper go straight to the recorder.
        app.getEventHelper().service = recorder();
    }

    /**
     * Needs an exact match on both level and full message text; ShadowLog keeps entries for the
     * whole test unless reset, as the trigger test does before it checks for an absent message.
     */
    private boolean logged(int level, String tag, String message) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.type == level && item.msg.equals(message)) return true;
        }
        return false;
    }

    @Test
    public void sessionStartStoresIdAndLogsEvents() {
        connect();
        // This stored referrer is expected later as the "_ffr" parameter of the third bundle sent.
        app.preferences.prefs.edit().putString("session_referrer", "ref").commit();
        MultiTypeHandler sessions = new MultiTypeHandler(0, app.sessionManager);
        // The session id is the start time in whole seconds: 1234567 ms / 1000 = 1234. Bundle 0
        // carries that id as the string "1234", bundle 1 is the "_s" event with "_sid" 1234, and
        // bundle 2 carries the referrer.
        onWorker(app, () -> sessions.startSession(1234567L));
        assertEquals(1234L, app.preferences.sessionId.get());
        assertFalse(app.preferences.startNewSession.get());
        assertEquals("1234", sent.get(0).getString("value"));
        assertEquals("_s", sent.get(1).getString("name"));
        assertEquals(1234L, sent.get(1).getBundle("params").getLong("_sid"));
        assertEquals("ref", sent.get(2).getBundle("params").getString("_ffr"));

        // Within the timeout nothing starts; after it a new session does.
        onWorker(app, () -> sessions.updateSessionState(1234567L + 60_000L));
        // 60 s after the start is inside the timeout, so nothing more is sent and the count stays
        // at the three bundles from the start.
        assertEquals(3, sent.size());
        // One millisecond past the timeout, counted from the update at start + 60 000 ms, so a new
        // session starts with id later / 1000.
        long later = 1234567L + 60_000L + MeasurementPreferences.SESSION_TIMEOUT_MILLIS + 1;
        onWorker(app, () -> sessions.updateSessionState(later));
        assertEquals(later / 1000, app.preferences.sessionId.get());

        // Robolectric's process is in the foreground, so a timed-out session starts at once.
        app.preferences.lastActiveTime.set(0L);
        onWorker(app, sessions::checkForegroundSession);
        // A delta of 2 lets a second or two pass between the check and the assertion.
        assertEquals(System.currentTimeMillis() / 1000, app.preferences.sessionId.get(), 2);

        // While disabled, the pending start stays pending.
        app.preferences.prefs.edit().putBoolean("measurement_enabled", false).commit();
        app.preferences.startNewSession.set(true);
        // 9 000 000 ms would give the id 9000 if the session had started.
        onWorker(app, () -> sessions.startSession(9_000_000L));
        assertTrue(app.preferences.startNewSession.get());
        assertNotEquals(9000L, app.preferences.sessionId.get());
    }

    @Test
    public void goingToBackgroundFlushesSendsMetadataAndSchedulesUpload() {
        connect();
        // Settings the server answers for the app are read with a null app id.
        app.config.source = app.service.configSource;
        // A 200 response whose body turns on sgtm upload for this package.
        app.service.handleResponse(context.getPackageName(), 200, null, "sgtm_upload_enabled=true".getBytes(), null);
        app.config.serverConfig = context.getPackageName();
        // The background event carries 777 as its flush time; the assertions expect the background
        // flag set, the tracker in background and exactly one flush at 777.
        onWorker(app, () -> new TaskDispatcher(15, new BackgroundEvent(app, 777L, 1234L)).run());
        assertTrue(app.backgroundHelper.inBackground.get());
        assertTrue(app.tracker.inBackground);
        assertEquals(Collections.singletonList(777L), app.tracker.flushHandler.flushes);
        // A connected service of unknown version gets no metadata.
        assertTrue(sent.isEmpty());
        // The sgtm upload enabled above is scheduled with a 1000 ms minimum latency and reported
        // at debug level.
        assertTrue(logged(Log.DEBUG, "Measurement", "[sgtm] Scheduling batch upload with minimum latency in millis: 1000"));

        PackageInfo gms = new PackageInfo();
        gms.packageName = "com.google.android.gms";
        gms.versionCode = 242600;
        // Installing this package with a version code lets the next background event see a known
        // service version.
        shadowOf(context.getPackageManager()).installPackage(gms);
        // With deferred_flush on, the second background event adds no flush (the count stays 1)
        // and sends metadata as transaction code 1 carrying the app id.
        app.config.source.update(context.getPackageName(), "deferred_flush=true");
        onWorker(app, () -> new TaskDispatcher(15, new BackgroundEvent(app, 888L, 1235L)).run());
        assertEquals(1, app.tracker.flushHandler.flushes.size());
        assertEquals(1, sent.get(0).getInt("code"));
        assertEquals(context.getPackageName(), sent.get(0).getString("app_id"));
    }

    @Test
    public void uploadStartCleansTriggersKeepsFirstRunAndUploadsQueue() {
        // Running the upload start with a null second argument initializes every registered
        // component and records a first-run time.
        onWorker(app, () -> new TaskDispatcher(app.service, null).run());
        MeasurementServiceImpl service = app.service;
        assertEquals(service.registeredComponents, service.initializedComponents);
        long firstRun = service.uploadState.firstRunTime.get();
        assertTrue(firstRun > 0);
        long now = System.currentTimeMillis();
        // One trigger row stamped now and one 31 days old: 31L × 24 × 3600 × 1000 = 2 678 400 000
        // ms, computed in long because of the 31L.
        for (long stamp : new long[]{now, now - 31L * 24 * 3600 * 1000}) {
            service.uploadController.getDatabase().execSQL("INSERT INTO trigger_uris VALUES ('u', 1, ?)", new Object[]{stamp});
        }

        MeasurementAppContext restarted = new MeasurementAppContext(context);
        // The restarted context's upload start deletes the 31-day-old row and keeps the recent
        // one, so one row remains; the first-run time stored by the first start is left unchanged.
        onWorker(restarted, () -> new TaskDispatcher(restarted.service, null).run());
        assertEquals(1, DatabaseUtils.queryNumEntries(restarted.service.uploadController.getDatabase(), "trigger_uris"));
        assertEquals(firstRun, restarted.service.uploadState.firstRunTime.get());

        // A queued event reaches the service when the upload scheduled by kind 17 runs kind 12.
        connect();
        // Even with a connected service, the event is queued rather than sent, so sent stays
        // empty.
        onWorker(app, () -> app.triggerHelper.logEventAt(5L, new Bundle(), "app", "queued"));
        assertTrue(sent.isEmpty());
        jg holder = new jg();
        holder.b = app;
        onWorker(app, () -> new TaskDispatcher(17, holder).run());
        // The upload is posted with the flag's delay, so idle alone would not run it; idleFor
        // advances the looper clock by exactly that delay.
        shadowOf(app.scheduler.handler.getLooper()).idleFor(Duration.ofMillis(ConfigFlags.UPLOAD_DELAY.get(null)));
        assertEquals("queued", sent.get(0).getString("name"));
    }

    @Test
    public void securityExceptionDropsTriggerAndPersistsItsSource() {
        UriTrigger trigger = new UriTrigger("https://example.test/t", 7, 1111L);
        MeasurementTriggerHelper registrar = app.triggerHelper;
        // A plain SecurityException drops the trigger and saves its source, id 7 with time 1111,
        // in preferences.
        refuse(trigger, new SecurityException("denied"));
        assertEquals(Long.valueOf(1111L), app.preferences.loadUriSources().get(7));
        assertTrue(registrar.pendingTriggers().isEmpty());

        // Other failures back off 1, 2, 4 s; READ_DEVICE_CONFIG is not dropped.
        refuse(trigger, new SecurityException("needs READ_DEVICE_CONFIG"));
        refuse(trigger, new RuntimeException("x"));
        // After two failures that do not drop the trigger, the delay has doubled from 1 s to 2 s
        // and then to 4 s, and both triggers stay pending.
        assertEquals(4, registrar.retryDelaySeconds);
        assertEquals(2, registrar.pendingTriggers().size());

        // A retriable error resets the backoff and notes a background restriction.
        refuse(trigger, new IllegalStateException("Background start"));
        assertEquals(1, registrar.retryDelaySeconds);
        assertTrue(registrar.backgroundRestricted);

        // Held back while the app is in the background; asked of the platform once it is resumed.
        String asked = "registerTriggerAsync failed with retriable error. Will try later. App ID, throwable: "
                + context.getPackageName() + ", java.lang.IllegalStateException: Unable to find the service";
        // Cleared so the later absence check sees only messages logged after this point.
        ShadowLog.reset();
        app.backgroundHelper.onActivityPaused(null);
        // While paused, registerNext leaves all three pending triggers queued and logs nothing.
        onWorker(app, registrar::registerNext);
        assertEquals(3, registrar.pendingTriggers().size());
        assertFalse(logged(Log.WARN, "Measurement", asked));
        app.backgroundHelper.onActivityResumed(null);
        // Once resumed, the platform is asked; under Robolectric it fails with the retriable
        // "Unable to find the service" error, so the trigger stays pending and the count remains
        // 3.
        onWorker(app, registrar::registerNext);
        assertTrue(logged(Log.WARN, "Measurement", asked));
        assertEquals(3, registrar.pendingTriggers().size());
    }

    private void refuse(UriTrigger trigger, RuntimeException e) {
        // Reports the failure through the dispatcher on the worker thread, as the registration
        // callback would.
        onWorker(app, () -> new app.tasks.TaskDispatcher(trigger, 0, app.triggerHelper).onRegistrationFailed(e));
    }

    @Test
    public void eligibleAppStartsTriggerObserverOnItsOwnThread() throws Exception {
        TriggerObserver old = new TriggerObserver(app.triggerHelper);
        app.triggerHelper.observer = old;
        onWorker(app, () -> new TaskDispatcher(18, app).run());
        // The new observer is set from its own thread, so the test polls up to 100 times at 20 ms
        // (about 2 s), idling the scheduler looper each round for any work posted back.
        for (int i = 0; i < 100 && app.triggerHelper.observer == old; i++) {
            Thread.sleep(20);
            shadowOf(app.scheduler.handler.getLooper()).idle();
        }
        assertNotSame(old, app.triggerHelper.observer);
        assertNotNull(app.triggerHelper.observer);
    }

    @Test
    public void connectionRunsQueuedWorkAndDisconnectClearsService() {
        MeasurementEventHelper helper = app.getEventHelper();
        Bundle record = new Bundle();
        record.putString("name", "waiting");
        // No service is connected yet, so the task waits in the helper's queue and nothing is
        // sent.
        onWorker(app, () -> helper.runOnService(new ServiceTask(helper, record, 2)));
        assertTrue(sent.isEmpty());
        MeasurementServiceConnection connection = new MeasurementServiceConnection(helper);
        // The connection is given a new recorder directly, without connect(), and the queued task
        // runs on it once the looper is idled.
        connection.onServiceConnected(new ComponentName(context, MeasurementEventHelper.SERVICE), recorder());
        shadowOf(app.scheduler.handler.getLooper()).idle();
        assertEquals("waiting", sent.get(0).getString("name"));
        connection.onServiceDisconnected(null);
        // The disconnect is handled on the scheduler looper, so the helper reports itself as not
        // connected only after this idle.
        shadowOf(app.scheduler.handler.getLooper()).idle();
        assertFalse(helper.isConnected());
    }

    @Test
    public void logsReachTheirChannels() {
        MultiModeHandler bridge = new MultiModeHandler(0, app.logger);
        // With level 2 the message and its single argument are joined as "m: a" and logged at
        // error level under the service tag.
        bridge.log(2, "m", Arrays.asList("a"), true, false);
        assertTrue(logged(Log.ERROR, "MeasurementService", "m: a"));
        // With level 5 and these flags only the message "w" is logged, at warn level under the
        // Measurement tag, without its four arguments.
        bridge.log(5, "w", Arrays.asList(1, 2, 3, 4), false, true);
        assertTrue(logged(Log.WARN, "Measurement", "w"));
        // An empty app id prevents the event from being logged and produces an error naming the
        // event.
        new MultiModeHandler(0, app.service).logEvent("", null, "ev");
        assertTrue(logged(Log.ERROR, "Measurement", "AppId not known when logging event: ev"));

        connect();
        new MultiTypeHandler(0, app.triggerHelper).onEvent(null, new Bundle(), "x");
        shadowOf(app.scheduler.handler.getLooper()).idle();
        // An event handled with a null first argument reaches the service as an "_err" event.
        assertEquals("_err", sent.get(0).getString("name"));

        MultiTypeHandler responses = new MultiTypeHandler(0, app.service);
        responses.onResponse("id", 200, null, "sgtm_immediate_packages=p".getBytes(), null);
        // The later 500 response leaves in place the "p" that the 200 response stored.
        responses.onResponse("id", 500, null, null, null);
        assertEquals("p", app.config.serverConfig);
    }

    @Test
    public void consentSourcesAndFallback() {
        // setSourceFromCode and setSource fill this empty EnumMap, and toString encodes the map as
        // it now stands.
        MultiModeHandler sources = new MultiModeHandler(new EnumMap<>(ConsentType.class));
        sources.setSourceFromCode(ConsentType.AD_STORAGE, -20);
        // Neither -20 nor 99 causes a throw; the string asserted below is what these codes
        // produce.
        sources.setSourceFromCode(ConsentType.ANALYTICS_STORAGE, 99);
        sources.setSource(ConsentType.AD_USER_DATA, ConsentSource.TCF);
        assertEquals("11030", sources.toString());
        assertEquals(ConsentState.GRANTED, MultiTypeHandler.fromInitial("1").target);
        assertEquals(ConsentState.UNINITIALIZED, MultiTypeHandler.fromInitial("10").target);

        TaskCompletionSource<ConsentResult> failed = new TaskCompletionSource<>();
        failed.setException(new Exception());
        // The task has failed, so the result comes from the dispatcher's own states: GRANTED and
        // DENIED take the first and third places, and the other two places are DEFAULT.
        ConsentResult result = new app.tasks.TaskDispatcher(ConsentState.GRANTED, 0, ConsentState.DENIED).then(failed.getTask());
        assertEquals(new ConsentResult(ConsentStatus.GRANTED, ConsentStatus.DEFAULT, ConsentStatus.DENIED, ConsentStatus.DEFAULT), result);
    }

    @Test
    public void transportBackendProviders() {
        // The nested handlers yield a factory that holds the context, a wall clock of kind 3 and a
        // monotonic clock of kind 2.
        BackendContextFactory factory = (BackendContextFactory) new MultiModeHandler(0, new MultiTypeHandler(0, context)).get();
        assertSame(context, factory.context);
        assertEquals(3, factory.wallClock.kind);
        assertEquals(2, factory.monotonicClock.kind);

        eventstore.EventStore store = new eventstore.EventStore() {};
        // The scheduler component gets its event store from the ValueSource supplier, so it holds
        // the same store instance.
        Object scheduler = new app.tasks.TaskDispatcher(0, null, new ContextModule(context), new ValueSource(() -> store)).get();
        assertSame(store, ((backend.SchedulerComponent) scheduler).eventStore);

        // Type 15 returns the value it was built with.
        assertEquals("v", new MultiTypeHandler(15, "v").get());
        // The app's own providers are the ones the default type reads.
        assertEquals(context.getPackageName(), new MultiTypeHandler(0, new MultiTypeHandler(15, context)).get());
    }
}
