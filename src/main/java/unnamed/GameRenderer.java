package unnamed;

import javax.microedition.lcdui.Graphics;

/** The painter of main.game.renderer: boxes and the item grid's quantity popup. */
public class GameRenderer {

    /** A filled box with a border (size in unscaled units times Scale.scale for the height, as ItemGridScreen). */
    public void drawBox(Graphics g, int x, int y, int w, int h, int fill, int border, int style) {
        int hh = h * Scale.scale;
        g.setColor(fill);
        g.fillRect(x, y, w, hh);
        g.setColor(border);
        g.drawRect(x, y, w - 1, hh - 1);
        if (style == 1) {
            g.drawRect(x + 1, y + 1, w - 3, hh - 3);
        }
    }

    /**
     * The quantity popup of the item grid: a box of popupW x popupH beside the cursor cell with the price text,
     * the quantity and up/down arrows that flash while their counters run.
     */
    public void drawPanel(Graphics g, int cursor, int columns, int cellSize, int popupW, int originX, int popupH,
            int index, int quantity, String text, int upFlash, int downFlash) {
        int col = columns <= 0 ? 0 : cursor % columns;
        int row = columns <= 0 ? 0 : cursor / columns;
        int x = originX + col * cellSize;
        int y = row * cellSize + cellSize;
        g.setClip(0, 0, 10000, 10000);
        g.setColor(0xFFFFFF);
        g.fillRect(x, y, popupW, popupH);
        g.setColor(0);
        g.drawRect(x, y, popupW - 1, popupH - 1);
        int cx = x + popupW / 2;
        g.drawString("x" + quantity, cx, y + 2, Graphics.TOP | Graphics.HCENTER);
        if (text != null) {
            g.drawString(text, cx, y + popupH - 2, Graphics.BOTTOM | Graphics.HCENTER);
        }
        g.setColor(upFlash > 0 ? 0xFF0000 : 0);
        g.fillTriangle(x + 4, y + 10, x + 10, y + 10, x + 7, y + 4);
        g.setColor(downFlash > 0 ? 0xFF0000 : 0);
        g.fillTriangle(x + popupW - 10, y + 4, x + popupW - 4, y + 4, x + popupW - 7, y + 10);
    }
}
