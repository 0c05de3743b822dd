/*
 * Menu action that refreshes the friend list if its entries are loaded, sends a toggle set to true
 * for the chosen character's id, closes the chat tab that was current, and shows a message naming
 * that character.
 */
package unnamed;

import calrarel.CalraRel;

final class AddFriendAction implements Action {
    private final Character friend;

    static {
        CalraRel.classLoaded("ba");
    }

    AddFriendAction(Engine engine, Character friend) {
        this.friend = friend;
    }

    public final void run() {
        // The tab is looked up first, so the tab closed is the one that was current when the
        // action started.
        ChatBox2 tab = ChatScreen4.getInstance().getTab(ChatScreen4.getInstance().currentTab);
        if (FriendListScreen.entries != null) {
            FriendListScreen.getInstance();
            FriendListScreen.refreshList();
        }

        PacketSender2.getInstance().sendToggle(this.friend.id, true);
        ChatScreen4.getInstance().removeTab(tab);
        main.Display.showMessage("Kết bạn với " + this.friend.name + ".");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ba");
    }

    public static void staticSuperCleaningRoutine() {}
}
