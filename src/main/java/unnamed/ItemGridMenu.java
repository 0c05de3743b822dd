/*
 * Singleton popup that shows a vector of menu items as a grid of framed icons over the screen it
 * was opened from. setItems sizes the cells and opens the menu. Each frame, update slides the
 * icons toward their columns, handleInput moves the selection by pointer or keys, and paint draws
 * the selected label and the grid. The screen underneath keeps updating and painting, and onExit
 * returns to it.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import main.Display;

import calrarel.CalraRel;

public final class ItemGridMenu extends PopupMenu {

	static {
		CalraRel.classLoaded("js");
	}

	/**
	 * Lazily creates the shared menu; staticSuperCleaningRoutine clears it, so the next call
	 * builds a new one.
	 */
	public static ItemGridMenu getInstance() {
		if (instance == null)
			return instance = new ItemGridMenu();
		else
			return instance;
	}

	public final void enterFullScreen() {
		// Re-entering while already shown keeps the earlier screen, so the menu never records
		// itself as the screen to return to and draw underneath.
		if (Display.currentScreen != this)
			previousScreen = Display.currentScreen;
		super.enterFullScreen();
	}

	public ItemGridMenu() {
		threshold = 45;
		showPrice = false;
		closeCommand = new MenuItem("Đóng", new CloseAction2(this));
		selectButton = new MenuItem("Chọn", new SelectItemAction(this));
		if (Display.largeScreen)
			itemY = new short[3];
		delay = 23;
		if (Display.zoomLevel > 0)
			delay = 60 * Display.zoomLevel;
		if (Display.zoomLevel > 1)
			threshold = 30;
	}

	public final void onExit() {
		previousScreen.enterFullScreen();
		refreshPending = false;
		Navigator.elements.removeElement(null);
		Navigator.selected = null;
		activeCommand = null;
	}

	public final MenuItem createButton(String label, Action action, int color) {
		return new IconButton(this, label, new DelegateAction2(this, action), color);
	}

	public final void setItems(Vector v) {
		items = v;
		if (Display.largeScreen)
			iconSize = 40 * Config.scale + 20 * (Config.scale - 1);
		else
			iconSize = 30;
		cellHeight = iconSize + 2 * Config.scale;
		offsetY = Config.lineHeight << 1;
		offsetX = 0;
		if (v.size() * cellHeight < Display.screenWidth)
			offsetX = (Display.screenWidth - v.size() * cellHeight) / 2;
		offsetX += 5;
		itemX = new short[v.size()];
		// Icons start left of the grid so that update can slide them into place.
		for (int a = 0; a < itemX.length; a++)
			itemX[a] = -40;

		// The final offsetX centres the whole columns: width 240 with 32-pixel cells gives 7
		// columns and (240 - 224) / 2 = 8.
		columns = Display.screenWidth / cellHeight;
		offsetX = (Display.screenWidth - columns * cellHeight) / 2;
		refreshPending = false;
		if (selected >= v.size())
			selected = 0;
		enterFullScreen();
		activeCommand = selectButton;
		showPrice = false;
	}

	public final void update() {
		previousScreen.update();
		// Each frame an icon closes a third of the gap to its column's x; from -40 toward 64 it
		// moves to -6, then 17.
		for (int a = 0; a < itemX.length; a++)
			if (itemX[a] != (a % columns) * cellHeight)
				itemX[a] += ((a % columns) * cellHeight - itemX[a]) / 3;
	}

	public final void handleInput() {
		// A press above the first bar selects the cell under the pointer, and a press outside the
		// existing cells is ignored: with 10 items in 7 columns, row 1, column 4 gives index 11
		// and changes nothing.
		if (Display.pointerPressed && Display.isPointerIn(0, 0, Display.screenWidth, Display.bars[0].top)) {
			Display.pointerPressed = false;
			touchActive = true;
			int row = (Display.pointerY - offsetY) / cellHeight;
			int col = (Display.pointerX - offsetX) / cellHeight;
			int index = -1;
			if (row >= 0 && row < items.size() / columns + (items.size() % columns != 0 ? 1 : 0))
				index = row * columns;
			if (index >= 0 && col < columns && col >= 0)
				index += col;
			if (index >= 0 && index < items.size())
				selected = index;
		}
		if (touchActive) {
			int dx = Display.pointerX - Display.pressX;
			int dy = Display.pointerY - Display.pressY;
			if (Display.pointerReleased) {
				touchActive = false;
				// a tap (not a drag) on the already selected cell triggers its action
				if (MathUtil2.absValue(dx) < 5 && MathUtil2.absValue(dy) < 5) {
					int row = (Display.pointerY - offsetY) / cellHeight;
					int col = (Display.pointerX - offsetX) / cellHeight;
					int index = -1;
					if (row >= 0 && row < items.size() / columns + (items.size() % columns != 0 ? 1 : 0))
						index = row * columns;
					if (index >= 0 && col < columns && col >= 0)
						index += col;
					if (index == selected)
						activeCommand.action.execute();
				}
			}
		}
		if (Display.isKeyPressed(4)) {
			selected--;
			if (selected < 0)
				selected = items.size() - 1;
		} else if (Display.isKeyPressed(6)) {
			selected++;
			if (selected >= items.size())
				selected = 0;
		} else if (Display.isKeyPressed(2)) {
			// Moving up from the first row wraps to the same column in the last row only if that
			// cell exists: with 10 items in 7 columns, index 2 goes to 9 but index 5 stays.
			int old = selected;
			old -= columns;
			if (old < 0) {
				old += columns;
				old += items.size() / columns * columns;
				if (old < items.size())
					selected = old;
			} else { selected = old; }
		} else if (Display.isKeyPressed(8)) {
			// Moving down past the end wraps to the same column in the first row, so 5 + 7 = 12
			// becomes 12 % 7 = 5.
			selected += columns;
			if (selected >= items.size())
				selected %= columns;
		}
		super.handleInput();
	}

	public final void paint(Graphics g) {
		previousScreen.paintOverlay(g);
		Display.paintBackground(g);
		MenuItem item = (MenuItem) items.elementAt(selected);
		Display.font.drawString(g, item.label + (Engine.current == null || !showPrice ? "" : " " + Engine.current.price), Display.centerX, offsetY / 4, 2);
		g.translate(offsetX, offsetY);
		int glowIndex = 0;
		// Reverse order paints earlier items last, on top; the selected cell's frame gets glow 4,
		// and each item is drawn at its cell centre.
		for (int a = items.size() - 1; a >= 0; a--) {
			int glow = 0;
			item = (MenuItem) items.elementAt(a);
			if (a == selected)
				glow = 4;
			Display.frame.paint(g, itemX[a], (a / columns) * cellHeight, iconSize, iconSize, glow);
			item.paint(g, cellHeight / 2 + itemX[a], cellHeight / 2 + (a / columns) * cellHeight);
		}
		super.paint(g);
	}

	static Vector itemsOf(ItemGridMenu menu) {
		return menu.items;
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("js");
	}

	public static void staticSuperCleaningRoutine() {
		instance = null;
	}

	private boolean touchActive;
	private int delay;
	private int threshold;
	private int columns;

	private MenuItem selectButton;

	private short itemX[];
	private short itemY[];

	private int cellHeight;
	private int iconSize;
	private int offsetY;

	private int offsetX;

	public int selected;

	private Vector items;

	public boolean refreshPending;

	public boolean showPrice;

	private BaseCanvas previousScreen;

	public static ItemGridMenu instance;
}
