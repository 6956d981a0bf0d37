// Stand-in for Google Play services' Nearby Connections discovery options (not served on Maven Central).
package com.google.android.gms.nearby.connection;

public class DiscoveryOptions {
    private final boolean nfcDiscovery;

    public DiscoveryOptions(boolean nfcDiscovery) {
        this.nfcDiscovery = nfcDiscovery;
    }

    /** Whether discovery over NFC was requested. */
    public boolean zzE() {
        return nfcDiscovery;
    }
}
