// Stand-in for AndroidX Activity's ComponentActivity (AndroidX AARs are not served on Maven Central).
package androidx.activity;

import android.app.Activity;

/**
 * An activity on the platform's own Activity. It keeps no back dispatcher of its own, so a back
 * press goes straight to the platform's handling.
 */
public class ComponentActivity extends Activity {
    /** The default back handling of the activity: closes it unless something takes the press. */
    public static void access$001(ComponentActivity activity) {
        activity.onBackPressed();
    }
}
