/*
 * List cell for a plot, carrying its own index. It paints an icon from one of two sources and,
 * when selected, shows the name, quantity, income and extra info text.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

final class PlotMenuItem extends MenuItem {
	private final ItemInfo2 plot;
	private final int index;

	static {
		CalraRel.classLoaded("ek");
	}

	PlotMenuItem(GameUi farmScreen, String label, Action cmd, ItemInfo2 plot, int index) {
		super(label, cmd);
		this.plot = plot;
		this.index = index;
	}

	public final void paint(Graphics g, int x, int y) {
		// Ids under 50 are drawn from ItemCatalog frames; all others use ImageBank icons through
		// ItemTable.
		if (this.plot.id < 50) {
			ItemCatalog.getEntry(this.plot.id).drawFrame(g, 7, x + ListPanel.cellSize / 2, y + ListPanel.cellSize / 2, 3);
		} else {
			ItemTable.drawIcon(g, ImageBank.getItem(this.plot.id).icon, x + ListPanel.cellSize / 2,
					y + ListPanel.cellSize / 2, 3);
		}
	}

	public final void onSelect() {
		if (ListPanel.needsRefresh && this.index == ListPanel.cursor) {
			ListPanel.clearDetails();
			short id = this.plot.id;
			ListPanel.addLine(this.plot.label);
			ListPanel.addLine("Số lượng: " + this.plot.quantity);
			// Income is the first stat times the quantity, e.g. 15 × 4 = 60, formatted and
			// followed by $.
			ListPanel.addLine("Thu nhập: " + main.display.formatMoney(this.plot.stats[0] * this.plot.quantity) + "$");
			ListPanel.addLine(Engine.getInfoText());
		}
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("ek");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
