/*
 * Action that deactivates the owner menu and resets its soft keys to the Engine's menu command
 * alone. If a popup screen is stored for the owner, it shows that screen and then clears the
 * stored reference, so the screen is shown once.
 */
package unnamed;

import calrarel.CalraRel;

final class ResetBattleCommand implements Action {
    private MenuManager owner;

    static {
        CalraRel.classLoaded("kj");
    }

    ResetBattleCommand(MenuManager owner) {
        this.owner = owner;
    }

    public final void perform() {
        this.owner.active = false;
        this.owner.leftCommand = Engine.getInstance().menuCommand;
        this.owner.centerCommand = null;
        this.owner.rightCommand = null;
        if (MenuManager.getPopup(this.owner) != null) {
            MenuManager.getPopup(this.owner).showScreen();
            MenuManager.setPopup(this.owner, null);
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("kj");
    }

    public static void staticSuperCleaningRoutine() {}
}
