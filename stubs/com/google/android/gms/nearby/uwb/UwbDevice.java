// Stand-in for Google Play services' Nearby UWB peer device (not served on Maven Central).
package com.google.android.gms.nearby.uwb;

public class UwbDevice {
    private final UwbAddress address;

    public UwbDevice(UwbAddress address) {
        this.address = address;
    }

    public UwbAddress getAddress() {
        return address;
    }
}
