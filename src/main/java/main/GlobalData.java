package main;

import java.util.Vector;

import calrarel.CalraRel;
import unnamed.Attributes;
import unnamed.TargetInfo;

/**
 * The BS holder of global data (original main.k): the local player, the session, the server lists and the
 * MIDlet. The BS qualifiers that mix holder and canvas members (main.game, main.engine ...) extend it.
 */
public class GlobalData extends CanvasState {
    /** The local player (raw h; wallet is read as the same object). */
    public static TargetInfo player, h, wallet;
    public static Attributes attributes;
    public static Bonus bonus;
    public static Profile profile;
    /** The game session (state/stage of the current game). */
    public static SessionState session;
    public static GameInfo game;
    /** The MIDlet (raw g). */
    public static GameMidlet g, midlet;
    public static javax.microedition.lcdui.Display display;
    /** Partner variant (raw f; 6 partner logo, 9 badge). */
    public static int f, variant;
    public static String provider;
    /** Screen state the network code follows (8 logged out, 10 ...). */
    public static int state;
    /** Server groups: names (title then servers), hosts, ports; the list URLs. */
    /** Empty until "Cập nhật" downloads the list. */
    public static String[][] serverNames = new String[0][], serverHosts = new String[0][];
    public static int[][] serverPorts = new int[0][];
    public static String[] serverUrls;
    public static Vector chestItems;
    public static int index;
    public static Object pendingPurchase;

    static {
        CalraRel.classLoaded("main.k");
    }

    public static void openUrl(String url) {
        GameMidlet.openUrl(url);
    }

    public static void openLink(String url) {
        GameMidlet.openUrl(url);
    }

    /** HTTP GET of the URL; the text, or null on failure. */
    public static String download(String url) {
        return GameMidlet.fetchText(url);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("main.k");
    }

    public static void staticSuperCleaningRoutine() {
        player = h = wallet = null;
        state = 0;
    }
}
