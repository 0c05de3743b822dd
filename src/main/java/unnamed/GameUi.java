package unnamed;

import java.util.Vector;

/**
 * BC name of the farm screen: the BS FarmScreen2 (created as a GameUi by FarmScreen2.getInstance()). The members
 * below are the names BC files use, each a delegate to the FarmScreen2 member its BS twin line reaches
 * (ChannelTwoAction, ScreenLoadAction, CancelAction2, BindAction, ProcessScreenAction, ScreenIndexAction,
 * PanelHandlerAction, MenuAction2, ReturnToMenuTask, SelectCharacterAction, ApplyChoiceAction, UseItemAction,
 * ScreenItemAction, RefreshScreenAction, ScreenUpdateAction). BC static fields are read under FarmScreen2's names.
 */
public class GameUi extends FarmScreen2 {
    /** The animal picked for an upgrade (OpenPanelAction; BS ProfileJoinAction's selectedCrop). */
    public WanderingSprite selectedSprite;

    public static GameUi getInstance() {
        return (GameUi) FarmScreen2.getInstance();
    }

    /** The BS farm record (crops list) for a BC one of the same id. */
    static ItemInfo6 infoOf(final ItemInfo2 item) {
        return item == null ? null : ItemInfo6.find(crops, (short) item.id);
    }

    /** Asks the server for a farm again (BS refreshFarm). */
    public static void restart(final int farm) {
        refreshFarm(farm);
    }

    /** Visits a friend's farm: requests it by owner id. */
    public static void select(final int playerId) {
        refreshFarm(playerId);
    }

    public static void scroll() {
        leaveFarm();
    }

    public static void setState(final GameUi screen, final byte state, final int value) {
        setModeFrom(screen, state, value);
    }

    public static void setMode(final GameUi screen, final byte state, final int value) {
        setModeFrom(screen, state, value);
    }

    /** "Bán" on a harvested product: asks to sell the produce (BS askSellCrop). */
    public static void showItem(final GameUi screen, final int id) {
        askSellCrop(screen, (short) id);
    }

    public static void selectItem(final GameUi screen, final int id) {
        askSellCrop(screen, (short) id);
    }

    /** The item menu of the selected animal (BS openItemMenu). */
    public static void updateView(final GameUi screen) {
        openItemMenu(screen);
    }

    /** Plants harvest item `index` on the plot under the cursor (BS feedAt). */
    public static void selectIndex(final GameUi screen, final int index) {
        feedAt(screen, index);
    }

    /** "Làm đất" on a plot: confirms clearing a growing crop, then clears it (BS confirmRemove on FarmPlot). */
    public static void confirm(final GameUi screen, final CropTile tile) {
        final Action2 clear = new CancelAction2(screen);
        if (tile.cropId != -1 && tile.offsetX < 6) {
            main.canvas.showConfirm("B\u1EA1n mu\u1ED1n ph\u00E1 c\u00E2y \u0111ang c\u00F3?", clear);
        } else {
            clear.run();
        }
    }

    public static Vector getCropItems() {
        return getHarvestItems();
    }

    /** The BC sprite record (SpritePart) of catalogue entry `id`, read from the BS ImageEntry. */
    public static SpritePart getSprite(final int id) {
        final ImageEntry e = findImageEntry(id);
        if (e == null) {
            return null;
        }
        final SpritePart p = new SpritePart();
        p.imageX = e.x;
        p.imageId = e.imageId;
        p.width = e.width;
        p.height = e.height;
        p.offsetX = e.offsetX;
        p.offsetY = e.offsetY;
        p.label = e.name;
        p.visible = !e.flipped;
        return p;
    }

    /** Decompiled split of `getInstance().tryEat(...)` (PathFollower:66-67). */
    public static void refreshSlots() {
        getInstance();
    }

    public static void collect(final short kind, final int unitId) {
        tryEat(kind, unitId);
    }

    /** Leaves the farm dropping queued feed commands (BS ReturnToMenuTask reset()). */
    public final void release() {
        this.clearAndLeave();
    }

    /** "Chọn" (BS onTap). */
    public final void refreshView() {
        this.handleSelect();
    }

    /** The pond feed menu (BS showBarnMenu). */
    public final void render() {
        this.showPondFeedMenu();
    }

    /** Throws feed into slot `slot` (BS useItem(item, 1) / feedAnimal(item, slot)). */
    public final void useItem(final ItemInfo2 item, final int slot) {
        this.dropFeed(infoOf(item), slot);
    }

    public final void setItemMode(final ItemInfo2 item, final int slot) {
        this.dropFeed(infoOf(item), slot);
    }

    /** Uses a tool or seed on the plot under the cursor (BS plantSeed(item)). */
    public final void useItem(final ItemInfo2 item) {
        this.useItemOnPlot(infoOf(item));
    }
}
