/*
 * Decodes board-game packets from the server and forwards them to the current session manager;
 * enterBattleMode installs that manager. handle reads the two position bytes first and drops
 * packets for another table, then switches on kind: game start, moves, a win, a draw, a text
 * message, and the end-of-game result list shown in MessagePanel. enterBattleMode has to run first
 * so sessionManager points at the right table; it also registers the shared instance as
 * ServerMessageHandler's fallbackHandler.
 */
package unnamed;

import java.util.Vector;

import calrarel.CalraRel;

public final class BattleMessageHandler extends PacketWriter implements MessageHandler {
    private static BattleMessageHandler instance;

    static {
        CalraRel.classLoaded("bbu");
        instance = new BattleMessageHandler();
    }

    public final void handle(BinaryPacket p) {
        try {
            // -1 remains the position for kind 37, which carries none.
            byte b1 = -1;
            byte b2 = -1;
            // Every packet except the result list starts with the table position.
            if (p.kind != 37) {
                b1 = p.getInput().readByte();
                b2 = p.getInput().readByte();
            }

            // matchesPosition is still called for kind 37, but its result does not count for that
            // kind.
            if (!GameTable.matchesPosition(b1, b2) && p.kind != 37) return;

            switch (p.kind) {
                // Text message: the leading int is read only to move past it.
                case 23:
                    p.getInput().readInt();
                    String msg = p.getInput().readUTF();
                    ServerMessageHandler.sessionManager.showMessage(msg);
                    GameTable.clearSeatFlags();
                    return;

                // Game start: the int becomes the first argument of onSizeChanged, which
                // BattleScreen compares with the local player id to pick who moves first, and the
                // byte becomes its turn length in seconds.
                case 20:
                    byte type = p.getInput().readByte();
                    int sessionCode = p.getInput().readInt();
                    main.gui.closeDialog();
                    ServerMessageHandler.sessionManager.onSizeChanged(sessionCode, type);
                    ServerMessageHandler.sessionManager.showScreen();
                    return;

                // A move by player cc at (fir, secon); nexte is the player whose turn follows.
                case 21:
                    int cc = p.getInput().readInt();
                    byte fir = p.getInput().readByte();
                    byte secon = p.getInput().readByte();
                    int nexte = p.getInput().readInt();
                    ServerMessageHandler.sessionManager.onEvent(cc, fir, secon, nexte);
                    return;

                // Winning move: applied with -1 as the next player, then a message built from the
                // winner's name; seatOf has to find the player, because its name is read directly.
                case 22:
                    int cc2 = p.getInput().readInt();
                    byte fir2 = p.getInput().readByte();
                    byte secon2 = p.getInput().readByte();
                    ServerMessageHandler.sessionManager.onEvent(cc2, fir2, secon2, -1);
                    Player q = GameTable.seatOf(cc2);
                    ServerMessageHandler.sessionManager.showMessage(q.name + " \u0111\u00e3 chi\u1ebfn th\u1eafng");
                    GameTable.clearSeatFlags();
                    return;

                // Draw: a message and the seat-flag reset, with no board call.
                case 25:
                    ServerMessageHandler.sessionManager.showMessage("V\u00e1n h\u00f2a.");
                    GameTable.clearSeatFlags();
                    return;

                case 37:
                    // Result list: per player the outcome, level change and coin change.
                    Vector v = new Vector();
                    // Each record is 13 bytes (1 + 3 * 4) and records are read until the stream is
                    // empty; a short final record throws, the exception is caught below, and
                    // setLines is never reached.
                    while (p.getInput().available() > 0) {
                        byte kind = p.getInput().readByte();
                        int playerId = p.getInput().readInt();
                        int levelDelta = p.getInput().readInt();
                        int coinDelta = p.getInput().readInt();
                        Player target = GameTable.seatOf(playerId);
                        target.setLevel(target.level + levelDelta);
                        // dl is the level change as a whole percent of maxLevel, truncated toward
                        // zero: levelDelta 150 with maxLevel 1000 gives 15, shown as +15%; -50
                        // gives -5%.
                        int dl = levelDelta * 100 / target.maxLevel;
                        String s = target.name;
                        // Any kind other than 0, -1 and 1 leaves only the name.
                        if (kind == 0) s = s + ": H\u00f2a";
                        else if (kind == -1) s = s + ": Thua";
                        else if (kind == 1) s = s + ": Th\u1eafng";
                        // Two lines per player: the outcome line first, then the changes.
                        v.addElement(s);
                        String s2;
                        // A fixed line when neither value changed; when only the coins changed,
                        // the level part still shows +0%.
                        if (levelDelta == 0 && coinDelta == 0) s2 = "Ti\u1ec1n, c\u1ea5p kh\u00f4ng \u0111\u1ed5i";
                        else {
                            s2 = "C\u1ea5p:";
                            if (dl >= 0) s2 += "+" + dl;
                            else s2 += dl;
                            s2 += "%   Ti\u1ec1n: ";
                            if (coinDelta >= 0) s2 += "+" + coinDelta;
                            else s2 += coinDelta;
                            s2 += "xu.";
                        }
                        v.addElement(s2);
                    }
                    MessagePanel.getInstance().setLines(v);
                    return;

                default:
                    return;
            }
        } catch (Exception e) {
            // Any exception ends handling of this packet and is not rethrown.
            e.printStackTrace();
        }
    }

    /**
     * mode 0 picks the BattleScreen singleton and the third configured room name; any other value
     * picks the GomokuScreen2 singleton, created on first use, and the fourth name.
     */
    public static void enterBattleMode(int mode) {
        GameTable.maxSeats = 2;
        BanGridScreen.banVariant = 0;
        GameTable game;
        if (mode == 0) {
            ParentScreen.roomName = GameConfig.items[2];
            game = BattleScreen.layoutSeats();
        } else {
            ParentScreen.roomName = GameConfig.items[3];
            if (GomokuScreen2.instance == null) {
                game = new GomokuScreen2();
                GomokuScreen2.instance = (GomokuScreen2) game;
            } else game = GomokuScreen2.instance;
        }
        ServerMessageHandler.sessionManager = game;
        // After staticSuperCleaningRoutine, instance stays null until staticClinitSuperClone runs,
        // so a call in between registers null.
        ServerMessageHandler.instance.fallbackHandler = instance;
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("bbu");
        instance = new BattleMessageHandler();
    }

    public static void staticSuperCleaningRoutine() {
        instance = null;
    }
}
