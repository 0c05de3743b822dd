/*
 * Action that asks FarmNetwork to connect in mode 1 for the current farm, stamps lastSaveTime with
 * the current time, and restarts GameUi on that farm.
 */
package unnamed;

import calrarel.CalraRel;

final class ReconnectAltAction implements Action
{
    private GameUi owner;
    static {
        CalraRel.classLoaded("id");
    }
    
    ReconnectAltAction(final GameUi owner) {
        this.owner = owner;
    }
    
    public final void execute() {
        FarmNetwork.getInstance().connectMode(GameUi.farmId, 1);
        this.owner.lastSaveTime = System.currentTimeMillis();
        GameUi.restart(GameUi.farmId);
    }
    public static void initStatics() {
        CalraRel.classLoaded("id");
    }

    public static void clearStatics() {
    }
}
