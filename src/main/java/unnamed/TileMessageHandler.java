/*
 * Receives item-data packets and loads their contents into ItemRegistry. install registers the
 * singleton as NetworkManager's message handler, and handle then switches on packet.kind. Five
 * kinds pass the whole remaining payload as a raw byte array to a registry method. One kind builds
 * a single ItemEntry, and one builds a list of entries plus five shorts for
 * ItemRegistry.addEntries. A read error is printed and only that packet is skipped.
 */
package unnamed;

import java.util.Vector;

import calrarel.CalraRel;

public final class TileMessageHandler extends PacketWriter2 implements MessageHandler {

   /**
    * Single instance, built by the static initializer and registered by install.
    */
   private static TileMessageHandler instance;

    static {
        CalraRel.classLoaded("bde");
        instance = new TileMessageHandler();
    }

    public static void install() {
        NetworkManager.getInstance().messageHandler = instance;
    }

    public final void handle(BinaryPacket packet) {
        try {
            switch(packet.kind) {
                case -40: {
                    // available() sizes the buffer to the rest of the packet, so the registry
                    // receives every remaining byte. The next four kinds use the same pattern.
                    byte[] data = new byte[packet.getInput().available()];
                    packet.getInput().read(data);
                    ItemRegistry.setSecondary(data);
                    break;
                }
                
                case -41: {
                    byte[] data = new byte[packet.getInput().available()];
                    packet.getInput().read(data);
                    ItemRegistry.setPrimary(data);
                    break;
                }
                
                case -37: {
                    byte[] data = new byte[packet.getInput().available()];
                    packet.getInput().read(data);
                    ItemRegistry.setTertiary(data);
                    break;
                }
                
                case -16: {
                    byte[] data = new byte[packet.getInput().available()];
                    packet.getInput().read(data);
                    ItemRegistry.applyBytes(data);
                    break;
                }
                
                case -15: {
                    byte[] data = new byte[packet.getInput().available()];
                    packet.getInput().read(data);
                    ItemRegistry.applyExtra(data);
                    break;
                }
                
                case -14: {
                    ItemEntry entry = new ItemEntry();
                    entry.itemId = packet.getInput().readShort();
                    entry.quantity = packet.getInput().readShort();
                    // The unsigned length lets the data block run up to 65535 bytes, read one byte
                    // at a time.
                    int len = packet.getInput().readUnsignedShort();
                    entry.data = new byte[len];
                    for(int i = 0; i < len; ++i) {
                    	entry.data[i] = packet.getInput().readByte();
                    }
                    // Bonus is optional: it stays -1 unless at least two bytes remain after the
                    // data.
                    entry.bonus = -1;
                    if(packet.getInput().available() >= 2) {
                        entry.bonus = packet.getInput().readShort();
                    }
                    ItemRegistry.addEntry(entry);
                    break;
                }
                
                case -11: {
                    Vector items = new Vector();
                    // Counts are signed bytes, so a count above 127 arrives negative and its loop
                    // reads no entries.
                    byte weaponCount = packet.getInput().readByte();
                    for(int i = 0; i < weaponCount; ++i) {
                        ItemEntry item = new ItemEntry();
                        item.itemId = packet.getInput().readShort();
                        item.quantity = packet.getInput().readShort();
                        items.addElement(item);
                    }

                    // Five shorts sit between the two entry lists and are passed to addEntries
                    // separately.
                    short primaryShard = packet.getInput().readShort();
                    short secondaryShard = packet.getInput().readShort();
                    short defenseData1 = packet.getInput().readShort();
                    short defenseData2 = packet.getInput().readShort();
                    short utilityData = packet.getInput().readShort();

                    byte defenseTypeCount = packet.getInput().readByte();
                    // Defense entries are appended after the weapon entries, so addEntries
                    // receives one combined list in that order.
                    for(int i = 0; i < defenseTypeCount; ++i) {
                        ItemEntry defEntry = new ItemEntry();
                        defEntry.itemId = packet.getInput().readShort();
                        defEntry.quantity = packet.getInput().readShort();
                        items.addElement(defEntry);
                    }

                    // A trailing int is read and dropped.
                    packet.getInput().readInt();

                    ItemRegistry.addEntries(items, primaryShard, secondaryShard, defenseData1, defenseData2, utilityData);
                    break;
                }
            }
        } catch(Exception e) {
            // Any exception, such as running out of bytes, is printed and ends handling of this
            // packet only.
            e.printStackTrace();
        }
    }

    /**
     * Repeats the static initializer: reports the load and builds a fresh instance.
     */
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("bde");
        instance = new TileMessageHandler();
    }

    public static void staticSuperCleaningRoutine() {
        // An install called after this registers null until staticClinitSuperClone rebuilds the
        // instance.
        instance = null;
    }
}
