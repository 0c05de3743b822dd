/*
 * Dispatches incoming BinaryPackets on their kind byte once install has made the shared instance
 * NetworkManager's handler. Each handled kind reads its fields from the packet's input in order
 * and passes them to NetworkManager, FarmScreen, StateUtil, ScreenRouter or the engine's message
 * dialog; unlisted kinds are ignored. Every case catches its own exception and prints the trace,
 * so a short or malformed packet loses only that packet.
 */
package unnamed;

import java.io.EOFException;
import java.util.Vector;

import calrarel.CalraRel;

public final class PacketHandler4
        extends PacketWriter2
        implements MessageHandler {

    static {
        CalraRel.classLoaded("ql");
    }

    /**
     * After staticSuperCleaningRoutine the instance is null until staticClinitSuperClone builds a
     * new one, so install must follow that call.
     */
    public static void install() {
        NetworkManager.getInstance().handler = instance;
    }

    public final void handle(BinaryPacket e) {
        switch (e.kind) {
            default:
                break;

            case 76:
                try {
                    // Kinds 76 and 77 are passed whole to NetworkManager, which reads them itself.
                    NetworkManager.handleSync(e);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;

            case 77:
                try {
                    NetworkManager.handleClose(e);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;

            case 53: // a visitor left or was sent away: gone from the house, as in the park (PacketHandler5)
                try {
                    FarmScreen.clearPlayer(e.getInput().readInt());
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;

            case 51:
                try {
                    StateUtil.readState(e);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;

            // Type 0 carries a short value and a byte index, with no list. Any other type carries
            // a short count followed by that many id/status pairs, which become Player entries
            // while index stays -1 and value stays 0.
            case -67:
                try {
                    byte type = e.getInput().readByte();
                    byte index = -1;
                    short value = 0;
                    Vector vector = null;
                    if (type != 0) {
                    	vector = new Vector();
                        short size = e.getInput().readShort();
                        for (int i = 0; i < size; i++) {
                        	Player player = new Player();
                            player.id = e.getInput().readInt();
                            player.status = e.getInput().readByte();
                            vector.addElement(player);
                        }
                    } else {
                        value = e.getInput().readShort();
                        index = e.getInput().readByte();
                    }
                    ScreenRouter.getInstance().showChoice(type, index, value, vector);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;

            case -46:
                try {
                    short messageId = e.getInput().readShort();
                    String s = e.getInput().readUTF();
                    ScreenRouter.getInstance().showMessage(messageId, s);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;

            case -43:
                try {
                    // The array length is the leading short, so a negative count throws
                    // NegativeArraySizeException, which the catch absorbs.
                    PlayerInfo infos[] = new PlayerInfo[e.getInput().readShort()];
                    for (int j = 0; j < infos.length; j++) {
                        infos[j] = new PlayerInfo();
                        infos[j].name = e.getInput().readUTF();
                        infos[j].level = e.getInput().readInt();
                        infos[j].coins = e.getInput().readInt();
                    }
                    ScreenRouter.getInstance().setPlayers(infos);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;

            case -75:
                try {
                    // Making the dialog activeDialog also makes CameraScroller.update ignore input
                    // while it is open; the int read here travels with the ReturnToMapAction.
                    int value = e.getInput().readInt();
                    main.engine.messageDialog.show("\u0110\u1EB7t m\u1EADt kh\u1EA9u", new ReturnToMapAction(this, value), 0);
                    main.engine.activeDialog = main.engine.messageDialog;
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;

            case -74:
                try {
                    MapItemSprite obj
                            = new MapItemSprite();
                    obj.itemId = e.getInput().readShort();
                    // Coordinates arrive in 24-pixel units and are scaled here; a byte 3 becomes x
                    // 72.
                    obj.x = 24 * e.getInput().readByte();
                    obj.y = 24 * e.getInput().readByte();
                    ScreenRouter.getInstance().addObject(obj);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;

            case -73:
                try {
                    short dataId = e.getInput().readShort();
                    int dataLength = e.getInput().readInt();
                    // The declared length is checked against the bytes still available before
                    // allocating, so a negative or oversized length raises EOFException instead of
                    // allocating.
                    if (dataLength < 0 || dataLength > e.getInput().available()) {
                        throw new EOFException();
                    }
                    byte data[] = new byte[dataLength];
                    e.getInput().read(data);
                    ScreenRouter.getInstance().loadData(data, dataId);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;

            case -66:
                try {
                    MapItemSprite obj
                            = new MapItemSprite();
                    obj.itemId = e.getInput().readShort();
                    obj.x = e.getInput().readByte();
                    obj.y = e.getInput().readByte();
                    ScreenRouter.getInstance().removeObject(obj);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;

            case -65:
                try {
                    byte type = e.getInput().readByte();
                    int value = e.getInput().readInt();
                    short ids[] = null;
                    short idCount;
                    // Each id is sent as one signed byte and widened into the short array, so ids
                    // range from -128 to 127.
                    ids = new short[idCount = e.getInput().readShort()];
                    for (int i = 0; i < idCount; i++) {
                        ids[i] = e.getInput().readByte();
                    }

                    byte flag = e.getInput().readByte();
                    Vector objects = new Vector();
                    short objectCount = e.getInput().readShort();
                    for (int i = 0; i < objectCount; i++) {
                        MapItemSprite obj
                                = new MapItemSprite();
                        obj.itemId = e.getInput().readShort();
                        // Each object in this list also carries a tint byte.
                        obj.x = e.getInput().readByte() * 24;
                        obj.y = e.getInput().readByte() * 24;
                        obj.tint = e.getInput().readByte();
                        objects.addElement(obj);
                    }

                    // StateUtil is cleared only after the whole packet has been read, so a read
                    // failure leaves it untouched.
                    Vector items = NetworkManager.readVector(e);
                    StateUtil.clear();
                    ScreenRouter.getInstance().showSelection(type, value, ids, flag, objects, items);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
        }
    }

    /**
     * Recreates the shared instance that staticSuperCleaningRoutine nulls.
     */
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ql");
        instance = new PacketHandler4();
    }

    public static void staticSuperCleaningRoutine() {
        instance = null;
    }

    private static PacketHandler4 instance = new PacketHandler4();

}
