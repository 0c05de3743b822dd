package unnamed;

/** Where the local player appears when a map is entered (BS): set by the enter-map handler, read by GameController. */
public class NetworkGate {

    /** True when the server gave a spawn point for the map being entered. */
    public static boolean hasSpawn;
    /** The spawn point (pixels). */
    public static Hit spawn = new Hit();

    /** Records the spawn point of the next map. */
    public static void setSpawn(int x, int y) {
        spawn = new Hit(x, y);
        hasSpawn = true;
    }

    /** Forgets the spawn point. */
    public static void clear() {
        hasSpawn = false;
    }
}
