/*
 * Plays one of two roles depending on which constructor built it. With a String target, execute
 * wraps a copy of this object in a read TaskApiCall with method key 6719. accept then sends the
 * target, the flags and the mode to service transaction 12001 and completes the task with the
 * Intent the service returns. With a MeasurementLogger target, the dispatch methods forward log
 * entries carrying the stored mode and flags. Each method casts target to its own role's type.
 */
package games.bridge;

import android.content.Intent;
import android.os.Parcel;

import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import measurement.MeasurementLogger;
import gamesclient.GamesClient;
import gamesclient.GamesServiceBinder;

public final class IntentReadCall implements RemoteCall, ApiCall, LogChannel {
    public final Object target;
    public final int mode;
    public final boolean showUi;
    public final boolean forceReload;

    @Override
    public Task execute(GoogleApi client) {
        // Casts target to String, so this works only on an instance built with the String
        // constructor.
        return client.doRead(TaskApiCall.builder()
                .run(new IntentReadCall((String) target, showUi, forceReload, mode))
                .setMethodKey(6719)
                .build());
    }

    public IntentReadCall(MeasurementLogger helper, int mode, boolean showUi, boolean forceReload) {
        this.target = helper;
        this.mode = mode;
        this.showUi = showUi;
        this.forceReload = forceReload;
    }

    /**
     * Puts mode last, unlike the logger constructor, and the argument types choose which role the
     * object takes.
     */
    public IntentReadCall(String target, boolean showUi, boolean forceReload, int mode) {
        this.target = target;
        this.showUi = showUi;
        this.forceReload = forceReload;
        this.mode = mode;
    }

    @Override
    public void accept(Object target, Object taskSource) {

        TaskCompletionSource src = (TaskCompletionSource) taskSource;
        // The service binder comes from the connected client that the framework passes in as
        // target.
        BinderStubBase binder = (GamesServiceBinder) ((GamesClient) target).getService();
        String capturedTarget = (String) this.target;
        // The write order target, showUi, forceReload, mode must match what the service reads for
        // transaction 12001; booleans go as 1 or 0.
        Parcel request = binder.obtainRequest();
        request.writeString(capturedTarget);
        request.writeInt(showUi ? 1 : 0);
        request.writeInt(forceReload ? 1 : 0);
        request.writeInt(mode);

        Parcel response = binder.transactWithReply(12001, request);
        // Reads the reply as an Intent, and the response is recycled only after the read.
        Intent resultIntent = (Intent) ParcelUtils.readParcelable(response, Intent.CREATOR);
        response.recycle();
        src.setResult(resultIntent);
    }

    /**
     * Leaves option, data and key null.
     */
    public void dispatch(String fileName) {
        ((MeasurementLogger) target).log(mode, showUi, forceReload, fileName, null, null, null);
    }

    public void dispatchWithArg(Object option, String fileName) {
        ((MeasurementLogger) target).log(mode, showUi, forceReload, fileName, option, null, null);
    }

    /**
     * Only the key is passed as null here.
     */
    public void dispatchWithArgs(Object option, Object data, String fileName) {
        int modeValue = mode;
        boolean showUiValue = showUi;
        boolean forceReloadValue = forceReload;
        ((MeasurementLogger) target).log(modeValue, showUiValue, forceReloadValue, fileName, option, data, null);
    }

    /**
     * fileName comes first here but is passed fourth to log, after the mode and both flags.
     */
    public void dispatchAll(String fileName, Object option, Object data, Object key) {
        int modeValue = this.mode;
        boolean showUiValue = this.showUi;
        boolean forceReloadValue = this.forceReload;
        MeasurementLogger logger = (MeasurementLogger) this.target;
        logger.log(modeValue, showUiValue, forceReloadValue, fileName, option, data, key);
    }
}
