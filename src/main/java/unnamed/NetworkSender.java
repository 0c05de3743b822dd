/*
 * Lazily created singleton over PacketWriter that encodes one client command per method. Each
 * method opens a stream with a command byte, writes its payload to stream.getOutput() and calls
 * send. Methods built on sendHeader also prefix GameState2.pot and GameState2.bet, while the
 * openStream-based ones (ping, select, text action, refresh, cancel) carry no prefix. A write
 * failure is caught and ignored, and send is called regardless. The short wrappers near the end
 * give call-site names to existing commands.
 */
package unnamed;

import java.io.IOException;

import calrarel.CalraRel;

public class NetworkSender extends PacketWriter {

    static {
        CalraRel.classLoaded("mw");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("mw");
    }

    public static void staticSuperCleaningRoutine() {
        // After this, the next getInstance builds a fresh sender.
        instance = null;
    }

    public static NetworkSender getInstance() {
        if (instance == null) {
            instance = new NetworkSender();
        }
        return instance;
    }

    public final void sendPing() {
        openStream((byte) 6);
        send();
    }

    public final void sendSelect(byte value) {
        openStream((byte) 7);
        writeByte2(value);
        send();
    }

    public final void sendIndex(int i) {
        try {
            sendHeader((byte) 56);
            // Only one byte of i is written, under DataOutput writeByte semantics its low 8 bits,
            // so 300 goes out as 44.
            stream.getOutput().writeByte(i);
        } catch (Exception exception) {
        }
        send();
    }

    public final void sendTextAction(byte type, byte index, String s) {
        openStream((byte) 8);
        try {
            stream.getOutput().writeByte(type);
            stream.getOutput().writeByte(index);
            stream.getOutput().writeUTF(s);
        } catch (IOException ioexception) {
        }
        send();
    }

    public final void sendRefresh() {
        openStream((byte) 28);
        send();
    }

    public final void sendCancel() {
        openStream((byte) -18);
        send();
    }

    public final void sendBytes(byte data[]) {
        try {
            sendHeader((byte) 21);
            // The count is a single byte ahead of the raw bytes: a 3-byte array sends 3 and then
            // the three values.
            stream.getOutput().writeByte(data.length);
            for (int i = 0; i < data.length; i++) {
                stream.getOutput().write(data[i]);
            }
        } catch (Exception exception) {
        }
        send();
    }

    public final void sendClose() {
        try {
            sendHeader((byte) 49);
        } catch (Exception exception) {
        }
        send();
    }

    // opens a command and prefixes it with the current room and table
    public final void sendHeader(byte command)
            throws IOException {
        // Both prefix bytes are read from GameState2 statics at send time, so they must already
        // hold the wanted values.
        super.openStream(command);
        stream.getOutput().writeByte(GameState2.pot);
        stream.getOutput().writeByte(GameState2.bet);
    }

    public final void sendPair(byte first, byte second) {
        try {
            // Shares command 21 with sendByte and sendBytes; only the payload layout differs, here
            // two bytes with no count.
            sendHeader((byte) 21);
            stream.getOutput().writeByte(first);
            stream.getOutput().writeByte(second);
        } catch (Exception exception) {
        }
        send();
    }

    public final void sendRect(int i, int j, int k, int l, int i1, int j1) {
        try {
            sendHeader((byte) 22);
            // The last two arguments go first: sendRect(1,2,3,4,5,6) sends 5, 6, 1, 2, 3, 4 after
            // the header.
            stream.getOutput().writeByte(i1);
            stream.getOutput().writeByte(j1);
            stream.getOutput().writeByte(i);
            stream.getOutput().writeByte(j);
            stream.getOutput().writeByte(k);
            stream.getOutput().writeByte(l);
        } catch (Exception exception) {
        }
        send();
    }

    public final void sendByte(byte value) {
        try {
            sendHeader((byte) 21);
            stream.getOutput().writeByte(value);
        } catch (Exception exception) {
        }
        send();
    }

    public final void sendIntsWithTag(int values[], byte tag) {
        try {
            sendHeader((byte) 64);
            for (int i = 0; i < values.length; i++) {
                // Each value is cut to one byte with no count in front, and the tag byte follows
                // the last value.
                stream.getOutput().writeByte(values[i]);
            }
            stream.getOutput().writeByte(tag);
        } catch (Exception exception) {
        }
        send();
    }

    public final void sendSlots(Card2 slots[]) {
        try {
            sendHeader((byte) 65);
            // groups of consecutive entries are separated by -1
            byte group = -1;
            // Reads exactly 10 slots, so the array needs at least 10 entries. With states
            // 0,2,2,3,0 for ids a to e it writes b, c, -1, d, -1: a change between nonzero states
            // or a drop back to 0 inserts -1, and a nonzero last slot gets no trailing -1.
            for (int i = 0; i < 10; i++) {
                if (slots[i].state != 0) {
                    if (slots[i].state != group && group != -1) {
                        stream.getOutput().writeByte(-1);
                    }
                    group = slots[i].state;
                    stream.getOutput().writeByte(slots[i].id);
                    continue;
                }
                if (group != -1) {
                    stream.getOutput().writeByte(-1);
                    group = -1;
                }
            }

        } catch (Exception exception) {
        }
        send();
    }

    public final void sendValidIds(int ids[]) {
        try {
            sendHeader((byte) 67);
            for (int i = 0; i < ids.length; i++) {
                // Entries of -1 are skipped, so only the remaining ids are sent, with no count in
                // front.
                if (ids[i] != -1) {
                    stream.getOutput().writeByte(ids[i]);
                }
            }

        } catch (Exception exception) {
        }
        send();
    }

    public final void sendIdList(int ids[], int i) {
        try {
            sendHeader((byte) 68);
            // i goes first, then at most five ids, stopping at the first -1: {4,9,-1,7,1} sends i,
            // 4, 9. The array needs five entries unless a -1 comes earlier.
            stream.getOutput().writeByte(i);
            for (int j = 0; j < 5 && ids[j] != -1; j++) {
                stream.getOutput().writeByte(ids[j]);
            }

        } catch (Exception exception) {
        }
        send();
    }

    public final void sendName(String s) {
        try {
            sendHeader((byte) 9);
            stream.getOutput().writeUTF(s);
        } catch (IOException ioexception) {
        }
        send();
    }

    public final void sendFlag(boolean flag) {
        try {
            sendHeader((byte) 16);
            stream.getOutput().writeBoolean(flag);
        } catch (IOException ioexception) {
        }
        send();
    }

    public final void sendInt(int i) {
        try {
            sendHeader((byte) 19);
            stream.getOutput().writeInt(i);
        } catch (IOException ioexception) {
        }
        send();
    }

    public final void sendString(String s) {
        try {
            sendHeader((byte) 18);
            stream.getOutput().writeUTF(s);
        } catch (IOException ioexception) {
        }
        send();
    }

    public final void sendLevel(int i) {
        try {
            // Same int layout as sendInt, sent under command 11.
            sendHeader((byte) 11);
            stream.getOutput().writeInt(i);
        } catch (IOException ioexception) {
        }
        send();
    }

    /** Call-site names (twins in PacketSender): refresh = t49 (ResetStateCommand sendRefresh), friend list and
     *  its "Cập nhật" = -18 (EndSceneCommand sendSurrender), sendMove = t21 board move, flush = send. */
    public final void refresh() { sendClose(); }

    public final void requestFriendList() { PacketSender.getInstance().sendSurrender(); } // -18 on the one game socket

    /**
     * Sends the same PacketSender request as requestFriendList; neither method writes to this
     * sender's stream.
     */
    public final void showMenu() { PacketSender.getInstance().sendSurrender(); }

    /**
     * A move therefore travels as command 21 with the header and the two bytes x and y.
     */
    public final void sendMove(byte x, byte y) { sendPair(x, y); }

    /**
     * Calls send with no new command opened, so it sends whatever the current stream holds.
     */
    public final void flush() { send(); }

    private static NetworkSender instance;
}
