/*
 * Throws a NullPointerException carrying the caller's message, so fail never returns normally.
 */
package checks;

public final class Nulls {
    private Nulls() {}

    public static void fail(String message) {
        throw new NullPointerException(message);
    }
}
