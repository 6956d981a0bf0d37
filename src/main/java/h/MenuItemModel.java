package h;

/** An item of a cascading menu, as handed to the hover callbacks. */
public class MenuItemModel {
}
