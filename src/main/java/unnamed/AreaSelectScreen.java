/*
 * Shows a scrollable grid of sprite frames over a parent screen and lets the user pick one cell,
 * whose index is kept in mode and printed in the caption. It is a lazily built singleton. enter
 * records the parent and resets the selection. setData supplies the frames and sizes the shared
 * scroller to them. paint draws the parent first, then the panel, the caption and the visible
 * cells. The grid origin that setData gives the scroller must match the one drawGrid translates
 * to, so that scroller positions line up with the drawn cells.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class AreaSelectScreen extends BaseScreen {
	/**
	 * Built on first use and dropped by staticSuperCleaningRoutine.
	 */
	private static AreaSelectScreen instance;

	static {
		CalraRel.classLoaded("bfy");
	}
	
	public static AreaSelectScreen getInstance() {
		// A rebuilt instance recomputes its cell size and row count from main's current screen
		// values.
		if(AreaSelectScreen.instance == null) AreaSelectScreen.instance = new AreaSelectScreen();
		return AreaSelectScreen.instance;
	}

	public final void enter(final BaseScreen parent) {
		super.showScreen();
		this.parent = parent;
		// The selection goes back to the first cell each time the screen is entered.
		this.mode = 0;
	}

	public AreaSelectScreen() {
		this.columns = 5;
		this.rows = 7;
		this.closeItem = new MenuItem2("Đóng", new CloseMenuAction(this));
		this.chooseItem = new MenuItem2("Chọn", new ExploreAreaAction(this));
		// cellSize starts at 20 and becomes cellScale*30 when cellScale is positive. It is forced
		// to 15 on screens narrower than 176, whatever the scale, because that check runs last.
		this.cellSize = 20;
		if (main.instance.cellScale > 0) {
			this.cellSize = main.instance.cellScale * 30;
		}
		if (main.instance.width < 176) {
			this.cellSize = 15;
		}
		// Rows shrink to what fits above extraHeight. With cellSize 20, height 160 and extraHeight
		// 30, 7*20 = 140 exceeds 130, so rows becomes 130/20 = 6.
		if (this.rows * this.cellSize > main.instance.height - main.instance.extraHeight) {
			this.rows = (main.instance.height - main.instance.extraHeight) / this.cellSize;
		}
	}

	public final void setMode(final int mode, final boolean b) {
		// Choosing the cell that is already selected, with b set, runs the choose item's action
		// before the mode is passed on; choosing another cell only moves the selection.
		if (b && this.mode == mode && this.chooseItem != null) {
			this.chooseItem.action.run();
		}
		super.setMode(mode, b);
	}

	public final void setData(final int[] cells) {
		this.cells = cells;
		// The scroller origin repeats drawGrid's translation. Content height counts whole rows
		// only: 12 cells in 5 columns give 12/5 = 2 rows, so a last partial row adds no height.
		// The viewport is 30 pixels shorter than the grid, and the item count is the cell count.
		main.instance.scroller.configure(main.instance.centerX - (this.cellSize * columns + 10) / 2 + 4, main.instance.centerY - this.cellSize * this.rows / 2 + 4, this.cellSize, this.cellSize, this.columns * this.cellSize, this.cells.length / this.columns * this.cellSize, this.cellSize * this.columns + 2, this.cellSize * rows - 30, cells.length);
	}

	public final void onClose() {
		super.onClose();
	}

	public final void update() {
		// The parent keeps running its own update while this screen is shown over it.
		this.parent.update();
	}

	public final void paint(final Graphics g) {
		g.translate(0, 0);
		g.setClip(0, 0, main.instance.width, main.instance.height);
		// The parent is painted first under a full-screen clip, so the panel and grid overlay it.
		this.parent.paint(g);
		main.instance.panel.draw(g, main.instance.centerX - (this.cellSize * columns + 10) / 2, main.instance.centerY - this.cellSize * this.rows / 2, this.cellSize * this.columns + 10, this.cellSize * this.rows);
		main.instance.textRenderer.drawText(g, "Khu vực " + this.mode, main.instance.centerX, main.instance.centerY + this.cellSize * this.rows / 2 - 20, 2);
		this.drawGrid(g);
		// Drawn after the grid, so whatever the base screen paints lies on top of it.
		super.paint(g);
	}

	private void drawGrid(final Graphics g) {
		g.translate(main.instance.centerX - (this.cellSize * columns + 10) / 2 + 4, main.instance.centerY - this.cellSize * this.rows / 2 + 4);
		g.setClip(0, 3, this.cellSize * this.columns + 2, this.cellSize * this.rows - 32);
		// Shifts content up by the scroller's drawX, so rows scrolled past leave the clip.
		g.translate(1, -CameraScroller.drawX);
		// The selected cell's highlight is drawn only while the screen is not active.
		if (!this.active) {
			main.instance.panel.drawHighlight(g, this.mode % this.columns * this.cellSize, this.mode / this.columns * this.cellSize, this.cellSize, this.cellSize);
		}
		// only the visible rows are drawn
		final int n = (CameraScroller.drawX / this.cellSize) * this.columns;
		// cellSize*7/cellSize is 7, so eight rows are drawn from the first visible one, whatever
		// rows is. With cellSize 20 and drawX 45, n = 2*5 = 10 and n2 = 10+35+5 = 50, capped at
		// the cell count.
		int n2 = n + this.cellSize * 7 / this.cellSize * this.columns + this.columns;
		if (n2 > this.cells.length) {
			n2 = this.cells.length;
		}
		for (int i = n; i < n2; ++i) {
			// Each frame is centred in its cell.
			ParentScreen.statSprite.drawFrame(this.cells[i], i % this.columns * this.cellSize + this.cellSize / 2, i / this.columns * this.cellSize + this.cellSize / 2, 0, 3, g);
		}
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("bfy");
	}

	public static void staticSuperCleaningRoutine() {
		// The next getInstance builds a fresh screen.
		instance = null;
	}

	public int[] cells;
	private int columns;
	private int cellSize;
	private int rows;
	BaseScreen parent;
}
