package scroll;

import android.widget.ListView;

import widget.DropDownList;

/** Scrolls a drop-down list by itself while a touch rests near its edge. */
public final class ListAutoScroller {
    public final DropDownList target;
    public final ListView listView;
    public final ScrollAnimator scroller = new ScrollAnimator();
    public boolean animating;
    public boolean needsReset;
    public boolean needsCancel;

    public ListAutoScroller(DropDownList list) {
        this.target = list;
        // The same list, kept also as a plain ListView for its scroll checks.
        this.listView = list;
    }

    /** Whether the list can still move the way the velocity points. */
    public boolean shouldAnimate() {
        // signum gives -1, 0 or 1, the direction canScrollList expects; zero velocity never
        // animates.
        int direction = (int) Math.signum(scroller.targetVelocity);
        return direction != 0 && listView.canScrollList(direction);
    }
}
