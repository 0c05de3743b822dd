/*
 * Action that keeps the URL string it is built with and, when run, hands it to
 * main.engine.openLink; the loader argument is ignored.
 */
package unnamed;

import calrarel.CalraRel;

final class StringCommand implements Action2 {
    private final String text;

    static {
        CalraRel.classLoaded("ws");
    }

    StringCommand(CityListLoader loader, String url) {
        this.text = url;
    }

    public final void run() {
        main.engine.openLink(this.text);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ws");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
