/*
 * Turns incoming server packets for the lobby and table flow into screen updates: a switch on
 * packet.kind reads each body from the packet's input and updates room lists, the table grid, the
 * shared GameTable in sessionManager, seat state and the local player's money and level. install
 * makes the static instance the network manager's handler, and any kind not listed goes to
 * fallbackHandler, which must be set first. sessionManager is static and must be assigned before
 * table packets arrive. Any exception while reading or handling is printed and the rest of that
 * packet is dropped.
 */
package unnamed;

import java.util.Vector;

import main.GameScreen;
import main.GameSession;
import calrarel.CalraRel;

public final class ServerMessageHandler extends PacketWriter2 implements MessageHandler {
    /**
     * Created in the static initializer and recreated by staticClinitSuperClone after
     * staticSuperCleaningRoutine nulls it.
     */
    public static ServerMessageHandler instance;
    public MessageHandler fallbackHandler;
    public static GameTable sessionManager;

    static {
        CalraRel.classLoaded("tq");
        instance = new ServerMessageHandler();
    }
    
    /**
     * Overwrites the network manager's current handler, so kinds this switch does not handle reach
     * only fallbackHandler.
     */
    public static void install() {
        NetworkManager.getInstance().handler = instance;
    }

public final void handle(BinaryPacket packet) {
        try {
            switch (packet.kind) {
            // Room list: 4-byte records until the input is empty, the third byte read and
            // discarded; e.g. a 12-byte body gives three rooms.
            case 6: {
                Vector rooms = new Vector();
                while (packet.getInput().available() > 0) {
                    StateBytes room = new StateBytes();
                    room.state = packet.getInput().readByte();
                    room.mode = packet.getInput().readByte();
                    packet.getInput().readByte();
                    room.flags = packet.getInput().readByte();
                    rooms.addElement(room);
                }
                
                ParentScreen.getInstance().setRooms(rooms);
                ParentScreen.getInstance().showScreen();
                GameScreen.refresh();
                return;
            }
                
            case 7: {
                Vector items = new Vector();
                // Grid cells: one mode byte, then 7-byte records of type, packed position, flag
                // bits and an int score until the body ends.
                byte mode = packet.getInput().readByte();
                while (packet.getInput().available() > 0) {
                    CellData item = new CellData();
                    item.type = packet.getInput().readByte();
                    int coord = packet.getInput().readUnsignedByte();
                    // The position byte holds row in the low nibble and column in the high one;
                    // e.g. 53 gives row 5, column 3.
                    item.row = (byte) (coord % 16);
                    item.column = (byte) (coord / 16);
                    int flags = packet.getInput().readUnsignedByte();
                    // Bit 0 sets locked and bit 1 selected; the score is also formatted with a
                    // trailing dollar sign as the label.
                    item.locked = (flags & 1) != 0;
                    item.selected = (flags & 2) != 0;
                    item.score = packet.getInput().readInt();
                    item.label = new StringBuffer(String.valueOf(GameScreen.formatMoney(item.score))).append("$").toString();
                    items.addElement(item);
                }
                
                BanGridScreen.getInstance().mode2 = mode;
                BanGridScreen.getInstance().setItems(items);
                BanGridScreen.getInstance().showScreen();
                // Layout runs after setItems and showScreen so it works on the new items.
                BanGridScreen.getInstance().layoutItems();
                GameScreen.refresh();
                return;
            }
                
            // Full table state: game id, seat count, owner id and timer, then one seat record per
            // entry until the body ends.
            case 8: {
                byte gameId = packet.getInput().readByte();
                byte maxSeats = packet.getInput().readByte();
                int owner = packet.getInput().readInt();
                int timer = packet.getInput().readInt();
                Vector seats = new Vector();
                
                while (packet.getInput().available() > 0) {
                    TargetInfo seat = new TargetInfo();
                    seat.id = packet.getInput().readInt();
                    // An id of -1 is an empty seat with an empty name and no more fields; an
                    // occupied seat carries name, money, item ids, level, ready flag and icon in
                    // that order.
                    if (seat.id != -1) {
                        seat.setName(packet.getInput().readUTF());
                        seat.setMoney(packet.getInput().readInt());
                        byte itemCount = packet.getInput().readByte();
                        for (int i = 0; i < itemCount; i++) {
                            seat.addItem(new Record(packet.getInput().readShort()));
                        }
                        int level = packet.getInput().readInt();
                        seat.setLevel(level);
                        seat.ready = packet.getInput().readBoolean();
                        // When the seat is the local player's, level and money are copied to the
                        // player.
                        if (seat.id == GameSession.player.id) {
                            GameSession.player.setLevel(level);
                            GameSession.player.setMoney(seat.getMoney());
                        }
                        seat.itemIcon = packet.getInput().readShort();
                    } else {
                        seat.setName("");
                    }
                    seats.addElement(seat);
                }
                
                // sessionManager.load receives the seats before the loop below marks the owner
                // ready and syncs the local player's money.
                sessionManager.load(gameId, maxSeats, owner, timer, seats);
                UpdateState.getInstance().dirty = true;
                GameTable.finished = false;
                
                int size = seats.size();
                for (int i = 0; i < size; i++) {
                    TargetInfo seat2 = (TargetInfo) seats.elementAt(i);
                    // The owner's seat is set ready whatever flag the packet carried.
                    if (seat2.id == owner) {
                        seat2.ready = true;
                    }
                    if (seat2.id == GameSession.player.id) {
                        GameSession.player.setMoney(seat2.getMoney());
                    }
                }
                
                // banVariant 0 restarts with 60, any other value with 61.
                if (BanGridScreen.banVariant == 0) {
                    sessionManager.restart(60);
                } else {
                    sessionManager.restart(61);
                }
                
                sessionManager.showScreen();
                UpdateState.getInstance().setLoading(false);
                GameScreen.refresh();
                return;
            }
                
            // Chat is shown only when the two position bytes match the current table.
            case 9: {
                byte x = packet.getInput().readByte();
                byte z = packet.getInput().readByte();
                int from = packet.getInput().readInt();
                String message = packet.getInput().readUTF();
                if (GameTable.matchesPosition(x, z)) {
                    GameTable.showChat(from, message);
                }
                return;
            }
                
            // Removes the player from the matching table; if it is the local player a dialog is
            // shown whose action handles being removed.
            case 11: {
                byte x = packet.getInput().readByte();
                byte z = packet.getInput().readByte();
                int playerId = packet.getInput().readInt();
                if (GameTable.matchesPosition(x, z)) {
                    GameTable.removePlayer(playerId);
                    if (playerId == GameSession.player.id) {
                        GameScreen.showDialog("Bạn bị đuổi.", new KickedAction(this));
                    }
                }
                return;
            }
                
            // Single seat join: seatNumber picks the slot, and the new seat gets seat field 0 and
            // starts not ready.
            case 12: {
                TargetInfo seat = new TargetInfo();
                byte seatNumber = packet.getInput().readByte();
                seat.id = packet.getInput().readInt();
                seat.setName(packet.getInput().readUTF());
                seat.setMoney(packet.getInput().readInt());
                byte itemCount = packet.getInput().readByte();
                for (int i = 0; i < itemCount; i++) {
                    seat.addItem(new Record(packet.getInput().readShort()));
                }
                seat.seat = 0;
                seat.setLevel(packet.getInput().readInt());
                seat.itemIcon = packet.getInput().readShort();
                seat.ready = false;
                UpdateState.getInstance().dirty = true;
                seat.ready = false;
                sessionManager.setSeat(seatNumber, seat);
                return;
            }
                
            // A player left: when finished is set and the table has two seats a win message is
            // shown, then the leaver is removed and the turn passes to next.
            case 14: {
                int leaver = packet.getInput().readInt();
                int next = packet.getInput().readInt();
                if (GameTable.finished && GameTable.maxSeats == 2) {
                    sessionManager.showMessage("Đối thủ thoát. Bạn thắng");
                }
                UpdateState.getInstance().dirty = true;
                GameTable.removePlayer(leaver);
                GameTable.setCurrent(next);
                return;
            }
                
            // Ready toggle for one seat; the screen refreshes only when it is the local player's
            // seat.
            case 16: {
                int playerId = packet.getInput().readInt();
                boolean ready = packet.getInput().readBoolean();
                if (playerId == GameSession.player.id) {
                    GameScreen.refresh();
                }
                GameTable.setSeatReady(playerId, ready);
                return;
            }
                
            // Stake change, applied only when the position bytes match.
            case 19: {
                byte x = packet.getInput().readByte();
                byte z = packet.getInput().readByte();
                int bet = packet.getInput().readInt();
                if (GameTable.matchesPosition(x, z)) {
                    sessionManager.setStake(bet);
                }
                return;
            }
                
            // Money change: two position bytes are skipped; an amount of 0 or an unknown seat does
            // nothing, otherwise the seat's money is adjusted, mirrored to the local player when
            // it is theirs, and the text and amount are shown.
            case 52: {
                packet.getInput().readByte();
                packet.getInput().readByte();
                int seatId = packet.getInput().readInt();
                int amount = packet.getInput().readInt();
                String text = packet.getInput().readUTF();
                Player seat = GameTable.seatOf(seatId);
                if (amount != 0 && seat != null) {
                    seat.setMoney(seat.getMoney() + amount);
                    if (GameSession.player.id == seatId) {
                        GameSession.player.setMoney(seat.getMoney());
                    }
                    GameTable.showChat(seatId, text);
                    GameTable.showBubbleAt(seatId, amount);
                }
                return;
            }
                
            // Actions 1 and 5 enter battle mode with 1 and 0, 7 installs GameMessageHandler and 3
            // initializes PacketHandler; each then shows a wait message and sends ready, while any
            // other action returns with neither.
            case 61: {
                byte action = packet.getInput().readByte();
                switch (action) {
                case 1:
                    BattleMessageHandler.enterBattleMode(1);
                    break;
                case 5:
                    BattleMessageHandler.enterBattleMode(0);
                    break;
                case 7:
                    GameMessageHandler.install();
                    break;
                case 3:
                    PacketHandler.initialize();
                    break;
                default:
                    return;
                }
                GameScreen.showWait("Xin chờ");
                PacketSender.getInstance().sendReady();
                return;
            }
                
            // fallbackHandler is not checked for null; a null value throws a NullPointerException
            // that the catch prints.
            default:
                fallbackHandler.handle(packet);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Clears both statics; instance stays null until staticClinitSuperClone makes a new one, and
     * sessionManager must be assigned again.
     */
    public static void staticSuperCleaningRoutine() {
        instance = null;
        sessionManager = null;
    }
    
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("tq");
        instance = new ServerMessageHandler();
    }

}
