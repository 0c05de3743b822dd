package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.DataInputStream;

import org.junit.Test;

import main.GameHarness;
import stubs.Account;

/** The account jobs of the login screen and the city map: log out, refusals, register, forgot password, support, settings, change password. */
public class AccountTest {

    private static void waitAlert(final String text) throws InterruptedException {
        GameHarness.waitFor(new GameHarness.Check() {
            public boolean ok() {
                return GameHarness.alertText().startsWith(text);
            }
        }, 5000);
    }

    /** Up until "Tài khoản" has the focus, as a user does before typing the account. */
    private static void focusAccountField() throws InterruptedException {
        for (int i = 0; i < 3 && !LoginScreen.getInstance().usernameField.hasFocus(); i++) {
            GameHarness.key(-1);
        }
    }

    /** City map "Menu" -> "Thoát" -> "Có": the socket closes and the login screen comes back. */
    private static void logOut() throws Exception {
        GameHarness.inGame();
        CityMap.getInstance().confirmExit();
        waitAlert("Bạn có muốn thoát?");
        GameHarness.key(Scale.KEY_LEFT_SOFT); // "Có"
        GameHarness.waitFor(new GameHarness.Check() {
            public boolean ok() {
                return GameHarness.screen() instanceof LoginScreen && !ServerConnection.getInstance().isConnected();
            }
        }, 5000);
    }

    @Test
    public void logOutRefillsTheRememberedAccountAndAWrongPasswordShowsTheServersError() throws Exception {
        try {
            logOut();
            LoginScreen login = LoginScreen.getInstance();
            assertEquals("tester", login.usernameField.getText()); // "Nhớ" is on: avlogin gave the fields back
            assertEquals("pw12", login.passwordField.getText());
            new ConfirmExitTask(login).run(); // "Thoát" asks first; "Không" stays
            waitAlert("Bạn có muốn thoát?");
            GameHarness.key(Scale.KEY_RIGHT_SOFT);
            login.usernameField.setText("");
            login.passwordField.setText("");
            GameHarness.login("tester", "wrong");
            waitAlert("Sai tên tài khoản hoặc mật khẩu.");
            GameHarness.key(Scale.KEY_FIRE);
            assertTrue(GameHarness.screen() instanceof LoginScreen);
            assertFalse(ServerConnection.loggedIn);
            focusAccountField();
        } finally {
            GameHarness.inGame();
        }
    }

    @Test
    public void aLoginElsewhereLogsThisClientOut() throws Exception {
        GameHarness.inGame();
        final Account a = GameHarness.server.world.account("tester");
        java.util.List<Short> worn = new java.util.ArrayList<Short>(a.worn);
        main.Peer peer = null;
        try {
            peer = new main.Peer("tester"); // the same account from another device (it re-creates the character)
            waitAlert("Tài khoản đã đăng nhập ở nơi khác.");
            GameHarness.key(Scale.KEY_FIRE); // LogoutAction2
            assertTrue(GameHarness.screen() instanceof LoginScreen);
            assertFalse(ServerConnection.getInstance().isConnected());
            GameHarness.waitFor(new GameHarness.Check() {
                public boolean ok() {
                    return a.worn.isEmpty();
                }
            }, 5000);
            peer.close();
            a.worn.addAll(worn);
            focusAccountField();
            GameHarness.inGame();
            assertEquals(worn.size(), main.GlobalData.player.entries.size()); // LOGIN_OK's worn list replaces the old one
        } finally {
            if (peer != null) {
                peer.close();
            }
            GameHarness.inGame();
        }
    }

    @Test
    public void registerChecksTheFieldsAndTheTermsThenMakesTheAccount() throws Exception {
        LoginScreen login = LoginScreen.getInstance();
        try {
            logOut();
            main.GlobalData.serverNames = main.GlobalData.serverHosts = new String[0][]; // as at a fresh start: no server list yet
            main.GlobalData.serverPorts = new int[0][];
            GameHarness.key(Scale.KEY_LEFT_SOFT); // "Menu"
            GameHarness.key(Scale.KEY_LEFT_SOFT); // "Chọn" on "Đăng ký": confirm-password mode
            login.usernameField.setText("newbie");
            login.passwordField.setText("abc");
            login.confirmField.setText("abd");
            GameHarness.key(Scale.KEY_FIRE); // "Đăng ký"
            waitAlert(GameConfig.t[3]);
            GameHarness.key(Scale.KEY_FIRE);
            login.confirmField.setText("abc");
            GameHarness.key(Scale.KEY_FIRE);
            waitAlert("Bạn phải chấp nhận điều khoản.");
            GameHarness.key(Scale.KEY_LEFT_SOFT); // "Đồng ý": -30 on a new connection
            waitAlert("Đăng ký thành công.");
            Account a = GameHarness.server.world.account("newbie");
            assertEquals("abc", a.password);
            assertFalse(GameHarness.server.world.isOnline(a));
            assertTrue(main.GlobalData.serverHosts.length > 0); // downloaded to know where to connect
            GameHarness.key(Scale.KEY_FIRE);
        } finally {
            LoginScreen.clearConfirm(login, false);
            if (!ServerConnection.loggedIn) {
                ServerConnection.getInstance().close2(); // the register connection; inGame logs in anew
            }
            GameHarness.inGame();
        }
    }

    @Test
    public void loginScreenRefusesEmptyFieldsAndRemembersOnlyWithNho() throws Exception {
        GameHarness.inGame();
        LoginScreen login = LoginScreen.getInstance();
        try {
            login.usernameField.setText("");
            login.passwordField.setText("x");
            login.login();
            login.usernameField.setText("tester");
            login.passwordField.setText("");
            login.login(); // no password: the focus moves to the password field
            assertTrue(login.passwordField.hasFocus());
            Thread.sleep(300);
            assertTrue(GameHarness.screen() instanceof CityMap); // no server list either time
            login.passwordField.setText("pw12");
            login.toggleRemember(); // "Bỏ": the account is not kept
            login.saveCredentials();
            DataInputStream in = ItemRegistry.openRecord("avlogin");
            in.readUTF();
            in.readByte();
            in.readUTF();
            assertFalse(in.readBoolean());
            assertEquals(4, in.available()); // only the saved user id follows
            login.toggleRemember(); // "Nhớ"
            login.saveCredentials();
            in = ItemRegistry.openRecord("avlogin");
            in.readUTF();
            in.readByte();
            in.readUTF();
            assertTrue(in.readBoolean());
            assertEquals("tester", in.readUTF());
            assertEquals("pw12", in.readUTF());
        } finally {
            login.usernameField.setText("tester");
            login.passwordField.setText("pw12");
            GameHarness.inGame();
        }
    }

    @Test
    public void forgotPasswordAndSupportAskTheServer() throws Exception {
        GameHarness.inGame();
        LoginScreen login = LoginScreen.getInstance();
        try {
            new ShowAccountNameTask(login).run(); // "Quên mật khẩu": "Tên tài khoản"
            main.CanvasState.inputDialog.textField.setText("tester");
            new SendChatCommand2(new ShowAccountNameTask(login)).run();
            waitAlert("Có phải bạn dùng số điện thoại đăng ký không?");
            GameHarness.key(Scale.KEY_LEFT_SOFT); // "Có": SERVICE 4
            waitAlert("Mật khẩu đã được gửi về số điện thoại đăng ký.");
            main.CanvasState.goBack();
            login.hotline = ""; // "Hỗ trợ" with no hotline yet asks the server (SERVICE 5)
            new CallCommand(login).run();
            waitAlert("Tổng đài hỗ trợ");
            assertEquals("19001234", login.hotline);
            assertFalse(main.CanvasState.waiting);
        } finally {
            GameHarness.inGame();
        }
    }

    @Test
    public void settingsAreKeptInTheAvatarShowNameRecord() throws Exception {
        GameHarness.inGame();
        AvatarOptionsScreen options = AvatarOptionsScreen.getInstance();
        int[] before = null;
        int level = 0;
        try {
            options.showScreen(); // city map "Menu" -> "Cài đặt"
            before = (int[]) options.values.clone();
            DataInputStream saved = ItemRegistry.openRecord("avatarShowName");
            level = saved == null ? 0 : saved.readByte();
            GameHarness.key(-4); // right: the selected option changes
            GameHarness.key(Scale.KEY_LEFT_SOFT); // "Xong": saved, back to the city map
            DataInputStream in = ItemRegistry.openRecord("avatarShowName");
            boolean changed = in.readByte() != level;
            for (int i = 0; i < before.length; i++) {
                byte v = in.readByte();
                assertEquals(options.values[i], v);
                changed |= v != before[i];
            }
            assertTrue(changed);
            assertEquals(options.values[3] == 1, AvatarOptionsScreen.avatarShowName);
        } finally {
            if (before != null) {
                options.values = before;
                options.saveSettings(level);
            }
            GameHarness.inGame();
        }
    }

    @Test
    public void changePasswordIsCheckedThenSentAndAnswered() throws Exception {
        GameHarness.inGame();
        final Account a = GameHarness.server.world.account("tester");
        try {
            new ChangePasswordCallback(CityMap.getInstance()).run(); // "Menu" -> "Đổi mật khẩu"
            TextField2[] fields = FormManager.getInstance().fields;
            fields[0].setText("pw12");
            fields[1].setText("pw12");
            fields[2].setText("pw12");
            GameHarness.key(Scale.KEY_FIRE); // "Xong": the new one must differ
            waitAlert(GameConfig.passwordErrors[4]);
            GameHarness.key(Scale.KEY_FIRE);
            fields[1].setText("pw13");
            fields[2].setText("pw13");
            GameHarness.key(Scale.KEY_FIRE);
            waitAlert("Đổi mật khẩu thành công.");
            assertEquals("pw13", a.password);
        } finally {
            a.password = "pw12";
            GameHarness.inGame();
        }
    }
}
