/*
 * Tears down a TextDialog: empties its lines, its images and the collection from
 * TextDialog.getImages, detaches it from main.game, closes the dialog and clears
 * TextDialog.instance.
 */
package unnamed;

import calrarel.CalraRel;

final class ClearStateAction
        implements Action2 {
    static {
        CalraRel.classLoaded("sn");
    }

    private TextDialog session;

    ClearStateAction(TextDialog session) {
        this.session = session;
    }

    public final void run() {
        session.lines.removeAllElements();
        session.images.removeAllElements();
        TextDialog.getImages(session).clear();
        main.game.sessionView = null;
        main.game.closeDialog();
        // Cleared last, after closeDialog, so the static no longer points at the emptied session.
        TextDialog.instance = null;
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("sn");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
