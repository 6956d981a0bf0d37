/*
 * Holds the placement of the Games popup: gravity, display id, edges and a window token. toBundle
 * writes all but the token under "popupLocationInfo." keys, so callers send the token separately.
 * parseHeader reuses the same fields to store values decoded from a frame header.
 */
package games.bridge;

import android.os.Bundle;

import com.google.android.gms.internal.ads.qz1;
import com.google.android.gms.internal.ads.uh1;

public final class PopupLocation {

    public int top;
    public int bottom;
    public int left;
    public int right;
    public int gravity;
    public int displayId;
    public Object windowToken;

    /**
     * Copies seven values from the given object, one into each field.
     */
    public PopupLocation(qz1 queue) {
        this.gravity = queue.a;
        this.displayId = queue.b;
        this.left = queue.c;
        this.top = queue.d;
        this.windowToken = queue.e;
        this.right = queue.f;
        this.bottom = queue.g;
    }

    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt("popupLocationInfo.gravity", this.gravity);
        bundle.putInt("popupLocationInfo.displayId", this.displayId);
        bundle.putInt("popupLocationInfo.left", this.left);
        bundle.putInt("popupLocationInfo.top", this.top);
        bundle.putInt("popupLocationInfo.right", this.right);
        bundle.putInt("popupLocationInfo.bottom", this.bottom);
        return bundle;
    }

    public PopupLocation() {
    }

    // Decodes a 32-bit MPEG audio frame header into the fields; returns false if the header is invalid.
    public final boolean parseHeader(int i) {
        // Rejects the header unless its top 11 bits are all set. It also rejects version bits 01,
        // layer bits 00, a bitrate index of 0 or 15, and a sample-rate index of 3.
        if ((i & -2097152) != -2097152 || ((i >>> 19) & 3) == 1 || ((i >>> 17) & 3) == 0 || ((i >>> 12) & 15) == 0 || ((i >>> 12) & 15) == 15 || ((i >>> 10) & 3) == 3) {
            return false;
        }
        int channels = 2;
        int version = (i >>> 19) & 3;
        int layer = (i >>> 17) & 3;
        // Index values 1 to 14 become 0 to 13 for the bitrate tables.
        int bitrateIndex = ((i >>> 12) & 15) - 1;
        this.gravity = version;
        this.windowToken = uh1.a[3 - layer];
        int sampleRate = uh1.b[(i >>> 10) & 3];
        this.left = sampleRate;
        // Version value 2 halves the table sample rate and 0 quarters it. Version 3 keeps it.
        if (version == 2) {
            sampleRate /= 2;
            this.left = sampleRate;
        } else if (version == 0) {
            sampleRate /= 4;
            this.left = sampleRate;
        }
        int padding = (i >>> 9) & 1;
        // Layer value 3 gives 384 and layer 2 gives 1152. Layer 1 gives 1152 for version 3 and 576
        // otherwise. The result is stored in bottom.
        int samplesPerFrame = 1152;
        if (layer != 1) {
            if (layer != 2) {
                samplesPerFrame = 384;
            }
        } else if (version != 3) {
            samplesPerFrame = 576;
        }
        this.bottom = samplesPerFrame;
        if (layer == 3) {
            if (version == 3) {
                this.right = uh1.c[bitrateIndex];
            } else {
                this.right = uh1.d[bitrateIndex];
            }
            // Stores the frame length in displayId. The result is 4 times ((bitrate × 12 /
            // sampleRate) + padding), using integer division.
            this.displayId = (((this.right * 12) / sampleRate) + padding) * 4;
        } else {
            if (version == 3) {
                this.right = layer == 2 ? uh1.e[bitrateIndex] : uh1.f[bitrateIndex];
                // For example, a bitrate of 128000 at 44100 gives 18432000 / 44100 = 417, plus the
                // padding bit.
                this.displayId = ((this.right * 144) / sampleRate) + padding;
            } else {
                this.right = uh1.g[bitrateIndex];
                this.displayId = (((layer == 1 ? 72 : 144) * this.right) / sampleRate) + padding;
            }
        }
        // Channel-mode bits 11 mean one channel, and any other value means two. The count is
        // stored in top.
        if (((i >> 6) & 3) == 3) {
            channels = 1;
        }
        this.top = channels;
        return true;
    }
}
