package unnamed;

/** BC "Xóa" on the chat line (ChatScreen3; twin ChatClearAction): deletes the last character. */
final class DeleteChatAction implements Action {
    private final ChatScreen3 owner;

    DeleteChatAction(final ChatScreen3 owner) {
        this.owner = owner;
    }

    public final void run() {
        final String text = this.owner.chatBox.getText();
        if (text.length() > 0) {
            this.owner.chatBox.setText(text.substring(0, text.length() - 1));
        }
        if (this.owner.chatBox.getText().equals("")) {
            ChatScreen3.visible = false;
        }
    }
}
