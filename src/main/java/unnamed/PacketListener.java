package unnamed;

/**
 * BaseCanvas name of the message handler interface (MessageHandler). Implementors override one of
 * handlePacket / handleMessage; the dispatcher reaches every handler through handle(BinaryPacket).
 */
public interface PacketListener extends MessageHandler {
    default void handle(BinaryPacket packet) {
        handlePacket(IncomingMessage.of(packet));
    }

    default void handlePacket(IncomingMessage message) {
        handleMessage(message);
    }

    default void handleMessage(IncomingMessage message) {
        handlePacket(message);
    }
}
