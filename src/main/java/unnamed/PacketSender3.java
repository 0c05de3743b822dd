/*
 * Lazily created singleton that builds outgoing packets: each send method opens a packet with a
 * command byte, writes its fields in a fixed order to the packet's output stream and calls finish.
 * The field order and widths are the wire format, so the receiving side must read them
 * identically. A write error is caught inside the method and finish still runs. A few methods are
 * plain aliases that forward to others.
 */
package unnamed;

import java.io.IOException;

import main.GameScreen;
import main.GameSession;
import calrarel.CalraRel;

public final class PacketSender3 extends PacketWriter2 {
    private static PacketSender3 instance;

    static {
        CalraRel.classLoaded("tr");
    }

    /**
     * Not synchronized; the instance is made on first use, and after staticSuperCleaningRoutine
     * clears it the next call makes a new one.
     */
    public static PacketSender3 getInstance() {
        if (instance == null) {
            instance = new PacketSender3();
        }
        return instance;
    }
    
    /**
     * Closes any open menu first, then sends command 50 with x and y as bytes and the player's
     * tile coordinates as shorts; values wider than the field keep only their low bits.
     */
    public final void sendPosition(int x, int y) {
        GameScreen.closeMenu();
        open((byte) 50);
        try {
            this.packet.getOutput().writeByte(x);
            this.packet.getOutput().writeByte(y);
            this.packet.getOutput().writeShort(GameSession.player.tileX);
            this.packet.getOutput().writeShort(GameSession.player.tileY);
        }
        catch (IOException ex) {}
        finish();
    }
    
    /**
     * Command 54 body is 5 bytes: x and y as shorts, then which as one byte.
     */
    public final void sendSlotMove(int x, int y, int which) {
        open((byte) 54);
        try {
            this.packet.getOutput().writeShort(x);
            this.packet.getOutput().writeShort(y);
            this.packet.getOutput().writeByte(which);
        }
        catch (IOException ex) {}
        finish();
    }
    
    public final void sendChat(String msg) {
        // Session state 10 selects command 77 instead of 55; the UTF body is the same either way.
        if (GameSession.state == 10) {
            open((byte) 77);
        }
        else {
            open((byte) 55);
        }
        writeUtf(msg);
        finish();
    }
    
    public final void sendRequest(int x) {
        // Negative codes are cast to byte, so -21 goes out as 0xEB.
        open((byte) (-21));
        writeInt3(x);
        finish();
    }
    
    public final void sendToggle(int x, boolean enable) {
        open((byte) (-19));
        try {
            this.packet.getOutput().writeInt(x);
            this.packet.getOutput().writeBoolean(enable);
        }
        catch (IOException ex) {}
        finish();
    }
    
    public final void sendItemUse(int x, int y, int flag) {
        open((byte) 58);
        try {
            this.packet.getOutput().writeInt(x);
            this.packet.getOutput().writeShort(y);
            this.packet.getOutput().writeByte(flag);
        }
        catch (IOException ex) {}
        finish();
    }
    
    public final void sendQuantity(int x, int y) {
        open((byte) 59);
        try {
            this.packet.getOutput().writeInt(x);
            this.packet.getOutput().writeShort(y);
        }
        catch (IOException ex) {}
        finish();
    }
    
    public final void sendIdAction(int x) {
        open((byte) (-22));
        writeInt3(x);
        finish();
    }
    
    public final void sendByte(byte x) {
        open((byte) 60);
        writeByte3(x);
        finish();
    }
    
    public final void sendShort(short x) {
        open((byte) (-38));
        writeShort3(x);
        finish();
    }

    public final void sendBytes(boolean enabled, byte[] values) {
        this.open((byte) 84);

        try {
            this.packet.getOutput().writeBoolean(enabled);
            // The element count is one byte ahead of the elements, e.g. enabled true with {4, 7}
            // writes true, 2, 4, 7.
            this.packet.getOutput().writeByte(values.length);

            for(int i = 0; i < values.length; ++i) {
                this.packet.getOutput().writeByte(values[i]);
            }
        } catch (Exception ex) {
        }

        this.finish();
    }
    
    /**
     * Command 85 carries no body at all.
     */
    public final void sendPing() {
        this.open((byte) 85);
        this.finish();
    }

    public final void sendByteInt(int kind, int value) {
        this.open((byte) -68);

        try {
            this.packet.getOutput().writeByte(kind);
            this.packet.getOutput().writeInt(value);
        } catch (Exception ex) {
        }

        this.finish();
    }

    public final void sendIntByteByte(int x, int y, int z) {
        this.open((byte) -77);

        try {
            this.packet.getOutput().writeInt(x);
            this.packet.getOutput().writeByte(y);
            this.packet.getOutput().writeByte(z);
        } catch (Exception ex) {
        }

        this.finish();
    }

    public final void sendIntBytesShort(int id, int x, int y) {
        this.open((byte) -78);

        try {
            this.packet.getOutput().writeInt(id);
            this.packet.getOutput().writeByte(x);
            this.packet.getOutput().writeShort(y);
        } catch (Exception ex) {
        }

        this.finish();
    }

    /**
     * A literal zero byte precedes the int, so this body is always 5 bytes.
     */
    public final void sendIntWithZero(int value) {
        this.open((byte) 89);

        try {
            this.packet.getOutput().writeByte(0);
            this.packet.getOutput().writeInt(value);
        } catch (Exception ex) {
        }

        this.finish();
    }
    
    /** "Kết bạn" (GameController.requestFriend): C2S -21 with the player id. */
    public final void sendFriendRequest(int playerId) { sendRequest(playerId); }

    /** FarmScreen2's name of sendPosition (C2S 50: map, zone). */
    public final void send(int x, int y) { sendPosition(x, y); }

    /**
     * Drops the singleton so the next getInstance builds a fresh one.
     */
    public static void staticSuperCleaningRoutine() {
        instance = null;
    }
    
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("tr");
    }
}
