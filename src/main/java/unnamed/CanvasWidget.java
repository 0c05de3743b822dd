/*
 * Base for canvas widgets: subclasses supply per-frame update and render, visible starts false,
 * and remove takes the widget out of Display.widgets.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import main.Display;

import calrarel.CalraRel;

public abstract class CanvasWidget {
    public boolean visible = false;

    public abstract void update();

    public abstract void render(Graphics graphics);

    public void remove() {
        Display.widgets.removeElement(this);
    }


	static {
		CalraRel.classLoaded("cg");
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("cg");
	}


	public static void staticSuperCleaningRoutine() {
	}

}
