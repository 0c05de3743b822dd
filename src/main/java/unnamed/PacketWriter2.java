/*
 * Builds one outgoing packet at a time. open creates a BinaryPacket of the given kind and sets
 * both stream and packet to it, the write methods append values to its output, and finish hands it
 * to ServerConnection and closes it. Calls go open, writes, finish, since open creates the stream
 * every write uses. Each write catches its IOException, prints it and returns, so the caller is
 * never told a write failed.
 */
package unnamed;

import java.io.IOException;

import calrarel.CalraRel;

public class PacketWriter2 {
    static {
        CalraRel.classLoaded("sg");
    }

    /**
     * Connection fetched once when the writer is built.
     */
    private ServerConnection serializer;

    protected BinaryPacket stream;
    /** PacketSender3's name of stream: the same packet, set together by open(). */
    protected BinaryPacket packet;

    public PacketWriter2() {
        serializer = ServerConnection.getInstance();
    }

    protected final void writeInt3(int value) {
        try {
            stream.getOutput().writeInt(value);
            return;
        } catch (IOException e) {
            IOException error = e;
            e.printStackTrace();
            return;
        }
    }

    protected final void writeByte3(int value) {
        try {
            stream.getOutput().writeByte(value);
            return;
        } catch (IOException e) {
            IOException error = e;
            e.printStackTrace();
            return;
        }
    }

    protected final void writeShort3(int value) {
        try {
            stream.getOutput().writeShort(value);
            return;
        } catch (IOException e) {
            IOException error = e;
            e.printStackTrace();
            return;
        }
    }

    public final void writeUtf(String text) {
        try {
            stream.getOutput().writeUTF(text);
            return;
        } catch (IOException e) {
            IOException error = e;
            e.printStackTrace();
            return;
        }
    }

    public final void finish() {
        // Sent before closing, so the connection gets the packet while it is still open.
        serializer.send(stream);
        stream.close();
    }

    public final void open(byte kind) {
        stream = packet = new BinaryPacket(kind);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("sg");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
