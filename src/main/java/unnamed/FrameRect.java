package unnamed;

/** {@link FrameRegion} under FarmScreen2's name (x, y, width, height, imageIndex) for a GameData.frames record. */
public class FrameRect extends Frame {

    public FrameRect() {
    }

    public FrameRect(int id, int sheet, int x, int y, int width, int height) {
        super(id, sheet, x, y, width, height);
    }
}
