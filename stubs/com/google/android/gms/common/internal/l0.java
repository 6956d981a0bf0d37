// Stand-in for Google Play services' preconditions helper (not served on Maven Central).
package com.google.android.gms.common.internal;

import java.util.Objects;

public final class l0 {
    private l0() {
    }

    /** Argument check. */
    public static void b(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    /** Null check; returns the value. */
    public static <T> T i(T value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }

    /** State check with its message. */
    public static void k(String message, boolean condition) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }

    /** Null-safe equality. */
    public static boolean n(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
