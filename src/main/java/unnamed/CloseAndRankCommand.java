/*
 * Action that closes its dialog first and then shows the ranking screen obtained from
 * RankingScreen.getInstance.
 */
package unnamed;

import calrarel.CalraRel;

final class CloseAndRankCommand implements Action {
    private Dialog dialog;

    static {
        CalraRel.classLoaded("kz");
    }

    CloseAndRankCommand(Dialog dialog) {
        this.dialog = dialog;
    }

    public final void perform() {
        this.dialog.close();
        RankingScreen.getInstance().show();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("kz");
    }

    public static void staticSuperCleaningRoutine() {}
}
