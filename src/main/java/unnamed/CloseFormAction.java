package unnamed;

/** "Đóng" of the change-password form (ChangePasswordAction): closes the form. */
final class CloseFormAction implements Action2 {
    CloseFormAction(final ChangePasswordAction owner) {
    }

    public final void run() {
        main.game.closeDialog();
        FormManager.clear();
        main.game.dialog = null;
    }
}
