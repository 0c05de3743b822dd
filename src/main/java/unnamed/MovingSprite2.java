/*
 * A map entity that moves by setting per-step velocities and may carry a TipBox drawn 45 pixels
 * above it; the box is dropped once its own update returns true. tryMove checks the destination
 * with GameState.isFree, and tryTurn probes tiles beside a blocked entity to start a sideways
 * slide. Both only move states 0 and 1.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public class MovingSprite2
        extends BaseEntity {

    static {
        CalraRel.classLoaded("qj");
    }

    public MovingSprite2() {
        text = "";
        baseSpeed = 7;
        velocityX = 0;
        velocityY = 0;
        moveStep = 4;
        state = 0;
        mode = defaultMode;
    }

    public void render(Graphics g) {
        if (sprite != null)
            sprite.paint(g);
    }

    /**
     * Sets lastX and lastY along with the position, so an entity with flags 2, which probes from
     * its last position, starts from here.
     */
    public final void setPosition(int x, int y) {
        lastX = this.x = x;
        lastY = this.y = y;
    }

    public void update() {
        if (sprite == null) {
            return;
        }
        sprite.setPosition(x, y - 45);
        if (sprite.update()) {
            sprite = null;
        }
    }

    /**
     * x and y are a direction, not a target: only their signs set the velocity, while their values
     * offset the isFree probe. For example, tryMove(24, 0) from (48, 96) probes (72, 96) and, if
     * free, sets velocityX to moveStep (4 by default). Returns true when the move is refused.
     */
    public boolean tryMove(int x, int y) {
        if (state == -1) {
            velocityX = 0;
            velocityY = 0;
            return true;
        }
        // Any state other than 10, 2, 4 or -1 falls back to 0 here, so those are the only states
        // that refuse a move.
        if (state != 10 && state != 2 && state != 4) {
            state = 0;
        }
        if (state != 0 && state != 1) {
            velocityX = 0;
            velocityY = 0;
            return true;
        }
        state = 1;
        int px = this.x;
        int py = this.y;
        if (flags == 2) {
            px = lastX;
            py = lastY;
        }
        if (GameState.isFree(px + x, py + y)) {
            if (x != 0) {
                if (x > 0) {
                    velocityX = moveStep;
                } else {
                    velocityX = -moveStep;
                }
            }
            if (y != 0) {
                if (y > 0) {
                    velocityY = moveStep;
                } else {
                    velocityY = -moveStep;
                }
            }
            return false;
        } else {
            velocityX = 0;
            velocityY = 0;
            return true;
        }
    }

    // Slides sideways around an obstacle when both tiles on one side are free (tile 39).
    public final boolean tryTurn(int dx,
            int dy) {
        if (state != 0 && state != 1) {
            return false;
        }
        int px = x;
        if (flags == 0) {
            // With flags 0 the probe column is pushed 7 pixels toward the move direction.
            px += dx >= 0 ? 7 : -7;
        }

        int py;
        // A horizontal move probes the rows 24 pixels above, then below; a vertical move probes
        // the columns 24 pixels left, then right (px -24, then +48).
        if (dx != 0) {
            py = y - 24;
            int t1 = GameState.tileAt(px + dx, py);
            int t2 = GameState.tileAt(px, py);
            if (t1 == 39 && t2 == 39) {
                velocityY = -moveStep;
                lastX = px;
                FarmScreen.getInstance().reenterArea();
                return true;
            }
            py = y + 24;
            t1 = GameState.tileAt(px + dx, py);
            t2 = GameState.tileAt(px, py);
            if (t1 == 39 && t2 == 39) {
                velocityY = moveStep;
                lastX = px;
                FarmScreen.getInstance().reenterArea();
                return true;
            }
        } else
        if (dy != 0) {
            px -= 24;
            int t1 = GameState.tileAt(px, y + dy);
            int t2 = GameState.tileAt(px, y);
            if (t1 == 39 && t2 == 39) {
                velocityX = -moveStep;
                lastY = y;
                FarmScreen.getInstance().reenterArea();
                return true;
            }
            px += 48;
            t1 = GameState.tileAt(px, y + dy);
            t2 = GameState.tileAt(px, y);
            if (t1 == 39 && t2 == 39) {
                velocityX = moveStep;
                lastY = y;
                FarmScreen.getInstance().reenterArea();
                return true;
            }
        }
        return false;
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("qj");
        defaultState = 0;
        defaultMode = 2;
    }

    public static void staticSuperCleaningRoutine() {
        defaultState = 0;
        defaultMode = 0;
    }

    public int id;
    public String text;
    public int speed;
    public byte baseSpeed;
    public byte stepX;
    public byte stepY;
    public int lastX;
    public int lastY;
    public int velocityX;
    public int velocityY;
    public int moveStep;
    public byte state;
    public static byte defaultState = 0;
    public static byte defaultMode = 2;
    /** direction value of an avatar facing left (0 faces right; EffectLookup turns to water with 0 / defaultMode). */
    public static final byte LEFT = 2;
    public byte mode;
    public TipBox sprite;
}
