/*
 * Menu item that leaves its name and action to MenuItem but paints itself as one frame of the
 * shared plant sprite.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

final class AltImageButton extends MenuItem {

	static {
		CalraRel.classLoaded("hy");
	}

	AltImageButton(GameUi ui, String name, Action action) {
		super(name, action);
	}

	public void paint(Graphics g, int xPos, int yPos) {
		// Frame 1 here, while ImageButton draws frame 0 with the same other arguments.
		GameUi.plantSprite.draw(1, xPos, yPos, 0, 3, g);
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("hy");
	}

	public static void staticSuperCleaningRoutine() {
	}

}
