/*
 * Menu item that paints only its icon sprite part at the given point instead of its label text,
 * while the label and action still go to MenuItem.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

final class CustomButton extends MenuItem {

	private final SpritePart icon;

	static {
		CalraRel.classLoaded("ix");
	}

	CustomButton(GameUi ui, String label, Action action, SpritePart icon) {
		super(label, action);
		this.icon = icon;
	}

	public final void paint(Graphics g, int x, int y) {
		icon.draw(g, x, y, 0, 3);
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("ix");
	}

	public static void staticSuperCleaningRoutine() {
	}

}
