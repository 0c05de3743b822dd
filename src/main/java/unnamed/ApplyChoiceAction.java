/*
 * Action that, when GameState has a selected object, calls feedAnimal on the view for its target,
 * passing 0 when the choice's flags equal 1 and 1 for any other value.
 */
package unnamed;

import calrarel.CalraRel;

final class ApplyChoiceAction implements Action2 {
    private FarmScreen2 view;
    private final ItemInfo6 target;
    private final PlayerData2 choice;

    static {
        CalraRel.classLoaded("bab");
    }

    ApplyChoiceAction(FarmScreen2 view, ItemInfo6 target, PlayerData2 choice) {
        this.view = view;
        this.target = target;
        this.choice = choice;
    }

    public final void run() {
        if (GameState.selectedObject != null) {
            this.view.feedAnimal(this.target, this.choice.flags == 1 ? 0 : 1);
        }

    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("bab");
    }

    public static void staticSuperCleaningRoutine() {}
}
