/*
 * Action that builds a fresh Vector of four menu entries on every run and hands it to
 * Display.menu. The first, second and fourth entries wrap NewGameAction, ContinueAction and
 * ReturnToMenuAction2.
 */
package unnamed;

import java.util.Vector;

import main.Display;

import calrarel.CalraRel;

final class MainMenuAction extends Object implements Action {

    static {
        CalraRel.classLoaded("mk");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("mk");
    }

    public static void staticSuperCleaningRoutine() {
    }

    MainMenuAction(RoomList roomlist) {
    }

    public final void run() {
        Vector vector;
        (vector = new Vector()).addElement(new MenuItem("Tự tìm bàn chơi", new NewGameAction(this)));
        vector.addElement(new MenuItem("Cập nhật", new ContinueAction(this)));
        // Engine's shared menuEntry is added as it stands, so this slot shows whatever item the
        // engine holds at run time.
        vector.addElement(Engine.getInstance().menuEntry);
        vector.addElement(new MenuItem("Xem thành tích", new ReturnToMenuAction2(this)));
        Display.menu.show(vector, 0);
    }
}
