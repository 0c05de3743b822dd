/*
 * Routes incoming lobby packets by command byte. Room lists, shop listings, full room state,
 * joins, leaves, ready flags and game starts update RoomList, ShopDialog, the shared room and
 * GameState2. register() installs the single instance as the dispatcher's listener. Commands not
 * matched here go to fallbackHandler. Any exception while reading is printed and the rest of that
 * packet is dropped.
 */
package unnamed;

import java.util.Vector;

import main.Display;
import main.GameMidlet;

import calrarel.CalraRel;

public class LobbyMessageHandler extends PacketWriter implements PacketListener {
	/**
	 * Created in the static initializer and recreated by staticClinitSuperClone.
	 */
	public static LobbyMessageHandler instance;
	/**
	 * Receives every command this switch does not handle; it must be set before such a command
	 * arrives, or the resulting exception is only printed.
	 */
	public PacketListener fallbackHandler;
	/**
	 * Room screen used by commands 8, 12, 14 and 19; it must be assigned before those packets
	 * arrive.
	 */
	public static GameState2 room;

	static {
		CalraRel.classLoaded("ch");
		instance = new LobbyMessageHandler();
	}

	public static void register() {
		Dispatcher.getInstance().listener = instance;
	}

	public final void handlePacket(final IncomingMessage message) {
		try {
			switch(message.command) {
			case 6:
				final Vector rooms = new Vector();
				// Each room record is four bytes, and the third is read only to keep the stream
				// aligned; the loop stops when no bytes remain.
				while(message.reader().available() > 0) {
					final ByteRecord room = new ByteRecord();
					room.state = message.reader().readByte();
					room.flag = message.reader().readByte();
					message.reader().readByte();
					room.code = message.reader().readByte();
					rooms.addElement(room);
				}
				RoomList.getInstance().setRooms(rooms);
				// The list is filled before the screen is shown, then the waiting dialog is
				// closed.
				RoomList.getInstance().enterFullScreen();
				Display.closeDialog();
				break;

			case 7:
				final Vector itemList = new Vector();
				// The first byte is the shop mode; the remaining bytes are repeated item records.
				final byte menuTitle = message.reader().readByte();
				while(message.reader().available() > 0) {
					final MenuItemData item = new MenuItemData();
					item.kind = message.reader().readByte();
					// One byte packs two 4-bit values: 53 gives level 53 % 16 = 5 and state 53 /
					// 16 = 3.
					final int tmp = message.reader().readUnsignedByte();
					item.level = (byte) (tmp % 16);
					item.state = (byte) (tmp / 16);
					// Bit 0 sets visible and bit 1 sets enabled, so flags 3 turns on both.
					final int flags = message.reader().readUnsignedByte();
					item.visible = (flags & 1) != 0;
					item.enabled = (flags & 2) != 0;
					item.value = message.reader().readInt();
					item.label = Display.formatMoney(item.value) + "$";
					itemList.addElement(item);
				}
				ShopDialog.getInstance().mode = menuTitle;
				ShopDialog.getInstance().setItems(itemList);
				ShopDialog.getInstance().enterFullScreen();
				ShopDialog.getInstance().updateScrollbar();
				Display.closeDialog();
				break;

			case 8:
			{
				// Header is room index, team and two ints; p is later matched against player ids
				// to mark that player ready.
				final byte index = message.reader().readByte();
				final byte team = message.reader().readByte();
				final int p = message.reader().readInt();
				final int p2 = message.reader().readInt();
				final Vector list = new Vector();
				while(message.reader().available() > 0) {
					final Character player = new Character();
					player.id = message.reader().readInt();
					// An id of -1 marks an empty seat with no further fields; it is still listed,
					// with an empty name, so seat positions stay aligned.
					if(player.id != -1) {
						player.setName(message.reader().readUTF());
						player.setMoney(message.reader().readInt());
						final byte itemCount = message.reader().readByte();
						for(int i = 0; i < itemCount; i++) {
							final ItemTemplate item = new ItemTemplate(message.reader().readShort());
							player.addItem(item);
						}
						final int tmp = message.reader().readInt();
						player.setLevel(tmp);
						player.ready = message.reader().readBoolean();
						// When the record is the local player, its level and money are copied to
						// GameMidlet.player.
						if(player.id == GameMidlet.player.id) {
							GameMidlet.player.setLevel(tmp);
							GameMidlet.player.setMoney(player.getMoney());
						}
						player.badgeId = message.reader().readShort();
					}
					else {
						player.setName("");
					}
					list.addElement(player);
				}
				room.setRoomInfo(index, team, p, p2, list);
				UpdateState.getInstance().dirty = true;
				GameState2.loading = false;

				// After the room info is stored, the player whose id equals p is forced ready and
				// the local player's money is synced again.
				final int numPlayer = list.size();
				for(int i = 0; i < numPlayer; i++) {
					final Character currentP = (Character) list.elementAt(i);
					if (currentP.id == p)
						currentP.ready = true;
					if (currentP.id == GameMidlet.player.id)
						GameMidlet.player.setMoney(currentP.getMoney());
				}

				// ShopDialog.style 0 selects view 60, and any other value selects 61.
				if(ShopDialog.style == 0) {
					room.setView(60);
				} else {
					room.setView(61);
				}
				room.show();
				UpdateState.getInstance().setBusy(false);
				Display.closeDialog();
				break;
			}

			case 9:
				byte roomId1 = message.reader().readByte();
				byte roomId2 = message.reader().readByte();
				int playerId = message.reader().readInt();
				final String charName = message.reader().readUTF();
				// Fields are always read, but messages for other rooms are ignored.
				if (GameState2.isCurrentRoom(roomId1, roomId2))
					GameState2.showPlayerMessage(playerId, charName);
				break;

			case 11:
				byte roomId3 = message.reader().readByte();
				byte roomId4 = message.reader().readByte();
				int damagerId = message.reader().readInt();
				// Removal only applies to the current room; if the removed id is the local player,
				// an alert with a RetryCallback is shown.
				if (GameState2.isCurrentRoom(roomId3, roomId4)) {
					GameState2.removePlayer(damagerId);
					if (damagerId == GameMidlet.player.id)
						Display.showAlert("B" + "\u1ea1" + "n b\u1ecb \u0111u\u1ed5i.", new RetryCallback(this));
				}
				break;

			case 12:
			{
				final Character p = new Character();
				// Seat index, then a player record laid out like command 8 but without the ready
				// flag; the player always joins not ready.
				final byte index = message.reader().readByte();
				p.id = message.reader().readInt();

				p.setName(message.reader().readUTF());
				p.setMoney(message.reader().readInt());
				final byte count = message.reader().readByte();
				for(int i = 0; i < count; i++) {
					final ItemTemplate item = new ItemTemplate(message.reader().readShort());
					p.addItem(item);
				}
				p.status = 0;
				p.setLevel(message.reader().readInt());
				p.badgeId = message.reader().readShort();
				p.ready = false;
				UpdateState.getInstance().dirty = true;
				p.ready = false;
				room.addPlayer(index, p);
				break;
			}

			case 14:
			{
				final int p = message.reader().readInt();
				final int p2 = message.reader().readInt();
				// In a finished two-seat game a message is shown before p is removed and p2
				// becomes owner.
				if (GameState2.finished && GameState2.maxSeats == 2)
					room.showMessage("\u0110\u1ed1i th\u1ee7" + " tho\u00e1t. B" + "\u1ea1" + "n th\u1eafng");
				UpdateState.getInstance().dirty = true;
				GameState2.removePlayer(p);
				GameState2.setOwner(p2);
				break;
			}

			case 16:
			{
				final int p = message.reader().readInt();
				final boolean ready = message.reader().readBoolean();
				// Closes the dialog only when the ready change is the local player's own.
				if (p == GameMidlet.player.id)
					Display.closeDialog();
				GameState2.setReady(p, ready);
				break;
			}

			case 19: {
				final byte roomId = message.reader().readByte();
				final byte team = message.reader().readByte();
				final int target = message.reader().readInt();
				if (GameState2.isCurrentRoom(roomId, team))
					room.highlightPlayer(target);
			}
			break;

			case 52:
			{
				// Two leading bytes are skipped; a nonzero amount is added to the target's money
				// and shown with the message.
				message.reader().readByte();
				message.reader().readByte();
				final int target = message.reader().readInt();
				final int oldTarget = message.reader().readInt();
				final String losingMsg = message.reader().readUTF();
				final Character player = GameState2.findPlayer(target);
				// A zero amount or an unknown player changes nothing.
				if(oldTarget != 0 && player != null) {
					player.setMoney(player.getMoney() + oldTarget);
					if(GameMidlet.player.id == target)
						GameMidlet.player.setMoney(player.getMoney());
					GameState2.showPlayerMessage(target, losingMsg);
					GameState2.showMoneyChange(target, oldTarget);
				}
				break;
			}

			case 61:
				byte state=message.reader().readByte();
				// The sub-state selects which game handler starts; an unknown value returns before
				// the wait dialog and ping.
				switch(state)
				{
				case 1:
					BattleMessageHandler2.startBattle(1);
					break;
				case 3:
					MessageHandler2.initGameState();
					break;
				case 5:
					BattleMessageHandler2.startBattle( 0);
					break;
				case 7:
					GameTablePacketHandler.initGameState();
					break;

				default: return;

				}
				Display.showWaiting("Xin ch\u1edd");
				NetworkSender.getInstance().sendPing();
				break;

			default: fallbackHandler.handlePacket(message);break;
			}
		}

		catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("ch");
		instance = new LobbyMessageHandler();
	}

	/**
	 * Clears both statics; staticClinitSuperClone recreates instance, but room must be assigned
	 * again.
	 */
	public static void staticSuperCleaningRoutine() {
		instance = null;
		room = null;
	}
}
