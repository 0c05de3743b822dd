/*
 * Dispatches incoming messages by their type byte. Each payload is read from the message stream in
 * a fixed field order and the result is passed to GameScreen2, Dispatcher, ClientSync or the
 * current menu. A single shared instance is created when the class loads, and registerHandler
 * installs it on the Dispatcher. Types without a case are ignored. Any exception while reading or
 * applying a message is printed and swallowed, so that message stops at the failing read.
 */
package unnamed;

import java.util.Vector;

import main.Display;
import calrarel.CalraRel;

public final class PacketHandler3 extends PacketWriter implements PacketListener {

    private static PacketHandler3 instance;

    /**
     * Installs the instance created by the static block; after staticSuperCleaningRoutine this
     * installs null.
     */
    public static void registerHandler() {
        Dispatcher.getInstance().handler = instance;
    }

    public final void handleMessage(IncomingMessage incomingMessage) {
        try {
            switch (incomingMessage.type) {
                // Adds one sprite: a short image id, then column and row bytes scaled by 24 to
                // pixels, so 3 and 5 become 72 and 120.
                case -74: {
                    MapSprite2 mapSprite = new MapSprite2();
                    mapSprite.imageId = incomingMessage.getStream().readShort();
                    mapSprite.posX = incomingMessage.getStream().readByte() * 24;
                    mapSprite.posY = incomingMessage.getStream().readByte() * 24;
                    GameScreen2.getInstance().addSprite(mapSprite);
                    return;
                }

                case -43: {
                    // A short count followed by that many label, count and amount entries. A
                    // negative count makes the array allocation throw, and the catch drops the
                    // message.
                    int k = incomingMessage.getStream().readShort();
                    ItemEntry2[] temps = new ItemEntry2[k];
                    for (int l = 0; l < k; l++) {
                        temps[l] = new ItemEntry2();
                        temps[l].label = incomingMessage.getStream().readUTF();
                        temps[l].count = incomingMessage.getStream().readInt();
                        temps[l].amount = incomingMessage.getStream().readInt();
                    }

                    GameScreen2.getInstance().applyItems(temps);
                    return;
                }

                case -46: {
                    short j = incomingMessage.getStream().readShort();
                    String s2 = incomingMessage.getStream().readUTF();
                    GameScreen2.getInstance().showMessage(j, s2);
                    return;
                }

                case 76:
                    Dispatcher.handlePacketA(incomingMessage);
                    return;

                case 77:
                    Dispatcher.handlePacketB(incomingMessage);
                    return;

                case 51:
                    ClientSync.handleSync(incomingMessage);
                    return;

                case -67: {
                    // Mode byte k: 0 carries a short and a byte; any other value carries a short
                    // count of characters, each an int id and a byte level. The side not sent
                    // stays at 0, -1 or null.
                    byte k = incomingMessage.getStream().readByte();
                    short q2 = 0;
                    byte b2 = -1;
                    Vector<Character> chars2 = null;
                    if (k == 0) {
                        q2 = incomingMessage.getStream().readShort();
                        b2 = incomingMessage.getStream().readByte();
                    } else {
                        chars2 = new Vector<>();
                        int l2 = incomingMessage.getStream().readShort();
                        for (int i3 = 0; i3 < l2; i3++) {
                            Character Char;
                            (Char = new Character()).id = incomingMessage.getStream().readInt();
                            Char.level = incomingMessage.getStream().readByte();
                            chars2.addElement(Char);
                        }
                    }
                    GameScreen2.getInstance().applyChoices(k, b2, q2, chars2);
                    return;
                }

                case -65: {
                    // Result message: a byte, an int, and a short count of per-mob values read as
                    // bytes and widened to short. Then come a byte, a list of sprites with tile
                    // positions scaled by 24 plus a frame byte, and a list read by
                    // Dispatcher.readList. ClientSync.prepare runs before applyResult.
                    byte h2 = incomingMessage.getStream().readByte();
                    int dmgToPlayer = incomingMessage.getStream().readInt();
                    short j3 = incomingMessage.getStream().readShort();
                    short[] dmgToMob = new short[j3];
                    for (int l3 = 0; l3 < j3; l3++) {
                        dmgToMob[l3] = incomingMessage.getStream().readByte();
                    }

                    byte space = incomingMessage.getStream().readByte();
                    Vector<MapSprite2> sprites = new Vector<>();
                    short spriteCount = incomingMessage.getStream().readShort();
                    for (int i5 = 0; i5 < spriteCount; i5++) {
                        MapSprite2 mapSprite;
                        (mapSprite = new MapSprite2()).imageId = incomingMessage.getStream().readShort();
                        mapSprite.posX = incomingMessage.getStream().readByte() * 24;
                        mapSprite.posY = incomingMessage.getStream().readByte() * 24;
                        mapSprite.frameIndex = incomingMessage.getStream().readByte();
                        sprites.addElement(mapSprite);
                    }

                    Vector redistribs = Dispatcher.readList(incomingMessage);

                    ClientSync.prepare();
                    GameScreen2.getInstance().applyResult(h2, dmgToPlayer, dmgToMob, space, sprites, redistribs);
                    return;
                }

                case -66: {
                    MapSprite2 mapSprite;
                    (mapSprite = new MapSprite2()).imageId = incomingMessage.getStream().readShort();
                    // Positions here are stored as read, without the 24-pixel scaling used by -74
                    // and -65, before removeSprite is called.
                    mapSprite.posX = incomingMessage.getStream().readByte();
                    mapSprite.posY = incomingMessage.getStream().readByte();
                    GameScreen2.getInstance().removeSprite(mapSprite);
                    return;
                }

                case -75: {
                    // Adds a menu entry, with the literal label, whose MenuAction receives the int
                    // read. It then makes the current menu the active one so that it shows.
                    int s = incomingMessage.getStream().readInt();
                    Display.currentMenu.addItem("Đặt mật khẩu", new MenuAction(this, s), 0);
                    Display.activeMenu = Display.currentMenu;
                    return;
                }

                case -73: {
                    short s = incomingMessage.getStream().readShort();
                    // The buffer is sized from an int length that follows the short id, then
                    // filled from the stream.
                    byte[] imageData = new byte[incomingMessage.getStream().readInt()];
                    incomingMessage.getStream().read(imageData);
                    GameScreen2.getInstance().applyData(imageData, s);
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    static {
        CalraRel.classLoaded("ps");
        instance = new PacketHandler3();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ps");
        instance = new PacketHandler3();
    }

    public static void staticSuperCleaningRoutine() {
        instance = null;
    }
}
