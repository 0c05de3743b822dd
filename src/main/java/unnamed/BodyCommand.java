/*
 * Menu action that opens the given farm screen's own-items view for the session's player. The
 * screen is captured at construction and used on every run.
 */
package unnamed;

import calrarel.CalraRel;

final class BodyCommand implements Action2
{
    private FarmScreen screen;

    static
    {
        CalraRel.classLoaded("rm");
    }

    BodyCommand(FarmScreen screen)
    {
        this.screen = screen;
    }

    public final void run()
    {
        // Both the player and the session index are read when the action runs, so later session
        // changes are picked up.
        this.screen.showOwnItems(main.session.player, main.session.index);
    }

    public static void staticClinitSuperClone()
    {
        CalraRel.classLoaded("rm");
    }

    public static void staticSuperCleaningRoutine()
    {
    }
}
