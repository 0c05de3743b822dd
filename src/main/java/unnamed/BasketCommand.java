package unnamed;

import calrarel.CalraRel;

final class BasketCommand implements Action2
{
    static
    {
        CalraRel.classLoaded("ro");
    }

    BasketCommand(FarmScreen screen)
    {
    }

    public final void run()
    {
        // The id comes from the session's player at run time, not at construction.
        CharacterService.getInstance().remove(main.session.player.id);
    }

    public static void staticClinitSuperClone()
    {
        CalraRel.classLoaded("ro");
    }

    public static void staticSuperCleaningRoutine()
    {
    }
}
