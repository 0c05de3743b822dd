package main;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;

import org.microemu.app.Headless;

import stubs.GameServer;
import unnamed.BaseScreen;

/**
 * Runs the game as a user does, in one JVM for all tests: the stand-in server on free loopback ports, and the
 * MIDlet in MicroEmulator's headless host with the server list pointed at it. Tests press keys and read state.
 */
public final class GameHarness {
    public static GameServer server;

    public interface Check {
        boolean ok();
    }

    /** Starts the stand-in and the MIDlet once, and waits for the login screen. */
    public static synchronized void start() throws Exception {
        if (server != null) {
            return;
        }
        System.setProperty("java.awt.headless", "true");
        server = GameServer.start(0, 0);
        File jad = File.createTempFile("avatar", ".jad");
        jad.deleteOnExit();
        Writer w = new OutputStreamWriter(new FileOutputStream(jad), "UTF-8");
        w.write("MIDlet-1: Avatar,,main.GameMidlet\nMIDlet-Name: Avatar\nMIDlet-Vendor: Avatar\n"
                + "MIDlet-Version: 1.8.9\nServer-List-Url: " + server.getListUrl() + "\n");
        w.close();
        final String[] args = {"--usesystemclassloader", "--rms", "memory", "main.GameMidlet", "--propertiesjad",
                jad.getAbsolutePath()};
        Thread host = new Thread() {
            public void run() {
                Headless.main(args);
            }
        };
        host.setDaemon(true);
        host.start();
        waitFor(new Check() {
            public boolean ok() {
                return screen() instanceof unnamed.LoginScreen;
            }
        }, 20000);
    }

    public static BaseScreen screen() {
        return CanvasState.currentScreen;
    }

    /** Waits until the check holds; fails the test after the timeout. */
    public static void waitFor(Check check, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis * 3; // room for a slower machine; a met check returns at once
        while (!check.ok()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting; current screen " + screen());
            }
            Thread.sleep(50);
        }
    }

    /** One key press and release, a few frames apart, as the canvas receives it. */
    public static void key(int code) throws InterruptedException {
        CanvasState.keyEvent(code, true);
        Thread.sleep(150);
        CanvasState.keyEvent(code, false);
        Thread.sleep(150);
    }

    public static void type(String text) throws InterruptedException {
        for (int i = 0; i < text.length(); i++) {
            key(text.charAt(i));
        }
    }

    /** Logs in from the login screen: fields, "Đăng nhập", "Cập nhật" on the server list, "Chọn" twice. */
    public static void login(String user, String password) throws Exception {
        toServerList(user, password);
        key(unnamed.Scale.KEY_LEFT_SOFT);
        if (screen() instanceof unnamed.ServerListScreen && !CanvasState.waiting) { // the city was not open yet
            key(unnamed.Scale.KEY_LEFT_SOFT);
        }
    }

    /** From the login screen to the server list, filled by "Cập nhật". */
    public static void toServerList(String user, String password) throws Exception {
        start();
        toLoginScreen();
        type(user);
        key(-2);
        type(password);
        key(unnamed.Scale.KEY_FIRE);
        waitFor(new Check() {
            public boolean ok() {
                return screen() instanceof unnamed.ServerListScreen;
            }
        }, 5000);
        key(unnamed.Scale.KEY_FIRE);
        waitFor(new Check() {
            public boolean ok() {
                return GlobalData.serverNames.length > 0;
            }
        }, 5000);
    }

    /**
     * The login screen with empty fields: when connected, logs out as a user does (city map "Menu" ->
     * "Thoát" -> "Có"); when the connection is gone, closes what is open and shows the login screen.
     */
    public static void toLoginScreen() throws Exception {
        if (unnamed.ServerConnection.getInstance().isConnected()) {
            CanvasState.goBack();
            unnamed.CityMap.getInstance().confirmExit();
            key(unnamed.Scale.KEY_LEFT_SOFT); // "Có"
        } else if (!(screen() instanceof unnamed.LoginScreen)) {
            CanvasState.goBack();
            unnamed.LoginScreen.getInstance().showScreen();
        }
        waitFor(new Check() {
            public boolean ok() {
                return screen() instanceof unnamed.LoginScreen;
            }
        }, 5000);
        Thread.sleep(300); // the logout task refills the remembered account after showing the screen
        CanvasState.goBack();
        unnamed.LoginScreen.getInstance().usernameField.setText("");
        unnamed.LoginScreen.getInstance().passwordField.setText("");
    }

    /** True when this client's connection is up and the stand-in has it online as tester. */
    public static boolean loggedInAsTester() {
        stubs.Account a = server.world.account("tester");
        return a != null && server.world.isOnline(a) && GlobalData.player != null && GlobalData.player.id == a.id
                && unnamed.ServerConnection.getInstance().isConnected();
    }

    /** True on the bare city map: no message box, popup, menu, form or wait box over it. */
    public static boolean onCityMap() {
        return screen() instanceof unnamed.CityMap && CanvasState.alert == null && CanvasState.v == null && !CanvasState.menu.isActive
                && !BaseCanvasState.menu.active && CanvasState.dialog == null && !CanvasState.waiting;
    }

    /**
     * Logged in as tester/pw12 and on the bare city map: logs in through the UI and creates the character ("Xong")
     * when needed; from anywhere else closes menus and boxes and leaves the place as its "Thoát" does (NAVIGATE 8).
     */
    public static synchronized void inGame() throws Exception {
        start();
        if (onCityMap() && loggedInAsTester()) {
            return;
        }
        if (!loggedInAsTester()) {
            login("tester", "pw12");
            waitFor(new Check() {
                public boolean ok() {
                    return screen() instanceof unnamed.GameScreen || screen() instanceof unnamed.CityMap;
                }
            }, 10000);
        }
        if (screen() instanceof unnamed.GameScreen) {
            CanvasState.goBack();
            key(unnamed.Scale.KEY_LEFT_SOFT); // "Xong": CREATE_CHARACTER, answered by CHARACTER_OK
            waitFor(new Check() {
                public boolean ok() {
                    return screen() instanceof unnamed.CityMap;
                }
            }, 10000);
        }
        for (int i = 0; i < 3 && !(screen() instanceof unnamed.CityMap); i++) { // leave the place (NAVIGATE 8)
            CanvasState.goBack();
            unnamed.CharacterService.getInstance().sendRequest(8);
            for (int t = 0; t < 40 && !(screen() instanceof unnamed.CityMap); t++) {
                Thread.sleep(50);
            }
        }
        waitFor(new Check() {
            public boolean ok() {
                if (screen() instanceof unnamed.CityMap && (CanvasState.alert != null || CanvasState.menu.isActive)) {
                    CanvasState.goBack();
                }
                return onCityMap();
            }
        }, 10000);
    }

    /** The text of the message box on screen ("" when none). */
    public static String alertText() {
        AlertBox box = CanvasState.alert;
        StringBuffer text = new StringBuffer();
        for (int i = 0; box != null && i < box.lines.length; i++) {
            text.append(i > 0 ? " " : "").append(box.lines[i]);
        }
        return text.toString();
    }

    /** A key held down for a while, then released (the lucky wheel's handle is pulled while fire is held). */
    public static void hold(int code, long millis) throws InterruptedException {
        CanvasState.keyEvent(code, true);
        Thread.sleep(millis);
        CanvasState.keyEvent(code, false);
        Thread.sleep(150);
    }

    /** A tap (pointer press and release) at canvas coordinates. */
    public static void tap(int x, int y) throws InterruptedException {
        CanvasState.pointerEvent(x, y, 0);
        Thread.sleep(150);
        CanvasState.pointerEvent(x, y, 2);
        Thread.sleep(200);
    }

    /** A drag: the pointer down at x y, moved in five steps to toX toY, and up there. */
    public static void drag(int x, int y, int toX, int toY) throws InterruptedException {
        CanvasState.pointerEvent(x, y, 0);
        for (int i = 1; i <= 5; i++) {
            Thread.sleep(60);
            CanvasState.pointerEvent(x + (toX - x) * i / 5, y + (toY - y) * i / 5, 1);
        }
        Thread.sleep(150);
        CanvasState.pointerEvent(toX, toY, 2);
        Thread.sleep(200);
    }

    /** Chooses the entry with this label in the open BS menu (CanvasState.menu), as a tap on it does; fails when absent. */
    public static void choose(String label) throws Exception {
        java.lang.reflect.Field f = unnamed.ListMenu.class.getDeclaredField("items");
        f.setAccessible(true);
        java.util.Vector items = (java.util.Vector) f.get(CanvasState.menu);
        for (int i = 0; items != null && i < items.size(); i++) {
            unnamed.MenuItemBase item = (unnamed.MenuItemBase) items.elementAt(i);
            if (label.equals(item.label)) {
                CanvasState.menu.isActive = false;
                item.action.run();
                return;
            }
        }
        throw new AssertionError("no menu entry " + label);
    }
}
