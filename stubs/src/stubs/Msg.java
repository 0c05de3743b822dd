// Stand-in for the game's server (not part of the client): one message of the game socket.
package stubs;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/** One game-socket message: command id and body, built with the write methods or read with the read methods. */
public final class Msg {
    public final byte cmd;
    private final ByteArrayOutputStream buf;
    private final DataOutputStream out;
    private final DataInputStream in;

    /** An outgoing message. */
    public Msg(int cmd) {
        this.cmd = (byte) cmd;
        this.buf = new ByteArrayOutputStream();
        this.out = new DataOutputStream(buf);
        this.in = null;
    }

    /** An incoming message. */
    public Msg(byte cmd, byte[] body) {
        this.cmd = cmd;
        this.buf = null;
        this.out = null;
        this.in = new DataInputStream(new ByteArrayInputStream(body));
    }

    public byte[] body() {
        return buf.toByteArray();
    }

    public Msg b(int v) { try { out.writeByte(v); } catch (IOException e) { throw new IllegalStateException(e); } return this; }
    public Msg s(int v) { try { out.writeShort(v); } catch (IOException e) { throw new IllegalStateException(e); } return this; }
    public Msg i(int v) { try { out.writeInt(v); } catch (IOException e) { throw new IllegalStateException(e); } return this; }
    public Msg z(boolean v) { try { out.writeBoolean(v); } catch (IOException e) { throw new IllegalStateException(e); } return this; }
    public Msg utf(String v) { try { out.writeUTF(v == null ? "" : v); } catch (IOException e) { throw new IllegalStateException(e); } return this; }
    public Msg raw(byte[] v) { try { out.write(v); } catch (IOException e) { throw new IllegalStateException(e); } return this; }

    public int available() { try { return in.available(); } catch (IOException e) { return 0; } }
    public byte rb() throws IOException { return in.readByte(); }
    public int rub() throws IOException { return in.readUnsignedByte(); }
    public short rs() throws IOException { return in.readShort(); }
    public int ri() throws IOException { return in.readInt(); }
    public boolean rz() throws IOException { return in.readBoolean(); }
    public String rutf() throws IOException { return in.readUTF(); }
    public byte[] rest() throws IOException { byte[] r = new byte[in.available()]; in.readFully(r); return r; }
}
