package unnamed;

import calrarel.CalraRel;

final class vr implements Action2 {
    private Menu menu;
    private final ImageEntry item;

    static {
        CalraRel.classLoaded("vr");
    }

    vr(Menu owner, ImageEntry item) {
        this.menu = owner;
        this.item = item;
    }

    @Override
    public final void run() {
        Menu.selectItem(this.menu, item.x, 4);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("vr");
    }

    public static void staticSuperCleaningRoutine() {}
}
