package widget;

import menu.MenuCallback;
import menu.MenuModel;

/** Presents a menu as action items; callback, when set, hears of the menu's submenus. */
public final class ActionMenuHelper {
    /**
     * The menu is fixed for the helper's whole lifetime.
     */
    public final MenuModel menu;
    public MenuCallback callback;

    public ActionMenuHelper(MenuModel menu) {
        this.menu = menu;
    }
}
