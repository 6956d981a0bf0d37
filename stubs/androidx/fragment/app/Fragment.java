// Stand-in for AndroidX Fragment's Fragment (AndroidX AARs are not served on Maven Central).
package androidx.fragment.app;

import android.app.Activity;

/**
 * A fragment as this app builds them: there is no FragmentActivity to host one, so a fragment
 * never gets a host, a fragment manager or an activity.
 */
public class Fragment {
    /** Without a fragment manager no transition waits on this fragment, so there is nothing to start. */
    public void startPostponedEnterTransition() {
    }

    /** The hosting activity, which a fragment without a host does not have. */
    public final Activity requireActivity() {
        throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
    }
}
