/*
 * Closes the menu, then runs the action of the MenuItem2 at the screen's selectedIndex.
 */
package unnamed;

import calrarel.CalraRel;

final class SelectMenuItemCommand implements Action2 {
    private MenuBuilder screen;

    SelectMenuItemCommand(MenuBuilder screen) {
        this.screen = screen;
    }

    public final void execute() {
        // The index is read after close, so close must leave selectedIndex and the item list in
        // place; an index of -1 would throw.
        this.screen.close();
        ((MenuItem2) MenuBuilder.getItems(this.screen).elementAt(this.screen.selectedIndex)).action.execute();
    }

    static {
        CalraRel.classLoaded("yq");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("yq");
    }

    public static void staticSuperCleaningRoutine() {}
}
