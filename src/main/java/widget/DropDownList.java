package widget;

import android.content.Context;
import android.widget.ListView;

/** The list of a drop-down popup. */
public class DropDownList extends ListView {
    /** Set while a hover is being resolved; the drawable state is left alone until it is cleared. */
    public Runnable resolveHoverRunnable;

    public DropDownList(Context context) {
        super(context);
    }

    @Override
    public void drawableStateChanged() {
        if (resolveHoverRunnable != null) {
            // Skipping super keeps the drawable state from changing while a hover resolves.
            return;
        }
        super.drawableStateChanged();
    }
}
