/*
 * A callback that keeps one GameScreen4 and, when fired, hands it to the static GameScreen4.close.
 */
package unnamed;

final class ScreenCloseCallback implements Action2 {
    private GameScreen4 screen;

    static {
    	calrarel.CalraRel.classLoaded("bdd");
    }
    
    ScreenCloseCallback(final GameScreen4 screen) {
        this.screen = screen;
    }
    
    public final void onAction() {
        GameScreen4.close(this.screen);
    }
    
    public static void staticClinitSuperClone() {
    	calrarel.CalraRel.classLoaded("bdd");
    }

    
    public static void staticSuperCleaningRoutine() {
    }
}
