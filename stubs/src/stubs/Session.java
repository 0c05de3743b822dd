// Stand-in for the game's server (not part of the client): one client connection of the game socket.
package stubs;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.util.Random;

/**
 * One connected client. Framing as the client's ServerConnection writes it: [cmd int8][len uint16][body]. Once the
 * key is sent, every byte after it (cmd, both length bytes, body) is XOR-ed with one continuous key stream per
 * direction, each with its own position starting at 0. The key message itself goes out in clear.
 */
public final class Session implements Runnable {
    private final Socket socket;
    private final World world;
    private final DataInputStream in;
    private final DataOutputStream out;
    private byte[] key;
    private int readPos;
    private int writePos;
    private volatile boolean open = true;

    /** The logged-in account, or null. */
    public Account account;

    Session(Socket socket, World world) throws IOException {
        this.socket = socket;
        this.world = world;
        this.in = new DataInputStream(socket.getInputStream());
        this.out = new DataOutputStream(socket.getOutputStream());
    }

    public void run() {
        try {
            while (open) {
                int cmd = in.read();
                if (cmd < 0) break;
                cmd = dec(cmd);
                int hi = dec(in.readUnsignedByte());
                int lo = dec(in.readUnsignedByte());
                byte[] body = new byte[(hi << 8) | lo];
                in.readFully(body);
                for (int i = 0; i < body.length; i++) body[i] = (byte) dec(body[i]);
                Msg m = new Msg((byte) cmd, body);
                if (m.cmd == Ids.KEY && key == null) {
                    sendKey();
                    continue;
                }
                if (key == null) continue; // the client sends nothing else before it has the key
                try {
                    world.handle(this, m);
                } catch (Exception e) {
                    System.err.println("stub server: message " + m.cmd + ": " + e);
                }
            }
        } catch (IOException e) {
            // connection closed
        } finally {
            close();
        }
    }

    /** Answers -27 with the key message: -27, b n, n key bytes (sent in clear). */
    private void sendKey() throws IOException {
        byte[] k = new byte[8];
        new Random().nextBytes(k);
        Msg m = new Msg(Ids.KEY).b(k.length).raw(k);
        synchronized (out) {
            writeFrame(m);
            key = k;
            readPos = 0;
            writePos = 0;
        }
    }

    private int dec(int b) {
        if (key == null) return b & 0xFF;
        int r = (key[readPos++] ^ b) & 0xFF;
        if (readPos >= key.length) readPos %= key.length;
        return r;
    }

    private int enc(int b) {
        if (key == null) return b & 0xFF;
        int r = (key[writePos++] ^ b) & 0xFF;
        if (writePos >= key.length) writePos %= key.length;
        return r;
    }

    private void writeFrame(Msg m) throws IOException {
        byte[] body = m.body();
        out.writeByte(enc(m.cmd));
        out.writeByte(enc(body.length >> 8));
        out.writeByte(enc(body.length));
        for (int i = 0; i < body.length; i++) body[i] = (byte) enc(body[i]);
        out.write(body);
        out.flush();
    }

    /** Sends one message to this client; false when the connection is gone. */
    public boolean send(Msg m) {
        if (!open) return false;
        try {
            synchronized (out) {
                writeFrame(m);
            }
            return true;
        } catch (IOException e) {
            close();
            return false;
        }
    }

    public void close() {
        if (!open) return;
        open = false;
        try { socket.close(); } catch (IOException e) { }
        world.left(this);
    }
}
