// Stand-in for Google Play services' exposure-notification diagnosis-keys data mapping (not served on Maven Central).
package com.google.android.gms.nearby.exposurenotification;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

/**
 * Parcels the map as a count followed by key and value pairs, then the two defaults, and rebuilds
 * a HashMap in that order; unlike the public class, this stub has no getter for the infectiousness
 * used when days since onset is missing.
 */
public class DiagnosisKeysDataMapping implements Parcelable {
    private final Map<Integer, Integer> daysSinceOnsetToInfectiousness;
    private final int reportTypeWhenMissing;
    private final int infectiousnessWhenDaysSinceOnsetMissing;

    public DiagnosisKeysDataMapping(Map<Integer, Integer> daysSinceOnsetToInfectiousness, int reportTypeWhenMissing,
            int infectiousnessWhenDaysSinceOnsetMissing) {
        this.daysSinceOnsetToInfectiousness = daysSinceOnsetToInfectiousness;
        this.reportTypeWhenMissing = reportTypeWhenMissing;
        this.infectiousnessWhenDaysSinceOnsetMissing = infectiousnessWhenDaysSinceOnsetMissing;
    }

    public Map<Integer, Integer> getDaysSinceOnsetToInfectiousness() {
        return daysSinceOnsetToInfectiousness;
    }

    public int getReportTypeWhenMissing() {
        return reportTypeWhenMissing;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(daysSinceOnsetToInfectiousness.size());
        for (Map.Entry<Integer, Integer> entry : daysSinceOnsetToInfectiousness.entrySet()) {
            dest.writeInt(entry.getKey());
            dest.writeInt(entry.getValue());
        }
        dest.writeInt(reportTypeWhenMissing);
        dest.writeInt(infectiousnessWhenDaysSinceOnsetMissing);
    }

    public static final Creator<DiagnosisKeysDataMapping> CREATOR = new Creator<DiagnosisKeysDataMapping>() {
        @Override
        public DiagnosisKeysDataMapping createFromParcel(Parcel in) {
            Map<Integer, Integer> map = new HashMap<>();
            for (int i = in.readInt(); i > 0; i--) {
                map.put(in.readInt(), in.readInt());
            }
            return new DiagnosisKeysDataMapping(map, in.readInt(), in.readInt());
        }

        @Override
        public DiagnosisKeysDataMapping[] newArray(int size) {
            return new DiagnosisKeysDataMapping[size];
        }
    };
}
