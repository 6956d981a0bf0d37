/*
 * Defines one call type with two roles, chosen by opType. The caller-facing instance is passed to
 * execute, which picks read or write and a method key. It then wraps a new instance with the inner
 * opType 2, 3, 5 or 7. The GoogleApi later runs that inner instance through accept with a
 * GamesClient and a TaskCompletionSource. There it either marshals a Binder transaction, adds to a
 * batched counter shared through the client's taskDispatcher, or delegates to
 * GamesClient.performRequest.
 */
package games.bridge;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.games.GamesStatusUtils;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import client.EventFlushState;
import gamesclient.GamesClient;
import gamesclient.GamesServiceBinder;
import gamesclient.TaskCallback;
import app.tasks.TaskDispatcher;

import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * One class serves as both request builder and remote call; opType selects the branch, and
 * execute wraps a copy carrying the matching call opType.
 */
public final class GamesRemoteCall implements ApiCall, RemoteCall {

    /**
     * Values 0, 1 and 4 pick named execute branches, and anything else reads. Values 2, 3 and 5
     * pick named accept branches, and anything else uses performRequest. The one-argument
     * constructors set 8, which takes the default in both.
     */
    public final int opType;
    public final String targetId;
    /**
     * The int sent alongside targetId. For increment and setSteps it is the step count, and case 5
     * adds it to the pending count.
     */
    public final int spanType;

    public GamesRemoteCall(String targetId) {
        this.opType = 8;
        this.targetId = targetId;
        this.spanType = 0;
    }

    public GamesRemoteCall(String targetId, int spanType, int opType) {
        this.opType = opType;
        this.targetId = targetId;
        this.spanType = spanType;
    }

    /**
     * The bytes are only null-checked and not kept. targetId stays null and spanType is 1.
     */
    public GamesRemoteCall(byte[] bArr) {
        this.opType = 8;
        Objects.requireNonNull(bArr);
        this.targetId = null;
        this.spanType = 1;
    }

    @Override
    public final Task execute(GoogleApi googleApi) {
        // For example, increment("a", 5) builds opType 0, so it is written as GamesRemoteCall("a",
        // 5, 3), which accept sends with transaction 5025. opType 1 becomes inner 2 and
        // transaction 7003. opType 4 becomes inner 5, the batching path. Everything else is read
        // as inner 7.
        switch (opType) {
            case 0: {
                TaskApiCall.Builder builder = TaskApiCall.builder();
                return googleApi.doWrite(builder.run(new GamesRemoteCall(targetId, spanType, 3)).setMethodKey(6696).build());
            }
            case 1: {
                TaskApiCall.Builder builder = TaskApiCall.builder();
                return googleApi.doWrite(builder.run(new GamesRemoteCall(targetId, spanType, 2)).setMethodKey(6697).build());
            }
            case 4: {
                TaskApiCall.Builder builder = TaskApiCall.builder();
                return googleApi.doWrite(builder.run(new GamesRemoteCall(targetId, spanType, 5)).setMethodKey(6729).build());
            }
            default: {
                TaskApiCall.Builder builder = TaskApiCall.builder();
                return googleApi.doRead(builder.run(new GamesRemoteCall(targetId, spanType, 7)).setMethodKey(6716).build());
            }
        }
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        switch (opType) {
            case 2: {
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) obj2;
                GamesClient gamesClient = (GamesClient) obj;
                // With no completion source, a null callback is written in the callback slot.
                TaskCallback taskCallback = taskCompletionSource == null ? null : new TaskCallback(taskCompletionSource, 4);
                try {
                    GamesServiceBinder gamesServiceBinder = (GamesServiceBinder) gamesClient.getService();
                    PopupLocation popupLocation = gamesClient.popupManager.location;
                    IBinder iBinder = (IBinder) popupLocation.windowToken;
                    Bundle bundle = popupLocation.toBundle();
                    // The service reads the parcel fields in this write order. The window token
                    // goes separately because toBundle holds only the integer placement values.
                    Parcel data = gamesServiceBinder.obtainData();
                    ParcelUtils.writeStrongInterface(data, taskCallback);
                    data.writeString(targetId);
                    data.writeInt(spanType);
                    data.writeStrongBinder(iBinder);
                    ParcelUtils.writeTypedParcelable(data, bundle);
                    gamesServiceBinder.transact(7003, data);
                    return;
                } catch (SecurityException e) {
                    GamesStatusUtils.zza(taskCompletionSource, e);
                    return;
                }
            }
            case 3: {
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) obj2;
                GamesClient gamesClient = (GamesClient) obj;
                TaskCallback taskCallback = taskCompletionSource == null ? null : new TaskCallback(taskCompletionSource, 4);
                try {
                    GamesServiceBinder gamesServiceBinder = (GamesServiceBinder) gamesClient.getService();
                    PopupLocation popupLocation = gamesClient.popupManager.location;
                    IBinder iBinder = (IBinder) popupLocation.windowToken;
                    Bundle bundle = popupLocation.toBundle();
                    Parcel data = gamesServiceBinder.obtainData();
                    ParcelUtils.writeStrongInterface(data, taskCallback);
                    data.writeString(targetId);
                    data.writeInt(spanType);
                    data.writeStrongBinder(iBinder);
                    ParcelUtils.writeTypedParcelable(data, bundle);
                    gamesServiceBinder.transact(5025, data);
                    return;
                } catch (SecurityException e) {
                    GamesStatusUtils.zza(taskCompletionSource, e);
                    return;
                }
            }
            case 5: {
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) obj2;
                GamesClient gamesClient = (GamesClient) obj;
                TaskDispatcher taskDispatcher = gamesClient.taskDispatcher;
                AtomicReference atomicReference = (AtomicReference) taskDispatcher.holder;
                EventFlushState eventFlushState = (EventFlushState) atomicReference.get();
                // Creates the shared flush state lazily. compareAndSet publishes the new instance
                // only while the slot is still null. The re-read at the end then yields whichever
                // instance won, so concurrent callers share one state.
                if (eventFlushState == null) {
                    eventFlushState = new EventFlushState((GamesClient) taskDispatcher.delegate);
                    do {
                        if (atomicReference.compareAndSet(null, eventFlushState)) {
                            break;
                        }
                    } while (atomicReference.get() == null);
                    eventFlushState = (EventFlushState) atomicReference.get();
                }
                // Only the first call after flushScheduled is cleared posts the 1000 ms delayed
                // run. Later calls only add to the per-id counter. For example, increments of 3
                // and 2 on "a" before the run leave 5.
                synchronized (eventFlushState.lock) {
                    if (!eventFlushState.flushScheduled) {
                        eventFlushState.flushScheduled = true;
                        eventFlushState.handler.postDelayed(new dispatch.TaskDispatcher(6, eventFlushState), 1000L);
                    }
                    HashMap hashMap = eventFlushState.pendingCounts;
                    AtomicInteger atomicInteger = (AtomicInteger) hashMap.get(targetId);
                    if (atomicInteger == null) {
                        atomicInteger = new AtomicInteger();
                        hashMap.put(targetId, atomicInteger);
                    }
                    atomicInteger.addAndGet(spanType);
                }
                return;
            }
            default: {
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) obj2;
                GamesClient gamesClient = (GamesClient) obj;
                // Reached by the inner opType 7 from execute's read branch, and by any other value
                // passed here directly.
                gamesClient.performRequest(taskCompletionSource, targetId, spanType, true, false);
                return;
            }
        }
    }
}
