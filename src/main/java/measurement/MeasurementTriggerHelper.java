/*
 * Queues trigger URIs and registers them with the platform MeasurementManager one at a time. It
 * also turns logged events and user properties into record Bundles for the app's service.
 * registerNext polls one trigger, marks a registration in flight, and on success clears the mark
 * and calls itself again, so the queue drains serially. A failure is handed to a TaskDispatcher
 * built from that trigger. Both kinds of record meet in send, which stamps them on the worker
 * thread.
 */
package measurement;

import android.adservices.measurement.MeasurementManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.OutcomeReceiver;

import java.util.ArrayDeque;
import java.util.Queue;

import app.tasks.TaskDispatcher;

/** Logs events and user properties, and registers trigger URIs with the platform one at a time. */
public final class MeasurementTriggerHelper extends RuntimeComponent {
    public TriggerObserver observer;
    /**
     * Set when a trigger is polled and cleared here only on success; while it is true,
     * registerNext returns at once.
     */
    public boolean registrationInFlight;
    /**
     * Read together with the background helper's inBackground flag, so registration waits only
     * while the app stays in the background.
     */
    public boolean backgroundRestricted;
    public int retryDelaySeconds = 1;
    public SessionTimer retryTask;
    /**
     * ArrayDeque poll takes the head, so triggers register in the order they were queued.
     */
    private final Queue<UriTrigger> pending = new ArrayDeque<>();

    public MeasurementTriggerHelper(MeasurementAppContext app) {
        super(app);
    }

    public Queue<UriTrigger> pendingTriggers() {
        return pending;
    }

    /**
     * Registers the next pending trigger unless one is in flight, or registration was refused in
     * the background and the app still is there. A failure goes to onRegistrationFailed on the
     * worker thread.
     */
    public void registerNext() {
        checkOnWorkerThread();
        if (registrationInFlight || (backgroundRestricted && app.backgroundHelper.inBackground.get()) || pending.isEmpty()) {
            return;
        }
        UriTrigger trigger = pending.poll();
        // Set before the platform call so that a nested call to registerNext cannot start a second
        // registration.
        registrationInFlight = true;
        // Built before the call, so the error callback and a thrown exception both report against
        // the trigger just polled.
        TaskDispatcher failure = new TaskDispatcher(trigger, 0, this);
        try {
            MeasurementManager manager = app.utils.measurementManager();
            if (manager == null) {
                throw new IllegalStateException("MeasurementManager not available");
            }
            // Callbacks are delivered through app.scheduler.post, so onResult runs where
            // registerNext's worker-thread check passes.
            manager.registerTrigger(Uri.parse(trigger.uri), app.scheduler::post, new OutcomeReceiver<Object, Exception>() {
                @Override
                public void onResult(Object result) {
                    // Cleared before recursing; otherwise the next call would return at the
                    // in-flight check and the queue would stall.
                    registrationInFlight = false;
                    registerNext();
                }

                @Override
                public void onError(Exception e) {
                    failure.onRegistrationFailed(e);
                }
            });
        } catch (RuntimeException e) {
            // Covers a missing manager and anything registerTrigger throws synchronously.
            failure.onRegistrationFailed(e);
        }
    }

    /** Logs now or, with post, on the worker thread; copyParams keeps later changes to params out. */
    public void logEvent(String origin, String name, Bundle params, boolean copyParams, boolean post, long time) {
        // A null params stays null whether or not it is copied, and the event then carries a null
        // params bundle.
        Bundle eventParams = copyParams && params != null ? new Bundle(params) : params;
        if (post) {
            app.scheduler.post(() -> logEventAt(time, eventParams, origin, name));
        } else {
            logEventAt(time, eventParams, origin, name);
        }
    }

    public void logEventAt(long time, Bundle params, String origin, String name) {
        Bundle event = new Bundle();
        event.putString("name", name);
        event.putBundle("params", params);
        send(event, time, origin);
    }

    public void setUserPropertyAt(long time, Object value, String origin, String name) {
        Bundle property = new Bundle();
        property.putString("user_property", name);
        // String.valueOf stores a null value as the text "null".
        property.putString("value", String.valueOf(value));
        send(property, time, origin);
    }

    /**
     * While the app is disabled, the record is dropped before origin or timestamp is written.
     */
    private void send(Bundle record, long time, String origin) {
        checkOnWorkerThread();
        if (!app.isEnabled()) {
            return;
        }
        record.putString("origin", origin);
        record.putLong("timestamp_millis", time);
        app.service.enqueue(record);
    }
}
