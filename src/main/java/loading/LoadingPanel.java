package loading;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

/** The HSDP loading view, shown as a window of its own over an activity. */
public final class LoadingPanel {
    public final Activity activity;
    public final View loadingView;
    public final WindowManager windowManager;

    public LoadingPanel(Activity activity, View loadingView) {
        this.activity = activity;
        this.loadingView = loadingView;
        // Taken from the activity at construction, so the panel's window belongs to that activity.
        this.windowManager = activity.getWindowManager();
    }

    /**
     * Only hides the view; this does not remove its window from windowManager.
     */
    public void hideLoadingView() {
        loadingView.setVisibility(View.GONE);
    }
}
