// Stand-in for AndroidX Fragment's FragmentManager (obfuscated n0; not served on Maven Central).
package androidx.fragment.app;

/**
 * A fragment manager as this app builds them: no host is ever attached (see Fragment), so pending
 * transactions can never be executed.
 */
public class n0_2 {
    /** Executes the pending transactions, which needs a host. */
    public final void o() {
        throw new IllegalStateException("FragmentManager has not been attached to a host.");
    }
}
