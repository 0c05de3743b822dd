/*
 * Adapts a CommandScreen to Action2: run passes the stored screen to the static
 * CommandScreen.goBack.
 */
package unnamed;

import calrarel.CalraRel;

// Command action that sends its owner back
final class BackCommand implements Action2 {
    private CommandScreen owner;

    static {
        CalraRel.classLoaded("vi");
    }

    BackCommand(CommandScreen owner) {
        this.owner = owner;
    }

    public final void run() {
        CommandScreen.goBack(this.owner);
    }

    /**
     * Repeats the static block's load call.
     */
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("vi");
    }

    public static void staticSuperCleaningRoutine() {}
}
