/*
 * Counterpart of AddFriendAction: it sends a toggle set to false for the character's id and closes
 * the chat tab that was current, without refreshing the friend list or showing a message.
 */
package unnamed;

import calrarel.CalraRel;

final class RemoveFriendAction implements Action {
    private final Character friend;

    static {
        CalraRel.classLoaded("aw");
    }

    RemoveFriendAction(Engine engine, Character friend) {
        this.friend = friend;
    }

    public final void run() {
        ChatBox2 tab = ChatScreen4.getInstance().getTab(ChatScreen4.getInstance().currentTab);
        PacketSender2.getInstance().sendToggle(this.friend.id, false);
        ChatScreen4.getInstance().removeTab(tab);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("aw");
    }

    public static void staticSuperCleaningRoutine() {}
}
