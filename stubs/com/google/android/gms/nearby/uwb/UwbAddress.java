// Stand-in for Google Play services' Nearby UWB address (not served on Maven Central).
package com.google.android.gms.nearby.uwb;

public class UwbAddress {
    private final byte[] address;

    public UwbAddress(byte[] address) {
        this.address = address;
    }

    public byte[] getAddress() {
        return address;
    }
}
