/*
 * Moves a status callback binder and a daily-summaries config through a Parcel, so the request can
 * cross to the service and be rebuilt there.
 */
package app.tasks;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.nearby.exposurenotification.DailySummariesConfig;

import games.bridge.ParcelUtils;
import nearby.NearbyParcel;

/**
 * Daily summaries request (exposure notifications, code 16): the callback binder and the config.
 */
public final class SummariesRequest extends NearbyParcel {
    public static final Creator<SummariesRequest> CREATOR = creator(SummariesRequest::new, SummariesRequest[]::new);

    public IBinder statusCallback;
    public DailySummariesConfig config;

    public SummariesRequest() {
    }

    /**
     * The binder comes first and the config second, the same order as writeToParcel; the config is
     * rebuilt with its platform CREATOR.
     */
    private SummariesRequest(Parcel in) {
        statusCallback = in.readStrongBinder();
        config = (DailySummariesConfig) ParcelUtils.createParcelable(in, DailySummariesConfig.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStrongBinder(statusCallback);
        ParcelUtils.writeParcelable(dest, config);
    }
}
