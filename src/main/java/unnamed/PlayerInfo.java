/*
 * Plain data record holding a player's name, level and coin count, with no logic of its own.
 */
package unnamed;

import calrarel.CalraRel;

public final class PlayerInfo {
    public String name;
    public int level;
    public int coins;

    static {
        CalraRel.classLoaded("bcd");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("bcd");
    }

    public static void staticSuperCleaningRoutine() {}
}
