/*
 * Menu action that asks the city map singleton to confirm leaving. The chooser argument is not
 * kept.
 */
package unnamed;

import calrarel.CalraRel;

final class ReloadAction5 implements Action2
{
    static
    {
        CalraRel.classLoaded("ri");
    }

    ReloadAction5(ChoicePopup chooser)
    {
    }

    public final void run()
    {
        // The singleton is looked up on each run.
        CityMap.getInstance().confirmExit();
    }

    public static void staticClinitSuperClone()
    {
        CalraRel.classLoaded("ri");
    }

    public static void staticSuperCleaningRoutine()
    {
    }
}
