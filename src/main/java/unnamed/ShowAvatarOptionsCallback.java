/*
 * Callback that shows the AvatarOptionsScreen singleton on each run; the CityMap passed to the
 * constructor is ignored and nothing else is kept.
 */
package unnamed;

import calrarel.CalraRel;

final class ShowAvatarOptionsCallback implements Action2 {
    static {
        CalraRel.classLoaded("bbr");
    }

    ShowAvatarOptionsCallback(CityMap owner) {}

    public final void run() {
        AvatarOptionsScreen.getInstance().showScreen();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("bbr");
    }

    public static void staticSuperCleaningRoutine() {}
}
