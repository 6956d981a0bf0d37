package menu;

/** One popup of a cascade and the menu it shows. */
public final class PopupInfo {
    /**
     * Matched by identity when its menu closes.
     */
    public final MenuModel menu;

    public PopupInfo(MenuModel menu) {
        this.menu = menu;
    }
}
