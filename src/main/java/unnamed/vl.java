package unnamed;

import calrarel.CalraRel;

final class vl implements Action2 {
    private Menu owner;
    private final int index;

    static {
        CalraRel.classLoaded("vl");
    }

    vl(Menu menu, int index) {
        this.owner = menu;
        this.index = index;
    }

    @Override
    public final void run() {
        Menu.selectItem(this.owner, index, 0);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("vl");
    }

    public static void staticSuperCleaningRoutine() {}
}
