package widget;

import android.widget.PopupMenu;

/** Presents the overflow items of an action menu view in a popup anchored on the view. */
public final class OverflowMenuPresenter {
    private final PopupMenu overflowPopup;

    public OverflowMenuPresenter(PopupMenu overflowPopup) {
        this.overflowPopup = overflowPopup;
    }

    /** Shows the popup when it has any visible item. */
    public void showOverflowMenu() {
        // With no visible item the popup would be empty, so it is not shown and the caller is not
        // told.
        if (overflowPopup.getMenu().hasVisibleItems()) {
            overflowPopup.show();
        }
    }
}
