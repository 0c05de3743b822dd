package unnamed;

import calrarel.CalraRel;

final class MenuAction2 implements Action2 {

    private Menu owner;
    private final ItemInfo plot;

    static {
        CalraRel.classLoaded("vu");
    }

    MenuAction2(Menu owner, ItemInfo plot) {
        this.owner = owner;
        this.plot = plot;
    }

    public final void run() {
        Menu.selectPlot(owner, plot.id);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("vu");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
