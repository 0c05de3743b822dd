package unnamed;

/** "Có" on "Bạn có muốn mua không?": sends the shop purchase (C2S -38, item id); S2C -38 answers (buyFromShop). */
final class BuyConfirm implements Action2 {
    private final ShopItem item;

    BuyConfirm(final GameController owner, final ShopItem item) {
        this.item = item;
    }

    public final void run() {
        main.ui.showWaiting();
        PacketSender3.getInstance().sendShort((short) this.item.id);
    }
}
