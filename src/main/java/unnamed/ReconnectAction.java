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
        FarmNetwork.getInstance().connectMode(GameUi.instance, 2);
        this.owner.lastActionTime = System.currentTimeMillis();
        GameUi.restart(GameUi.instance);
    }
    public static void initStatics() {
        CalraRel.classLoaded("ic");
    }

    public static void clearStatics() {
    }
}
