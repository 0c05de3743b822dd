/*
 * When run, posts a MapItemSprite to ServerEvents at the map's current tile converted to pixels
 * (tile * 24), carrying the target's id. Only after posting does it record the given name as the
 * map's pending name.
 */
package unnamed;

import calrarel.CalraRel;

final class MapMoveAction2 implements Action2 {

    private MapScreen map;
    private final FarmData target;
    private final String name;

    static {
        CalraRel.classLoaded("uh");
    }

    MapMoveAction2(MapScreen map, FarmData target, String name) {
        this.map = map;
        this.target = target;
        this.name = name;
    }

    public final void execute() {
        MapItemSprite event = new MapItemSprite(1, MapScreen.getX(map) * 24, MapScreen.getY(map) * 24, 1, target.id);
        ServerEvents.getInstance().post(event);
        MapScreen.setPendingName(map, this.name);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("uh");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
