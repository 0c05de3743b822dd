package unnamed;

/** BC "Đặt số người" (OptionsMenuAction; twin PlayerCountAction): the number-of-players choices of the table. */
final class SetCountAction implements Action {
    private final OptionsMenuAction owner;

    SetCountAction(final OptionsMenuAction owner) {
        this.owner = owner;
    }

    public final void run() {
        this.owner.owner.showOptions();
    }
}
