// Stand-in for AppCompat's Toolbar (AndroidX AARs are not served on Maven Central).
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.FrameLayout;

/** A toolbar view group; a holds its action menu view once it has one. */
public class Toolbar extends FrameLayout {
    public ActionMenuView a;

    public Toolbar(Context context) {
        super(context);
    }
}
