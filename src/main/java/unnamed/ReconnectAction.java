/*
 * Action that asks FarmNetwork to connect in mode 2 for the current farm, stamps lastSaveTime with
 * the current time, and restarts GameUi on that farm.
 */
package unnamed;

import calrarel.CalraRel;

final class ReconnectAction implements Action
{
    static {
        CalraRel.classLoaded("ic");
    }
    
    private GameUi owner;
    
    ReconnectAction(final GameUi owner) {
        this.owner = owner;
    }
    
    public final void execute() {
        FarmNetwork.getInstance().connectMode(GameUi.farmId, 2);
        this.owner.lastSaveTime = System.currentTimeMillis();
        GameUi.restart(GameUi.farmId);
    }
    public static void initStatics() {
        CalraRel.classLoaded("ic");
    }

    public static void clearStatics() {
    }
}
