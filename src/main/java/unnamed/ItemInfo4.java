package unnamed;

/** {@link FrameRegion} under the BC name of a frame record (ItemTable.items/infos/parts/frameRegions; sheetId, srcX, srcW ...), the deepest FrameRegion name: loaders create this class. */
public class ItemInfo4 extends EffectEntry {

    public ItemInfo4() {
    }

    public ItemInfo4(int id, int sheet, int x, int y, int width, int height) {
        super(id, sheet, x, y, width, height);
    }
}
