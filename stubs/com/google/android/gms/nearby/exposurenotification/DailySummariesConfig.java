// Stand-in for Google Play services' exposure-notification daily summaries config (not served on Maven Central).
package com.google.android.gms.nearby.exposurenotification;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcels its four fields in declaration order and reads them back in that same order; unlike the
 * public class, this stub offers no getter for the minimum window score.
 */
public class DailySummariesConfig implements Parcelable {
    private final double[] reportTypeWeights;
    private final int[] attenuationBucketThresholdDb;
    private final int daysSinceExposureThreshold;
    private final double minimumWindowScore;

    public DailySummariesConfig(double[] reportTypeWeights, int[] attenuationBucketThresholdDb,
            int daysSinceExposureThreshold, double minimumWindowScore) {
        this.reportTypeWeights = reportTypeWeights;
        this.attenuationBucketThresholdDb = attenuationBucketThresholdDb;
        this.daysSinceExposureThreshold = daysSinceExposureThreshold;
        this.minimumWindowScore = minimumWindowScore;
    }

    public int[] getAttenuationBucketThresholdDb() {
        return attenuationBucketThresholdDb;
    }

    public int getDaysSinceExposureThreshold() {
        return daysSinceExposureThreshold;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDoubleArray(reportTypeWeights);
        dest.writeIntArray(attenuationBucketThresholdDb);
        dest.writeInt(daysSinceExposureThreshold);
        dest.writeDouble(minimumWindowScore);
    }

    public static final Creator<DailySummariesConfig> CREATOR = new Creator<DailySummariesConfig>() {
        @Override
        public DailySummariesConfig createFromParcel(Parcel in) {
            return new DailySummariesConfig(in.createDoubleArray(), in.createIntArray(), in.readInt(), in.readDouble());
        }

        @Override
        public DailySummariesConfig[] newArray(int size) {
            return new DailySummariesConfig[size];
        }
    };
}
