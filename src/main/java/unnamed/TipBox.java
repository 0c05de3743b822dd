/*
 * Timed text box anchored at its bottom centre. setText wraps the text to a width derived from
 * Scale.factor and sizes the box. update counts the timer down once per call and reports expiry.
 * paint draws four corner frames, a filled body, a one-pixel border, a pointer image and the
 * centred lines. The corner sprites and pointer images are static, loaded from the /main.av pack
 * at class initialization and released by the cleanup hook.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public final class TipBox {

    /**
     * Calls left before the box expires; 0 means expired, and a negative value never reaches 0, so
     * such a box never expires.
     */
    private int timer;
    private int x;
    private int y;
    public int height;
    private int width;
    /**
     * Corner size in pixels, shared by all boxes; it also sets the inset of the edge strips and
     * the minimum height.
     */
    private static short margin;
    String[] lines;
    private static SpriteSheet3[] frames;
    private static Image[] images;
    private byte style = 0;

    static {
        CalraRel.classLoaded("vw");
        frames = new SpriteSheet3[2];
        images = new Image[2];
        // The pack stays open only while the two corner sheets and the two pointer images are
        // loaded.
        ResourceLoader.openPack("/main.av");
        margin = 8;
        frames[0] = SpriteSheet3.load("c", margin, margin);
        frames[1] = SpriteSheet3.load("cB", margin, margin);
        images[0] = ResourceLoader.loadImage("ar");
        images[1] = ResourceLoader.loadImage("ara");
        ResourceLoader.closePack();
    }

    public TipBox() {
    }

    /**
     * style indexes frames and images, so only 0 and 1 are valid.
     */
    public TipBox(int timer, String text, byte style) {
        this.style = style;
        setText(timer, text);
    }

    public final void setPosition(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public final boolean update() {
        if (timer > 0) {
            timer--;
        }
        // Returns true on the call that brings timer to 0 and on every call after that.
        if (timer == 0) {
            return true;
        }
        TipBox box = this;
        // keep the box inside the visible area on the game table
        if (main.canvas.currentScreen instanceof GameTable) {
            if (GameTable.finished || GameTable.inProgress) {
                // x and y are the bottom-centre anchor; with height 30 and y 10 the top would be
                // above 0, so y becomes 40.
                if (box.y - box.height < 0) {
                    box.y = box.height + 10;
                }
                // The horizontal limits use fixed 30, 32 and 40 pixel margins rather than the box
                // width.
                if (box.x - 30 < 0) {
                    box.x = 32;
                }
                if (box.x + 30 > main.canvas.screenWidth) {
                    box.x = main.canvas.screenWidth - 40;
                }
            }
        }
        return false;
    }

    public final void setText(int timer, String text) {
        // Wrapping width is 25 less than the box; e.g. factor 2 gives a box of 160 that wraps at
        // 135.
        width = 80 * Scale.factor;
        lines = main.canvas.font.wrapText(text, width - 25);
        // Height is lines times lineHeight plus 8, and at least twice margin so the corners fit;
        // e.g. 2 lines of 12 give 32.
        height = Scale.lineHeight * lines.length + 4 + 4;
        if (height < margin << 1) {
            height = margin << 1;
        }
        if (lines.length == 1) {
            // A single line shrinks the box to its text plus 20, and the 30 × factor minimum then
            // still applies.
            width = main.canvas.font.stringWidth(lines[0]) + 20;
        }
        if (width < 30 * Scale.factor) {
            width = 30 * Scale.factor;
        }
        this.timer = timer;
    }

    public final void paint(Graphics g) {
        int scale = Scale.factor;
        // On the game table while it is finished or in progress, positions are left unscaled, the
        // same case in which update clamps them.
        if (main.canvas.currentScreen == GameTable.current && (GameTable.finished || GameTable.inProgress)) {
            scale = 1;
        }
        // Converts the bottom-centre anchor to the top-left corner; e.g. x 50, scale 2 and width
        // 100 give a left edge of 50.
        int x = this.x * scale - width / 2;
        int y = this.y * scale - height;
        int width = this.width;
        int height = this.height;
        // Style 1 has its own fill and border colours; the border colour is reused as edgeColor.
        int bgColor = style == 1 ? 16773580 : 16777215;
        int borderColor = style == 1 ? 14957056 : 1;
        byte style = this.style;
        int edgeColor = borderColor;
        // Frames 0, 1, 3 and 2 go to the top-left, top-right, bottom-left and bottom-right
        // corners, each margin pixels square.
        frames[style].drawFrame(0, x, y, 0, g);
        frames[style].drawFrame(1, x + width - margin, y, 0, g);
        frames[style].drawFrame(3, x, y + height - margin, 0, g);
        frames[style].drawFrame(2, x + width - margin, y + height - margin, 0, g);
        g.setColor(bgColor);
        // Three fills cover the body between the corners: the top strip, the bottom strip (one
        // pixel shorter), and the full-width middle.
        g.fillRect(x + margin, y, width - (margin << 1), margin);
        g.fillRect(x + margin, y + height - margin, width - (margin << 1), margin - 1);
        g.fillRect(x, y + margin, width, height - (margin << 1));
        g.setColor(edgeColor);
        // One-pixel lines on the four straight edges, stopping at the corners.
        g.fillRect(x + margin, y, width - (margin << 1), 1);
        g.fillRect(x + margin, y + height - 1, width - (margin << 1), 1);
        g.fillRect(x, y + margin, 1, height - (margin << 1));
        g.fillRect(x + width - 1, y + margin, 1, height - (margin << 1));
        // Anchor 17 is HCENTER | TOP, so the pointer image hangs from the anchor point, one pixel
        // up over the bottom border.
        g.drawImage(images[this.style], this.x * scale, this.y * scale - 1, 17);
        byte lineHeight = Scale.lineHeight;
        for (int line = 0; line < lines.length; line++) {
            // Each line is centred on the box's x centre; the block is centred vertically on the
            // box middle, with line i at middle + i × lineHeight minus half the block height.
            main.canvas.font.drawString(g, lines[line], x + (width / 2), this.y * scale - height / 2 + line * lineHeight - (lines.length * lineHeight / 2), 2);
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("vw");
        frames = new SpriteSheet3[2];
        images = new Image[2];
        ResourceLoader.openPack("/main.av");
        margin = 8;
        frames[0] = SpriteSheet3.load("c", margin, margin);
        frames[1] = SpriteSheet3.load("cB", margin, margin);
        images[0] = ResourceLoader.loadImage("ar");
        images[1] = ResourceLoader.loadImage("ara");
        ResourceLoader.closePack();
    }

    /**
     * Once these are cleared, paint cannot run until staticClinitSuperClone reloads them.
     */
    public static void staticSuperCleaningRoutine() {
        margin = 0;
        frames = null;
        images = null;
    }
}
