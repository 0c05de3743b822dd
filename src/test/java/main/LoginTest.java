package main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import stubs.Account;

/** Log in: login screen, server list, connect, key exchange, login answered by the stand-in. */
public class LoginTest {

    @Test
    public void newPlayerLogsInThroughTheServerList() throws Exception {
        GameHarness.login("tester", "pw12");
        GameHarness.waitFor(new GameHarness.Check() {
            public boolean ok() {
                Account a = GameHarness.server.world.account("tester");
                return a != null && GameHarness.server.world.isOnline(a);
            }
        }, 10000);
        final Account a = GameHarness.server.world.account("tester");
        GameHarness.waitFor(new GameHarness.Check() {
            public boolean ok() {
                return GlobalData.player.id == a.id;
            }
        }, 5000);
        assertEquals("pw12", a.password);
        assertTrue(unnamed.ServerConnection.loggedIn);
    }

    /** A drag on the open city's list, from its server down past the list's end, leaves that server to "Chọn". */
    @Test
    public void dragOnTheServerListKeepsTheServer() throws Exception {
        GameHarness.toServerList("tester", "pw12");
        java.lang.reflect.Field open = unnamed.ServerListScreen.class.getDeclaredField("expanded");
        open.setAccessible(true);
        if (!open.getBoolean(unnamed.ServerListScreen.instance)) {
            GameHarness.key(unnamed.Scale.KEY_LEFT_SOFT); // "Chọn": the city opens on its server
        }
        java.lang.reflect.Field top = unnamed.ServerListScreen.class.getDeclaredField("viewY");
        top.setAccessible(true);
        unnamed.ListBox box = unnamed.ListBox.getInstance();
        int x = box.left + box.width / 2, y = top.getInt(null) + unnamed.Scale.rowHeight * 3 / 2; // the server's row, below the city's
        GameHarness.drag(x, y, x, y + 3 * unnamed.Scale.rowHeight);
        GameHarness.key(unnamed.Scale.KEY_LEFT_SOFT); // "Chọn"
        GameHarness.waitFor(new GameHarness.Check() {
            public boolean ok() {
                return GameHarness.loggedInAsTester();
            }
        }, 10000);
    }

    /** The digits 2 and 8 (also up and down) typed into the fields stay there and do not move the focus. */
    @Test
    public void digitsTwoAndEightAreTyped() throws Exception {
        GameHarness.start();
        GameHarness.toLoginScreen();
        GameHarness.type("ab2cd");
        GameHarness.key(-2); // down
        GameHarness.type("moi28");
        assertEquals("ab2cd", unnamed.LoginScreen.getInstance().usernameField.getText());
        assertEquals("moi28", unnamed.LoginScreen.getInstance().passwordField.getText());
        GameHarness.key(-1); // up: the focus back on "Tài khoản"
        GameHarness.toLoginScreen();
    }
}
