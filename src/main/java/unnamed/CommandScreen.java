package unnamed;

/**
 * BS name of the house-decoration screen PlacementScreen for BackCommand and RefreshCommand2
 * (twin RefreshAction10 calls GameScreen2.refresh(screen)): both reload the screen.
 */
public abstract class CommandScreen extends PlacementScreen {
    public static void goBack(CommandScreen screen) {
        PlacementScreen.reload(screen);
    }

    public void refresh() {
        PlacementScreen.reload(this);
    }
}
