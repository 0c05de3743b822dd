package unnamed;

/**
 * BC name of the camera CameraController (original probably "dw"). BC code writes the view position as x/y and
 * sprites read it as viewX, cameraX or scrollX: update() and the moves keep all of them equal.
 */
public class Viewport extends CameraController {

    private static Viewport instance;

    /** The view position (BC name), also readable as cameraX/scrollX. */
    public int x, y;
    public int cameraX, scrollX;
    /** BC name of CameraController.locked, kept for call sites that test it. */
    public static boolean smoothScroll;

    public static Viewport getInstance() {
        if (instance == null) {
            instance = new Viewport();
        }
        return instance;
    }

    /** Takes an x/y written directly by BC code as the view position. */
    private void takeXY() {
        if (x != cameraX || y != viewY) {
            viewX = x;
            viewY = y;
        }
    }

    /** Publishes viewX/viewY under the BC names. */
    private void publish() {
        x = cameraX = scrollX = viewX;
        y = viewY;
    }

    /** Jumps to a position. */
    public void setPosition(int px, int py) {
        resetPosition(px, py);
        viewX = targetX = px;
        viewY = targetY = py;
        publish();
    }

    /** One frame of movement toward the target (CameraController.animate). */
    public void update() {
        takeXY();
        animate();
        publish();
    }

    /** Moves the target so that a point comes to the screen centre. */
    public void scrollTo(int px, int py) {
        takeXY();
        focusOn(px, py);
        publish();
    }

    /** Centres the view on a point at once. */
    public void centerOn(int px, int py) {
        takeXY();
        focusOn(px, py);
        snapToTarget();
        publish();
    }
}
