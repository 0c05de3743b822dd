package main;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.util.Vector;

import unnamed.CharacterService;

/**
 * A second player for tests: a plain socket client of the stand-in (key exchange, XOR stream, frames
 * [cmd][len uint16][body]) that logs in, creates its character and keeps every message it receives.
 */
public final class Peer {
    private final Socket socket;
    private final DataInputStream in;
    private final DataOutputStream out;
    private byte[] key;
    private int readPos, writePos;
    /** Received messages: byte[] with the command id first, then the body. */
    public final Vector received = new Vector();

    /** Connects to the harness's stand-in and logs in as user (the account is made on first login). */
    public Peer(String user) throws Exception {
        GameHarness.start();
        socket = new Socket("127.0.0.1", GameHarness.server.getGamePort());
        in = new DataInputStream(socket.getInputStream());
        out = new DataOutputStream(socket.getOutputStream());
        out.write(new byte[] {-27, 0, 0});
        in.readByte();
        in.readUnsignedShort();
        key = new byte[in.readByte()];
        in.readFully(key);
        Thread reader = new Thread() {
            public void run() {
                try {
                    while (true) {
                        byte cmd = (byte) dec(in.readByte());
                        int len = (dec(in.readByte()) & 0xFF) << 8 | dec(in.readByte()) & 0xFF;
                        byte[] m = new byte[len + 1];
                        m[0] = cmd;
                        in.readFully(m, 1, len);
                        for (int i = 1; i <= len; i++) m[i] = (byte) dec(m[i]);
                        received.addElement(m);
                    }
                } catch (IOException e) {
                    // closed
                }
            }
        };
        reader.setDaemon(true);
        reader.start();
        send(CharacterService.LOGIN, body().utf(user).utf("pw12").utf("1.8.9").i(0));
        send(CharacterService.CREATE_CHARACTER, body().b(1).b(0)); // a male character with nothing worn
    }

    private int dec(int b) {
        int r = key[readPos] ^ b;
        readPos = (readPos + 1) % key.length;
        return r;
    }

    /** A message body under construction. */
    public static final class Body {
        final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        final DataOutputStream data = new DataOutputStream(bytes);
        public Body b(int v) throws IOException { data.writeByte(v); return this; }
        public Body s(int v) throws IOException { data.writeShort(v); return this; }
        public Body i(int v) throws IOException { data.writeInt(v); return this; }
        public Body z(boolean v) throws IOException { data.writeBoolean(v); return this; }
        public Body utf(String v) throws IOException { data.writeUTF(v); return this; }
    }

    public static Body body() {
        return new Body();
    }

    public synchronized void send(int cmd, Body body) throws IOException {
        byte[] b = body.bytes.toByteArray();
        byte[] frame = new byte[b.length + 3];
        frame[0] = (byte) cmd;
        frame[1] = (byte) (b.length >> 8);
        frame[2] = (byte) b.length;
        System.arraycopy(b, 0, frame, 3, b.length);
        for (int i = 0; i < frame.length; i++) {
            frame[i] ^= key[writePos];
            writePos = (writePos + 1) % key.length;
        }
        out.write(frame);
        out.flush();
    }

    /** Waits for a message with this id whose body contains text (null: any); returns its body reader. */
    public DataInputStream await(int cmd, String text, long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            for (int k = 0; k < received.size(); k++) {
                byte[] m = (byte[]) received.elementAt(k);
                if (m[0] == (byte) cmd && (text == null || new String(m, "UTF-8").indexOf(text) >= 0)) {
                    received.removeElementAt(k);
                    return new DataInputStream(new ByteArrayInputStream(m, 1, m.length - 1));
                }
            }
            Thread.sleep(30);
        }
        return null;
    }

    public void close() {
        try {
            socket.close();
        } catch (IOException e) {
            // gone
        }
    }
}
