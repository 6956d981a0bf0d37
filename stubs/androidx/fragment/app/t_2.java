// Stand-in for AndroidX Fragment's DialogFragment (obfuscated t; not served on Maven Central).
package androidx.fragment.app;

import android.app.Dialog;
import android.content.DialogInterface;

/** A fragment showing dialog j; b is told when that dialog is dismissed and dismisses it. */
public class t_2 extends Fragment {
    public Dialog j;
    public DialogInterface.OnDismissListener b = dialog -> {
        if (j != null) j.dismiss();
    };
}
