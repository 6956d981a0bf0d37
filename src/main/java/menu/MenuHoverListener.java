package menu;

import android.view.MenuItem;

/** Told when the pointer enters or leaves an item of a menu. */
public interface MenuHoverListener {
    void onHoverEnter(MenuModel menu, MenuItemModel item);

    /**
     * Exit gets a platform MenuItem, not the MenuItemModel that enter gets.
     */
    void onHoverExit(MenuModel menu, MenuItem item);
}
