// Stand-in for Google Play services' Nearby UWB complex channel (not served on Maven Central).
package com.google.android.gms.nearby.uwb;

public class UwbComplexChannel {
    private final int channel;
    private final int preambleIndex;

    public UwbComplexChannel(int channel, int preambleIndex) {
        this.channel = channel;
        this.preambleIndex = preambleIndex;
    }

    public int getChannel() {
        return channel;
    }

    public int getPreambleIndex() {
        return preambleIndex;
    }
}
