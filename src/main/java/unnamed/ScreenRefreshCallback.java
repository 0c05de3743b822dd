/*
 * A callback that keeps one GameScreen4 and, when fired, calls refresh on that same screen
 * instance.
 */
package unnamed;

final class ScreenRefreshCallback implements Action2 {

    private GameScreen4 screen;

    static {
    	calrarel.CalraRel.classLoaded("bdc");
    }
    
    ScreenRefreshCallback(final GameScreen4 screen) {
        this.screen = screen;
    }
    
    public final void onAction() {
        this.screen.refresh();
    }
    
    public static void staticClinitSuperClone() {
    	calrarel.CalraRel.classLoaded("bdc");
    }
    
    public static void staticSuperCleaningRoutine() {
    }
}
