package hsdp;

import android.app.Dialog;
import android.util.Log;

/** An HSDP overlay shown as a dialog over the app. */
public final class HsdpOverlay {
    private final Dialog dialog;

    public HsdpOverlay(Dialog dialog) {
        this.dialog = dialog;
    }

    /**
     * The reason is only logged; every reason dismisses the dialog the same way.
     */
    public void dismiss(int reason) {
        Log.d("HsdpOverlay", "dismiss: reason " + reason);
        dialog.dismiss();
    }
}
