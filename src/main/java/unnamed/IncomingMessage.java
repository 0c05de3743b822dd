package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/** One network message under the BaseCanvas names: the same object as BinaryPacket (command = kind). */
public class IncomingMessage extends BinaryPacket {
    /** The command id, the BaseCanvas names of BinaryPacket.kind (never changed after construction). */
    public byte command;
    public byte type;

    /** An outgoing message: the body is written through getOutput()/out(). */
    public IncomingMessage(byte command) {
        super(command);
        this.command = command;
        this.type = command;
    }

    /** A received message: the body is read through reader()/data()/stream(). */
    public IncomingMessage(byte command, byte[] body) {
        super(command, body);
        this.command = command;
        this.type = command;
    }

    /** The same message under the BaseCanvas type (a copy of the unread bytes if it was made as a plain BinaryPacket). */
    public static IncomingMessage of(BinaryPacket packet) {
        if (packet instanceof IncomingMessage) {
            return (IncomingMessage) packet;
        }
        byte[] rest = new byte[0];
        try {
            DataInputStream in = packet.getInput();
            if (in != null) {
                rest = new byte[in.available()];
                in.readFully(rest);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new IncomingMessage(packet.kind, rest);
    }

    public final byte[] getData() {
        return toBytes();
    }

    public final DataInputStream reader() {
        return getInput();
    }

    public final DataInputStream getReader() {
        return getInput();
    }

    public final DataInputStream data() {
        return getInput();
    }

    public final DataInputStream getStream() {
        return getInput();
    }

    public final DataInputStream stream() {
        return getInput();
    }

    public final DataOutputStream out() {
        return getOutput();
    }

    public final void cleanup() {
        close();
    }
}
