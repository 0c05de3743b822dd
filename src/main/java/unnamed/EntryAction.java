/*
 * Menu action that forwards an entry's count together with the selected player's id to the
 * character service.
 */
package unnamed;

import calrarel.CalraRel;

/** Selects an entry for the currently selected player, or -1 if none. */
final class EntryAction implements Action2
{
    private final TimedMessage entry;

    static
    {
        CalraRel.classLoaded("rn");
    }

    EntryAction(FarmScreen owner, TimedMessage entry)
    {
        this.entry = entry;
    }

    public final void run()
    {
        // The -1 default is what gets sent whenever FarmScreen.selectedPlayer is null.
        int index = -1;
        if (FarmScreen.selectedPlayer != null)
        {
            index = FarmScreen.selectedPlayer.id;
        }

        // The selected player is read at run time, so a player chosen after this action was built
        // is used.
        CharacterService.getInstance().select(this.entry.count, index);
    }

    public static void staticClinitSuperClone()
    {
        CalraRel.classLoaded("rn");
    }

    public static void staticSuperCleaningRoutine()
    {
    }
}
