/*
 * Api client factory that builds a GamesClient. When a flag in the options is set, it also
 * registers the client's ActivityListener with the app's LifecycleRegistrar. Registration adds the
 * listener under the registrar's lock and then delivers the current activity. That delivery step
 * is posted to the main thread when the builder is called from another thread.
 */
package games.bridge;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.games.zzi;
import com.google.android.gms.tasks.TaskExecutors;

import gamesclient.ActivityListener;
import gamesclient.GamesClient;
import gamesclient.LifecycleRegistrar;
import tasks.PendingAction;

public final class GamesClientBuilder extends Api.AbstractClientBuilder {
    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings settings, Object options,
            ConnectionCallbacks callbacks, OnConnectionFailedListener failedListener) {
        zzi gamesOptions = (zzi) options;
        // Null options fall back to a default built through zza().zzd().
        if (gamesOptions == null) {
            gamesOptions = zzi.zza().zzd();
        }

        GamesClient client = new GamesClient(context, looper, settings, gamesOptions, callbacks, failedListener);

        if (gamesOptions.zzn.a) {
            LifecycleRegistrar registrar = LifecycleRegistrar.getInstance((Application) context.getApplicationContext());
            ActivityListener activityListener = client.activityListener;

            // Throws NullPointerException if registrar is null; the returned class is unused.
            registrar.getClass();
            Preconditions.checkNotNull(activityListener);
            // The add happens under registrar.lock, so it cannot interleave with other code
            // holding that lock.
            synchronized (registrar.lock) {
                registrar.listeners.add(activityListener);
            }

            // The current activity is only read on the main thread.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                // Off the main thread, a PendingAction is queued on the main-thread executor to
                // deliver the activity later.
                TaskExecutors.MAIN_THREAD.execute(new PendingAction(registrar, 5, activityListener));
            } else {
                Activity activity = registrar.getCurrentActivity();
                // With no current activity, nothing is delivered now.
                if (activity != null) {
                    activityListener.onActivityAvailable(activity);
                }
            }
        }

        return client;
    }

    @Override
    public final int getPriority() {
        return 1;
    }
}
