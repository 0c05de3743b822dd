package unnamed;

/** "Xem thông tin" in the park's player menu: asks the server for the selected player's profile. */
final class ViewInfoCommand implements Action2 {
    ViewInfoCommand(final GameController owner) {
    }

    public final void run() {
        if (GameController.selectedPlayer != null) {
            Router.getInstance().requestPlayerInfo(GameController.selectedPlayer.id);
        }
    }
}
