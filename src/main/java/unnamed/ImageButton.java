/*
 * Menu item that reuses MenuItem's name and action handling but paints frame 0 of the shared plant
 * sprite at the given position.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

final class ImageButton extends MenuItem {

	static {
		CalraRel.classLoaded("hw");
	}

	ImageButton(GameUi ui, String name, Action action) {
		super(name, action);
	}

	public void paint(Graphics g, int xPos, int yPos) {
		GameUi.plantSprite.draw(0, xPos, yPos, 0, 3, g);
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("hw");
	}

	public static void staticSuperCleaningRoutine() {
	}

}
