package unnamed;

import calrarel.CalraRel;

/**
 * Holds the data for one kind of animal. stats has two ints, frames three ids, and animFrames
 * three rows of 12 bytes; targetX and targetY start at -1.
 */
public final class PlayerData2 {

    static {
        CalraRel.classLoaded("qt");
    }

    public PlayerData2() {
        stats = new int[2];
        targetX = -1;
        targetY = -1;
        frames = new short[3];
        animFrames = new byte[3][12];
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("qt");
    }

    public static void staticSuperCleaningRoutine() {
    }

    public byte kind;
    public byte level;
    public byte flags;
    public int experience;
    public int stats[];
    /** x: icon index (AnimalShopItem); y: sale price of one unit of the animal's product (FarmScreen2 counts[0]);
     *  stats: coin/gold buy price; flags: 1 companion .. 4 flying (ApplyChoiceAction's "status"); frames: image ids. */
    public short x;
    public short y;
    public short targetX;
    public short targetY;
    public short frames[];
    public byte animFrames[][];
    public String name;
    public String description;
}
