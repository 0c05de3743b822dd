/*
 * Holds a level fixed at construction and, when performed, sends 2 plus that level through the
 * NetClient singleton, so level 0 sends 2 and level 3 sends 5.
 */
package unnamed;

import calrarel.CalraRel;

final class LevelSelectAction implements Action {
    private final int level;
    static {
        CalraRel.classLoaded("oe");
    }
    LevelSelectAction(GameState2 gameState2, int level) {
        this.level = level;
    }
    public final void perform() {
        NetClient.getInstance().sendIndex(2 + level);
    }
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("oe");
    }
    public static void staticSuperCleaningRoutine() {
    }
}
