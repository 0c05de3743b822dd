package unnamed;

// Callback interface for receiving text messages
public interface GameCallback {
    /**
     * Receives a message
     *
     * @param message The message content to be processed
     */
    default void onMessage(String message) {
        // Calls sendChat and back; overriding neither method recurses until StackOverflowError.
        sendChat(message);
    }

    /** The name the implementers (GameController, GameTable) give the method: each overrides one of the two. */
    default void sendChat(String message) {
        onMessage(message);
    }
}
