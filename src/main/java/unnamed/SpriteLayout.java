/*
 * PathFollower that places itself at a random spot inside the map's side margins. onCreate picks a
 * random column and row at once when targetId equals typeId. Otherwise it lets onStart choose and
 * falls back to a random spot if that one is not walkable. Either way, startX/posX and startY/posY
 * end up matching position. moveTo picks a random point near a given tile, and instanceCount
 * counts constructions.
 */
package unnamed;

import calrarel.CalraRel;

public final class SpriteLayout extends PathFollower {
    public static int instanceCount;
    public static TilePos cachedPosition;

    static {
        CalraRel.classLoaded("as");
        instanceCount = 0;
    }

    public SpriteLayout(int kind, byte variant, byte extra) {
        super(0, 0, kind, variant);
        this.targetId = 0;
        this.levelIndex = 0;
        ++instanceCount;
    }

    public final void onCreate() {
        this.position = new TilePos();

        if (this.targetId == typeId) {
            int column = (GameUi.offsetX + 3) * 24 + randomColumnOffset();
            this.position.column = column;
            startX = column;
            posX = column;
            // Rows are 72 plus a multiple of 4; for example, randomBelow(24) = 5 gives 72 + 20 =
            // 92.
            int row = 72 + (MathUtil2.randomBelow(24) << 2);
            this.position.row = row;
            startY = row;
            posY = row;
        } else {
            this.onStart();
            if (!Navigator.isWalkable(posX, posY)) {
                this.position = new TilePos((GameUi.offsetX + 3) * 24 + randomColumnOffset(), 72 + (MathUtil2.randomBelow(24) << 2));
            }

            posX = startX = this.position.column;
            posY = startY = this.position.row;
        }
    }

    // Random horizontal offset within the free columns between the left and right margins.
    private static int randomColumnOffset() {
        int freeColumns = Navigator.mapColumns - GameUi.offsetY - GameUi.offsetX - 5;
        // Returns a multiple of 4; for example, 20 free columns give randomBelow(120) << 2.
        return MathUtil2.randomBelow(freeColumns * 6) << 2;
    }

    public final void moveTo(TilePos position) {
        // Starts 48 left of and 48 above the given tile before the random spread is added.
        this.position = new TilePos(position.column - 48 + randomColumnOffset(),
                position.row - 48 + (MathUtil2.randomBelow(24) << 2));
    }

    public final void pickTarget() {
        super.pickTarget();
    }

    // Hooks called by CalraRel to re-run and reset the static state of this class.
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("as");
        instanceCount = 0;
    }

    public static void staticSuperCleaningRoutine() {
        instanceCount = 0;
        cachedPosition = null;
    }
}
