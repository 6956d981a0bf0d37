/*
 * Records where the games popups should appear over each activity it is given. It measures the
 * activity's decor view and replaces location with a new PopupLocation.
 */
package gamesclient;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;

import com.google.android.gms.internal.ads.qz1;

import games.bridge.PopupLocation;

/** The games client's popup manager: places the games popups over the activity it is given. */
public final class ActivityListener {
    /**
     * Until an activity has been handed in, popups use a default location.
     */
    public PopupLocation location = new PopupLocation();

    public void onActivityAvailable(Activity activity) {
        View view = activity.getWindow().getDecorView();
        int[] position = new int[2];
        view.getLocationInWindow(position);
        qz1 info = new qz1();
        info.a = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        // Falls back to display 0 when the view is not attached to a display.
        info.b = view.getDisplay() != null ? view.getDisplay().getDisplayId() : 0;
        info.c = position[0];
        info.d = position[1];
        info.e = view.getWindowToken();
        // The right and bottom edges are the position plus the view size; a view at (0, 48) that
        // is 1080 by 2000 ends at (1080, 2048).
        info.f = position[0] + view.getWidth();
        info.g = position[1] + view.getHeight();
        location = new PopupLocation(info);
    }
}
