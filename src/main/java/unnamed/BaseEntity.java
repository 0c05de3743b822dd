/*
 * Abstract base for entities, holding a position, a flags byte and a state code, with empty update
 * and render hooks for subclasses. scale copies Scale.factor at class load and again in
 * staticClinitSuperClone, and is zeroed by the cleaning routine.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public abstract class BaseEntity {

    public int x;
    public int y;
    public static int scale;
    public byte flags = 0;
    public short stateCode = 0;

    static {
        CalraRel.classLoaded("uo");
        scale = Scale.factor;
    }

    public void update() {
    }

    public void render(Graphics graphics) {
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("uo");
        scale = Scale.factor;
    }

    public static void staticSuperCleaningRoutine() {
        scale = 0;
    }
}
