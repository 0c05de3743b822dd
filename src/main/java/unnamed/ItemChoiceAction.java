/*
 * Acts on an item menu choice. Mode 99 asks for confirmation with an EnterMapAction, itemIndex -1
 * opens the item view at once, and any other case asks for confirmation with options[choice] as
 * the prompt and a MoveAction as the follow-up.
 */
package unnamed;

import main.Display;

import calrarel.CalraRel;

final class ItemChoiceAction implements Action {
    private final int mode;
    private final int itemIndex;
    private final SpriteObject item;
    private final String[] options;
    private final int choice;

    static {
        CalraRel.classLoaded("bw");
    }

    ItemChoiceAction(Engine engine, int mode, int itemIndex, SpriteObject item, String[] options, int choice) {
        this.mode = mode;
        this.itemIndex = itemIndex;
        this.item = item;
        this.options = options;
        this.choice = choice;
    }

    public final void execute() {
        // Mode 99 is checked first, so it wins even when itemIndex is -1.
        if (this.mode == 99) {
            Display.showConfirm("Ban c\u00f3 mu\u1ed1n quay s\u1ed1 m\u00f3n \u0111\u1ed3 n\u00e0y kh\u00f4ng ?", new EnterMapAction(this, this.item));
        } else if (this.itemIndex == -1) {
            MenuManager.showItem(this.item);
        } else {
            // choice must index options, or an ArrayIndexOutOfBoundsException is thrown here.
            Display.showConfirm(this.options[this.choice], new MoveAction(this, this.itemIndex, this.mode, this.choice));
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("bw");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
