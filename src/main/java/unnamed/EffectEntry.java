package unnamed;

/** {@link FrameRegion} under the name of an ItemRegistry.entries/effects record (sheetId, clipX/Y, clipWidth/Height, srcW/H). */
public class EffectEntry extends SpriteFrame {

    public EffectEntry() {
    }

    public EffectEntry(int id, int sheet, int x, int y, int width, int height) {
        super(id, sheet, x, y, width, height);
    }
}
