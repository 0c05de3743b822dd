/*
 * Sprite description whose drawFrame maps a frame number through frameIndices to a shared
 * FrameRegion in SpriteStore and draws that region of the region's source image.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class TileSprite {
	
    public String label;
    public short imageIndex;
    public short[] frameIndices;
    public byte[] data;
    public short width;
    public short height;
    public short[] offset = new short[2];
    public short originX;
    public short originY;
    public String description;

    static {
        CalraRel.classLoaded("kg");
    }

    public final void drawFrame(Graphics graphics, int frameIndex, int x, int y, int anchor) {
        FrameRegion frame = SpriteStore.frames[this.frameIndices[frameIndex]];
        // Only the source rectangle is scaled; the destination x,y are used as given. For example,
        // scale 2 and region (10,4,16,16) copy source area (20,8,32,32) with no transform.
        graphics.drawRegion(SpriteStore.images[frame.imageIndex], frame.x * GameCanvas.scale, frame.y * GameCanvas.scale, frame.width * GameCanvas.scale, frame.height * GameCanvas.scale, 0, x, y, anchor);

    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("kg");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
