package menu;

/** An item of a cascading menu, as handed to the hover callbacks; subMenu is the menu it opens. */
public class MenuItemModel {
    public boolean enabled = true;
    /**
     * performItemAction passes this to the callbacks as it is, even when null.
     */
    public SubMenuModel subMenu;
}
