package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * The park screen under the name its actions use: the abstract superclass of GameController (the only subclass),
 * holding the statics those actions read and delegating the rest to GameController.
 */
public abstract class FarmScreen extends BaseScreen {
    public static SpriteSheet3 panel;
    public static TargetInfo selectedPlayer;
    public static byte areaId;
    public static byte areaSlot;

    public static GameController getInstance() {
        return GameController.getInstance();
    }

    public static void drawProgressBar(Graphics g, String s, int x, int y, int percent) {
        GameController.drawProgressBar(g, s, x, y, percent);
    }

    public static String getFarmInfo() {
        return GameController.getFarmInfo();
    }

    public static void buyFromShop(short itemId, int money) {
        GameController.buyFromShop(itemId, money);
    }

    protected static void buyItem(int itemId) {
        GameController.buyItem(itemId);
    }

    public static void clearPlayer(int playerId) {
        GameController.clearPlayer(playerId);
    }

    protected static void exitScreen() {
        GameController.exitScreen();
    }

    protected static void sendInteraction() {
        GameController.sendInteraction();
    }

    protected static void sendRemove() {
        GameController.sendRemove();
    }

    protected static void showPanel() {
        GameController.showPanel();
    }

    /** S2C 57: follower status of a player. */
    public static void applyStatus(int playerId, byte status) {
        GameController.setItemStatus(playerId, status);
    }

    /** "Kết bạn": send a friend request and wait for the answer. */
    public static void waitForPlayer(Player player) {
        GameController.requestFriend(player);
    }

    /** Called when a walking sprite slides round a corner: tell the server where the player now is. */
    public void reenterArea() {
        ((GameController) this).sendCurrentPosition();
    }

    /** "Đánh" in the player menu. */
    public void save() {
        attackTarget();
    }

    /** "Bản thân": the own items and chest tabs. */
    public void showOwnItems(TargetInfo player, int tab) {
        if (main.session.chestItems == null) {
            main.session.chestItems = new java.util.Vector();
        }
        openInventory();
    }

    protected abstract void openInventory();

    /** After an item is dropped from the own-items tab (SellConfirmAction; BC Engine.refreshItems): reopen it. */
    public void refreshInventory() {
        openInventory();
    }

    protected abstract void attackTarget();

    protected abstract void buildShop();

    public abstract void buildFriendMenu();

    protected abstract void buildActionMenu();

    protected abstract void buildItemMenu();

    protected abstract void buildTabs();

    protected abstract void buildRewards();
}
