/*
 * Action that puts the owning GameUi into state 0 with -1 as its argument, then calls clearDialogs
 * on the main instance.
 */
package unnamed;

import calrarel.CalraRel;

final class LeaveRoomAction implements Action
{
    static {
        CalraRel.classLoaded("if");
    }
    
    private GameUi owner;
    
    LeaveRoomAction(final GameUi owner) {
        this.owner = owner;
    }
    
    public final void execute() {
        GameUi.setState(this.owner, (byte)0, -1);
        main.instance.clearDialogs();
    }
    public static void initStatics() {
        CalraRel.classLoaded("if");
    }

    public static void clearStatics() {
    }
}
