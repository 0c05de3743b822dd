/*
 * Decodes battle messages from the server and routes them to the room screen held in
 * PacketHandler2.room. startBattle has to run first: it picks that screen and installs the single
 * handler instance as PacketHandler2's fallback. handleMessage reads a room and table id from
 * every message except results, drops messages for other tables, then dispatches on the command.
 * The commands are game start, move, winning move, server result text, draw, and per-player reward
 * summaries shown in a MessagePopup. Any exception while reading is printed and the rest of the
 * message is dropped.
 */
package unnamed;

import java.util.Vector;

import main.Display;

import calrarel.CalraRel;

public final class BattleMessageHandler2 extends MessageHandlerBase implements MessageListener {
	
    /**
     * Created when the class loads; startBattle hands it to PacketHandler2 as the fallback
     * handler.
     */
    private static BattleMessageHandler2 instance;

    static {
        CalraRel.classLoaded("kd");
        instance = new BattleMessageHandler2();
    }

    /**
     * Kind 0 uses Localization.texts[2] and BattleScreen2, and any other kind uses texts[3] and a
     * GomokuScreen that is created once and then reused. Both kinds allow two seats.
     */
    public static void startBattle(int gameKind) {
        GameState2.maxSeats = 2;
        ShopDialog.style = 0;
        GameState2 screen;
        if (gameKind == 0) {
            RoomList.roomName = Localization.texts[2];
            screen = BattleScreen2.getInstance();
        } else {
            RoomList.roomName = Localization.texts[3];
            if (GomokuScreen.instance == null) {
                screen = new GomokuScreen();
                GomokuScreen.instance = (GomokuScreen) screen;
            } else {
                screen = GomokuScreen.instance;
            }
        }
        PacketHandler2.room = screen;
        PacketHandler2.instance.fallbackHandler = instance;
    }

    public final void handleMessage(IncomingMessage msg) {
        try {
            // Command 37 has no room header, so these stay -1 and the reader starts directly at
            // the result records.
            byte roomId = -1;
            byte tableId = -1;
            if (msg.command != 37) {
                roomId = msg.getReader().readByte();
                tableId = msg.getReader().readByte();
            }

            // Results (37) are accepted for any room
            if (!GameState2.isCurrentRoom(roomId, tableId) && msg.command != 37) {
                return;
            }

            switch (msg.command) {
                // Start: a one-byte countdown in seconds and the id of the player who moves first.
                // Popups are closed before the board takes the screen.
                case 20: {
                    byte seconds = msg.getReader().readByte();
                    int playerId = msg.getReader().readInt();
                    Display.closePopups();
                    PacketHandler2.room.startBattle(playerId, seconds);
                    PacketHandler2.room.enterFullScreen();
                    return;
                }
                // Move: the mover's id, board cell x,y and the id of the player who moves next.
                case 21: {
                    int playerId = msg.getReader().readInt();
                    byte x = msg.getReader().readByte();
                    byte y = msg.getReader().readByte();
                    int nextPlayerId = msg.getReader().readInt();
                    PacketHandler2.room.onRemoteMove(playerId, x, y, nextPlayerId);
                    return;
                }
                // Winning move: it is applied with -1 as the next player so no one holds the turn,
                // then "<name> has won" is shown and the seat flags are cleared.
                case 22: {
                    int playerId = msg.getReader().readInt();
                    byte x = msg.getReader().readByte();
                    byte y = msg.getReader().readByte();
                    PacketHandler2.room.onRemoteMove(playerId, x, y, -1);
                    PlayerSprite winner = GameState2.findPlayer(playerId);
                    PacketHandler2.room.showResult(new StringBuffer(String.valueOf(winner.name)).append(" đã chiến thắng").toString());
                    GameState2.clearSeatFlags();
                    break;
                }
                // The leading int is read only to advance the reader past it; the server's text is
                // shown as the result.
                case 23: {
                    msg.getReader().readInt();
                    String text = msg.getReader().readUTF();
                    PacketHandler2.room.showResult(text);
                    GameState2.clearSeatFlags();
                    return;
                }
                // Draw, shown with a fixed "Draw game." text.
                case 25:
                    PacketHandler2.room.showResult("Ván hòa.");
                    GameState2.clearSeatFlags();
                    return;
                // Reads 13-byte records (result byte, player id, exp delta, money delta) until the
                // stream is empty, giving two popup lines per player.
                case 37: {
                    Vector lines = new Vector();

                    while (msg.getReader().available() > 0) {
                        byte result = msg.getReader().readByte();
                        int playerId = msg.getReader().readInt();
                        int expChange = msg.getReader().readInt();
                        int moneyChange = msg.getReader().readInt();
                        Character player = GameState2.findPlayer(playerId);
                        // The player's experience is updated locally before the percentage is
                        // formed.
                        int newExp = player.experience + expChange;
                        player.setExperience(newExp);
                        // Integer percent of a level, truncated toward zero: expChange 45 with
                        // levelExp 300 gives 15, and -45 gives -15. A levelExp of 0 throws
                        // ArithmeticException, which the catch turns into a dropped message.
                        int percent = expChange * 100 / player.levelExp;
                        String line = player.name;
                        // Result codes -1, 0 and 1 append lose, draw and win; any other value
                        // leaves just the name.
                        if (result == 0) {
                            line = new StringBuffer(String.valueOf(line)).append(": Hòa").toString();
                        } else if (result == -1) {
                            line = new StringBuffer(String.valueOf(line)).append(": Thua").toString();
                        } else if (result == 1) {
                            line = new StringBuffer(String.valueOf(line)).append(": Thắng").toString();
                        }

                        lines.addElement(line);
                        String details;
                        // With percent 15 and money -200 the line is "Cấp:+15%   Tiền: -200xu.".
                        // Negative numbers carry their own minus sign, so "+" is added only for
                        // zero or above.
                        if (expChange == 0 && moneyChange == 0) {
                            details = "Tiền, cấp không đổi";
                        } else {
                            String levelLabel = "Cấp:";
                            String levelText;
                            if (percent >= 0) {
                                levelText = new StringBuffer(String.valueOf(levelLabel)).append("+").append(percent).toString();
                            } else {
                                levelText = new StringBuffer(String.valueOf(levelLabel)).append(percent).toString();
                            }

                            String moneyLabel = new StringBuffer(String.valueOf(levelText)).append("%   Tiền: ").toString();
                            String moneyText;
                            if (moneyChange >= 0) {
                                moneyText = new StringBuffer(String.valueOf(moneyLabel)).append("+").append(moneyChange).toString();
                            } else {
                                moneyText = new StringBuffer(String.valueOf(moneyLabel)).append(moneyChange).toString();
                            }

                            details = new StringBuffer(String.valueOf(moneyText)).append("xu.").toString();
                        }

                        lines.addElement(details);
                    }

                    // The popup is filled only after every record has parsed; a failure part way
                    // discards the whole set.
                    MessagePopup.getInstance().setLines(lines);
                    return;
                }
                default:
                    break;
            }
            return;
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
    }

    /**
     * Recreates the handler instance, as the static initializer does.
     */
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("kd");
        instance = new BattleMessageHandler2();
    }

    public static void staticSuperCleaningRoutine() {
        instance = null;
    }
}
