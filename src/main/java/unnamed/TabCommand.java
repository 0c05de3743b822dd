package unnamed;

/**
 * An entry of the park's action menu "Hành động" (GameController.buildTabs): plays action stepValues[index]
 * (BC twin ListItemAction: not while state 2).
 */
final class TabCommand implements Action2 {
    private final int index;

    TabCommand(final GameController owner, final int index) {
        this.index = index;
    }

    public final void run() {
        if (main.session.state != 2) {
            GameController.playAction(GameController.stepValues[this.index]);
        }
    }
}
