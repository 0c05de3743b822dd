package unnamed;

// Callback interface for receiving text messages
public interface GameCallback {
    /**
     * Receives a message
     *
     * @param message The message content to be processed
     */
    void onMessage(String message);
}
