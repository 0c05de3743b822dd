package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * BC name of the park screen. It is the BS GameController (the one park screen of the program, created as an
 * Engine by GameController.getInstance()); the members below are the names BC files use, each a delegate to the
 * GameController member its BS twin line calls.
 */
public class Engine extends GameController {
    /** The item whose price the BC item menu shows beside the title (ItemGridMenu; BS ShopItem.selected). */
    public static ItemInfo5 current;

    /** BC names of the park's menu items (the same objects GameController builds in its constructor). */
    public MenuItem menuCommand;
    public MenuItem homeItem;
    public MenuItem settingsItem;
    public MenuItem menuEntry;
    public MenuItem defaultCommand;

    public Engine() {
        super();
        this.menuCommand = this.menuButton;
        this.homeItem = this.eventButton;
        this.settingsItem = this.eventButton;
        this.menuEntry = this.eventButton;
        this.defaultCommand = this.chooseButton;
    }

    public static Engine getInstance() {
        return (Engine) GameController.getInstance();
    }

    // --- handlers (ClientSync, twin PacketHandler5) ---

    public static void setCurrentId(final int playerId) {
        clearPlayer(playerId);
    }

    public static void setMode(final int playerId, final byte status) {
        applyStatus(playerId, status);
    }

    public final void updateEntry(final int fromId, final int toId, final short itemId, final String error, final int amount, final byte balanceType) {
        this.applyItem(fromId, toId, itemId, error, amount, balanceType);
    }

    public final void updateSlot(final int fromId, final int toId, final short kind, final String error, final short value) {
        this.confirmItem(fromId, toId, kind, error, value);
    }

    public final void setIndices(final int[] stats) {
        this.setStats(stats);
    }

    public final void setSlot(final byte mode, final int playerId) {
        this.handleInvite(mode, playerId);
    }

    public static void applyState(final short itemId, final int money) {
        buyFromShop(itemId, money);
    }

    /** Adds the player a BC handler read (ClientSync.readItemInfo) to the park, as acceptFriend does for BS. */
    public final void setCharacter(final Character c) {
        this.acceptFriend(toTarget(c));
    }

    /** The BS player record for a BC one: Character is a TargetInfo (Character -> ... -> TargetInfo), so the same object. */
    static TargetInfo toTarget(final Character c) {
        return c;
    }

    // --- actions and items (BC twins of the GameController-owned BS actions) ---

    public static void applyByte(final byte itemId) {
        buyItem(itemId);
    }

    public static String getExtraLine() {
        return getFarmInfo();
    }

    public static String getHelpText() {
        return getFarmInfo();
    }

    public static String getInfoText() {
        return getFarmInfo();
    }

    public static void handleAction() {
        sendInteraction();
    }

    public static void startNewGame() {
        exitScreen();
    }

    public static void resetGame() {
        showPanel();
    }

    public static void showStartMenu() {
        sendRemove();
    }

    public static void selectCharacter(final TargetInfo player) {
        getInstance();
        waitForPlayer(player);
    }

    public static void selectCharacter(final Character c) {
        selectCharacter(c == null ? null : GameUtil.findPlayer(c.id));
    }

    public static void drawStat(final Graphics g, final String label, final int x, final int y, final byte percent) {
        drawProgressBar(g, label, x, y, percent);
    }

    public final void pauseGame() {
        this.buildActionMenu();
    }

    public final void showMainMenu() {
        this.buildItemMenu();
    }

    public final void shutdown() {
        this.buildFriendMenu();
    }

    public final void redraw() {
        this.buildRewards();
    }

    public final void process() {
        this.update();
    }

    /** Re-enters the current area (the BC sprites call it when they step onto a door tile). */
    public final void refresh() {
        this.reenterArea();
    }

    /** "Bản thân" (ResizeTask; twin BodyCommand showOwnItems(main.session.player, main.session.index)). */
    public final void resize(final TargetInfo player, final main.Profile profile) {
        this.showOwnItems(player, main.GlobalData.index);
    }

    public final void refreshItems() {
        this.openInventory();
    }

    /** Buys the chosen farm-shop record (BC ItemInfo2; BS ShopItem of the same id). */
    public final void selectItem(final ItemInfo2 item) {
        final ShopItem shopItem = ShopItem.findById(ItemRegistry.shopItems, item.id);
        if (shopItem != null) {
            this.confirmBuy(shopItem);
        }
    }

    /** Back to the park (closing a dialog or the friend list with no previous screen). */
    public final void stop() {
        this.showScreen();
    }

    public final void resume() {
        this.showScreen();
    }

    /** The friend list paints the park behind itself. */
    public final void paintWorld(final Graphics g) {
        this.drawExtra(g);
    }
}
