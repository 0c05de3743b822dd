/*
 * Plain record of one player's stats: id, type, attack, defense, speed, exp, level and title, with
 * no logic of its own.
 */
package unnamed;

import calrarel.CalraRel;

public final class PlayerData {
    public short id;
    public byte type;
    public int attack;
    public int defense;
    public int speed;
    public int exp;
    public int level;
    public String title;

    static {
        CalraRel.classLoaded("kp");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("kp");
    }

    public static void staticSuperCleaningRoutine() {}
}
