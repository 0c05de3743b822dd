/*
 * A farm unit whose spawn and wander targets are random points in a band of the farm grid. onInit
 * places it directly on a random cell when targetId equals its own id; otherwise it lets onDecide
 * pick a target, swaps in a random point if the current position is invalid, then jumps both
 * position and last position to the target. instanceCount counts constructions.
 */
package unnamed;

import calrarel.CalraRel;

public final class Companion extends TargetingUnit {
    static {
        CalraRel.classLoaded("rz");
    }

    public static int instanceCount = 0;

    public static Hit savedPosition;

    /** Pixel position of the first barn building (FarmScreen2 placeBuildings type 1); twin of ZoneData.spawnPoint. */
    public static Hit spawnPoint = new Hit(11 * 24, 6 * 24);

    public Companion(int id, byte kind, byte level) {
        super(0, 0, id, kind);
        targetId = 0;
        team = 0;
        instanceCount++;
    }

    public final void onInit() {
        target = new Hit();
        if (targetId == id) {
            // x starts 3 cells of 24 pixels right of FarmScreen2.offsetX plus randomOffset; y is
            // 72 plus a multiple of 4.
            target.x = lastX = x = (FarmScreen2.offsetX + 3) * 24 + (randomOffset());
            target.y = lastY = y = 72 + (MathUtil.randomInt(24) << 2);
            return;
        }
        onDecide();
        if (!GameState.isValidPosition(x, y))
            target = new Hit((FarmScreen2.offsetX + 3) * 24 + (randomOffset()), 72 + (MathUtil.randomInt(24) << 2));
        x = lastX = target.x;
        y = lastY = target.y;
    }

    private static int randomOffset() {
        // Always a multiple of 4; the bound grows with the columns left after both farm offsets
        // and 5 more are removed, e.g. 20 columns with offsets 2 and 3 give randomInt(60).
        return MathUtil.randomInt((GameState.columns - FarmScreen2.offsetY - FarmScreen2.offsetX - 5) * 6) << 2;
    }

    public final void onTargetChosen(Hit p) {
        // Shifts the chosen point 48 pixels up and left, then scatters it by random multiples of
        // 4.
        target = new Hit(p.x - 48 + randomOffset(), p.y - 48 + (MathUtil.randomInt(24) << 2));
    }

    public final void chooseTarget() {
        super.chooseTarget();
    }

    /**
     * Zeroes instanceCount but keeps savedPosition, which only staticSuperCleaningRoutine clears.
     */
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("rz");
        instanceCount = 0;
    }

    public static void staticSuperCleaningRoutine() {
        instanceCount = 0;
        savedPosition = null;
    }
}
