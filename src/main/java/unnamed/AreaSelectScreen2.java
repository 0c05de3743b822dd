/*
 * A single shared full-screen panel that paints its parent screen, then a framed grid of icons
 * five columns wide and a label showing the highlighted index. enter must run before update or
 * paint, because both delegate to the parent it saves. setCells supplies the icon values and hands
 * the grid geometry to main.BaseCanvasState.y, and paintGrid scrolls the grid by
 * PanelPainter.clampedX.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class AreaSelectScreen2 extends BaseCanvas {

    private static AreaSelectScreen2 instance;
    public int[] cells;
    BaseCanvas parentScreen;
    private int columns = 5;
    private int cellSize;
    private int rows = 7;

    static {
        CalraRel.classLoaded("od");
    }

    public static AreaSelectScreen2 getInstance() {
        if (instance == null) {
            instance = new AreaSelectScreen2();
        }

        return instance;
    }

    public final void enter(BaseCanvas parent) {
        enterFullScreen();
        parentScreen = parent;
        modeIndex = 0;
    }

    /**
     * Cells are 20 pixels, 30 per unit of R when R is positive, and 15 when m is below 176. Rows
     * then shrink to fit n - P; for example, 30-pixel cells with n - P = 180 give 6 rows instead
     * of 7.
     */
    public AreaSelectScreen2() {
        aa_2 = new MenuItem("Đóng", new ClosePanelAction(this));
        Z = new MenuItem("Chọn", new ZoneEnterAction(this));
        cellSize = 20;
        if (main.BaseCanvasState.R > 0) {
            cellSize = main.BaseCanvasState.R * 30;
        }

        if (main.BaseCanvasState.m < 176) {
            cellSize = 15;
        }

        if (rows * cellSize > main.BaseCanvasState.n - main.BaseCanvasState.P) {
            rows = (main.BaseCanvasState.n - main.BaseCanvasState.P) / cellSize;
        }
    }

    /**
     * A press on the index that is already highlighted runs the Chọn item's action before the base
     * class handles the press.
     */
    public final void setMode(int index, boolean pressed) {
        if (pressed && modeIndex == index && Z != null) {
            Z.action.perform();
        }

        super.setMode(index, pressed);
    }

    /**
     * The content height counts whole rows only, so 12 cells in 5 columns give 2 rows of cellSize.
     */
    public final void setCells(int[] cells) {
        this.cells = cells;
        main.BaseCanvasState.y.a(main.BaseCanvasState.o - (cellSize * columns + 10) / 2 + 4, main.BaseCanvasState.p - cellSize * rows / 2 + 4, cellSize, cellSize, columns * cellSize, this.cells.length / columns * cellSize, cellSize * columns + 2, cellSize * rows - 30, cells.length);
    }

    public final void onUpdate() {
        super.onUpdate();
    }

    public final void update() {
        parentScreen.update();
    }

    public final void paint(Graphics graphics) {
        graphics.translate(0, 0);
        graphics.setClip(0, 0, main.BaseCanvasState.m, main.BaseCanvasState.n);
        parentScreen.paint(graphics);
        main.BaseCanvasState.O.a(graphics, main.BaseCanvasState.o - (cellSize * columns + 10) / 2, main.BaseCanvasState.p - cellSize * rows / 2, cellSize * columns + 10, cellSize * rows);
        main.BaseCanvasState.K.a(graphics, new StringBuffer("Khu vực ").append(modeIndex).toString(), main.BaseCanvasState.o, main.BaseCanvasState.p + cellSize * rows / 2 - 20, 2);
        paintGrid(graphics);
        super.paint(graphics);
    }

    private void paintGrid(Graphics graphics) {
        graphics.translate(main.BaseCanvasState.o - (cellSize * columns + 10) / 2 + 4, main.BaseCanvasState.p - cellSize * rows / 2 + 4);
        graphics.setClip(0, 3, cellSize * columns + 2, cellSize * rows - 32);
        graphics.translate(1, -PanelPainter.clampedX);
        if (!ae) {
            main.BaseCanvasState.O.d(graphics, modeIndex % columns * cellSize, modeIndex / columns * cellSize, cellSize, cellSize);
        }

        // only the rows around the scrolled area are drawn
        int first;
        int last;
        // first is the first cell of the top visible row, and last is 8 rows further on, capped at
        // the array length. clampedX 45 with 20-pixel cells and 5 columns gives first 10 and last
        // 50.
        if ((last = (first = PanelPainter.clampedX / cellSize * columns) + columns * (cellSize * 7 / cellSize + 1)) > cells.length) {
            last = cells.length;
        }

        for (int index = first; index < last; index++) {
            RoomList.statIcons.a(cells[index], index % columns * cellSize + cellSize / 2, index / columns * cellSize + cellSize / 2, 0, 3, graphics);
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("od");
    }

    /**
     * The next getInstance then builds a new panel and recomputes the sizes from the current
     * screen values.
     */
    public static void staticSuperCleaningRoutine() {
        instance = null;
    }
}
