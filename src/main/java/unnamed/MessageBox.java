/*
 * Keeps the geometry, text and selection of a centred list box and passes all of it to
 * Display.menuPainter for drawing. open sizes the box, shortens wide text, sets the text column
 * width and visibleRows, and resets selection and item arrays; setText then replaces the text and
 * scrolls firstVisibleIndex to keep the selection in view. Static helpers fill and frame
 * rectangles in the shared colours, which staticSuperCleaningRoutine sets to null and
 * staticClinitSuperClone restores.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import main.Display;

import calrarel.CalraRel;

public final class MessageBox {

    public static SpriteSheet frameSprite;

    public static SpriteSheet arrow;

    public static MessageBox instance;

    /**
     * Refers to the same array as ListBox.COLORS; paintFrame reads entries 0 and 2.
     */
    public static int[] colors = ListBox.COLORS;

    public int boxHeight;

    public int boxWidth;

    public int boxX;

    public int boxY;

    public int itemCount;

    public int textWidth;

    /**
     * The constructor replaces this: 17 with an enabled custom font, else 10, times sizeLevel+1
     * when sizeLevel is nonzero, so sizeLevel 1 turns 10 into 20.
     */
    public int lineHeight = 10;

    public int selectedIndex;

    public int firstVisibleIndex = 0;

    public int visibleRows;

    /**
     * Per-item flag and timer arrays; open and setItemCount replace both, dropping old values.
     */
    public int[] itemFlags;

    public int[] itemTimers;

    private String text;

    public static byte style;

    /** Other names of style, the height of the title tab (twin ListBox.lineHeight); set with it. */
    public static byte titleHeight, padding, rowHeight, borderWidth, topMargin;

    /** Colours of a dialog drawn in the box's style (TextDialog): frame, title text, title shadow. */
    public int frameColor = main.Painter.BORDER;
    public int textColor = main.Painter.FILL;
    public int shadowColor = main.Painter.DARK;

    static {
        CalraRel.classLoaded("fq");
    }

    /**
     * Creates the shared box on first call; constructing any MessageBox also resets every static
     * style byte.
     */
    public static MessageBox getInstance() {
        if (instance == null) {
            instance = new MessageBox();
        }
        return instance;
    }

    public MessageBox() {
        // All six bytes get theme doubled and cast to a byte, so theme 2 gives 4.
        style = titleHeight = padding = rowHeight = borderWidth = topMargin = (byte) (GameCanvas.theme << 1);
        if (Display.customFont != null && Display.useCustomFont) {
            lineHeight = 17;
        } else {
            lineHeight = 10;
        }

        if (Display.sizeLevel != 0) {
            lineHeight = lineHeight * (Display.sizeLevel + 1);
        }
    }

    public final void open(String text, int boxWidth, int boxHeight, int itemCount) {
        this.boxWidth = boxWidth;
        this.boxHeight = boxHeight;
        this.itemCount = itemCount;
        if (text != null) {
            this.text = text;
            // Text wider than half the box is cut to at most its first 10 characters, however wide
            // those are.
            if (Display.font.stringWidth(this.text) > this.boxWidth / 2) {
                this.text = this.text.substring(0, Math.min(10, this.text.length()));
            }
            // Measured after cutting: 50-pixel text at sizeLevel 2 gives 50 + 10 + 70 = 130.
            this.textWidth = Display.font.stringWidth(this.text) + 10 + (Display.sizeLevel != 0 ? 35 * Display.sizeLevel : 0);
        }

        // Applies even when text is null, so the previous textWidth is kept but raised to at least
        // 40.
        if (textWidth < 40) {
            textWidth = 40;
        }

        updatePosition();
        selectedIndex = 0;
        itemFlags = new int[this.itemCount];
        itemTimers = new int[this.itemCount];
        // Derived from width, not height: boxWidth 200, textWidth 60 and lineHeight 10 give 14,
        // and a narrow box can give zero or less.
        visibleRows = (this.boxWidth - textWidth) / lineHeight;
        firstVisibleIndex = 0;
    }

    public final void updatePosition() {
        boxX = Display.centerX - boxWidth / 2;
        // Centred vertically within the canvas height left above the command bar.
        boxY = ((Display.canvasHeight - Display.commandBarHeight) / 2) - boxHeight / 2;
    }

    public final void setItemFlag(int flag, int index) {
        // The selected item never gets a flag; any other item gets it plus a timer from
        // MathUtil2.randomBelow(20).
        if (index != selectedIndex) {
            itemFlags[index] = flag;
            itemTimers[index] = MathUtil2.randomBelow(20);
        }
    }

    public final void setText(String text, int selIndex) {
        if (itemFlags != null && selIndex < itemFlags.length) {
            itemFlags[selIndex] = 0;
        }

        this.text = text;
        int textWidth = Display.font.stringWidth(this.text) + 10;
        // textWidth only grows here, and visibleRows is recomputed only when it does.
        if (textWidth > this.textWidth) {
            this.textWidth = textWidth;
            visibleRows = (boxWidth - this.textWidth) / lineHeight;
        }

        selectedIndex = selIndex;

        // Whenever the selection reaches visibleRows it becomes the last visible row: visibleRows
        // 5 and selIndex 7 give firstVisibleIndex 3.
        if (selectedIndex >= visibleRows && visibleRows > 0) {
            firstVisibleIndex = selectedIndex - (visibleRows - 1);
        }

        // A selection above the window becomes its first row.
        if (selectedIndex < firstVisibleIndex) {
            firstVisibleIndex = selectedIndex;
        }
    }

    /**
     * Unlike open, leaves text, selection and layout as they were.
     */
    public final void setItemCount(int count) {
        itemFlags = new int[count];
        itemTimers = new int[count];
        itemCount = count;
    }

    public final void paint(Graphics graphics) {
        Display.menuPainter.paintMenu(graphics, boxX, boxY, boxHeight, boxWidth, selectedIndex, firstVisibleIndex, lineHeight, textWidth, style, itemCount, visibleRows, itemTimers, itemFlags, text);
    }

    public static void paintFrame(Graphics graphics, int x, int y, int width, int height) {
        // Fill first, then three outlines, each one pixel further in and two pixels smaller,
        // outermost in colors[2].
        fillArea(x, y, width, height, colors[0], graphics);
        graphics.setColor(colors[2]);
        graphics.drawRect(x, y, width, height);
        graphics.setColor(12450472);
        graphics.drawRect(x + 1, y + 1, width - 2, height - 2);
        graphics.setColor(5738823);
        graphics.drawRect(x + 2, y + 2, width - 4, height - 4);
    }

    public static void fillArea(int x, int y, int width, int height, int color, Graphics graphics) {
        graphics.setColor(color);
        graphics.fillRect(x, y, width, height);
    }

    /** Other names of open(title, width, height, count) at the call sites. */
    public final void layout(String text, int boxWidth, int boxHeight, int itemCount) {
        open(text, boxWidth, boxHeight, itemCount);
    }

    public final void setBounds(String text, int boxWidth, int boxHeight, int itemCount) {
        open(text, boxWidth, boxHeight, itemCount);
    }

    public final void showText(String text, int boxWidth, int boxHeight, int itemCount) {
        open(text, boxWidth, boxHeight, itemCount);
    }

    public final void drawText(String text, int boxWidth, int boxHeight, int itemCount) {
        open(text, boxWidth, boxHeight, itemCount);
    }

    /** Other names of fillArea. */
    public static void fillRect(int x, int y, int width, int height, int color, Graphics graphics) {
        fillArea(x, y, width, height, color, graphics);
    }

    /**
     * Same plain fill as fillArea.
     */
    public static void drawSeparator(int x, int y, int width, int height, int color, Graphics graphics) {
        fillArea(x, y, width, height, color, graphics);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("fq");
        colors = ListBox.COLORS;
    }

    public static void staticSuperCleaningRoutine() {
        frameSprite = null;
        arrow = null;
        instance = null;
        // colors must be restored by staticClinitSuperClone before paintFrame is used again.
        colors = null;
        style = titleHeight = padding = rowHeight = borderWidth = topMargin = 0;
    }
}
