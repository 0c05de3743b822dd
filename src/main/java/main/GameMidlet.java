package main;

import java.io.InputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.midlet.MIDlet;

import calrarel.CalraRel;
import unnamed.Action;
import unnamed.ByteStats;
import unnamed.SplashScreen;

/**
 * The program's one MIDlet and the BC holder of global data (BC code reads GameMidlet.player, server lists,
 * platformId ...). startApp creates the lcdui canvas and its frame thread, fills both families' holders and
 * shows the BS SplashScreen. The server-list URLs come from the application property Server-List-Url
 * (several URLs separated by spaces or commas).
 */
public class GameMidlet extends MIDlet {
    public static GameMidlet instance;
    public static javax.microedition.lcdui.Display display;
    /** The local player (BC code also writes it as character). */
    public static unnamed.Character player, character;
    public static int platformId;
    public static String provider = "0";
    public static int state;
    public static String[][] serverNames, serverAddresses;
    public static int[][] serverPorts;
    public static String[] serverListUrls;
    public static Profile session;
    public static SessionState gameState;
    public static GameInfo game;
    public static ByteStats stats;
    public static Bonus playerStats;
    public static Entry currentMap;

    static GameCanvasImpl canvas;
    static Thread loop;

    static {
        CalraRel.classLoaded("main.GameMidlet");
    }

    public GameMidlet() {
        instance = this;
        GlobalData.g = GlobalData.midlet = this;
    }

    protected void startApp() {
        if (canvas != null) {
            display.setCurrent(canvas);
            return;
        }
        display = GlobalData.display = javax.microedition.lcdui.Display.getDisplay(this);
        String urls = getAppProperty("Server-List-Url");
        serverListUrls = GlobalData.serverUrls = splitUrls(urls == null ? "" : urls);
        String p = getAppProperty("Provider");
        if (p != null) {
            provider = GlobalData.provider = p.trim();
        } else {
            GlobalData.provider = provider;
        }
        GlobalData.profile = session = new Profile();
        GlobalData.session = gameState = new SessionState();
        GlobalData.game = game = new GameInfo();
        GlobalData.bonus = playerStats = new Bonus();
        stats = new ByteStats();
        GlobalData.player = GlobalData.h = GlobalData.wallet = new unnamed.TargetInfo();
        GlobalData.attributes = new unnamed.Attributes(); // the own stats (as a logout resets them: ResetGameStateTask)
        currentMap = new Entry();
        main.game.current = new Entry();
        canvas = new GameCanvasImpl();
        CanvasState.init(canvas);
        unnamed.MathUtil.initTables(); // cos/tan tables: nothing else builds them (the lucky wheel turns by them)
        display.setCurrent(canvas);
        new SplashScreen().showScreen();
        loop = new Thread(canvas);
        loop.start();
    }

    protected void pauseApp() {
    }

    protected void destroyApp(boolean unconditional) {
        if (canvas != null) {
            canvas.running = false;
        }
    }

    /** Ends the program (the exit confirmation's "Có"). */
    public static void exit() {
        if (instance != null) {
            instance.destroyApp(true);
            instance.notifyDestroyed();
        }
    }

    static String[] splitUrls(String s) {
        java.util.Vector v = new java.util.Vector();
        int start = 0;
        for (int i = 0; i <= s.length(); i++) {
            if (i == s.length() || s.charAt(i) == ' ' || s.charAt(i) == ',') {
                if (i > start) {
                    v.addElement(s.substring(start, i));
                }
                start = i + 1;
            }
        }
        String[] out = new String[v.size()];
        v.copyInto(out);
        return out;
    }

    /** Keeps the two families' holder values equal (the one written since the last frame wins). */
    static String[][] lastNames;
    static Object lastPlayer;
    static int lastState;

    static void sync() {
        if (serverNames != lastNames) {
            GlobalData.serverNames = serverNames;
            GlobalData.serverHosts = serverAddresses;
            GlobalData.serverPorts = serverPorts;
        } else if (GlobalData.serverNames != lastNames) {
            serverNames = GlobalData.serverNames;
            serverAddresses = GlobalData.serverHosts;
            serverPorts = GlobalData.serverPorts;
        }
        lastNames = serverNames;
        if (character != lastPlayer) {
            player = character;
        }
        lastPlayer = character = player;
        if (GlobalData.h != GlobalData.player && GlobalData.h != GlobalData.wallet) {
            GlobalData.player = GlobalData.h;
        }
        GlobalData.h = GlobalData.wallet = GlobalData.player;
        if (state != lastState) {
            GlobalData.state = state;
        } else if (GlobalData.state != lastState) {
            state = GlobalData.state;
        }
        lastState = state;
        GlobalData.f = GlobalData.variant = platformId;
    }

    /** Opens a web page (or sms:/tel: link) with the platform. */
    public static void openUrl(String url) {
        try {
            if (instance != null && instance.platformRequest(url)) {
                exit();
            }
        } catch (Exception e) {
            CanvasState.showMessage("Không mở được " + url);
        }
    }

    public static void showImage(String url) {
        openUrl(url);
    }

    public static void request(String message) {
        CanvasState.showMessage(message);
    }

    public static void showDialog(String title, String text, Action ok, Action cancel) {
        CanvasState.showDialog(title, text, ok, cancel);
    }

    /** Sends an SMS through the platform (sms: URL); then runs done, or failed if the platform refuses. */
    public static void sendSms(String number, String text, Action done, Action failed) {
        try {
            boolean mustExit = instance.platformRequest("sms:" + number + "?body=" + encodeBody(text));
            if (done != null) {
                done.run();
            }
            if (mustExit) {
                exit();
            }
        } catch (Exception e) {
            if (failed != null) {
                failed.run();
            }
        }
    }

    /** Percent-encodes the SMS body (UTF-8 bytes) for the sms: URL. */
    private static String encodeBody(String s) throws java.io.UnsupportedEncodingException {
        byte[] b = s.getBytes("UTF-8");
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < b.length; i++) {
            int c = b[i] & 0xFF;
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')
                    || c == '-' || c == '_' || c == '.' || c == '~') {
                sb.append((char) c);
            } else {
                sb.append('%').append("0123456789ABCDEF".charAt(c >> 4)).append("0123456789ABCDEF".charAt(c & 0xF));
            }
        }
        return sb.toString();
    }

    /** HTTP GET: the body as UTF-8 text, or null on any failure. */
    public static String fetchText(String url) {
        HttpConnection c = null;
        InputStream in = null;
        try {
            c = (HttpConnection) Connector.open(url);
            c.setRequestMethod(HttpConnection.GET);
            if (c.getResponseCode() != HttpConnection.HTTP_OK) {
                return null;
            }
            in = c.openInputStream();
            java.io.ByteArrayOutputStream buf = new java.io.ByteArrayOutputStream();
            byte[] b = new byte[1024];
            int n;
            while ((n = in.read(b)) > 0) {
                buf.write(b, 0, n);
            }
            return new String(buf.toByteArray(), "UTF-8");
        } catch (Exception e) {
            return null;
        } finally {
            try {
                if (in != null) in.close();
                if (c != null) c.close();
            } catch (Exception e) {
            }
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("main.GameMidlet");
    }

    public static void staticSuperCleaningRoutine() {
        player = character = null;
        state = 0;
    }
}
