/*
 * Assigns a fixed name to its owning GameScreen2 through the static GameScreen2.setName, the same
 * call AddSpriteAction makes after adding a sprite.
 */
package unnamed;

import calrarel.CalraRel;

final class SetNameAction implements Action {
    private GameScreen2 owner;
    private final String name;

    static {
        CalraRel.classLoaded("cr");
    }

    SetNameAction(final GameScreen2 owner, final String name) {
        this.owner = owner;
        this.name = name;
    }

    public final void run() {
        GameScreen2.setName(this.owner, this.name);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("cr");
    }

    public static void staticSuperCleaningRoutine() {}
}
