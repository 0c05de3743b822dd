/*
 * Callback that closes the current dialog and clears MessagePanel.instance; the panel passed to
 * the constructor is not kept anywhere.
 */
package unnamed;

import calrarel.CalraRel;

final class CloseMessagePanelTask implements Action2 {
    static {
        CalraRel.classLoaded("bco");
    }

    CloseMessagePanelTask(MessagePanel owner) {}

    public final void run() {
        main.gui.closeDialog();
        MessagePanel.instance = null;
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("bco");
    }

    public static void staticSuperCleaningRoutine() {}
}
