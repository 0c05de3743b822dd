/*
 * Accepts a friend: stops all sounds if a SoundController exists, sends a toggle set to true for
 * the target, removes the selected chat and shows a message with the target's name.
 */
package unnamed;

import calrarel.CalraRel;

final class MakeFriendAction
        implements Action2 {
    static {
        CalraRel.classLoaded("si");
    }

    private final Player target;

    MakeFriendAction(FarmScreen farm, Player target) {
        this.target = target;
    }

    public final void run() {
        // The chat is looked up at the current selection before anything is sent.
        ScrollableTextBox chat = ChatScreen2.getInstance().getChat(ChatScreen2.getInstance().selectedIndex);
        if (SoundController.instance != null) { // the list was loaded once: drop it
            SoundController.getInstance();
            SoundController.stopAll();
        }
        PacketSender3.getInstance().sendToggle(target.id, true);
        ChatScreen2.getInstance().removeChat(chat);
        main.game.showMessage(new StringBuffer("Kết bạn với ").append(target.name).append(".").toString());
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("si");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
