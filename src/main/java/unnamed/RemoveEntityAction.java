/*
 * When run, removes the stored sprite's id from ServerEvents; nothing else from the map or sprite
 * is used.
 */
package unnamed;

import calrarel.CalraRel;

final class RemoveEntityAction implements Action2 {

    static {
        CalraRel.classLoaded("uq");
    }

    RemoveEntityAction(MapScreen map, final MovingSprite2 entity) {
        this.entity = entity;
    }

    private final MovingSprite2 entity;


    public final void execute() {
        ServerEvents.getInstance().remove(this.entity.id);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("uq");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
