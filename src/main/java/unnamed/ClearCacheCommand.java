/*
 * Shows a cleared-cache message on the canvas and then calls ItemRegistry.clearCache; it keeps no
 * state and ignores the login screen passed to its constructor.
 */
package unnamed;

import calrarel.CalraRel;

final class ClearCacheCommand implements Action2 {
    ClearCacheCommand(LoginScreen screen) {
    }

    public final void execute() {
        main.canvas.showMessage("ĐãXóa bộ nhớ tạm");
        ItemRegistry.clearCache();
    }

    static {
        CalraRel.classLoaded("yg");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("yg");
    }

    public static void staticSuperCleaningRoutine() {}
}
