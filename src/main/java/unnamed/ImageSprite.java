/*
 * A fixed map image drawn at scaled coordinates, centred horizontally on x with its bottom edge at
 * y (anchor 33 is HCENTER plus BOTTOM).
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public final class ImageSprite extends MapItem {
    static {
        CalraRel.classLoaded("ru");
    }

    private Image image;

    public ImageSprite(int x, int y, Image image) {
        this.x = x;
        this.y = y;
        this.image = image;
        // Stores the image width so render can cull with half of it on each side.
        radius = (short) image.getWidth();
    }

    public final void render(Graphics g) {
        // Only horizontal culling: the scaled x, widened by half the width, must overlap the
        // camera's view; y is not checked.
        if (x * BaseEntity.scale + radius / 2 >= CameraController.getInstance().viewX
                && x * BaseEntity.scale - radius / 2 <= CameraController.getInstance().viewX + main.game.screenWidth)
            g.drawImage(image, x * BaseEntity.scale, y * BaseEntity.scale, 33);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ru");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
