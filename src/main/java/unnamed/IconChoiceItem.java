/*
 * Menu cell that paints a single frame from the shared icon sheet, one pixel in from its top-left
 * corner, instead of the base class's text label.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

final class IconChoiceItem extends MenuItemBase {
    /**
     * Frame index passed to Navigator.iconSheet.drawFrame.
     */
    private final int choiceId;

    static {
        CalraRel.classLoaded("co");
    }

    IconChoiceItem(final GameScreen2 this$0, final String label, final Action action, final int choiceId) {
        super(label, action);
        this.choiceId = choiceId;
    }
    @Override
    public final void paint(final Graphics graphics, final int x, final int y) {
        Navigator.iconSheet.drawFrame(this.choiceId, x + 1, y + 1, 0, 3, graphics);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("co");
    }

    public static void staticSuperCleaningRoutine() {}
}
