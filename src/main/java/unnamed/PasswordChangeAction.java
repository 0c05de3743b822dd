/*
 * Opens a "Đổi mật khẩu" dialog with three new ChatBox fields, each given d(2) and the first also
 * given a(true). The dialog gets a "Xong" item whose ConfirmPasswordAction receives the fields,
 * and a "Đóng" item as its Y. The dialog is stored in main.BaseCanvasState.A, and the constructor
 * argument is ignored.
 */
package unnamed;

import calrarel.CalraRel;

final class PasswordChangeAction implements Action {
    static {
        CalraRel.classLoaded("of");
    }
    PasswordChangeAction(BuildMenuAction owner) {
    }
    public final void perform() {
        ChatBox[] fields = new ChatBox[3];

        for (int index = 0; index < 3; index++) {
            fields[index] = new ChatBox();
            fields[index].d(2);
        }

        fields[0].a(true);

        MenuItem doneItem = new MenuItem("Xong", new ConfirmPasswordAction(this, fields));
        DialogManager.a().a(fields, "Đổi mật khẩu", Localization.r, doneItem);
        main.BaseCanvasState.A = DialogManager.a();
        DialogManager.a().Y = new MenuItem("Đóng", new CloseDialogAction(this));
    }
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("of");
    }
    public static void staticSuperCleaningRoutine() {
    }
}
