package unnamed;

/** "Đóng" of the one-line input dialog (MessageDialog): closes it without running its OK action. */
final class CloseListener implements Action2 {
    CloseListener(final MessageDialog owner) {
    }

    public final void run() {
        main.canvas.activeDialog = null;
    }
}
