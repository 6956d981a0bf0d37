// Stand-in for AndroidX Fragment's DialogFragment (obfuscated t; not served on Maven Central).
package androidx.fragment.app;

import android.app.Dialog;
import android.content.DialogInterface;

/** A fragment showing dialog j; b is told when that dialog is dismissed. */
public class t_2 extends Fragment {
    public DialogInterface.OnDismissListener b;
    public Dialog j;
}
