package unnamed;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

/**
 * The central message dispatcher (ServerConnection.listener; BaseCanvas name Dispatcher). The reader threads hand
 * it every message except the key. It handles the global server messages itself (login answer, place changes,
 * chat, shop, lists ...: ids in CharacterService), installs the area handlers and passes every other message to
 * the handler installed for the current area. It also runs the connection-failure callback.
 */
public class NetworkManager implements MessageHandler {
    private static NetworkManager instance;

    /** Area handler: park (PacketHandler5 / ClientSync), home (PacketHandler4 / PacketHandler3), lobby (ServerMessageHandler). */
    public MessageHandler handler;
    /** Farm handler (ServerMessageHandler2); takes precedence over handler while set. */
    public MessageHandler gameHandler;
    /** Resource tables (TileMessageHandler): -41, -40, -37, -16, -15, -14, -11. */
    public MessageHandler messageHandler;
    /** BaseCanvas lobby / table slot (ch, WorldPacketHandler); cleared on log out. */
    public MessageHandler listener;
    /** BaseCanvas name of a further slot, cleared on log out. */
    public MessageHandler current;
    /** Run when the connection cannot be made (ConnectTask2); errorAction is the same object (ConnectTask). */
    public Action2 callback;
    public Action2 errorAction;
    /** The global response handler (login answer, places, chat, shop ...; UI side). */
    public GlobalMessageHandler responses = new GlobalMessageHandler(this);
    /** The last place the server opened (OPEN_PLACE), -1 before. */
    public byte place = -1;

    public NetworkManager() {
        this.callback = new GlobalMessageHandler.ConnectFailedAction(this);
        this.errorAction = this.callback;
    }

    public static NetworkManager getInstance() {
        if (instance == null) {
            instance = new Dispatcher();
        }
        return instance;
    }

    /** MessageHandler view of the dispatcher. */
    public void handle(BinaryPacket packet) {
        onMessage(packet);
    }

    /** Entry point of the reader threads. */
    public void onMessage(BinaryPacket packet) {
        try {
            if (responses != null && responses.handleGlobal(packet)) {
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        MessageHandler target = route(packet.kind);
        if (target != null) {
            target.handle(packet);
        }
    }

    /** The installed handler a non-global message goes to. */
    public MessageHandler route(byte command) {
        switch (command) {
            case -41:
            case -40:
            case -37:
            case -16:
            case -15:
            case -14:
            case -11:
                if (messageHandler == null) { // the catalogue may come before LOGIN_OK (character creation needs it)
                    TileMessageHandler.install();
                }
                if (messageHandler != null) {
                    return messageHandler;
                }
                break;
            default:
                break;
        }
        if (gameHandler != null) {
            return gameHandler;
        }
        if (handler != null) {
            return handler;
        }
        if (listener != null) {
            return listener;
        }
        return current;
    }

    /** Installs the handler of a place (OPEN_PLACE, ENTER_AREA): 3 lobby, 11 home, 25 farm, 8 none, other park. */
    public void installPlace(int place) {
        this.place = (byte) place;
        gameHandler = null;
        handler = null;
        listener = null;
        responses.install(place);
    }

    /** The connection could not be made: the callback shows the CityListLoader dialog. */
    public void connectFailed() {
        if (callback != null) {
            callback.execute();
        }
    }

    /** The reader lost the connection that the client had not closed itself. */
    public void onDisconnect() {
        if (!ServerConnection.loggedIn) {
            connectFailed();
            return;
        }
        ServerConnection.loggedIn = false;
        if (responses != null) {
            responses.connectionLost();
        }
    }

    /** Park S2C 54, another player walks: i playerId, s x, s y, b direction. */
    public static void readStatus(BinaryPacket packet) throws IOException {
        GlobalMessageHandler.readStatus(packet);
    }

    /** Park S2C 55, public chat of a player: i playerId, utf text. */
    public static void readEvent(BinaryPacket packet) throws IOException {
        GlobalMessageHandler.readEvent(packet);
    }

    /** Home S2C 76: walk of another player, as park 54. */
    public static void handleSync(BinaryPacket packet) throws IOException {
        readStatus(packet);
    }

    /** Home S2C 77: chat of a player, as park 55 (the client sends chat as 77 there). */
    public static void handleClose(BinaryPacket packet) throws IOException {
        readEvent(packet);
    }

    /** Farm S2C 76: walk of another player, as park 54. */
    public static void handleEventPacket(BinaryPacket packet) throws IOException {
        readStatus(packet);
    }

    /** Farm S2C 77: chat of a player, as park 55. */
    public static void handleResultPacket(BinaryPacket packet) throws IOException {
        readEvent(packet);
    }

    /** The trailing list of home S2C -65: s n, n x s itemId, as Records. */
    public static Vector readVector(BinaryPacket packet) throws IOException {
        DataInputStream in = packet.getInput();
        Vector items = new Vector();
        if (in.available() < 2) {
            return items;
        }
        int n = in.readShort();
        for (int i = 0; i < n; i++) {
            items.addElement(new Record(in.readShort()));
        }
        return items;
    }

    public static void staticSuperCleaningRoutine() {
        instance = null;
    }

}
