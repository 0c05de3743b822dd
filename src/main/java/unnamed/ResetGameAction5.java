/*
 * Clears the scene's dirty flag, returns to the owner's parent screen and drops the owner's
 * pending value.
 */
package unnamed;

final class ResetGameAction5 implements Action2
{
    private TradeScreen owner;

    ResetGameAction5(TradeScreen owner) {
        this.owner = owner;
    }


    public  final void execute() {
        main.canvas.scene.dirty = false;
        this.owner.parent.showScreen();
        this.owner.pending = null;
    }
}
