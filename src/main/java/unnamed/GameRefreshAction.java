/*
 * When executed, asks the owning trade screen to refresh itself.
 */
package unnamed;

final class GameRefreshAction implements Action2
{
    private TradeScreen owner;

    GameRefreshAction(TradeScreen owner) {
        this.owner = owner;
    }


    public  final void execute() {
        this.owner.refresh();
    }
}
