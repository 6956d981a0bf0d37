// Stand-in for AppCompat's ActionMenuView (AndroidX AARs are not served on Maven Central).
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.LinearLayout;

import widget.OverflowMenuPresenter;

/** The row of action items in a toolbar; I presents its overflow items once set. */
public class ActionMenuView extends LinearLayout {
    public OverflowMenuPresenter I;

    public ActionMenuView(Context context) {
        super(context);
    }
}
