/*
 * Shows a confirmation dialog labelled by one entry of an options array; confirming runs a
 * SendOptionAction built from the stored row, column and index.
 */
package unnamed;

import main.Display;

import calrarel.CalraRel;

final class ConfirmOptionAction implements Action {
    private final String[] options;
    private final int index;
    private final int row;
    private final int col;

    static {
        CalraRel.classLoaded("ct");
    }

    ConfirmOptionAction(final Engine this$0, final String[] options, final int index, final int row, final int col) {
        this.options = options;
        this.index = index;
        this.row = row;
        this.col = col;
    }

    public final void run() {
        // The index picks the dialog text and is also the third value sent, after row and column.
        Display.showConfirm(this.options[this.index], new SendOptionAction(this, this.row, this.col, this.index));
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ct");
    }

    public static void staticSuperCleaningRoutine() {}
}
