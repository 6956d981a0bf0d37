package menu;

import java.util.ArrayList;
import java.util.List;

/** A menu; the callbacks showing it are told when it closes. */
public class MenuModel {
    public final List<MenuCallback> callbacks = new ArrayList<>();

    /** The top-level menu this one belongs to; a top-level menu is its own root. */
    public MenuModel getRootMenu() {
        return this;
    }

    public void close(boolean closeAll) {
        // Iterates over a copy, so a callback may add or remove itself while being told.
        for (MenuCallback callback : new ArrayList<>(callbacks)) {
            callback.onCloseMenu(this, closeAll);
        }
    }

    /** Performs item, whose submenu the callbacks open. */
    public void performItemAction(MenuItemModel item) {
        // Every callback is asked, even after one returns true.
        for (MenuCallback callback : callbacks) {
            callback.onOpenSubMenu(item.subMenu);
        }
    }
}
