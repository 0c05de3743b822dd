/*
 * Menu item that paints the shared GameUi.coinImage instead of its label.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

final class ImageButton2 extends MenuItem {

	static {
		CalraRel.classLoaded("it");
	}

	ImageButton2(GameUi ui, String label, Action action) {
		super(label, action);
	}

	public final void paint(Graphics g, int x, int y) {
		// Anchor 3 is HCENTER|VCENTER in MIDP, so the image is centred on (x, y).
		g.drawImage(GameUi.coinImage, x, y, 3);
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("it");
	}

	public static void staticSuperCleaningRoutine() {
	}

}
