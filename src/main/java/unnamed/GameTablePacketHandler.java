/*
 * Decodes card-table packets for the current room and hands each result to the GameTableScreen
 * singleton. initGameState sets up the shared table statics and makes the instance built at class
 * load the fallback handler of PacketHandler2. handlePacket first reads two room bytes and returns
 * early for any other room. It then decodes the body by message.type into arrays padded with -1
 * and calls one apply method on the screen. Most cases clear pending touch input before that call.
 * Any exception, such as reading past the end of the body, is printed and the packet is dropped,
 * normally before the screen is called.
 */
package unnamed;

import java.util.Vector;

import main.Display;

public final class GameTablePacketHandler extends PacketWriter implements PacketListener
{
	private static GameTablePacketHandler instance;


	/**
	 * Sets four seats, style 1 and the room name from Localization.strings[1], and makes the table
	 * screen the room.
	 */
	public static void initGameState()
	{
		GameState2.maxSeats = 4;
		ShopDialog.style = 1;
		RoomList.roomName = Localization.strings[1];
		PacketHandler2.room = GameTableScreen.getInstance();
		PacketHandler2.instance.fallbackHandler = GameTablePacketHandler.instance;
	}


	public final void handlePacket(IncomingMessage message)
	{
		try
		{
			// The first two bytes identify the room; packets for any other room are dropped before
			// the type is decoded.
			if (!GameState2.isCurrentRoom(message.stream().readByte(), message.stream().readByte()))
			{
				return;
			}
			switch (message.type)
			{
				case 69:
				{
					int currentScore = message.stream().readInt();
					// The four per-seat ints are read only to keep the stream aligned; only the
					// first score reaches the screen.
					int[] scoreSlots = new int[4];
					int slot2 = 0;
					while (slot2 < 4)
					{
						scoreSlots[slot2] = message.stream().readInt();
						++slot2;
					}
					GameTableScreen.getInstance().applyScore(currentScore);
					break;
				}
				case 64:
				{
					int count = message.stream().readInt();
					boolean isLocal = message.stream().readBoolean();
					byte serverId = 0;
					// serverId is on the wire only for the local player and stays 0 otherwise.
					if (isLocal)
					{
						serverId = message.stream().readByte();
					}
					byte state = message.stream().readByte();
					Display.clearTouch();
					GameTableScreen.getInstance().applyPlayer(isLocal, serverId, count, state);
					break;
				}
				case 70:
				{
					// The int payload is consumed and discarded.
					message.stream().readInt();
					GameTableScreen.getInstance().finishRound();
					break;
				}
				case 49:
				{
					int currentRound = message.stream().readInt();
					int maxRounds = message.stream().readInt();
					GameTableScreen.getInstance().applyRound(currentRound, maxRounds);
					break;
				}
				case 62:
				{
					byte trumpState = message.stream().readByte();
					int trumpCard = message.stream().readInt();
					int bidCard = message.stream().readInt();
					int bidderId = message.stream().readInt();
					int[][] stockCards = new int[4][4];
					int[][] handCounts = new int[4][3];
					// Every cell starts at -1 so entries that are never sent read as empty.
					int row = 0;
					while (row < 4)
					{
						int col = 0;
						while (col < 4)
						{
							stockCards[row][col] = -1;
							if (col < 3)
							{
								handCounts[row][col] = -1;
							}
							++col;
						}
						++row;
					}
					int deckCol = 0;
					row = 0;
					int slotIndex = 0;
					while (slotIndex < 4)
					{
						int cardSlot;
						// Each of the four hand rows takes up to three bytes and ends early at -1
						// or -2; the terminator is consumed, but a row of three has none.
						for (cardSlot = 0; cardSlot < 3; ++cardSlot)
						{
							byte b1;
							if ((b1 = message.stream().readByte()) == -2)
							{
								break;
							}
							if (b1 == -1)
							{
								break;
							}
							handCounts[slotIndex][cardSlot] = b1;
						}
						++slotIndex;
					}
					// Remaining bytes fill stockCards row by row, with -1 moving to the next row,
					// so 5, 7, -1, 9 gives row 0 = 5, 7 and row 1 = 9.
					while (message.stream().available() > 0)
					{
						byte b = message.stream().readByte();
						if ((row < 3) && (b == -1))
						{
							++row;
							deckCol = 0;
						}
						else
						{
							stockCards[row][deckCol] = b;
							// The column stops at 3, so extra bytes overwrite the last cell; on
							// the fourth row a -1 is stored as a card.
							if (deckCol < 3)
							{
								++deckCol;
							}
						}
					}
					GameTableScreen.getInstance().applyLayout(trumpState, trumpCard, bidCard, stockCards, handCounts, bidderId);
					break;
				}
				case 67:
				{
					boolean isLocal = message.stream().readBoolean();
					// duration stays -1 unless the local flag is set.
					byte duration = -1;
					if (isLocal)
					{
						duration = message.stream().readByte();
					}
					Display.clearTouch();
					GameTableScreen.getInstance().applyTurn(isLocal, duration);
					break;
				}
				case 65:
				{
					int playerIndex = message.stream().readInt();
					boolean full = message.stream().readBoolean();
					boolean blind = message.stream().readBoolean();
					int[] selfCards = new int[4];
					int[] cards = new int[12];
					// Cards are read only for a full hand; otherwise applyHand gets a twelve-slot
					// array of zeros.
					if (full)
					{
						int i = 0;
						while (i < 4)
						{
							selfCards[i] = message.stream().readInt();
							++i;
						}
						i = 0;
						while (i < 12)
						{
							cards[i] = -1;
							++i;
						}
						int index = 0;
						// Up to twelve trailing bytes fill cards; a thirteenth throws, and the
						// catch drops the packet before applyHand.
						while (message.stream().available() > 0)
						{
							cards[index++] = message.stream().readByte();
						}
					}
					Display.clearTouch();
					GameTableScreen.getInstance().applyHand(full, cards, blind, playerIndex);
					break;
				}
				case 20:
				{
					byte index = message.stream().readByte();
					Vector cards = new Vector();
					// A deal is exactly nine card bytes, each wrapped in a Card2.
					for (int position = 0; position < 9; ++position)
					{
						byte value = message.stream().readByte();
						cards.addElement(new Card2(value));
					}
					int dealerId = message.stream().readInt();
					int deckSize = message.stream().readInt();
					Display.clearTouch();
					// Seat flags are cleared before the new deal is applied.
					GameState2.clearSeatFlags();
					GameTableScreen.getInstance().applyDeal(index, cards, dealerId, deckSize);
					break;
				}
				case 63:
				{
					byte phase = message.stream().readByte();
					Display.clearTouch();
					GameTableScreen.getInstance().applyPhase(phase);
					break;
				}
				case 51:
				{
					// Two blocks of four ints are read, and only the second reaches applyBoard.
					int[] scores = new int[4];
					int p = 0;
					while (p < 4)
					{
						scores[p] = message.stream().readInt();
						++p;
					}
					int[] scores2 = new int[4];
					p = 0;
					while (p < 4)
					{
						scores2[p] = message.stream().readInt();
						++p;
					}
					int[][] cards = new int[4][11];
					int row = 0;
					while (row < 4)
					{
						int col = 0;
						while (col < 11)
						{
							cards[row][col] = -1;
							++col;
						}
						++row;
					}
					row = 0;
					int col = 0;
					// Same row-splitting scheme as case 62 but with eleven columns: -1 advances
					// the row up to 3 and resets the column, and column 10 absorbs any overflow.
					while (message.stream().available() > 0)
					{
						byte b2;
						if ((b2 = message.stream().readByte()) == -1)
						{
							if (row < 3)
							{
								++row;
							}
							col = 0;
						}
						else
						{
							cards[row][col] = b2;
							if (col < 10)
							{
								++col;
							}
						}
					}
					Display.clearTouch();
					GameTableScreen.getInstance().applyBoard(scores2, cards);
					break;
				}
				case 21:
				{
					int action = message.stream().readInt();
					int challenger = message.stream().readInt();
					byte position = message.stream().readByte();
					byte bid = 0;
					// A bid byte follows only when position is not -1.
					if (position != -1)
					{
						bid = message.stream().readByte();
					}
					Display.clearTouch();
					GameTableScreen.getInstance().applyAction(action, challenger, position, bid);
					break;
				}
				case 68:
				{
					byte count = message.stream().readByte();
					Display.clearTouch();
					GameTableScreen.getInstance().applyCount(count);
					break;
				}
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}


	public static void staticClinitSuperClone()
	{
		calrarel.CalraRel.classLoaded("ln");
		GameTablePacketHandler.instance = new GameTablePacketHandler();
	}


	public static void staticSuperCleaningRoutine()
	{
		GameTablePacketHandler.instance = null;
	}


	static
	{
		calrarel.CalraRel.classLoaded("ln");
		GameTablePacketHandler.instance = new GameTablePacketHandler();
	}
}
