/*
 * Sends request 4, carrying the text given at construction, through the character writer. It first
 * shows the connecting wait dialog when the server link is down, or the loading indicator when it
 * is up.
 */
package unnamed;

import calrarel.CalraRel;

final class SendLoginCommand implements Action2 {
    private final String text;

    SendLoginCommand(LoginScreen screen, String text) {
        this.text = text;
    }

    public final void execute() {
        if (!ServerConnection.getInstance().connected) {
            main.canvas.setWaitMessage("Đang kết nối");
            main.canvas.showWaitDialog();
        } else {
            main.canvas.showLoading();
        }

        CharacterService.getWriter().sendRequest((byte) 4, this.text);
    }

    static {
        CalraRel.classLoaded("ye");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ye");
    }

    public static void staticSuperCleaningRoutine() {}
}
