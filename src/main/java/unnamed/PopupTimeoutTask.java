package unnamed;

/** After a choice popup's text was handed over as a notice (ChoicePopup.update, 30 s): closes the popup's detail. */
final class PopupTimeoutTask implements Action2 {
    private final ChoicePopup owner;

    PopupTimeoutTask(final ChoicePopup owner) {
        this.owner = owner;
    }

    public final void run() {
        this.owner.setDetailOpen(false);
    }
}
