/*
 * Action that resets the owner's soft keys: left becomes the Engine's menu command and the centre
 * and right keys are cleared.
 */
package unnamed;

import calrarel.CalraRel;

final class ClearStateCommand implements Action {

    private MenuManager owner;

    static {
        CalraRel.classLoaded("kn");
    }

    ClearStateCommand(MenuManager owner) {
        this.owner = owner;
    }

    public final void perform() {
        BaseScreen screen;
        (screen = this.owner).leftCommand = Engine.getInstance().menuCommand;
        screen.rightCommand = null;
        screen.centerCommand = null;
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("kn");
    }

    public static void staticSuperCleaningRoutine() {}
}
