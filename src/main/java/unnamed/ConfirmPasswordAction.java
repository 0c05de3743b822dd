package unnamed;

/**
 * "Xong" of the change-password form, for both families (BS ChangePasswordAction with TextField2 fields, BC
 * PasswordChangeAction with ChatBox fields): checks old / new / repeated password as CityMap.validatePasswordForm
 * does, sends old and new password (Router.sendCredentials, as ConfirmItemsTask) and closes the form.
 */
final class ConfirmPasswordAction implements Action2 {
    private final TextField2[] fields;
    private final ChatBox[] boxes;

    ConfirmPasswordAction(final ChangePasswordAction owner, final TextField2[] fields) {
        this.fields = fields;
        this.boxes = null;
    }

    ConfirmPasswordAction(final PasswordChangeAction owner, final ChatBox[] boxes) {
        this.fields = null;
        this.boxes = boxes;
    }

    private String text(final int i) {
        return this.fields != null ? this.fields[i].getText() : this.boxes[i].getText();
    }

    public final void run() {
        final String old = text(0);
        final String nw = text(1);
        final String again = text(2);
        int error = -1;
        if (old.equals("")) {
            error = 0;
        } else if (nw.equals("")) {
            error = 1;
        } else if (again.equals("")) {
            error = 2;
        } else if (!nw.equals(again)) {
            error = 3;
        } else if (old.equals(nw)) {
            error = 4;
        }
        if (error != -1) {
            main.engine.showMessage(GameConfig.passwordErrors[error]);
            return;
        }
        Router.getInstance().sendCredentials(old, nw);
        main.game.closeDialog();
        FormManager.clear();
        main.game.dialog = null;
    }
}
