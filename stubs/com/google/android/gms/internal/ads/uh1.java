// Stand-in for an obfuscated Mobile Ads SDK table holder (not served on Maven Central): the MPEG
// audio frame header tables (ISO/IEC 11172-3) that PopupLocation.parseHeader reads.
package com.google.android.gms.internal.ads;

public final class uh1 {
    /** MIME types for layers 1, 2 and 3. */
    public static final String[] a = {"audio/mpeg-L1", "audio/mpeg-L2", "audio/mpeg"};
    /** Sample rates of MPEG-1 by index. */
    public static final int[] b = {44100, 48000, 32000};
    /** Bitrates: MPEG-1 layer 1, MPEG-2 layer 1, MPEG-1 layer 2, MPEG-1 layer 3, MPEG-2 layers 2/3. */
    public static final int[] c = {32000, 64000, 96000, 128000, 160000, 192000, 224000, 256000, 288000, 320000, 352000, 384000, 416000, 448000};
    public static final int[] d = {32000, 48000, 56000, 64000, 80000, 96000, 112000, 128000, 144000, 160000, 176000, 192000, 224000, 256000};
    public static final int[] e = {32000, 48000, 56000, 64000, 80000, 96000, 112000, 128000, 160000, 192000, 224000, 256000, 320000, 384000};
    public static final int[] f = {32000, 40000, 48000, 56000, 64000, 80000, 96000, 112000, 128000, 160000, 192000, 224000, 256000, 320000};
    public static final int[] g = {8000, 16000, 24000, 32000, 40000, 48000, 56000, 64000, 80000, 96000, 112000, 128000, 144000, 160000};
}
