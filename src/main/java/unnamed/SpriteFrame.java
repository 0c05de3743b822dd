package unnamed;

/** {@link FrameRegion} under the name of an ItemRegistry.frames record (imageSetId, srcX, srcY, width, height). */
public class SpriteFrame extends IconRegion {

    public SpriteFrame() {
    }

    public SpriteFrame(int id, int sheet, int x, int y, int width, int height) {
        super(id, sheet, x, y, width, height);
    }
}
