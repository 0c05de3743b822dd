/*
 * Action that calls Display.hasEnough(0, position[0]) and, only when it passes, sends the sprite's
 * height field with selection code 1. Otherwise it does nothing.
 */
package unnamed;

import main.Display;

import calrarel.CalraRel;

final class StartSingleCommand implements Action {
	
    private final SpriteObject battleInfo;

    static {
        CalraRel.classLoaded("ko");
    }

    StartSingleCommand(SpriteObject battleInfo) {
        this.battleInfo = battleInfo;
    }

    public final void perform() {
        if (!Display.hasEnough(0, this.battleInfo.position[0])) {
            return;
        }
        Network.getInstance().sendSelection(this.battleInfo.height, 1);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ko");
    }

    public static void staticSuperCleaningRoutine() {}
}
