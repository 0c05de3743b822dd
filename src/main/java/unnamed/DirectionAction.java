/*
 * Action that moves the map player to a pending target tile, if there is one, then sets the map's
 * direction and busy flag.
 */
package unnamed;

import calrarel.CalraRel;

final class DirectionAction implements Action2 {

    private MapScreen owner;

    static {
        CalraRel.classLoaded("us");
    }

    DirectionAction(final MapScreen owner, final int direction) {
        this.owner = owner;
        this.direction = direction;
    }

    private final int direction;


    public final void execute() {
        // A target X of -1 means no pending target. Otherwise the tile coordinates become pixels
        // (tile * 24): target 3,5 puts the player at 72,120, and the camera at 144,240 when
        // Scale.factor is 2.
        if (MapScreen.getTargetX(owner) != -1) {
            MapScreen.setX(owner, MapScreen.getTargetX(owner));
            MapScreen.setY(owner, MapScreen.getTargetY(owner));
            main.session.player.x = MapScreen.getTargetX(owner) * 24;
            main.session.player.y = MapScreen.getTargetY(owner) * 24;
            CameraController.getInstance().focusOn(main.session.player.x * Scale.factor, main.session.player.y * Scale.factor);
        }

        MapScreen.setDirection(owner, this.direction);
        // The map stays busy (1) only while its step count is below the maximum.
        if (MapScreen.getStep(owner) < MapScreen.getMaxStep()) {
            MapScreen.setBusy(owner, 1);
        } else {
            MapScreen.setBusy(owner, 0);
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("us");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
