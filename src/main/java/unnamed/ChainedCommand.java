/*
 * Action that calls AvatarMenu.save(20) first and then runs the wrapped action; the PopupMenu
 * constructor argument is not kept.
 */
package unnamed;

import calrarel.CalraRel;

final class ChainedCommand implements Action {

    static {
        CalraRel.classLoaded("l");
    }

    ChainedCommand(PopupMenu menu, Action next) {
        this.next = next;
    }

    private final Action next;

    public final void perform() {
        AvatarMenu.getInstance().save(20);
        this.next.perform();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("l");
    }

    public static void staticSuperCleaningRoutine() {}
}
