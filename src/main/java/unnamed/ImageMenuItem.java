/*
 * A MenuItem2 whose drawLabel paints frame 7 of the GameData item matching the stored ItemInfo6's
 * id at the given point, passing 3 as the last argument. The label and action go to MenuItem2.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

final class ImageMenuItem extends MenuItem2 {
	
	private final ItemInfo6 item;
	
	static {
		CalraRel.classLoaded("bes");
	}
	
	ImageMenuItem(FarmScreen2 screen, String label, Action2 action, ItemInfo6 item) {
		super(label, action);
		this.item = item;
	}
	
	public final void drawLabel(Graphics g, int x, int y) {
		GameData.getItem(this.item.id).drawFrame(g, 7, x, y, 3);
	}
	
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("bes");
	}
	
	public static void staticSuperCleaningRoutine() {
	}
}
