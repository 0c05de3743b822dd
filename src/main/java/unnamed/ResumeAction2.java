/*
 * Action that selects Engine.selectedPlayer again through the static Engine.selectCharacter. It
 * reads only static Engine state, not the engine instance it holds.
 */
package unnamed;

import calrarel.CalraRel;

final class ResumeAction2 extends Object implements Action {

    static {
        CalraRel.classLoaded("md");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("md");
    }

    public static void staticSuperCleaningRoutine() {
    }

    ResumeAction2(Engine engine) {
        this.owner = engine;
    }

    public final void run() {
        Engine.selectCharacter(Engine.selectedPlayer);
    }

    private Engine owner;
}
