/*
 * A playing card stored in one byte as rank*4 + suit, with its derived rank, suit and colour, plus
 * a screen position. stepTowardTarget eases (curX, curY) toward (targetX, targetY), and drawing is
 * passed to the canvas card renderer.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class Card {
    public byte value;
    public int rank;
    public int suit;
    public int color;
    public int[] ranks;
    public boolean selected;
    public byte state;
    public int targetX;
    public int targetY;
    public boolean moving;
    public int speed;
    public int curX;
    public int curY;

    static {
        CalraRel.classLoaded("bcu");
    }

    public Card(byte b, boolean ace_high) {
        this(b);
        if (ace_high) {
            // Maps ranks 0 and 1 to positions 11 and 12 and moves every other rank down by 2.
            this.ranks = new int[]{11, 12, 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10};
        }
    }

    public Card(byte b) {
        this.value = b;
        this.state = 0;
        // Example: value 13 gives suit 1, rank 3 and colour 0; suits 2 and 3 get colour 1.
        this.suit = this.value % 4;
        this.rank = this.value / 4;
        this.color = this.suit < 2 ? 0 : 1;
        this.ranks = new int[]{0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12};
    }

    public final void draw(Graphics g) {
        main.canvas.cardRenderer.draw(g, this);
    }

    public final void drawBack(Graphics g) {
        main.canvas.cardRenderer.drawBack(g, this);
    }

    public final void drawHighlight(Graphics g) {
        main.canvas.cardRenderer.drawHighlight(g, this);
    }

    public final void drawWithFlag(Graphics g, boolean b) {
        main.canvas.cardRenderer.draw(g, this, b);
    }

    // Returns -1 when already at the target, 0 when snapped onto it, 2 when close to it, 1 otherwise.
    public final int stepTowardTarget() {
        if (this.curX == this.targetX && this.curY == this.targetY) {
            return -1;
        }

        // Each call halves the gap on both axes, and integer division treats any gap of 3 or less
        // as close enough to snap. Example: curX 0 toward 10 goes to 5, then 7, then snaps to 10.
        if (Math.abs((this.targetX - this.curX) / 2) <= 1 && Math.abs((this.targetY - this.curY) / 2) <= 1) {
            this.curX = this.targetX;
            this.curY = this.targetY;
            return 0;
        }

        if (this.curX != this.targetX) {
            this.curX += (this.targetX - this.curX) / 2;
        }

        if (this.curY != this.targetY) {
            this.curY += (this.targetY - this.curY) / 2;
        }

        // After a half-step it reports 2 once the remaining distance is within speed/5.
        return MathUtil.distance(this.curX, this.curY, this.targetX, this.targetY) <= this.speed / 5 ? 2 : 1;
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("bcu");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
