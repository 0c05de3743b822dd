package unnamed;

/**
 * BC name of the popup base TextDialog (the event page) writes its superclass: BaseGameCanvas (ff), the base of the BC
 * input dialog Menu, twin of AbstractScreen (wr) under MessageDialog. The page is shown as the popup, and a popup
 * paints its own soft keys (a BaseCanvas screen leaves them out while a popup is open).
 */
public abstract class DialogScreen extends BaseGameCanvas {
}
