package unnamed;

/** BC "Chat" on the chat line (ChatScreen3; twin ChatSendAction): hands the text to the listener, clears the line. */
final class OpenChatAction implements Action {
    private final ChatScreen3 owner;

    OpenChatAction(final ChatScreen3 owner) {
        this.owner = owner;
    }

    public final void run() {
        final String text = this.owner.chatBox.getText();
        if (!text.trim().equals("") && this.owner.listener != null) {
            this.owner.listener.onMessage(text);
        }
        this.owner.chatBox.setText("");
        ChatScreen3.visible = false;
    }
}
