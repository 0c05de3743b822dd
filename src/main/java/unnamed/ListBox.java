/*
 * Holds layout state for one row-based list box and hands all of it to
 * main.canvas.listBox.drawList for painting, plus two static drawing helpers that use the shared
 * colors palette. A caller sets it up with setup, then moves the selection with setSelectedItem
 * and fills entries with setItemValue; setup and setItemCount replace the per-item arrays.
 * getInstance lazily creates one shared instance, but the constructor is public and each
 * construction overwrites the static lineHeight.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class ListBox {
    public static SpriteSheet3 bitmapA;
    public static SpriteSheet3 bitmapB;
    public static ListBox instance;
    /** Box colours (fill, border, frame, frame fill); nothing in the tree loads a theme, so these are the defaults. */
    public static final int[] COLORS = {main.Painter.FILL, main.Painter.BORDER, main.Painter.DARK, main.Painter.HIGHLIGHT};
    /**
     * Active palette read by drawFrame; staticSuperCleaningRoutine sets it to null and
     * staticClinitSuperClone restores COLORS, so drawing needs that restore first.
     */
    public static int[] colors = COLORS;

    public int height;
    public int width;
    public int left;
    public int top;
    public int itemCount;
    /**
     * Pixels reserved for the label text; the visible item slots fill the width remaining after
     * it.
     */
    public int labelWidth;
    public int rowHeight = 10;
    public int selectedIndex;
    public int scrollOffset = 0;
    public int maxVisibleRows;
    public int[] itemValues;
    public int[] itemStates;
    private String text;
    public static byte lineHeight;

    static {
        CalraRel.classLoaded("xc");
    }

    public static ListBox getInstance() {
        if(instance == null) {
            instance = new ListBox();
        }
        return instance;
    }

    /**
     * Row height is 17 with the custom font and 10 otherwise, multiplied by scaleLevel + 1:
     * scaleLevel 1 gives 34 or 20.
     */
    public ListBox() {
        lineHeight = (byte) (Scale.baseSize << 1);
        if(main.canvas.customFont != null && main.canvas.useCustomFont) {
            this.rowHeight = 17;
        } else {
            this.rowHeight = 10;
        }
        if(main.canvas.scaleLevel != 0) {
            this.rowHeight *= main.canvas.scaleLevel + 1;
        }
    }

    public final void setup(String text, int width, int height, int count) {
        this.width = width;
        this.height = height;
        this.itemCount = count;
        if(text != null) {
            this.text = text;
            // Label text wider than half the box keeps only its first 10 characters.
            if(main.canvas.font.textWidth(this.text) > this.width / 2) {
                this.text = this.text.substring(0, Math.min(10, this.text.length()));
            }
            this.labelWidth = main.canvas.font.textWidth(this.text) + 10 + (main.canvas.scaleLevel != 0 ? 35 * main.canvas.scaleLevel : 0);
        }
        // With null text the label and labelWidth from earlier calls stay; either way labelWidth
        // ends up at least 40.
        if(this.labelWidth < 40) {
            this.labelWidth = 40;
        }
        this.centerOnScreen();
        this.selectedIndex = 0;
        this.itemValues = new int[this.itemCount];
        this.itemStates = new int[this.itemCount];
        // Example: width 200, labelWidth 60 and rowHeight 10 give 14 visible rows.
        this.maxVisibleRows = (this.width - this.labelWidth) / this.rowHeight;
        this.scrollOffset = 0;
    }

    public final void centerOnScreen() {
        // Centres horizontally on centerX and vertically within the screen height above the
        // footer.
        this.left = main.canvas.centerX - this.width / 2;
        this.top = (main.canvas.screenHeight - main.canvas.footerHeight) / 2 - this.height / 2;
    }

    public final void setItemValue(int value, int index) {
        // The selected index is never overwritten; index must be below the array length or an
        // ArrayIndexOutOfBoundsException is thrown.
        if(index != this.selectedIndex) {
            this.itemValues[index] = value;
            this.itemStates[index] = MathUtil.randomInt(20);
        }
    }

    public final void setSelectedItem(String text, int index) {
        if(this.itemValues != null && index < this.itemValues.length) {
            this.itemValues[index] = 0;
        }
        this.text = text;
        int w;
        // The label only widens here, without setup's 10-character cut, and the visible row count
        // is recomputed from the new width.
        if((w = main.canvas.font.textWidth(this.text) + 10) > this.labelWidth) {
            this.labelWidth = w;
            this.maxVisibleRows = (this.width - this.labelWidth) / this.rowHeight;
        }
        this.selectedIndex = index;
        // An index at or past the visible count is pinned to the last visible row: with 5 visible
        // rows, index 7 gives scrollOffset 3.
        if(this.selectedIndex >= this.maxVisibleRows && this.maxVisibleRows > 0) {
            this.scrollOffset = this.selectedIndex - (this.maxVisibleRows - 1);
        }
        if(this.selectedIndex < this.scrollOffset) {
            this.scrollOffset = this.selectedIndex;
        }
    }

    public final void setItemCount(int count) {
        // Fresh zeroed arrays; selectedIndex and scrollOffset are left as they were.
        this.itemValues = new int[count];
        this.itemStates = new int[count];
        this.itemCount = count;
    }

    public final void paint(Graphics graphics) {
        main.canvas.listBox.drawList(graphics, this.left, this.top, this.height, this.width, this.selectedIndex, this.scrollOffset, this.rowHeight, this.labelWidth, lineHeight, this.itemCount, this.maxVisibleRows, this.itemStates, this.itemValues, this.text);
    }

    /**
     * Fills with colors[0], then draws an outer border in colors[2] and two fixed-colour borders
     * inset by one and two pixels.
     */
    public static void drawFrame(Graphics graphics, int x, int y, int w, int h) {
        fillRect(x, y, w, h, colors[0], graphics);
        graphics.setColor(colors[2]);
        graphics.drawRect(x, y, w, h);
        graphics.setColor(12450472);
        graphics.drawRect(x + 1, y + 1, w - 2, h - 2);
        graphics.setColor(5738823);
        graphics.drawRect(x + 2, y + 2, w - 4, h - 4);
    }

    /**
     * Leaves the graphics colour set to color, which GomokuScreen2.drawExtra relies on for its
     * following fillRect calls.
     */
    public static void fillRect(int x, int y, int w, int h, int color, Graphics graphics) {
        graphics.setColor(color);
        graphics.fillRect(x, y, w, h);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("xc");
        colors = COLORS;
    }

    public static void staticSuperCleaningRoutine() {
        bitmapA = null;
        bitmapB = null;
        instance = null;
        colors = null;
        lineHeight = 0;
    }
}
