/*
 * Menu action that rebuilds the friend menu on the farm screen captured at construction.
 */
package unnamed;

import calrarel.CalraRel;

final class TradeMenuCommand implements Action2
{
    private FarmScreen screen;

    static
    {
        CalraRel.classLoaded("rk");
    }

    TradeMenuCommand(FarmScreen screen)
    {
        this.screen = screen;
    }

    public final void run()
    {
        // Called on each run, so the menu is rebuilt every time the command fires.
        this.screen.buildFriendMenu();
    }

    public static void staticClinitSuperClone()
    {
        CalraRel.classLoaded("rk");
    }

    public static void staticSuperCleaningRoutine()
    {
    }
}
