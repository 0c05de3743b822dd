package unnamed;

/** BC "Xong" of the options screen (AvatarMenu; twin DelegateAction): leaves it. */
final class AvatarMenuDoneAction implements Action {
    private final AvatarMenu owner;

    AvatarMenuDoneAction(final AvatarMenu owner) {
        this.owner = owner;
    }

    public final void run() {
        this.owner.onLeave();
    }
}
