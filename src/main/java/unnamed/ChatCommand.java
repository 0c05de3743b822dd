package unnamed;

/** "Nhắn tin riêng" in the park's player menu: opens a private chat with the selected player. */
final class ChatCommand implements Action2 {
    private final GameController owner;

    ChatCommand(final GameController owner) {
        this.owner = owner;
    }

    public final void run() {
        if (GameController.selectedPlayer != null) {
            this.owner.showTargetInfo();
        }
    }
}
