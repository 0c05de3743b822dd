package unnamed;

/** BC "Đóng" of the one-line input dialog (Menu; twin CloseListener): closes it. */
final class CloseDialogAction3 implements Action {
    CloseDialogAction3(final Menu owner) {
    }

    public final void run() {
        main.Display.activeDialog = null;
    }
}
