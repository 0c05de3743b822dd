package unnamed;

/** {@link FrameRegion} under SpriteData's name (regionX/Y/W/H, imageIndex) for a GameData.frames record. */
public class Frame extends FrameRegion {

    public Frame() {
    }

    public Frame(int id, int sheet, int x, int y, int width, int height) {
        super(id, sheet, x, y, width, height);
    }
}
