package menu;

/** Told when a menu closes or opens one of its submenus. */
public interface MenuCallback {
    void onCloseMenu(MenuModel menu, boolean closeAll);

    /**
     * MenuModel.performItemAction ignores the result.
     */
    boolean onOpenSubMenu(MenuModel menu);
}
