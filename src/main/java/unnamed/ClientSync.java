/*
 * Decodes incoming messages by type and forwards their fields to Engine, ItemList, Dispatcher or
 * MainCanvas. install creates the one shared instance and registers it as Dispatcher's handler, so
 * handleMessage receives messages only after install has run. Each case reads fields from
 * message.data() in a fixed order that must match the sender's layout. Some fields are present
 * only when an earlier field has a particular value. An exception while reading is printed and the
 * rest of that message is dropped; types with no case are ignored.
 */
package unnamed;

import java.io.IOException;

import main.MainCanvas;

import calrarel.CalraRel;

public final class ClientSync
extends PacketWriter
implements PacketListener {

    /**
     * Created lazily by install and cleared by staticSuperCleaningRoutine.
     */
    private static ClientSync instance;

    static {
        CalraRel.classLoaded("ac");
    }
    
    public static void install() {
        // An existing instance is reused, but it is registered again on every call, so a second
        // install puts this handler back if another has replaced it.
        if (instance == null) instance = new ClientSync();
        Dispatcher.getInstance().handler = instance;
    }
    
    public final void handleMessage(IncomingMessage message) {
        try {
            switch (message.type) {
                case 51: {
                    ClientSync.readItemInfo(message);
                    return;
                }
                case 53: {
                    int id = message.data().readInt();
                    Engine.getInstance();
                    Engine.setCurrentId(id);
                    return;
                }
                case 54: {
                    Dispatcher.handleStatus(message);
                    return;
                }
                case 55: {
                    Dispatcher.handleNotice(message);
                    return;
                }
                case 57: {
                    int l = message.data().readInt();
                    byte b = message.data().readByte();
                    Engine.getInstance();
                    Engine.setMode(l, b);
                    return;
                }
                case 58: {
                    int l = message.data().readInt();
                    int n = message.data().readInt();
                    short s = message.data().readShort();
                    String string = "";
                    // A short of -1 means a UTF string follows; for any other value no string is
                    // read and the next readInt starts right after the short.
                    if (s == -1) {
                        string = message.data().readUTF();
                    }
                    int n2 = message.data().readInt();
                    byte b = message.data().readByte();
                    Engine.getInstance().updateEntry(l, n, s, string, n2, b);
                    return;
                }
                case 59: {
                    int l = message.data().readInt();
                    int n = message.data().readInt();
                    short s = message.data().readShort();
                    String string = "";
                    short s2 = 0;
                    // The short chooses the tail: -1 is followed by a UTF string, any other value
                    // by a second short; the field that is not read is passed as "" or 0.
                    if (s == -1) {
                        string = message.data().readUTF();
                    } else {
                        s2 = message.data().readShort();
                    }
                    Engine.getInstance().updateSlot(l, n, s, string, s2);
                    return;
                }
                case 60: {
                    // A count byte is followed by that many bytes; a negative count makes the
                    // array allocation throw, and the catch below prints it.
                    byte b = message.data().readByte();
                    final int[] arrn = new int[b];
                    int n = 0;
                    while (n < b) {
                        // readByte is signed, so a wire byte 0xFF is stored as -1.
                        arrn[n] = message.data().readByte();
                        ++n;
                    }
                    Engine.getInstance().setIndices(arrn);
                    // Repaints so the new indices appear at once.
                    MainCanvas.repaint();
                    return;
                }
                case -68: {
                    byte b = message.data().readByte();
                    int n = message.data().readInt();
                    Engine.getInstance().setSlot(b, n);
                    return;
                }
                case -69: {
                    // This type carries no payload; it shows a fixed message with an
                    // ExitRequestAction built on this handler.
                    MainCanvas.showMessage("B\u1ea1n b\u1ecb ch\u1ee7 nh\u00e0 \u0111u\u1ed5i.", new ExitRequestAction(this));
                    return;
                }
                case -38: {
                    short s;
                    // The int is read only when the short is not -1; for -1 nothing more is read
                    // and 0 is passed.
                    int n = (s = message.data().readShort()) != -1 ? message.data().readInt() : 0;
                    Engine.getInstance();
                    Engine.applyState(s, n);
                    return;
                }
                case 86: {
                    // A true flag has nothing after it; a false flag is followed by a UTF string.
                    boolean bl = message.data().readBoolean();
                    String string = "";
                    if (!bl) {
                        string = message.data().readUTF();
                    }
                    ItemList.getInstance().setFlag(bl, string);
                    return;
                }
                case 78: {
                    // Type 78 is accepted without reading any data.
                    return;
                }
                case 82: {
                    int l = message.data().readInt();
                    ItemList.getInstance().removeItem(l);
                    return;
                }
                case 84: {
                    int l = message.data().readInt();
                    short s = message.data().readShort();
                    ItemList.getInstance().updateItem(l, s);
                    return;
                }
                case 85: {
                    int l = message.data().readInt();
                    ItemList.getInstance().removeEntry(l);
                    return;
                }
                case 87: {
                    int l = message.data().readInt();
                    byte b = message.data().readByte();
                    ItemList.getInstance();
                    ItemList.setCount(l, b);
                    return;
                }
                case 88: {
                    int l = message.data().readInt();
                    byte b = message.data().readByte();
                    byte b2 = message.data().readByte();
                    int n = message.data().readInt();
                    short s = message.data().readShort();
                    ItemList.getInstance().setCell(l, b, b2, n, s);
                    return;
                }
                case 91: {
                    int l = message.data().readInt();
                    short s = message.data().readShort();
                    short s2 = message.data().readShort();
                    byte b = message.data().readByte();
                    // A count byte is followed by that many blocks, each a short length and then
                    // that many bytes read into a new array.
                    final byte[][] arrby = new byte[b][];
                    int n = 0;
                    while (n < b) {
                        int n2 = message.data().readShort();
                        arrby[n] = new byte[n2];
                        message.data().read(arrby[n]);
                        ++n;
                    }
                    ItemList.getInstance().setBlocks(l, s, s2, arrby);
                    return;
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a new Actor from, in order: int id, UTF name, a count byte with that many short
     * template ids, short x, short y, byte direction, a health byte, short score. It then hands
     * the actor to Engine.setCharacter. Exceptions propagate to the caller.
     */
    public static void readItemInfo(IncomingMessage message) throws IOException {
        Actor actor;
        (actor = new Actor()).id = message.data().readInt();
        actor.setName(message.data().readUTF());
        byte b = message.data().readByte();
        int n = 0;
        while (n < b) {
            actor.addItem(new ItemTemplate(message.data().readShort()));
            ++n;
        }
        actor.x = message.data().readShort();
        actor.y = message.data().readShort();
        actor.direction = message.data().readByte();
        // The wire byte is subtracted from 100: a byte of 30 gives health 70, and 0 gives 100.
        actor.health = (byte) (100 - message.data().readByte());
        actor.score = message.data().readShort();
        Engine.getInstance().setCharacter(actor);
    }

    /** PacketHandler3 (house, S2C 51; twin StateUtil.readState): a player appears or changes. */
    public static void handleSync(IncomingMessage message) throws IOException {
        // Exceptions from reading are not caught here and reach the caller.
        readItemInfo(message);
    }

    /** Before a house snapshot (S2C -67; twin StateUtil.clear): forget the previous place's players and objects. */
    public static void prepare() {
        StateUtil.clear();
    }

    /** TransferAction (twin ClearCacheAction): the question about a new floor ends (ResourceCache.clear). */
    public static void start() {
        ResourceCache.clear();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ac");
    }

    /**
     * Only the static field is cleared; Dispatcher.handler keeps its reference until it is
     * replaced, and the next install creates a fresh instance.
     */
    public static void staticSuperCleaningRoutine() {
        instance = null;
    }
}
