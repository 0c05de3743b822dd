/*
 * Action that, while Navigator has a current sprite, sends an open request with the farm id, that
 * sprite's typeId and the request id. For a button whose offsetY is 4, it first switches the owner
 * to state 4 and freezes the sprite, storing the freeze time in seconds.
 */
package unnamed;

import calrarel.CalraRel;

final class OpenPanelAction implements Action
{
    private GameUi owner;
    private final SpritePart button;
    private final ItemInfo2 request;
    static {
        CalraRel.classLoaded("ij");
    }
    
    OpenPanelAction(final GameUi owner, final SpritePart button, final ItemInfo2 request) {
        this.owner = owner;
        this.button = button;
        this.request = request;
    }
    
    public final void execute() {
        if (Navigator.current != null) {
            if (this.button.offsetY == 4) {
                GameUi.setState(this.owner, (byte)4, this.request.id);
                // Navigator.current must be a WanderingSprite here and a MovingSprite below, or
                // the casts throw.
                this.owner.selectedSprite = (WanderingSprite)Navigator.current;
                this.owner.selectedSprite.frozen = true;
                this.owner.selectedSprite.frozenAt = (int)(System.currentTimeMillis() / 1000L);
            }
            FarmNetwork.getInstance().sendOpen(GameUi.farmId, ((MovingSprite)Navigator.current).typeId, this.request.id);
        }
    }
    public static void initStatics() {
        CalraRel.classLoaded("ij");
    }

    public static void clearStatics() {
    }
}
