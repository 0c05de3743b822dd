package unnamed;

/** BC "Đóng" of the change-password form (PasswordChangeAction; twin CloseFormAction): closes the form. */
final class CloseDialogAction implements Action {
    CloseDialogAction(final PasswordChangeAction owner) {
    }

    public final void run() {
        main.Display.rebuild();
        DialogManager.close();
        main.Display.dialog = null;
    }
}
