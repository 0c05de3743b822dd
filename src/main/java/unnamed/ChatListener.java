package unnamed;

/** BC name of GameCallback: receives the text typed in the chat input (ChatScreen3.openChat). */
public interface ChatListener extends GameCallback {
}
