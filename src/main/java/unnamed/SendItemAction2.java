/*
 * Action that sends its stored item id with the current farm id through FarmNetwork.sendAction.
 */
package unnamed;

import calrarel.CalraRel;

final class SendItemAction2 implements Action
{
    static {
        CalraRel.classLoaded("ig");
    }
    
    private final int itemId;
    
    SendItemAction2(final GameUi gameUi, final int itemId) {
        this.itemId = itemId;
    }
    
    public final void execute() {
        FarmNetwork.getInstance().sendAction(GameUi.farmId, this.itemId);
    }
    public static void initStatics() {
        CalraRel.classLoaded("ig");
    }

    public static void clearStatics() {
    }
}
