/*
 * Fallback handler for card-table packets. initialize sets table defaults and registers the single
 * instance as ServerMessageHandler's fallbackHandler. handle reads two bytes first and drops the
 * packet unless GameTable.matchesPosition accepts them. It then decodes the rest by packet.kind
 * and forwards the values to CardGameController and GameTable. Any exception during reading or
 * dispatch is printed, and the rest of that packet is abandoned.
 */
package unnamed;

import java.util.Vector;

import calrarel.CalraRel;

public final class PacketHandler extends PacketWriter2 implements MessageHandler {
    /**
     * Created by the static block and again by staticClinitSuperClone; staticSuperCleaningRoutine
     * sets it to null.
     */
    private static PacketHandler instance;

    static {
        CalraRel.classLoaded("baa");
        instance = new PacketHandler();
    }

    /**
     * Sets four seats, ban variant 1 and the first room name, then wires the controller and this
     * handler into ServerMessageHandler.
     */
    public static void initialize() {
        GameTable.maxSeats = 4;
        BanGridScreen.banVariant = 1;
        ParentScreen.roomName = GameConfig.roomNames[0];
        ServerMessageHandler.sessionManager = CardGameController.getInstance();
        ServerMessageHandler.instance.fallbackHandler = instance;
    }

    public final void handle(BinaryPacket packet) {
        try {
            // Java evaluates arguments left to right, so both bytes are always consumed, even when
            // the check fails; every case below reads from after them.
            if (!GameTable.matchesPosition(packet.getInput().readByte(), packet.getInput().readByte())) {
                return;
            }

            switch (packet.kind) {
                // Kind 20: a seat byte, exactly 13 card bytes and an int id. After onDeal, an
                // empty packet with command 53 is sent back.
                case 20: {
                    byte seat = packet.getInput().readByte();
                    Vector cards = new Vector();

                    for (int i = 0; i < 13; ++i) {
                        cards.addElement(new Card(packet.getInput().readByte()));
                    }

                    int playerId = packet.getInput().readInt();
                    main.MainCanvas.hideDialog();
                    GameTable.clearSeatFlags();
                    CardGameController.getInstance().onDeal(playerId, seat, cards);
                    PacketSender sender = PacketSender.getInstance();
                    try {
                        sender.startPacket((byte) 53);
                    } catch (Exception e) {
                    }

                    sender.send();
                    break;
                }
                // Kind 21: an int id, a length byte and that many value bytes, then an int.
                // inProgress is set before onRoundStart and players are placed after it; a
                // negative length throws and is caught below.
                case 21: {
                    int playerId = packet.getInput().readInt();
                    byte length = packet.getInput().readByte();
                    byte[] values = new byte[length];

                    for (int i = 0; i < length; ++i) {
                        values[i] = packet.getInput().readByte();
                    }

                    int extra = packet.getInput().readInt();
                    GameTable.inProgress = true;
                    CardGameController.getInstance().onRoundStart(playerId, values, extra);
                    GameTable.placePlayers();
                    break;
                }
                // Kind 49: two ints and a boolean, passed straight to onTurn.
                case 49: {
                    int first = packet.getInput().readInt();
                    int second = packet.getInput().readInt();
                    boolean flag = packet.getInput().readBoolean();
                    CardGameController.getInstance().onTurn(first, second, flag);
                    break;
                }
                case 50: {
                    CardGameController.getInstance().inRound = false;
                    CardGameController.getInstance();
                    CardGameController.clearBoard();
                    // The reveal part is optional and is read only when bytes remain, so a bare
                    // kind 50 just ends the round and clears the board.
                    if (packet.getInput().available() > 0) {
                        int playerId = packet.getInput().readInt();
                        byte length = packet.getInput().readByte();
                        byte[] values = new byte[length];

                        for (int i = 0; i < length; ++i) {
                            values[i] = packet.getInput().readByte();
                        }

                        CardGameController.getInstance().onReveal(playerId, values);
                    }
                    break;
                }
                // Kind 51: an int id, a seat byte and two ints, handed to the static onScore.
                case 51: {
                    int playerId = packet.getInput().readInt();
                    byte seat = packet.getInput().readByte();
                    int first = packet.getInput().readInt();
                    int second = packet.getInput().readInt();
                    CardGameController.getInstance();
                    CardGameController.onScore(playerId, seat, first, second);
                    break;
                }
                case 53: {
                    int playerId = packet.getInput().readInt();
                    byte[] values = new byte[13];

                    // A truncated card list sets values to null. The board is still cleared and
                    // the chat line still shown; only the reveal is skipped.
                    try {
                        for (int i = 0; i < 13; ++i) {
                            values[i] = packet.getInput().readByte();
                        }
                    } catch (Exception e) {
                        values = null;
                    }

                    main.MainCanvas.hideDialog();
                    CardGameController.getInstance();
                    CardGameController.clearBoard();
                    if (values != null) {
                        CardGameController.getInstance().onReveal(playerId, values);
                    }

                    GameTable.showChat(playerId, "Tới trắng");
                    break;
                }
                // Kind 54: one string read with readUTF and passed to onMessage.
                case 54: {
                    String text = packet.getInput().readUTF();
                    CardGameController.getInstance().onMessage(text);
                    break;
                }
                // Unknown kinds are ignored once the two position bytes have been read.
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("baa");
        instance = new PacketHandler();
    }

    /**
     * Drops the instance; staticClinitSuperClone creates a new one.
     */
    public static void staticSuperCleaningRoutine() {
        instance = null;
    }
}
