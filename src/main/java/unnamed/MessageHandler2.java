/*
 * Receives room game messages as the fallback listener that initGameState registers with
 * PacketHandler2. handleMessage drops any message whose leading two bytes do not name the current
 * room. Otherwise it reads that type's fields in payload order and passes them to UiState and
 * GameState2. The singleton is created on class load and again by initStatics, and clearStatics
 * drops it.
 */
package unnamed;

import java.util.Vector;

import calrarel.CalraRel;

public final class MessageHandler2 extends PacketWriter implements PacketListener
{
    /**
     * initGameState hands this to PacketHandler2 as its fallback handler.
     */
    private static MessageHandler2 instance;
    
    static {
        CalraRel.classLoaded("il");
        MessageHandler2.instance = new MessageHandler2();
    }
    
    /**
     * Sets game-wide defaults (four seats, shop style 1, the first room name) and routes unhandled
     * messages here; RoomList shows the roomName set here.
     */
    public static void initGameState() {
        GameState2.maxSeats = 4;
        ShopDialog.style = 1;
        RoomList.roomName = Localization.roomNames[0];
        PacketHandler2.room = UiState.getInstance();
        PacketHandler2.instance.fallbackHandler = MessageHandler2.instance;
    }
    
    public final void handleMessage(final IncomingMessage incomingMessage) {
        try {
            if (!GameState2.isCurrentRoom(incomingMessage.data().readByte(), incomingMessage.data().readByte())) {
                return;
            }
            // Unlisted types fall through the switch and are ignored.
            switch (incomingMessage.type) {
                case 20: {
                    final byte byte1 = incomingMessage.data().readByte();
                    final Vector<Card2> vector = new Vector<Card2>();
                    for (int l = 0; l < 13; ++l) {
                        vector.addElement(new Card2(incomingMessage.data().readByte()));
                    }
                    final int int5 = incomingMessage.data().readInt();
                    main.instance.clearDialogs();
                    GameState2.clearSeatFlags();
                    UiState.getInstance().applyRoomState(int5, byte1, vector);
                    // Type 20 replies by sending header 53; a failure in sendHeader is ignored and
                    // flush still runs.
                    final NetworkSender instance = NetworkSender.getInstance();
                    try {
                        instance.sendHeader((byte)53);
                    }
                    catch (Exception ex) {
                    }
                    instance.flush();
                    break;
                }
                case 21: {
                    final int int1 = incomingMessage.data().readInt();
                    // A negative length byte makes this allocation throw, which the outer catch
                    // prints, leaving the message unapplied.
                    final byte[] array = new byte[incomingMessage.data().readByte()];
                    for (int i = 0; i < array.length; ++i) {
                        array[i] = incomingMessage.data().readByte();
                    }
                    final int int2 = incomingMessage.data().readInt();
                    GameState2.inProgress = true;
                    UiState.getInstance().applyRoomBytes(int1, array, int2);
                    GameState2.placePlayers();
                    break;
                }
                case 49: {
                    final int int6 = incomingMessage.data().readInt();
                    final int int7 = incomingMessage.data().readInt();
                    final boolean boolean1 = incomingMessage.data().readBoolean();
                    UiState.getInstance().setFlag(int6, int7, boolean1);
                    break;
                }
                case 50: {
                    UiState.getInstance().inRound = false;
                    UiState.getInstance();
                    UiState.clearState();
                    // The trailing payload is optional and is read only when bytes remain after
                    // the room id.
                    if (incomingMessage.data().available() > 0) {
                        final int int3 = incomingMessage.data().readInt();
                        final byte[] array2 = new byte[incomingMessage.data().readByte()];
                        for (int j = 0; j < array2.length; ++j) {
                            array2[j] = incomingMessage.data().readByte();
                        }
                        UiState.getInstance().applyData(int3, array2);
                        break;
                    }
                    break;
                }
                case 51: {
                    final int int8 = incomingMessage.data().readInt();
                    final byte byte2 = incomingMessage.data().readByte();
                    final int int9 = incomingMessage.data().readInt();
                    final int int10 = incomingMessage.data().readInt();
                    UiState.getInstance();
                    UiState.applyItem(int8, byte2, int9, int10);
                    break;
                }
                case 53: {
                    final int int4 = incomingMessage.data().readInt();
                    byte[] array3 = new byte[13];
                    try {
                        for (int k = 0; k < array3.length; ++k) {
                            array3[k] = incomingMessage.data().readByte();
                        }
                    }
                    catch (Exception ex) {
                        // A short payload nulls the card array, so the state is only cleared; the
                        // chat text is shown either way.
                        array3 = null;
                    }
                    main.instance.clearDialogs();
                    UiState.getInstance();
                    UiState.clearState();
                    if (array3 != null) {
                        UiState.getInstance().applyData(int4, array3);
                        GameState2.showChat(int4, "T\u1edbi tr\u1eafng");
                        break;
                    }
                    GameState2.showChat(int4, "T\u1edbi tr\u1eafng");
                    break;
                }
                case 54: {
                    UiState.getInstance().showMessage(incomingMessage.data().readUTF());
                    break;
                }
            }
        }
        catch (Exception ex2) {
            // A read or handler failure is printed and swallowed, so changes already made earlier
            // in the same case stay applied.
            ex2.printStackTrace();
        }
    }
    /**
     * Repeats the static initializer, so a new instance exists after clearStatics.
     */
    public static void initStatics() {
        CalraRel.classLoaded("il");
        MessageHandler2.instance = new MessageHandler2();
    }

    public static void clearStatics() {
        MessageHandler2.instance = null;
    }
}
