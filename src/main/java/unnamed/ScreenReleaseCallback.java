/*
 * A callback that keeps one GameScreen4 and, when fired, hands it to the static
 * GameScreen4.release.
 */
package unnamed;

final class ScreenReleaseCallback implements Action2 {
    private GameScreen4 screen;

    static {
    	calrarel.CalraRel.classLoaded("bdb");
    }
    
    ScreenReleaseCallback(final GameScreen4 screen) {
        this.screen = screen;
    }

    public final void onAction() {
        GameScreen4.release(this.screen);
    }
    
    public static void staticClinitSuperClone() {
    	calrarel.CalraRel.classLoaded("bdb");
    }
    
    public static void staticSuperCleaningRoutine() {
    }
}
