/*
 * Action that puts the AvatarMenu instance into full-screen mode as the current screen; the
 * CityScreen constructor argument is ignored.
 */
package unnamed;

import calrarel.CalraRel;

final class ShowRankingCommand implements Action {

    static {
        CalraRel.classLoaded("ka");
    }

    ShowRankingCommand(CityScreen screen) {
    }

    public final void perform() {
        AvatarMenu.getInstance().enterFullScreen();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ka");
    }

    public static void staticSuperCleaningRoutine() {}
}
