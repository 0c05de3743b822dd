/*
 * Callback that sends character command 6 with an empty string argument on each run; the CityMap
 * passed in is not kept anywhere.
 */
package unnamed;

import calrarel.CalraRel;

final class SendCharacterCommandCallback implements Action2 {
    static {
        CalraRel.classLoaded("bbs");
    }

    SendCharacterCommandCallback(CityMap owner) {}

    public final void run() {
        CharacterService.getInstance().sendCommand((byte) 6, "");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("bbs");
    }

    public static void staticSuperCleaningRoutine() {}
}
