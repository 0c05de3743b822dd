/*
 * Callback that commits the text of the TextField2 it was created for; running it again commits
 * again, and it keeps no other state.
 */
package unnamed;

import calrarel.CalraRel;

final class CommitTextCallback implements Action2 {
    private TextField2 owner;

    static {
        CalraRel.classLoaded("bbv");
    }

    CommitTextCallback(TextField2 textField2) {
        this.owner = textField2;
    }

    public final void run() {
        owner.commit();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("bbv");
    }

    public static void staticSuperCleaningRoutine() {}
}
