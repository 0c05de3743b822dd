package unnamed;

/** "Chat" on the chat line (ChatScreen): hands the typed text to the screen that opened it, then clears the line. */
final class ChatSendAction implements Action2 {
    private final ChatScreen owner;

    ChatSendAction(final ChatScreen owner) {
        this.owner = owner;
    }

    public final void run() {
        final String text = this.owner.inputBox.getText();
        if (!text.trim().equals("") && this.owner.callback != null) {
            this.owner.callback.onMessage(text);
        }
        this.owner.inputBox.setText("");
        ChatScreen.inputActive = false;
    }
}
