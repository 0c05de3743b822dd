/*
 * A lazily created singleton that writes outgoing packets through PacketWriter2. Each method opens
 * a packet with a type byte, writes its payload, and calls finish after its try block, so a failed
 * write still reaches finish. Methods that go through startPacket also carry GameTable.pot and
 * GameTable.bet, while sendReady, sendSelect, sendPlayerAction, sendCancel and sendSurrender use
 * plain open. writeByte keeps only the low eight bits of each int.
 */
package unnamed;

import java.io.IOException;

import calrarel.CalraRel;

public final class PacketSender extends PacketWriter2 {
	
	/**
	 * Cleared by staticSuperCleaningRoutine, so the next getInstance builds a fresh writer.
	 */
	private static PacketSender instance;
	
	static {
		CalraRel.classLoaded("bep");
	}
	
	public static PacketSender getInstance() {
		if (instance == null) {
			instance = new PacketSender();
		}
		return instance;
	}
	
	public final void sendReady() {
		this.open((byte) 6);
		this.finish();
	}
	
	public final void sendSelect(byte value) {
		this.open((byte) 7);
		this.writeByte3(value);
		this.finish();
	}
	
	public final void sendCode(int code) {
		try {
			this.startPacket((byte) 56);
			this.stream.getOutput().writeByte(code);
		} catch (Exception e) {
		}
		
		this.finish();
	}
	
	public final void sendPlayerAction(byte first, byte second, String text) {
		// The payload is two bytes followed by the text as length-prefixed modified UTF-8.
		this.open((byte) 8);
		
		try {
			this.stream.getOutput().writeByte(first);
			this.stream.getOutput().writeByte(second);
			this.stream.getOutput().writeUTF(text);
		} catch (IOException e) {
		}
		
		this.finish();
	}
	
	public final void sendCancel() {
		this.open((byte) 28);
		this.finish();
	}
	
	public final void sendSurrender() {
		// Type -18 reads as 238 when treated as unsigned.
		this.open((byte) -18);
		this.finish();
	}
	
	public final void sendBytes(byte[] data) {
		try {
			this.startPacket((byte) 21);
			// The length prefix is a single byte. Type 21 is shared with sendPair and sendMode,
			// and the three differ only in payload.
			this.stream.getOutput().writeByte(data.length);
			
			for (int i = 0; i < data.length; ++i) {
				this.stream.getOutput().write(data[i]);
			}
		} catch (Exception e) {
		}
		
		this.finish();
	}
	
	public final void sendRefresh() {
		try {
			this.startPacket((byte) 49);
		} catch (Exception e) {
		}
		
		this.finish();
	}
	
	// every table packet carries the table's two ids after the type byte
	public final void startPacket(byte type) throws IOException {
		super.open(type);
		this.stream.getOutput().writeByte(GameTable.pot);
		this.stream.getOutput().writeByte(GameTable.bet);
	}
	
	public final void sendPair(byte first, byte second) {
		try {
			this.startPacket((byte) 21);
			this.stream.getOutput().writeByte(first);
			this.stream.getOutput().writeByte(second);
		} catch (Exception e) {
		}
		
		this.finish();
	}
	
	public final void sendRect(int x1, int y1, int x2, int y2, int slot, int kind) {
		try {
			// Slot and kind are written first, ahead of the corners, unlike the parameter order.
			this.startPacket((byte) 22);
			this.stream.getOutput().writeByte(slot);
			this.stream.getOutput().writeByte(kind);
			this.stream.getOutput().writeByte(x1);
			this.stream.getOutput().writeByte(y1);
			this.stream.getOutput().writeByte(x2);
			this.stream.getOutput().writeByte(y2);
		} catch (Exception e) {
		}
		
		this.finish();
	}
	
	public final void sendMode(byte mode) {
		try {
			this.startPacket((byte) 21);
			this.stream.getOutput().writeByte(mode);
		} catch (Exception e) {
		}
		
		this.finish();
	}
	
	public final void sendIndexed(int[] values, byte last) {
		try {
			// No count is written: each value and then last go out one byte apiece.
			this.startPacket((byte) 64);
			
			for (int i = 0; i < values.length; ++i) {
				this.stream.getOutput().writeByte(values[i]);
			}
			
			this.stream.getOutput().writeByte(last);
		} catch (Exception e) {
		}
		
		this.finish();
	}
	
	// writes card values, separating groups of different state with -1
	public final void sendSlots(Card[] cards) {
		try {
			this.startPacket((byte) 65);
			byte groupState = -1;
			
			// Only the first 10 cards are read. States 1,1,2,0,2,0,0,0,0,0 with values a to j
			// write a b -1 c -1 e -1. A change of state, or a state-0 card after a group, adds -1,
			// and state-0 cards are never written. A group that ends at the tenth card gets no -1.
			for (int i = 0; i < 10; ++i) {
				if (cards[i].state != 0) {
					if (cards[i].state != groupState && groupState != -1) {
						this.stream.getOutput().writeByte(-1);
					}
					
					groupState = cards[i].state;
					this.stream.getOutput().writeByte(cards[i].value);
				} else if (groupState != -1) {
					this.stream.getOutput().writeByte(-1);
					groupState = -1;
				}
			}
		} catch (Exception e) {
		}
		
		this.finish();
	}
	
	public final void sendList(int[] values) {
		try {
			this.startPacket((byte) 67);
			
			for (int i = 0; i < values.length; ++i) {
				// Entries of -1 are skipped, so {4,-1,7} writes 4 7.
				if (values[i] != -1) {
					this.stream.getOutput().writeByte(values[i]);
				}
			}
		} catch (Exception e) {
		}
		
		this.finish();
	}
	
	public final void sendTargets(int[] targets, int count) {
		try {
			this.startPacket((byte) 68);
			// count is written as passed, followed by targets up to the first -1 or five entries,
			// so count 3 with {2,5,-1} writes 3 2 5.
			this.stream.getOutput().writeByte(count);
			int index = 0;
			
			while (true) {
				if (index < 5) {
					if (targets[index] != -1) {
						this.stream.getOutput().writeByte(targets[index]);
						++index;
						continue;
					}
				}
				break;
			}
		} catch (Exception e) {
		}
		
		this.finish();
	}
	
	public final void sendName(String name) {
		try {
			this.startPacket((byte) 9);
			this.stream.getOutput().writeUTF(name);
		} catch (IOException e) {
		}
		
		this.finish();
	}
	
	public final void sendFlag(boolean flag) {
		try {
			this.startPacket((byte) 16);
			// writeBoolean sends one byte: 1 for true and 0 for false.
			this.stream.getOutput().writeBoolean(flag);
		} catch (IOException e) {
		}
		
		this.finish();
	}
	
	public final void sendInt(int value) {
		try {
			this.startPacket((byte) 19);
			// Uses the same four-byte big-endian layout as sendValue, but with type 19 instead of
			// 11.
			this.stream.getOutput().writeInt(value);
		} catch (IOException e) {
		}
		
		this.finish();
	}
	
	public final void sendText(String text) {
		try {
			this.startPacket((byte) 18);
			this.stream.getOutput().writeUTF(text);
		} catch (IOException e) {
		}
		
		this.finish();
	}
	
	public final void sendValue(int value) {
		try {
			this.startPacket((byte) 11);
			this.stream.getOutput().writeInt(value);
		} catch (IOException e) {
		}
		
		this.finish();
	}
	
	/** GameTable and PacketHandler's name of finish() after startPacket. */
	public final void send() { this.finish(); }

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("bep");
	}
	
	public static void staticSuperCleaningRoutine() {
		instance = null;
	}
}
