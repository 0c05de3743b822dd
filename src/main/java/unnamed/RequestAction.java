/*
 * When executed, this action sends request code 3 with no text through the CharacterService
 * singleton. The city map passed in is not kept.
 */
package unnamed;

import calrarel.CalraRel;

final class RequestAction
    implements Action2
{
    static {
        CalraRel.classLoaded("baz");
    }

    RequestAction(CityMap owner) {}

    public final void execute() {
        CharacterService.getInstance().request((byte)3, null);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("baz");
    }

    public static void staticSuperCleaningRoutine() {}
}
