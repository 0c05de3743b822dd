/*
 * Action whose run calls the static Engine.showStartMenu, so any menu entry or command can open
 * the start menu.
 */
package unnamed;

import calrarel.CalraRel;

final class ShowStartMenuAction extends Object implements Action {

    static {
        CalraRel.classLoaded("mh");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("mh");
    }

    public static void staticSuperCleaningRoutine() {
    }

    ShowStartMenuAction(Engine engine) {
        this.owner = engine;
    }

    public final void run() {
        Engine.showStartMenu();
    }

    private Engine owner;
}
