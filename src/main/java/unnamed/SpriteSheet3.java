package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public final class SpriteSheet3 {
    static {
        CalraRel.classLoaded("rx");
    }

    public int frameWidth;
    public int frameHeight;
    public int frameCount;

    public Image image;

    public SpriteSheet3(Image image, int frameWidth, int frameHeight) {
        this.image = image;
        this.frameWidth = frameWidth;
        this.frameHeight = frameHeight;
        frameCount = image.getHeight() / frameHeight;
    }

    public static SpriteSheet3 load(String filename, int frameWidth, int frameHeight) {
        return new SpriteSheet3(ResourceLoader.loadImage(filename), frameWidth, frameHeight);
    }

    public final void drawFrame(int frame, int x, int y, int transform, int anchor, Graphics g) {
        if (frame >= 0 && frame < frameCount)
            g.drawRegion(image, 0, frame * frameHeight, frameWidth, frameHeight, transform, x, y, anchor);
    }

    public final void drawFrame(int frame, int x, int y, int transform, Graphics g) {
        g.drawRegion(image, 0, frame * frameHeight, frameWidth, frameHeight, transform, x, y, 0);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("rx");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
