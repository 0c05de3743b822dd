/*
 * Decodes the server packets of a four-seat card game and hands each one to the GameSession
 * singleton. install sets shared table settings for this game and registers the singleton as
 * ServerMessageHandler's fallback handler. handle first reads two position bytes and ignores
 * packets not meant for this table, then switches on packet.kind. Most cases read fixed fields,
 * decode the trailing bytes into -1-padded arrays until the input is empty, refresh the display
 * and call one GameSession method. Any exception while reading is printed and the packet is
 * dropped.
 */
package unnamed;

import java.util.Vector;

import calrarel.CalraRel;

public final class GameMessageHandler extends PacketWriter2 implements MessageHandler {

   /**
    * Single instance, built by the static initializer and installed as the fallback handler.
    */
   private static GameMessageHandler instance;

    static {
        CalraRel.classLoaded("bdf");
        instance = new GameMessageHandler();
    }

    public static void install() {
        // Fixes the shared table at four seats, matching the four-entry arrays decoded below.
        GameTable.maxSeats = 4;
        
        BanGridScreen.banVariant = 1;
        
        ParentScreen.roomName = GameConfig.values[1];
        
        ServerMessageHandler.sessionManager = GameSession.getInstance();
        // Registers whatever instance holds now; after staticSuperCleaningRoutine that is null
        // until staticClinitSuperClone rebuilds it.
        ServerMessageHandler.instance.fallbackHandler = instance;
    }

    public final void handle(BinaryPacket packet) {
        try {
            // Every packet starts with two bytes checked against the table position. On a mismatch
            // the rest of the packet is never read.
            if(!GameTable.matchesPosition(packet.getInput().readByte(), packet.getInput().readByte())) {
                return;
            }
            
            switch(packet.kind) {
                case 0x3f: {
                    byte turnFlag = packet.getInput().readByte();
                    main.display.refresh();
                    GameSession.getInstance().onPass(turnFlag);
                    break;
                }
                
                case 0x33: {
                    // Layout: four ints, then four score ints, then a byte stream for four columns
                    // of up to eleven values each.
                    int[] board = new int[4];
                    for(int i = 0; i < 4; ++i) {
                        board[i] = packet.getInput().readInt();
                    }
                    int[] scores = new int[4];
                    for(int i = 0; i < 4; ++i) {
                        scores[i] = packet.getInput().readInt();
                    }
                    int[][] columns = new int[4][11];
                    for(int i = 0; i < 4; ++i) {
                        for(int j = 0; j < 11; ++j) {
                            columns[i][j] = -1;
                        }
                    }
                    // Trailing bytes fill columns[row] from left to right. A -1 moves to the next
                    // row, capped at row 3, and values past the eleventh overwrite slot 10.
                    // Example: 5, 7, -1, 9 gives row 0 = 5, 7 and row 1 = 9, with every other slot
                    // left at -1.
                    int row = 0;
                    int col = 0;
                    while(packet.getInput().available() > 0) {
                        byte value = packet.getInput().readByte();
                        if(value == -1) {
                            if(row < 3) {
                                ++row;
                            }
                            col = 0;
                            continue;
                        }
                        columns[row][col] = value;
                        if(col < 10) {
                            ++col;
                        }
                    }
                    main.display.refresh();
                    GameSession.getInstance().setBoard(scores, columns);
                    break;
                }
                
                case 0x43: {
                    boolean isOn = packet.getInput().readBoolean();
                    // The flag byte is present only when isOn is true; otherwise -1 is passed on.
                    byte flagValue = -1;
                    if(isOn) {
                        flagValue = packet.getInput().readByte();
                    }
                    main.display.refresh();
                    GameSession.getInstance().onFlag(isOn, flagValue);
                    break;
                }
                
                case 0x45: {
                    int targetId = packet.getInput().readInt();
                    int[] data = new int[4];
                    for(int i = 0; i < 4; ++i) {
                        data[i] = packet.getInput().readInt();
                    }
                    GameSession.getInstance().onRemove(targetId);
                    break;
                }
                
                case 0x44: {
                    byte eventId = packet.getInput().readByte();
                    main.display.refresh();
                    GameSession.getInstance().onAction(eventId);
                    break;
                }
                
                case 0x41: {
                    int fromIndex = packet.getInput().readInt();
                    boolean hasSecond = packet.getInput().readBoolean();
                    boolean flag = packet.getInput().readBoolean();
                    int[] scores = new int[4];
                    int[] cards = new int[12];
                    // Scores and card bytes follow only when hasSecond is true. Otherwise both
                    // arrays are passed on all zero.
                    if(hasSecond) {
                        for(int i = 0; i < 4; ++i) {
                            scores[i] = packet.getInput().readInt();
                        }
                        for(int i = 0; i < 12; ++i) {
                            cards[i] = -1;
                        }
                        int count = 0;
                        // Each remaining byte fills the next card slot in order, and slots not
                        // reached stay -1. More than twelve bytes throws an index exception, which
                        // the catch below absorbs.
                        while(packet.getInput().available() > 0) {
                            cards[count] = packet.getInput().readByte();
                            // The right side reads the slot just written, so this line only
                            // advances count.
                            cards[count++] = cards[count - 1];
                        }
                    }
                    main.display.refresh();
                    GameSession.getInstance().onSetup(hasSecond, cards, flag, fromIndex);
                    break;
                }
                
                case 0x14: {
                    byte playerId = packet.getInput().readByte();
                    Vector cards = new Vector();
                    // A round start always carries exactly nine card bytes, each wrapped in a
                    // Card.
                    for(int i = 0; i < 9; ++i) {
                        byte cardVal = packet.getInput().readByte();
                        cards.addElement(new Card(cardVal));
                    }
                    int state1 = packet.getInput().readInt();
                    int state2 = packet.getInput().readInt();
                    main.display.refresh();
                    // Seat flags are cleared before the session starts the new round.
                    GameTable.clearSeatFlags();
                    GameSession.getInstance().startRound(playerId, cards, state1, state2);
                    break;
                }
                
                case 0x40: {
                    int amount = packet.getInput().readInt();
                    boolean flag1 = packet.getInput().readBoolean();
                    // The player byte follows only when flag1 is set; otherwise 0 is passed on.
                    byte playerId = 0;
                    if(flag1) {
                        playerId = packet.getInput().readByte();
                    }
                    byte result = packet.getInput().readByte();
                    main.display.refresh();
                    GameSession.getInstance().onChoice(flag1, playerId, amount, result);
                    break;
                }
                
                case 0x15: {
                    int currentSeat = packet.getInput().readInt();
                    int turnSeat = packet.getInput().readInt();
                    byte action = packet.getInput().readByte();
                    // An action of -1 means no extra byte follows, and extra stays 0.
                    byte extra = 0;
                    if(action != -1) {
                        extra = packet.getInput().readByte();
                    }
                    main.display.refresh();
                    GameSession.getInstance().onTurn(currentSeat, turnSeat, action, extra);
                    break;
                }
                
                case 0x31: {
                    int first = packet.getInput().readInt();
                    int second = packet.getInput().readInt();
                    GameSession.getInstance().onUpdate(first, second);
                    break;
                }
                
                case 0x3e: {
                    byte playerId = packet.getInput().readByte();
                    int seatSlot = packet.getInput().readInt();
                    int moveType = packet.getInput().readInt();
                    int extra = packet.getInput().readInt();
                    // Both grids start at -1 so that slots left unfilled read as empty.
                    int[][] moveCards = new int[4][4];
                    int[][] winCards = new int[4][3];
                    for(int i = 0; i < 4; ++i) {
                        for(int j = 0; j < 4; ++j) {
                            moveCards[i][j] = -1;
                            if(j < 3) {
                                winCards[i][j] = -1;
                            }
                        }
                    }
                    int moveRow = 0;
                    int moveCol = 0;
                    // Win cards take up to three bytes per seat, and a -2 or -1 ends that seat
                    // early. A seat with three cards needs no terminator, and every seat reads at
                    // least one byte.
                    for(int i = 0; i < 4; ++i) {
                        for(int j = 0; j < 3; ++j) {
                            byte cardByte = packet.getInput().readByte();
                            if(cardByte == -2 || cardByte == -1) {
                                break;
                            }
                            winCards[i][j] = cardByte;
                        }
                    }
                    // The remaining bytes fill move rows the same way as the 0x33 columns. A -1
                    // advances the row until row 3; after that a -1 is stored as a card, and
                    // values past the fourth overwrite slot 3.
                    while(packet.getInput().available() > 0) {
                        byte cardByte = packet.getInput().readByte();
                        if(moveRow < 3 && cardByte == -1) {
                            ++moveRow;
                            moveCol = 0;
                            continue;
                        }
                        moveCards[moveRow][moveCol] = cardByte;
                        if(moveCol < 3) {
                            ++moveCol;
                        }
                    }
                    GameSession.getInstance().onMove(playerId, seatSlot, moveType, moveCards, winCards, extra);
                    break;
                }
                
                case 0x46: {
                    // The int ahead of the end signal is read and not passed on.
                    packet.getInput().readInt();
                    GameSession.getInstance().onEnd();
                    break;
                }
            }
        } catch(Exception e) {
            // A short or malformed packet lands here through an end-of-stream or index exception.
            // It is skipped, and later packets are still handled.
            e.printStackTrace();
        }
    }

    /**
     * Repeats the static initializer: reports the load and builds a fresh instance.
     */
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("bdf");
        instance = new GameMessageHandler();
    }

    public static void staticSuperCleaningRoutine() {
        // An install called after this registers null.
        instance = null;
    }
}
