package unnamed;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * The socket reader thread started by ConnectTask2: reads frames [cmd int8][len uint16][body], XOR-decoded with the
 * session key (incoming key position) once it is set; the first -27 message carries the key, every other message
 * goes to the dispatcher (ServerConnection.listener). ReaderTask is the same loop over NetworkClient.
 */
public class ConnectionWorker implements Runnable {
    /** Command of the key request (client) and of the key message (server). */
    public static final byte KEY = -27;

    private ServerConnection owner;

    public ConnectionWorker(ServerConnection owner) {
        this.owner = owner;
    }

    /** For subclasses that read another connection object. */
    protected ConnectionWorker() {
    }

    protected boolean isRunning() {
        return owner.connected && owner.input != null;
    }

    protected DataInputStream input() {
        return owner.input;
    }

    protected boolean isEncrypted() {
        return owner.encrypted && owner.key != null;
    }

    protected byte decode(byte value) {
        return ServerConnection.decrypt(owner, value);
    }

    protected void setKey(byte[] key) {
        owner.key = key;
        owner.encrypted = true;
    }

    protected void received(int bytes) {
        owner.bytesReceived += bytes;
        owner.timestamp = System.currentTimeMillis();
    }

    protected NetworkManager dispatcher() {
        return owner.listener;
    }

    /** The connection ended without the client closing it. */
    protected void lost() {
        owner.close2();
    }

    /** Reads one frame; null at the end of the stream. */
    protected IncomingMessage readMessage() throws IOException {
        DataInputStream in = input();
        if (in == null) {
            return null;
        }
        boolean encrypted = isEncrypted();
        byte command = in.readByte();
        int length;
        if (encrypted) {
            command = decode(command);
            int high = decode(in.readByte()) & 0xFF;
            int low = decode(in.readByte()) & 0xFF;
            length = (high << 8) | low;
        } else {
            length = in.readUnsignedShort();
        }
        byte[] body = new byte[length];
        in.readFully(body);
        if (encrypted) {
            for (int i = 0; i < length; i++) {
                body[i] = decode(body[i]);
            }
        }
        received(3 + length);
        return new IncomingMessage(command, body);
    }

    /** Reads the key message: b n, n key bytes. */
    public static byte[] readKey(BinaryPacket message) throws IOException {
        DataInputStream in = message.getInput();
        int n = in.readUnsignedByte();
        byte[] key = new byte[n];
        in.readFully(key);
        return key;
    }

    public void run() {
        try {
            while (isRunning()) {
                IncomingMessage message = readMessage();
                if (message == null) {
                    break;
                }
                if (message.kind == KEY && !isEncrypted()) {
                    byte[] key = readKey(message);
                    if (key.length > 0) {
                        setKey(key);
                    }
                    continue;
                }
                final IncomingMessage received = message;
                main.CanvasState.post(new Runnable() { // handled on the frame thread, as the keys are
                    public void run() {
                        NetworkManager manager = dispatcher();
                        if (manager != null) {
                            manager.onMessage(received);
                        }
                    }
                });
            }
        } catch (Exception e) {
            // end of stream or socket closed
        }
        final DataInputStream ended = input();
        main.CanvasState.post(new Runnable() { // after the messages read before the end, which may close it themselves
            public void run() {
                if (isRunning() && input() == ended) {
                    lost();
                    NetworkManager manager = dispatcher();
                    if (manager != null) {
                        manager.onDisconnect();
                    }
                }
            }
        });
    }
}
