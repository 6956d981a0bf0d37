// Stand-in for AndroidX Fragment's Fragment (AndroidX AARs are not served on Maven Central).
package androidx.fragment.app;

import android.app.Activity;

/**
 * A fragment as this app builds them: there is no FragmentActivity to host one, so a fragment
 * never gets a host, a fragment manager or an activity.
 */
public class Fragment {
    /** Set while the enter transition is postponed. */
    public boolean postponed;

    public void postponeEnterTransition() {
        postponed = true;
    }

    /** Without a host, starting the postponed enter transition only ends the postponement. */
    public void startPostponedEnterTransition() {
        postponed = false;
    }

    /** The hosting activity, which a fragment without a host does not have. */
    public final Activity requireActivity() {
        throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
    }
}
