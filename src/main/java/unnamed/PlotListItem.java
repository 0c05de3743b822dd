/*
 * List cell for a plot taken from GameUi.crops. It draws the plot's sprite and, when selected,
 * shows the name and the quantity still free.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

final class PlotListItem extends MenuItem {
	private final int index;
	private ItemInfo2 plot;

	static {
		CalraRel.classLoaded("et");
	}

	PlotListItem(GameUi farmScreen, String label, Action cmd, int index) {
		super(label, cmd);
		this.index = index;
		this.plot = (ItemInfo2) GameUi.crops.elementAt(index);
	}

	public final void paint(Graphics g, int x, int y) {
		SpritePart asp = GameUi.getSprite(this.plot.id);
		asp.draw(g, x + ListPanel.cellSize / 2, y + ListPanel.cellSize / 2, 0, 3);
	}

	public final void onSelect() {
		// Plot cells follow the crop items in the list, so the cursor is shifted back by their
		// count: with 3 crop items, cursor 5 matches index 2.
		if (ListPanel.needsRefresh && this.index == ListPanel.cursor - GameUi.getCropItems().size()) {
			ListPanel.clearDetails();
			SpritePart sp = GameUi.getSprite(this.plot.id);
			ListPanel.addLine(sp.label);
			sp = GameUi.getSprite(this.plot.id);
			int count = this.plot.quantity;
			// Sprites with offsetX 4 subtract feedSlots[1] entries and those with 1 subtract
			// feedSlots[0] entries; others show the raw quantity.
			if (sp.offsetX == 4) {
				count -= GameUi.feedSlots[1].size();
			} else if (sp.offsetX == 1) {
				count -= GameUi.feedSlots[0].size();
			}
			ListPanel.addLine("Số lượng: " + count);
		}
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("et");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
