package unnamed;

/** "Đóng" in the table grid (BanGridScreen:81; twin RefreshAction6 / ShopDialog.exitBoard): back to the room list. */
final class CloseGridAction implements Action2 {
    private final BanGridScreen owner;

    CloseGridAction(final BanGridScreen owner) {
        this.owner = owner;
    }

    public final void run() {
        BanGridScreen.requestReady(this.owner);
    }
}
