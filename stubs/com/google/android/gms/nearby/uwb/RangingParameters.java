// Stand-in for Google Play services' Nearby UWB ranging parameters (not served on Maven Central).
package com.google.android.gms.nearby.uwb;

import java.util.List;

/**
 * Holds the six constructor values and returns each unchanged; the key bytes and the peer list are
 * stored as passed, not copied.
 */
public class RangingParameters {
    private final int uwbConfigId;
    private final int sessionId;
    private final byte[] sessionKeyInfo;
    private final UwbComplexChannel complexChannel;
    private final List<UwbDevice> peerDevices;
    private final int rangingUpdateRate;

    public RangingParameters(int uwbConfigId, int sessionId, byte[] sessionKeyInfo, UwbComplexChannel complexChannel,
            List<UwbDevice> peerDevices, int rangingUpdateRate) {
        this.uwbConfigId = uwbConfigId;
        this.sessionId = sessionId;
        this.sessionKeyInfo = sessionKeyInfo;
        this.complexChannel = complexChannel;
        this.peerDevices = peerDevices;
        this.rangingUpdateRate = rangingUpdateRate;
    }

    public int getUwbConfigId() {
        return uwbConfigId;
    }

    public int getSessionId() {
        return sessionId;
    }

    public byte[] getSessionKeyInfo() {
        return sessionKeyInfo;
    }

    public UwbComplexChannel getComplexChannel() {
        return complexChannel;
    }

    public List<UwbDevice> getPeerDevices() {
        return peerDevices;
    }

    public int getRangingUpdateRate() {
        return rangingUpdateRate;
    }
}
