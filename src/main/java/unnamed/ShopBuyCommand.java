package unnamed;

/** "Mua" on a park-shop item (GameController.showShop): asks "Bạn có muốn mua không?" for it. */
final class ShopBuyCommand implements Action2 {
    private final GameController owner;
    private final ShopItem item;

    ShopBuyCommand(final GameController owner, final ShopItem item) {
        this.owner = owner;
        this.item = item;
    }

    public final void run() {
        this.owner.confirmBuy(this.item);
    }
}
