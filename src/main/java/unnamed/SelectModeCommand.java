/*
 * Action that calls Display.hasEnough(2, position[1]) and, only when it passes, sends the sprite's
 * height field with selection code 2. Otherwise it does nothing, and StartSingleCommand follows
 * the same pattern with code 1.
 */
package unnamed;

import main.Display;

import calrarel.CalraRel;

final class SelectModeCommand implements Action {
	
    private final SpriteObject battleInfo;

    static {
        CalraRel.classLoaded("kh");
    }

    SelectModeCommand(SpriteObject battleInfo) {
        this.battleInfo = battleInfo;
    }

    public final void perform() {
        if (!Display.hasEnough(2, this.battleInfo.position[1])) {
            return;
        }
        Network.getInstance().sendSelection(this.battleInfo.height, 2);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("kh");
    }

    public static void staticSuperCleaningRoutine() {}
}
