/*
 * Action that holds one Character and, when run, calls Engine.getInstance (discarding its result)
 * and then passes the character to the static Engine.selectCharacter.
 */
package unnamed;

import calrarel.CalraRel;

final class SelectTargetAction extends Object implements Action {

    static {
        CalraRel.classLoaded("na");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("na");
    }

    public static void staticSuperCleaningRoutine() {
    }

    SelectTargetAction(Character character) {
        target = character;
    }

    public final void run() {
        Engine.getInstance();
        Engine.selectCharacter(target);
    }

    private final Character target;
}
