package unnamed;

/** BC "Đặt mật khẩu" (OptionsMenuAction; twin TablePasswordAction): asks the table password. */
final class SetPasswordAction2 implements Action {
    private final OptionsMenuAction owner;

    SetPasswordAction2(final OptionsMenuAction owner) {
        this.owner = owner;
    }

    public final void run() {
        this.owner.owner.showPasswordMenu();
    }
}
