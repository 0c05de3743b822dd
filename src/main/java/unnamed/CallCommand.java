/*
 * Handles the login screen's call action. When the owner's hotline is not empty it dials it
 * through a tel: URL. Otherwise it shows a progress indicator and sends request 5 through the
 * character writer.
 */
package unnamed;

import calrarel.CalraRel;

final class CallCommand implements Action2 {
    private LoginScreen owner;

    CallCommand(LoginScreen owner) {
        this.owner = owner;
    }

    public final void execute() {
        if (!this.owner.hotline.equals("")) {
            main.midlet.openUrl(new StringBuffer("tel:").append(this.owner.hotline).toString());
            return;
        } else {
            // With no live server link the connecting message and wait dialog are shown; otherwise
            // the lighter loading indicator is used before the request goes out.
            if (!ServerConnection.getInstance().connected) {
                main.canvas.setWaitMessage("Đang kết nối");
                main.canvas.showWaitDialog();
            } else {
                main.canvas.showLoading();
            }

            CharacterService.getWriter().sendRequest((byte) 5, null);
        }
    }

    static {
        CalraRel.classLoaded("yh");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("yh");
    }

    public static void staticSuperCleaningRoutine() {}
}
