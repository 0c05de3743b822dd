package unnamed;

/** BC OK on "Password:" for a locked table (ShopDialog.onSelect; twin PasswordAction): joins it with the password. */
final class UnlockAction implements Action {
    private final ShopDialog owner;

    UnlockAction(final ShopDialog owner) {
        this.owner = owner;
    }

    public final void run() {
        final MenuItemData item = (MenuItemData) this.owner.items.elementAt(this.owner.modeIndex);
        NetworkSender.getInstance().sendTextAction(this.owner.mode, item.kind, main.Display.inputDialog.field.getText());
        main.Display.hideInput();
        main.Display.dismiss();
    }
}
