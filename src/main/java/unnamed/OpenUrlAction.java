/*
 * Action that stores a URL string at construction and passes it to GameMidlet.openUrl each time it
 * runs; the CityMenu argument is dropped.
 */
package unnamed;

import main.GameMidlet;

import calrarel.CalraRel;

final class OpenUrlAction implements Action {

    private final String url;

    static {
        CalraRel.classLoaded("fg");
    }

    OpenUrlAction(CityMenu menu, String url) {
        this.url = url;
    }

    public final void run() {
        GameMidlet.openUrl(url);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("fg");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
