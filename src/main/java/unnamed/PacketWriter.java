/*
 * Builds an outgoing message and hands it to NetworkClient. openStream or begin creates a new
 * IncomingMessage for a command, the write helpers append to its output, and send passes it to the
 * client and then calls cleanup on it. Each write catches and prints IOException instead of
 * passing it on.
 */
package unnamed;

import java.io.IOException;

import calrarel.CalraRel;

public class PacketWriter extends PacketWriter2 {
    private NetworkClient sender = NetworkClient.getInstance();
    /**
     * Null until openStream runs; every write and send needs it set.
     */
    protected IncomingMessage stream;

    static {
        CalraRel.classLoaded("az");
    }

    protected final void writeInt2(int value) {
        try {
            this.stream.getOutput().writeInt(value);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    protected final void writeByte2(int value) {
        try {
            this.stream.getOutput().writeByte(value);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    protected final void writeShort2(int value) {
        try {
            this.stream.getOutput().writeShort(value);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    public final void writeUTF2(String value) {
        try {
            this.stream.getOutput().writeUTF(value);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    public final void send() {
        // cleanup runs after the send, but stream still refers to the old object, so call
        // openStream again before writing the next message.
        this.sender.send(this.stream);
        this.stream.cleanup();
    }

    public final void openStream(byte command) {
        this.stream = new IncomingMessage(command);
    }

    public final void begin(byte command) { openStream(command); }

    public final void writeString(String value) { writeUTF2(value); }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("az");
    }

    public static void staticSuperCleaningRoutine() {}
}
