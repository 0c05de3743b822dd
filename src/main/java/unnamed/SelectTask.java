/*
 * An Action that calls Client.sendSelect with the offset of the ScrollingText given at
 * construction and the id of Engine.selectedPlayer, or -1 when no player is selected. Both values
 * are read when perform runs.
 */
package unnamed;

import calrarel.CalraRel;

final class SelectTask implements Action {

    private final ScrollingText target;

    static {
        CalraRel.classLoaded("ag");
    }

    SelectTask(final Engine engine, final ScrollingText text) {
        target = text;
    }
    
    public final void perform() {
        int n;
        n = -1;
        if (Engine.selectedPlayer != null) {
            n = Engine.selectedPlayer.id;
        }
        Client.getInstance().sendSelect(target.offset, n);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ag");
    }

    public static void staticSuperCleaningRoutine() {}
    
}
