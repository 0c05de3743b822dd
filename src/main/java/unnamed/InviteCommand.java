/*
 * Menu action that calls the farm screen's static interaction sender each time it runs.
 */
package unnamed;

import calrarel.CalraRel;

final class InviteCommand implements Action2
{
    private FarmScreen screen;

    static
    {
        CalraRel.classLoaded("re");
    }

    InviteCommand(FarmScreen farmScreen)
    {
        this.screen = farmScreen;
    }

    public final void run()
    {
        // A static call, so it does not depend on the farm screen instance passed in.
        FarmScreen.sendInteraction();
    }

    public static void staticClinitSuperClone()
    {
        CalraRel.classLoaded("re");
    }

    public static void staticSuperCleaningRoutine()
    {
    }
}
