/*
 * Sprite that walks in fixed steps over the Navigator map and can carry a speech bubble. tryMove
 * checks the target with Navigator.isWalkable and sets dirX and dirY to plus or minus stepSize.
 * tryBounce looks for tiles of type 39 on both sides of the path and sidesteps onto them. update
 * keeps the bubble 45 pixels above the sprite and drops it once its tick reports true. Both
 * movement methods read state, which decides whether the sprite may move at all.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public class MovingSprite extends Sprite {
    public int      typeId, frameCounter;
    public String    label;
    public byte  baseSpeed, phase, tick;
    public int startX, startY;
    public int    dirX, dirY, stepSize;
    public byte  state;
    /**
     * Set to 0 and 2 in the static block; each new sprite starts in activeMode.
     */
    public static byte idleMode;
    public static byte activeMode;
    public byte  mode;
    public SpeechBubble effect;


    public MovingSprite() {
        label        = "";
        baseSpeed    = 7;
        dirX         = 0;
        dirY         = 0;
        stepSize     = 4;
        state        = 0;
        mode         = activeMode;
    }

    public void render(Graphics g) {
        if (effect != null) {
            effect.paint(g);
        }
    }

    /**
     * Also records the point as the start position, which tryMove for kind 2 and tryBounce read
     * later.
     */
    public final void setPosition(int x, int y) {
        startX = x;
        posX   = x;
        startY = y;
        posY   = y;
    }

    public void update() {
        if (effect != null) {
            effect.setPosition(posX, posY - 45);
            if (effect.tick()) {
                effect = null;
            }
        }
    }

    /**
     * Returns true when the sprite stays put (stopped, busy or blocked) and false when a direction
     * was set. An axis with a zero delta keeps its previous direction value; for example, stepSize
     * 4 and dx -24 on a walkable tile gives dirX -4 and leaves dirY as it was.
     */
    public boolean tryMove(int dx, int dy) {
        // State -1 stops the sprite whatever the move.
        if (state == -1) {
            dirX = 0;
            dirY = 0;
            return true;
        }
        // Every state except 10, 2 and 4 is reset to 0, so only those three reach the busy branch
        // below and keep the sprite still.
        if (state != 10 && state != 2 && state != 4) {
            state = 0;
        }

        if (state != 0 && state != 1) {
            dirX = 0;
            dirY = 0;
            return true;
        }

        state = 1;
        
        int x = posX;
        int y = posY;
        
        // Kind-2 sprites test walkability from their start point rather than from their current
        // position.
        if (this.kind == 2) {
            x = startX;
            y = startY;
        }
        
        if (Navigator.isWalkable(x + dx, y + dy)) {
            if (dx != 0) {
                if (dx > 0) {
                    dirX = stepSize;
                } else {
                    dirX = -stepSize;
                }
            }
            
            if (dy != 0) {
                if (dy > 0) {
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

    // Sidesteps when both tiles beside the path are of type 39.
    public final boolean tryBounce(int dx, int dy) {
        if (state != 0 && state != 1) {
            return false;
        }
        
        int x = posX;
        
        // Kind 0 probes 7 pixels ahead of its position. When dx is 0 the probe is always 7 to the
        // right, because the test uses dx less than 0.
        if (this.kind == 0) {
            x += (dx < 0) ? -7 : 7;
        }
        
        if (dx != 0) {
            // For horizontal travel, the row 24 pixels above is checked at both the current column
            // and the next one. Only when both tiles are type 39 does the sprite sidestep up;
            // otherwise the row below is tried the same way.
            int tileA = Navigator.tileAt(x + dx, posY - 24);
            int tileB = Navigator.tileAt(x, posY - 24);
            if (tileA == 39 && tileB == 39) {
                dirY = -stepSize;
                // Each successful sidestep records the probed coordinate on the axis of travel and
                // asks the Engine to refresh.
                startX = x;
                Engine.getInstance().refresh();
                return true;
            }
            
            int tileC = Navigator.tileAt(x + dx, posY + 24);
            int tileD = Navigator.tileAt(x, posY + 24);
            if (tileC == 39 && tileD == 39) {
                dirY = stepSize;
                startX = x;
                Engine.getInstance().refresh();
                return true;
            }
        } else if (dy != 0) {
            // For vertical travel, the columns 24 pixels to the left and then to the right are
            // checked the same way.
            int tileA = Navigator.tileAt(x - 24, posY + dy);
            int tileB = Navigator.tileAt(x - 24, posY);
            if (tileA == 39 && tileB == 39) {
                dirX = -stepSize;
                startY = posY;
                Engine.getInstance().refresh();
                return true;
            }
            
            int tileC = Navigator.tileAt(x + 24, posY + dy);
            int tileD = Navigator.tileAt(x + 24, posY);
            if (tileC == 39 && tileD == 39) {
                dirX = stepSize;
                startY = posY;
                Engine.getInstance().refresh();
                return true;
            }
        }
        
        return false;
    }

    static {
        CalraRel.classLoaded("pq");
        idleMode = 0;
        activeMode = 2;
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("pq");
        idleMode = 0;
        activeMode = 2;
    }

    /**
     * Unlike staticClinitSuperClone, this sets both modes to 0.
     */
    public static void staticSuperCleaningRoutine() {
        idleMode = 0;
        activeMode = 0;
    }
}
