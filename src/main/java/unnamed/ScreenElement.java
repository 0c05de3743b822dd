/*
 * A base for elements kept in main.canvas.elements. Subclasses supply update and paint, visible
 * starts false, and removeSelf takes the element out of that canvas list.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public abstract class ScreenElement {
    public boolean visible = false;

    static {
        CalraRel.classLoaded("tp");
    }

    public abstract void update();

    public abstract void paint(Graphics g);

    public void removeSelf() {
        main.canvas.elements.removeElement(this);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("tp");
    }

    public static void staticSuperCleaningRoutine() {}
}
