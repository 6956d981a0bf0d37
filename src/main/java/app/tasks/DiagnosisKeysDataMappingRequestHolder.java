/*
 * Moves a callback binder and an exposure-notification data mapping through a Parcel, so the
 * request can cross to the service and be rebuilt there.
 */
package app.tasks;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.nearby.exposurenotification.DiagnosisKeysDataMapping;

import games.bridge.ParcelUtils;
import nearby.NearbyParcel;

/**
 * Diagnosis-keys data mapping request (exposure notifications, code 17): the callback binder and
 * the mapping.
 */
public final class DiagnosisKeysDataMappingRequestHolder extends NearbyParcel {
    public static final Creator<DiagnosisKeysDataMappingRequestHolder> CREATOR =
            creator(DiagnosisKeysDataMappingRequestHolder::new, DiagnosisKeysDataMappingRequestHolder[]::new);

    public IBinder callback;
    public DiagnosisKeysDataMapping mapping;

    public DiagnosisKeysDataMappingRequestHolder() {
    }

    /**
     * The binder is read before the mapping because writeToParcel writes it first; a changed order
     * on either side puts the mapping's bytes where the binder is expected.
     */
    private DiagnosisKeysDataMappingRequestHolder(Parcel in) {
        callback = in.readStrongBinder();
        // The mapping is rebuilt with the platform class's own CREATOR, through the same
        // ParcelUtils helper that writes it.
        mapping = (DiagnosisKeysDataMapping) ParcelUtils.createParcelable(in, DiagnosisKeysDataMapping.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStrongBinder(callback);
        ParcelUtils.writeParcelable(dest, mapping);
    }
}
