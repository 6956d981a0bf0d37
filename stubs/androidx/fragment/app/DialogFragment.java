// Stand-in for AndroidX Fragment's DialogFragment (not served on Maven Central).
package androidx.fragment.app;

import android.app.Dialog;
import android.content.DialogInterface;

/**
 * A fragment showing mDialog; mOnDismissListener is told when that dialog is dismissed and
 * dismisses it.
 */
public class DialogFragment extends Fragment {
    public Dialog mDialog;
    public DialogInterface.OnDismissListener mOnDismissListener = dialog -> {
        if (mDialog != null) mDialog.dismiss();
    };
}
