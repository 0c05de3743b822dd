/*
 * When executed, shows its fixed message through the game. The owner argument is not stored.
 */
package unnamed;

final class ShowMessageAction implements Action2 {

    private final String message;

    ShowMessageAction(TradeScreen owner, String message) {
        this.message = message;
    }

    public  final void execute() {
        main.game.showMessage(this.message);
    }
}
