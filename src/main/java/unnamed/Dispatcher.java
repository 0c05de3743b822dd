package unnamed;

import java.io.IOException;
import java.util.Vector;

/** BaseCanvas name of the dispatcher NetworkManager (NetworkClient.listener); the one dispatcher instance is a Dispatcher. */
public class Dispatcher extends NetworkManager {
    public static Dispatcher getInstance() {
        return (Dispatcher) NetworkManager.getInstance();
    }

    public static void handleStatus(IncomingMessage message) throws IOException {
        readStatus(message);
    }

    public static void handleNotice(IncomingMessage message) throws IOException {
        readEvent(message);
    }

    public static void handlePacketA(IncomingMessage message) throws IOException {
        handleSync(message);
    }

    public static void handlePacketB(IncomingMessage message) throws IOException {
        handleClose(message);
    }

    public static Vector readList(IncomingMessage message) throws IOException {
        return readVector(message);
    }
}
