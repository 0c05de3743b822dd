/*
 * Ends layout editing. It sets the selected and hover row and column to -1 and compares
 * editedLayout with GameState.layout element by element; if any differ, it sends GameState.layout
 * to ServerEvents and reloads the scene. It then rebuilds the editor, turns editing off and resets
 * its commands, leaving the left one as backCommand.
 */
package unnamed;

import calrarel.CalraRel;

final class ResetBoardAction implements Action2 {
    private LayoutEditor owner;

    static {
        CalraRel.classLoaded("bad");
    }

    ResetBoardAction(LayoutEditor owner) {
        this.owner = owner;
    }

    public final void run() {
        LayoutEditor.setSelectedRow(this.owner, -1);
        LayoutEditor.setSelectedColumn(this.owner, -1);
        LayoutEditor.setHoverRow(this.owner, -1);
        LayoutEditor.setHoverColumn(this.owner, -1);
        int changed = 0;

        // The loop runs over editedLayout.length, so GameState.layout must be at least that long.
        for (int i = 0; i < this.owner.editedLayout.length; ++i) {
            if (this.owner.editedLayout[i] != GameState.layout[i]) {
                changed = 1;
                break;
            }
        }

        // Only push the layout when it differs from the edited copy.
        if (changed == 1) {
            ServerEvents.getInstance().sendLayout(GameState.layout, 0);

            main.MainCanvas.reloadScene();
        }

        LayoutEditor.rebuild(this.owner);
        LayoutEditor.setEditing(this.owner, false);

        this.owner.centerCommand = FarmScreen.getInstance().chooseButton;
        this.owner.leftCommand = this.owner.backCommand;

        this.owner.centerCommand = null;
        this.owner.rightCommand = null;
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("bad");
    }

    public static void staticSuperCleaningRoutine() {}
}
