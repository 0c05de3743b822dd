/*
 * PathFollower subclass for a wandering sprite. onCreate and pickTarget place it on steps of 24
 * from GameUi.origin, moveTo jitters a target point, and tryMove turns a requested direction into
 * dirX/dirY unless Navigator reports the cell blocked. Each update picks an animation frame,
 * sometimes adds a short hop, and in phase 2 grows a ring marker kept in bossSeg, which render
 * draws.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class MonsterSprite extends PathFollower {

    static {
        CalraRel.classLoaded("mn");
        DEFAULT_SPEED = 5;
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("mn");
        DEFAULT_SPEED = 5;
    }

    public static void staticSuperCleaningRoutine() {
        DEFAULT_SPEED = 0;
    }

    public MonsterSprite(int id, byte type, byte subtype) {
        super(0, 0, id, type);
        targetId = 0;
        levelIndex = 1;
        kind = 7;
        // A column of -10 is what update tests to know the ring has not been placed yet.
        bossSeg = new TilePos(-10, 0, MathUtil2.randomBelow(8));
    }

    public final void update() {
        if (phase == 2) {
            // Re-anchors the ring when it restarts at kind 6 or was never placed: 3 units right of
            // posX when mode is 0 (otherwise 3 left), and 2 below posY.
            if (bossSeg.kind == 6 || bossSeg.column == -10) {
                bossSeg.column = posX
                        + (mode == 0 ? 3 : -3);
                bossSeg.row = posY + 2;
            }
            // kind climbs to 17 and then wraps to 6. Render draws only while kind is below 16, so
            // values 16 and 17 leave a two-tick gap before the ring starts again.
            bossSeg.kind++;
            if (bossSeg.kind > 17) {
                bossSeg.kind = 6;
            }
        }
        // Base frame comes from the animation pattern table for the current state and
        // frameCounter; a running flash overwrites it below.
        frameRow = SpriteLibrary.getAnimation(typeIndex).patterns[state][frameCounter];
        int roll = MathUtil2.randomBelow(100);
        // a rare roll starts the short flash animation while idle
        if (roll == 2 && flashTimer <= 0 && state == 0) {
            flashTimer = 8;
        }
        if (flashTimer > 0) {
            // Computed before the decrement: timer 8 gives 2-2+2 = 2, timer 5 gives 3 and timer 2
            // gives 4, so the frame row rises as the timer runs down.
            frameRow = (byte) (2 - flashTimer / 3 + 2);
            flashTimer--;
            offsetY = flashTimer;
            // For timer values 7 down to 0 after the decrement, the lines below give offsets -6,
            // -7, -8, -9, -8, -7, -6, -5, a hop that peaks in the middle.
            if (offsetY >= 4) {
                offsetY = (byte) (4 - flashTimer % 4);
            }
            offsetY = (byte) (5 + offsetY);
            offsetY = (byte) -offsetY;
        } else {
            offsetY = 0;
        }
        // Runs last, after frameRow and offsetY have been set for this tick.
        super.update();
    }

    public final void render(Graphics graphics) {
        super.render(graphics);
        if (phase == 2) {
            // Ring is centred on its anchor, kind wide and kind/2 high, all scaled. For example,
            // kind 10 at column 50 starts at x = (50-5)*Sprite.scale, with width 10*Sprite.scale.
            if (bossSeg.kind < 16) {
                graphics.setColor(Palette.colors[Navigator.theme]);
                graphics.drawRoundRect((bossSeg.column - bossSeg.kind / 2)
                        * Sprite.scale, (bossSeg.row - bossSeg.kind / 4) * Sprite.scale, bossSeg.kind * Sprite.scale, bossSeg.kind / 2
                        * Sprite.scale, bossSeg.kind * Sprite.scale, bossSeg.kind * Sprite.scale);
            }
        }
    }

    public final void onCreate() {
        position = new TilePos();
        TilePos pointX = position;
        // Column is origin.column plus a multiple of 24, with the multiplier drawn from
        // randomBelow(GameUi.offsetY - 1).
        int col = GameUi.origin.column + MathUtil2.randomBelow(GameUi.offsetY - 1) * 24;
        pointX.column = col;
        // position, startX and posX all get the same column, so the sprite starts standing on its
        // path point.
        startX = col;
        posX = col;
        TilePos pointY = position;
        // Row is origin.row + 12 plus a multiple of 24 chosen by randomBelow(3), the same row grid
        // that pickTarget uses.
        int j = GameUi.origin.row + 12 + MathUtil2.randomBelow(3) * 24;
        pointY.row = j;
        startY = j;
        posY = j;
    }

    public final void pickTarget() {
        // Base column sits 30 units right of onCreate's base and offers one fewer choice of
        // multiplier (offsetY - 2).
        position = new TilePos(GameUi.origin.column + 30 + MathUtil2.randomBelow(GameUi.offsetY - 2) * 24, GameUi.origin.row + 12 + MathUtil2.randomBelow(3) * 24);
    }

    public final void moveTo(TilePos tilepos) {
        // Each axis of the target is shifted by -10 plus randomBelow(20) around the given tile.
        position = new TilePos(tilepos.column - 10 + MathUtil2.randomBelow(20), tilepos.row - 10 + MathUtil2.randomBelow(20));
    }

    public final boolean tryMove(int i, int j) {
        // State -1, or any state other than 0 or 1, stops movement and returns true. true means
        // the move was refused.
        if (state == -1) {
            dirX = 0;
            dirY = 0;
            return true;
        }
        if (state != 0 && state != 1) {
            dirX = 0;
            dirY = 0;
            return true;
        }
        // State becomes 1 before the block check, so a blocked request still leaves the sprite in
        // state 1.
        state = 1;
        // Tests the cell offset from startX/startY, not from posX/posY. A nonzero axis moves
        // stepSize in its sign's direction (i = -3 gives dirX = -stepSize), and a zero axis keeps
        // its old dir value.
        if (!Navigator.isBlocked(startX + i, startY + j)) {
            if (i != 0) {
                if (i > 0) {
                    dirX = stepSize;
                } else {
                    dirX = -stepSize;
                }
            }
            if (j != 0) {
                if (j > 0) {
                    dirY = stepSize;
                } else {
                    dirY = -stepSize;
                }
            }
            return false;
        }
        dirX = 0;
        dirY = 0;
        return true;
    }

    public final Particle pickRandomTarget() {
        Particle candidate;
        // feedSlots[levelIndex] must be non-empty, because elementAt throws on an empty Vector.
        // One random entry is tried, and null is returned with no retry if its cell is blocked or
        // its status is not 0.
        if (!Navigator.isBlocked((candidate = (Particle) GameUi.feedSlots[levelIndex].elementAt(MathUtil2.randomBelow(GameUi.feedSlots[levelIndex].size())))
                .posX, candidate.posY) && candidate.status == 0) {
            return candidate;
        } else {
            return null;
        }
    }

    /**
     * Set to 5 by both static setup paths and reset to 0 by the cleaning routine.
     */
    public static int DEFAULT_SPEED;
    private TilePos bossSeg;
    /**
     * Ticks left in the idle flash: 8 when a flash starts, 0 when none is running.
     */
    private byte flashTimer = 0;
}
