/*
 * A MenuItem2 whose drawLabel paints the stored ImageEntry at the given point with arguments 0 and
 * 3. The label and action are handed to MenuItem2 unchanged.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

final class PanelMenuItem extends MenuItem2 {
	
	private final ImageEntry panel;
	
	static {
		CalraRel.classLoaded("beo");
	}
	
	PanelMenuItem(FarmScreen2 screen, String label, Action2 action, ImageEntry panel) {
		super(label, action);
		this.panel = panel;
	}
	
	public final void drawLabel(Graphics g, int x, int y) {
		this.panel.draw(g, x, y, 0, 3);
	}
	
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("beo");
	}
	
	public static void staticSuperCleaningRoutine() {
	}
}
