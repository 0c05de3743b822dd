package unnamed;

import calrarel.CalraRel;

/**
 * Farm state of the animal pen (BS; a sibling of Guard, original probably "sv"): the selected pen item
 * (-1 none; the manure marker is drawn while one is selected), where the pen buildings are placed and the
 * number of columns the farm map starts with. BS also calls it Escort and ManureState.
 */
public class ZoneData {

    /** Selected pen item id, -1 for none. */
    public static short selection = -1;
    /** Pixel position of the first pen building (placeBuildings type 2). */
    public static Hit spawnPoint = new Hit(17 * 24, 6 * 24);
    /** Columns of the farm map before it is widened. */
    public static int baseColumns = 6;

    static {
        CalraRel.classLoaded("sv");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("sv");
        selection = -1;
        spawnPoint = new Hit(17 * 24, 6 * 24);
        baseColumns = 6;
    }

    public static void staticSuperCleaningRoutine() {
        selection = 0;
        spawnPoint = null;
        baseColumns = 0;
    }
}
