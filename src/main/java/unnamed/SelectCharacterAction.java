/*
 * Closes the dialog and visits the farm of the player in the owner's selected row.
 */
package unnamed;

import calrarel.CalraRel;

final class SelectCharacterAction implements Action2
{
    private SoundController owner;
    
    static {
        CalraRel.classLoaded("zj");
    }
    SelectCharacterAction(final SoundController owner) {
        this.owner = owner;
    }
    
    public final void run() {
        main.canvas.closeDialog();
        FarmScreen2.getInstance();
        // SoundController.entries must hold Player objects here; the row is read from
        // selectedIndex at run time, so an out-of-range index throws.
        FarmScreen2.visit(((Player)SoundController.entries.elementAt(this.owner.selectedIndex)).id);
    }
    
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("zj");
    }
    
    public static void staticSuperCleaningRoutine() {
    }
}
