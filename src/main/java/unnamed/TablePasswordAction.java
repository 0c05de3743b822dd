package unnamed;

/** "Đặt mật khẩu" in the table settings (SettingsMenu:16, site of the BC-shaped SetPasswordAction): asks the password. */
final class TablePasswordAction implements Action2 {
    private final SettingsMenu owner;

    TablePasswordAction(final SettingsMenu owner) {
        this.owner = owner;
    }

    public final void run() {
        this.owner.table.showPasswordMenu();
    }
}
