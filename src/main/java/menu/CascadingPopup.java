package menu;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/** Menus shown as a cascade of popups, each submenu beside its parent; a menu that closes leaves it. */
public final class CascadingPopup implements MenuCallback {
    /** Runs the delayed hover callbacks, tagged by the menu they belong to. */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /** The popups now showing, the top-level menu first. */
    public final List<PopupInfo> showingMenus = new ArrayList<>();

    @Override
    public void onCloseMenu(MenuModel menu, boolean closeAll) {
        // Removes every popup showing this menu, matched by identity. closeAll is not used here,
        // so submenus stay unless they close themselves.
        showingMenus.removeIf(info -> info.menu == menu);
    }

    @Override
    public boolean onOpenSubMenu(MenuModel menu) {
        // Returning false leaves the submenu unopened by this callback.
        return false;
    }
}
