/*
 * Action that asks CharacterService to select the tab fixed at construction; the session argument
 * is not kept.
 */
package unnamed;

import calrarel.CalraRel;

final class SelectTabAction
        implements Action2 {
    static {
        CalraRel.classLoaded("sp");
    }

    private final byte tab;

    SelectTabAction(GameSession session, byte tab) {
        this.tab = tab;
    }

    public final void run() {
        CharacterService.getInstance().selectTab(tab);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("sp");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
