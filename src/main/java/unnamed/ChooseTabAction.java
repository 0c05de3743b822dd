package unnamed;

/** "Chọn" in the table grid (BanGridScreen; twin RedrawAction2): joins the chosen table, or asks its password. */
final class ChooseTabAction implements Action2 {
    private final BanGridScreen owner;

    ChooseTabAction(final BanGridScreen owner) {
        this.owner = owner;
    }

    public final void run() {
        this.owner.onFireAction();
    }
}
