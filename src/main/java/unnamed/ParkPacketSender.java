/*
 * Lazily created singleton that builds outgoing packets. Each method opens a stream with a command
 * byte, writes its fields in a fixed order and widths, then sends. That order is what the receiver
 * parses, so reordering a write or changing its width breaks the format. Write exceptions are
 * swallowed and send still runs with whatever was written.
 */
package unnamed;

import java.io.IOException;

import main.Display;
import main.GameMidlet;

import calrarel.CalraRel;

public class ParkPacketSender extends PacketWriter {
	private static ParkPacketSender instance;

	static {
		CalraRel.classLoaded("ci");
	}

	/**
	 * Not synchronized; after staticSuperCleaningRoutine clears the field, the next call builds a
	 * fresh sender.
	 */
	public static ParkPacketSender getInstance() {
		if (instance == null) 
			instance = new ParkPacketSender();
		return instance;     
	}   

	public final void sendMove(final int x, final int y) {
		// Menus close first; x and y go out as bytes, so only their low 8 bits survive (300
		// arrives as 44), followed by the player's position as shorts.
		Display.closeMenus();
		openStream((byte) 50);
		try {
			stream.out().writeByte(x);
			stream.out().writeByte(y);
			stream.out().writeShort(GameMidlet.player.x);
			stream.out().writeShort(GameMidlet.player.y);
		} catch (final IOException e) {
		}
		send();
	}
	public final void sendTarget(final int charId, final int health, final int mana) {
		// charId and health are written as shorts and mana as one byte.
		openStream((byte) 54);
		try {
			stream.out().writeShort(charId);
			stream.out().writeShort(health);
			stream.out().writeByte(mana);
		} catch (final IOException e) {
		}
		send();
	}

	public final void sendChat(final String msg) {
		// State 10 selects command 77 and any other state 55; the body is the same message.
		if(GameMidlet.state == 10)
			openStream((byte)77);
		else
			openStream((byte)55);
		writeUTF2(msg);
		send();
	}

	public final void sendRequestById(final int id) {
		openStream((byte)-21);
		writeInt2(id);
		send();
	}
	public final void sendToggle(final int v, final boolean bool) {
		openStream((byte) -19);
		try {
			stream.out().writeInt(v);
			stream.out().writeBoolean(bool);
		} catch (final IOException e) {
		}
		send();
	}
	public final void sendItemAction(final int p, final int small, final int bien) {
		openStream((byte) 58);
		try {
			stream.out().writeInt(p);
			stream.out().writeShort(small);
			stream.out().writeByte(bien);
		} catch (final IOException e) {
		}
		send();
	}
	public final void sendSelect(final int p, final int small) {
		openStream((byte) 59);
		try {
			stream.out().writeInt(p);
			stream.out().writeShort(small);
		} catch (final IOException e) {
		}
		send();
	}
	public final void sendRemove(final int id) {
		openStream((byte)-22);
		writeInt2(id);
		send();
	}
	public final void sendStatusByte(final byte status) {
		openStream((byte)60);
		writeByte2(status);
		send();     
	}   
	public final void sendShortValue(final short value) {
		openStream((byte) -38);
		writeShort2(value);
		send();
	}
	public final void sendBytes(final boolean flag, final byte[] data) {
		openStream((byte)84);
		try
		{
			stream.out().writeBoolean(true);
			// Only the low 8 bits of the length are written before the raw bytes, so the receiver
			// can count what follows.
			stream.out().writeByte(data.length);
			for(int i=0;i<data.length;i++)
				stream.out().writeByte(data[i]);
		}
		catch(final Exception e){}
		send();
	}
	public final void sendRefresh() {
		// Command with no body.
		openStream((byte)85);
		send();
	}
	public final void sendByteInt(final int b, final int dc) {
		openStream((byte) -68);
		try
		{
			// One byte, then a four-byte int.
			stream.out().writeByte(b);
			stream.out().writeInt(dc);
		}
		catch(final Exception e) {

		}
		send();
	}

	public final void sendIntBytes(final int id, final int sl, final int dock) {
		openStream((byte) -77);
		try{
			// Int id, then sl and dock as single bytes.
			stream.out().writeInt(id);
			stream.out().writeByte(sl);
			stream.out().writeByte(dock);
		}
		catch(final Exception e) {

		}
		send();
	}

	public final void sendIntByteShort(final int id, final int sl, final int pos) {
		openStream((byte) -78);
		try{
			stream.out().writeInt(id);
			stream.out().writeByte(sl);
			stream.out().writeShort(pos);
		}
		catch(final Exception e) {

		}
		send();
	}
	public final void sendIdPrefixed(final int id) {
		openStream((byte) 89);
        try {
            // A zero byte always precedes the id.
            this.stream.out().writeByte(0);
            this.stream.out().writeInt(id);
        }
        catch (final Exception ex) {}
        this.send();
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("ci");
	}

	public static void staticSuperCleaningRoutine() {
		instance = null;
	}
}
