/*
 * Action that, while Navigator has a current sprite, sets the owner's item mode for its target.
 * The mode is 0 when the option's subtype is 1 and 1 for any other subtype.
 */
package unnamed;

import calrarel.CalraRel;

final class ToggleAction3 implements Action
{
    private GameUi owner;
    private final ItemInfo2 target;
    private final ModelData option;
    static {
        CalraRel.classLoaded("im");
    }
    
    ToggleAction3(final GameUi owner, final ItemInfo2 target, final ModelData option) {
        this.owner = owner;
        this.target = target;
        this.option = option;
    }
    
    public final void execute() {
        // With no current sprite, nothing changes.
        if (Navigator.current != null) {
            GameUi gameUi = this.owner;
            final ItemInfo2 target = this.target;
            int toggle = 0;
            if (this.option.subtype == 1) {
                toggle = 0;
            }
            else {
                toggle = 1;
            }
            gameUi.setItemMode(target, toggle);
        }
    }
    public static void initStatics() {
        CalraRel.classLoaded("im");
    }

    public static void clearStatics() {
    }
}
