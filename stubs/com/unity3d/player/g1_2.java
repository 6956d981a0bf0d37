// Stand-in for the Unity player's runtime helper class (Unity is the host program, not served
// here): only the failure helpers that the project's code calls.
package com.unity3d.player;

import java.util.NoSuchElementException;

public final class g1_2 {
    private g1_2() {}

    /** A bad argument. */
    public static void g(String message) {
        throw new IllegalArgumentException(message);
    }

    /** A bad state. */
    public static void o(String message) {
        throw new IllegalStateException(message);
    }

    /** An index out of range. */
    public static void m(String message) {
        throw new IndexOutOfBoundsException(message);
    }

    /** Nothing left to iterate. */
    public static void n() {
        throw new NoSuchElementException();
    }

    /** A checked throwable, wrapped so it can be thrown anywhere. */
    public static void i(Throwable cause) {
        throw new RuntimeException(cause);
    }
}
