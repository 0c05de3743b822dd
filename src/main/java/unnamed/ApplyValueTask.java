/*
 * An Action that sends the integer captured at construction through Client.sendValue; the Engine
 * argument is not stored.
 */
package unnamed;

import calrarel.CalraRel;

final class ApplyValueTask implements Action {

    private final int value;

    static {
        CalraRel.classLoaded("ai");
    }

    ApplyValueTask(final Engine engine, final int value) {
        this.value = value;
    }
    
    public final void perform() {
        Client.getInstance().sendValue(value);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ai");
    }

    public static void staticSuperCleaningRoutine() {}
    
}
