package unnamed;

import calrarel.CalraRel;

/**
 * A grid or map point (BS twin of TilePos). Each coordinate is known under several names in the callers:
 * {x, id, column}, {y, level, row} and {frame, kind, direction}; the constructors set every alias.
 */
public class Hit {

    public int x;
    public int id;
    public int column;
    public int y;
    public int level;
    public int row;
    public int frame;
    public int kind;
    public int direction;

    public Hit() {
    }

    public Hit(int x, int y) {
        set(x, y, 0);
    }

    public Hit(int x, int y, int frame) {
        set(x, y, frame);
    }

    /** Sets the point under all its names. */
    public final void set(int x, int y, int frame) {
        this.x = this.id = this.column = x;
        this.y = this.level = this.row = y;
        this.frame = this.kind = this.direction = frame;
    }

    static {
        CalraRel.classLoaded("qh");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("qh");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
