package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

/**
 * Base class with empty update and paint hooks for subclasses to override. On its own it does
 * nothing beyond the class-load call.
 */
public class Widget2 {
	static {
		CalraRel.classLoaded("ns");
	}

	public void update() {}
	public void paint(Graphics g) {}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("ns");
	}

	public static void staticSuperCleaningRoutine() {}
}
