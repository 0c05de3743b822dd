package unnamed;

import java.util.Vector;

/**
 * The friend list under the name BS files use (the BS friend-list screen is missing; BaseScreen tests
 * SoundController.instance). It is the abstract superclass of the BC friend-list screen FriendListScreen, the only
 * subclass: it holds the statics both families read and the members under the BS and BC call-site names.
 */
public abstract class SoundController extends BaseCanvas {
    public static FriendListScreen instance;
    /** The entries shown (friends, or a server list). */
    public static Vector entries;
    /** Key of the friend list in the cache; the list menu offers "Cập nhật" only for it. */
    public static String currentName = "friendlist";
    public static String updateLabel = "friendlist";
    public int selectedIndex;

    public static FriendListScreen getInstance() {
        return FriendListScreen.getInstance();
    }

    /** "Bạn bè": open the friend list; with select true its "Chọn" picks a friend. */
    public final void setEnabled(boolean select) {
        ((FriendListScreen) this).showFriendList(select);
    }

    /** BaseCanvas.setAutoClose: a drag in the list hides the selection box (ScrollTarget.setDragging). */
    public final void setAutoClose(boolean select) {
        ((FriendListScreen) this).setHideSelection(select);
    }

    /** "Đóng": leave the list for the previous screen. */
    public static void flush(SoundController screen) {
        FriendListScreen.close((FriendListScreen) screen);
    }

    public static void leave(SoundController screen) {
        FriendListScreen.close((FriendListScreen) screen);
    }

    public static boolean isReady(SoundController screen) {
        return FriendListScreen.isSelectMode((FriendListScreen) screen);
    }

    public static boolean isKeepOpen(SoundController screen) {
        return FriendListScreen.isSelectMode((FriendListScreen) screen);
    }

    /** A friend was added or removed: drop the cached list and, if the list is up, load it again. */
    public static void stopAll() {
        FriendListScreen.clearFriendList();
        if (instance != null && main.gui.currentScreen == instance) {
            instance.showFriendList(false);
        }
    }

    public static void refreshList() {
        stopAll();
    }

    public static Player findPlayer(int id) {
        if (FriendListScreen.friends == null) {
            return null;
        }
        return (Player) (Object) FriendListScreen.findFriend(id);
    }

    /** Sound cue for an alert message. */
    public static void playAlert() {
        if (main.midlet.display != null) {
            javax.microedition.lcdui.AlertType.WARNING.playSound(main.midlet.display);
        }
    }

    /** Centre key of the friend list: the selected friend's info page. */
    public final void refresh() {
        ((FriendListScreen) this).onSelect();
    }
}
