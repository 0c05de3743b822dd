/*
 * Runs when chosen: shows a status message, then asks the Client singleton to connect; the stored
 * GameScreen is not read here.
 */
package unnamed;

import main.Display;

import calrarel.CalraRel;

final class CharacterCreateAction2 implements Action {
    private GameScreen screen;

    CharacterCreateAction2(GameScreen screen) {
        this.screen = screen;
    }

    public final void execute() {
        Display.showStatus("Tạo nhân vật...");
        Client.getInstance().connect();
    }

    static {
        CalraRel.classLoaded("jo");
    }

    /**
     * Repeats the static initializer's call so it can run again on demand.
     */
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("jo");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
