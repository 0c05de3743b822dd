/*
 * Builds a new menu each time it is performed: a "Đặt tiền cược" item, a "Đặt số người" item only
 * when Navigator.a equals 61, and a "Đặt mật khẩu" item. It then hands the list to
 * main.BaseCanvasState.t with 0. Each item's action receives this object; OwnerCallAction reaches
 * the GameState2 through the owner field.
 */
package unnamed;

import java.util.Vector;

import calrarel.CalraRel;

final class OptionsMenuAction implements Action {

    final GameState2 owner;

    static {
        CalraRel.classLoaded("oc");
    }

    OptionsMenuAction(GameState2 owner) {
        this.owner = owner;
    }

    public final void perform() {
        Vector items = new Vector();
        MenuItem betItem = new MenuItem("Đặt tiền cược", new OwnerCallAction(this));
        MenuItem countItem = new MenuItem("Đặt số người", new SetCountAction(this));
        MenuItem passwordItem = new MenuItem("Đặt mật khẩu", new SetPasswordAction2(this));
        items.addElement(betItem);
        if (Navigator.a == 61) {
            items.addElement(countItem);
        }

        items.addElement(passwordItem);
        main.BaseCanvasState.t.a(items, 0);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("oc");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
