/*
 * Adapts a CommandScreen to Action2, so that running it calls refresh on the screen fixed at
 * construction.
 */
package unnamed;

import calrarel.CalraRel;

// Command action that refreshes its owner
final class RefreshCommand2 implements Action2 {
    private CommandScreen owner;

    static {
        CalraRel.classLoaded("vj");
    }

    RefreshCommand2(CommandScreen owner) {
        this.owner = owner;
    }

    public final void run() {
        this.owner.refresh();
    }

    /**
     * Repeats the static block's load call.
     */
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("vj");
    }

    public static void staticSuperCleaningRoutine() {}
}
