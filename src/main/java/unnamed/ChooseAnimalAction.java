/*
 * Menu action that, when run, hands its stored animal data to the owning screen's open method;
 * construction only stores the pair, so nothing happens until run is called.
 */
package unnamed;

import calrarel.CalraRel;

final class ChooseAnimalAction implements Action2 {
    private FarmScreen2 menu;
    private final PlayerData2 menu2;

    static {
        CalraRel.classLoaded("vp");
    }

    ChooseAnimalAction(FarmScreen2 menu1, PlayerData2 menuItem) {
        this.menu = menu1;
        this.menu2 = menuItem;
    }

    @Override
    public final void run() {
        this.menu.open(this.menu2);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("vp");
    }

    public static void staticSuperCleaningRoutine() {}
}
