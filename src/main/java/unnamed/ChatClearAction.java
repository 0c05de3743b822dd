package unnamed;

/** "Xóa" on the chat line (ChatScreen): deletes the last character; an empty line closes the input. */
final class ChatClearAction implements Action2 {
    private final ChatScreen owner;

    ChatClearAction(final ChatScreen owner) {
        this.owner = owner;
    }

    public final void run() {
        final String text = this.owner.inputBox.getText();
        if (text.length() > 0) {
            this.owner.inputBox.setText(text.substring(0, text.length() - 1));
        }
        if (this.owner.inputBox.getText().equals("")) {
            ChatScreen.inputActive = false;
        }
    }
}
