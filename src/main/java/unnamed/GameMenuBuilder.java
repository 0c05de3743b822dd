/*
 * Builds and shows a menu for a BanGridScreen. Each run makes a fresh Vector of items and passes
 * it to the display's menu. Four of the entries are new actions built with this builder, so they
 * can reach owner later. The fourth entry is the event button held by the FarmScreen singleton.
 */
package unnamed;

import java.util.Vector;

import calrarel.CalraRel;

final class GameMenuBuilder implements Action2 {

    /**
     * ConnectAction and UpdateAction read this screen through their menu field when they run.
     */
    final BanGridScreen owner;

    GameMenuBuilder(BanGridScreen gameMenuBuilder) {
        this.owner = gameMenuBuilder;
    }

    @Override
    public final void run() {
        Vector vector = new Vector();
        vector.addElement(new MenuItem2("T\u1ef1 t\u00ecm b\u00e0n ch\u01a1i", new FindTableAction2(this)));
        vector.addElement(new MenuItem2("C\u1eadp nh\u1eadt", new UpdateAction(this)));
        vector.addElement(new MenuItem2("\u0110\u1ebfn b\u00e0n s\u1ed1..", new ConnectAction(this)));
        // The same button object is reused on every run, not rebuilt here.
        vector.addElement(FarmScreen.getInstance().eventButton);
        vector.addElement(new MenuItem2("Xem th\u00e0nh t\u00edch", new AchievementsAction(this)));
        main.display.menu.showMenu(vector, 0);
    }

    static {
        calrarel.CalraRel.classLoaded("bhe");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("bhe");
    }

    public static void staticSuperCleaningRoutine() {
    }

}
