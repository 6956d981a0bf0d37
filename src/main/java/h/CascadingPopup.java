package h;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/** Menus shown as a cascade of popups, each submenu beside its parent. */
public final class CascadingPopup {
    /** Runs the delayed hover callbacks, tagged by the menu they belong to. */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /** The popups now showing, the top-level menu first. */
    public final List<PopupInfo> showingMenus = new ArrayList<>();
}
