package unnamed;

/**
 * BC name of the login screen: the BS LoginScreen (created as a LoginMenu by LoginScreen.getInstance()). The members
 * below are the names the BC login actions (InitCommand, RefreshMenuCommand, SaveCommand, ShowHelpCommand,
 * UpdateCommand; twins ReloadTask, RefreshTask, ClearTask, UpdateTask, StartTask) call.
 */
public class LoginMenu extends LoginScreen {
    public static LoginMenu getInstance() {
        return (LoginMenu) LoginScreen.getInstance();
    }

    public final void initMenu() {
        this.setConfirmMode();
    }

    public final void refreshMenu() {
        this.toggleRemember();
    }

    public final void saveData() {
        this.login();
    }

    public final void showHelp() {
        this.validateRegister();
    }

    public final void updateMenu() {
        this.buildOptionsMenu();
    }

    /** "Tên tài khoản" entered for "Quên mật khẩu" (SubmitTextAction; BS sendText): asks whether it is the phone number. */
    public final void submit(final String account) {
        this.askUsePhone(account);
    }

    /** BC name of clearConfirm(screen, flag) (SetVisibleCommand; twin ToggleFlagTask): leaves the register form. */
    public static void setActive(final LoginMenu screen, final boolean confirm) {
        clearConfirm(screen, confirm);
    }
}
