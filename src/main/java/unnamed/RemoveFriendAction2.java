/*
 * Drops a friend: sends a toggle set to false for the target and removes the selected chat, with
 * no message shown.
 */
package unnamed;

import calrarel.CalraRel;

final class RemoveFriendAction2
        implements Action2 {
    static {
        CalraRel.classLoaded("sd");
    }

    private final Player target;

    RemoveFriendAction2(FarmScreen farm, Player target) {
        this.target = target;
    }

    public final void run() {
        ScrollableTextBox chat = ChatScreen2.getInstance().getChat(ChatScreen2.getInstance().selectedIndex);
        PacketSender3.getInstance().sendToggle(target.id, false);
        ChatScreen2.getInstance().removeChat(chat);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("sd");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
