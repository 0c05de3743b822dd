package unnamed;

import calrarel.CalraRel;

final class FriendsCommand implements Action2
{
    static
    {
        CalraRel.classLoaded("rl");
    }

    FriendsCommand(FarmScreen screen)
    {
    }

    public final void run()
    {
        SoundController.getInstance().setEnabled(false);
    }

    public static void staticClinitSuperClone()
    {
        CalraRel.classLoaded("rl");
    }

    public static void staticSuperCleaningRoutine()
    {
    }
}
