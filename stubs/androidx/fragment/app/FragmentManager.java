// Stand-in for AndroidX Fragment's FragmentManager (not served on Maven Central).
package androidx.fragment.app;

/**
 * A fragment manager as this app builds them: no host is ever attached (see Fragment), so pending
 * transactions can never be executed.
 */
public class FragmentManager {
    /** Executes the pending transactions, which needs a host. */
    public final void execPendingTransactions() {
        throw new IllegalStateException("FragmentManager has not been attached to a host.");
    }
}
