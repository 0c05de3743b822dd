package unnamed;

/**
 * The menu item under the name both families' call sites use: a MenuItem2 (BS) and so a MenuItemBase (BC),
 * taking either family's action.
 */
public class MenuItem extends MenuItem2 {
    public MenuItem(String label, Action action) {
        super(label, action);
    }
}
