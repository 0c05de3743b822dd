/*
 * Acts on one MenuEntry in one of three exclusive ways, checked in order.
 */
package unnamed;

import calrarel.CalraRel;

final class ItemUseAction5 implements Action2
{
    private final MenuEntry item;
    
    static {
        CalraRel.classLoaded("zh");
    }
    ItemUseAction5(final GameState gameState, final MenuEntry item) {
        this.item = item;
    }
    
    public final void run() {
        // An amount other than -1 is sent and the dialog closes; otherwise a non-empty subtitle is
        // shown as text; otherwise a dialog shows detail and footer, with MessageAction2 opening
        // the message input.
        if (this.item.amount != -1) {
            CharacterService.getInstance().sendEntry(this.item.amount);
            main.canvas.closeDialog();
            return;
        }
        if (this.item.subtitle != null && !this.item.subtitle.equals("")) {
            main.game.showText(this.item.subtitle);
            return;
        }
        main.game.showDialog(this.item.detail, this.item.footer, new MessageAction2(this), null);
    }
    
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("zh");
    }
    
    public static void staticSuperCleaningRoutine() {
    }
}
