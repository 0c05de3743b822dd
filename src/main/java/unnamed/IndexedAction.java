/*
 * Action that records a GameUi and an index when it is built and passes both to the static
 * GameUi.selectIndex when run, so several entries can share one screen.
 */
package unnamed;

import calrarel.CalraRel;

final class IndexedAction extends Object implements Action {

    static {
        CalraRel.classLoaded("my");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("my");
    }

    public static void staticSuperCleaningRoutine() {
    }

    IndexedAction(GameUi gameui, int i) {
        this.owner = gameui;
        index = i;
    }

    public final void run() {
        GameUi.selectIndex(owner, index);
    }

    private GameUi owner;
    private final int index;
}
