/*
 * List cell for one crop entry, taken by index from GameUi's crop items when built. It paints the
 * catalog icon and, when selected, fills the detail panel with the name and quantity.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

final class CropListItem extends MenuItem {
	private final int index;
	private ItemInfo2 plot;

	static {
		CalraRel.classLoaded("ev");
	}

	CropListItem(GameUi farmScreen, String label, Action cmd, int index) {
		super(label, cmd);
		this.index = index;
		this.plot = (ItemInfo2) GameUi.getCropItems().elementAt(index);
	}

	public final void paint(Graphics g, int x, int y) {
		// The icon is centred in the square cell: a cellSize of 40 puts it at x + 20, y + 20.
		ItemCatalog.getEntry(this.plot.id).drawFrame(g, 7, x + ListPanel.cellSize / 2, y + ListPanel.cellSize / 2, 3);
	}

	public final void onSelect() {
		// Details are rebuilt only while a refresh is pending and the cursor sits on this item.
		if (ListPanel.needsRefresh && this.index == ListPanel.cursor) {
			ListPanel.clearDetails();
			ListPanel.addLine(this.plot.label);
			ListPanel.addLine("Số lượng: " + this.plot.quantity);
		}
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("ev");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
