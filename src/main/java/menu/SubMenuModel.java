/*
 * Follows parent links so that a submenu at any depth reports the same top-level menu as its root.
 */
package menu;

import android.view.MenuItem;

/** A menu opened from item of parentMenu. */
public class SubMenuModel extends MenuModel {
    public final MenuModel parentMenu;
    public final MenuItem item;

    public SubMenuModel(MenuModel parentMenu, MenuItem item) {
        this.parentMenu = parentMenu;
        this.item = item;
    }

    @Override
    public MenuModel getRootMenu() {
        // The recursion ends at a plain MenuModel, which returns itself.
        return parentMenu.getRootMenu();
    }
}
