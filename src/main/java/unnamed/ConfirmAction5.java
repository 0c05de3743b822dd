/*
 * Asks for confirmation using the name at the stored index and, on acceptance, sends the stored
 * values through SendAndRefreshAction.
 */
package unnamed;

import main.GameScreen;
import calrarel.CalraRel;

final class ConfirmAction5 implements Action2 {
    private final String[] names;
    private final int index;
    private final int x;
    private final int y;

    static {
        CalraRel.classLoaded("uc");
    }
    
    ConfirmAction5(FarmScreen screen, String[] names, int index, int x, int y) {
        this.names = names;
        this.index = index;
        this.x = x;
        this.y = y;
    }
    
    public final void perform() {
        // Arguments go in as (x, y, index), so the packet writes x as an int, y as a byte and
        // index as a short; an index outside names throws here.
        GameScreen.showConfirm(this.names[this.index], new SendAndRefreshAction(this, this.x, this.y, this.index));
    }
    public static void staticSuperCleaningRoutine() {
    }
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("uc");
    }
}
