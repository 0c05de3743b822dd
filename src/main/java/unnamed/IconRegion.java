package unnamed;

/** {@link FrameRegion} under the name of an ItemRegistry.icons record (sourceId, x, y, width, height; draw). */
public class IconRegion extends FrameRect {

    public IconRegion() {
    }

    public IconRegion(int id, int sheet, int x, int y, int width, int height) {
        super(id, sheet, x, y, width, height);
    }
}
