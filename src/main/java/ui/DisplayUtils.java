/*
 * Reads pixel measures from the context's display metrics.
 */
package ui;

import android.content.Context;
import android.util.TypedValue;

/** Screen measures in pixels. */
public final class DisplayUtils {
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int dpToPx(Context context, int dp) {
        // Rounds to the nearest pixel; for example, 10dp at density 1.5 gives 15.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }
}
