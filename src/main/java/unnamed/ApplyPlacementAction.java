/*
 * Readies a PlacementScreen for choosing a spot: it resets the grid, moves the player and camera
 * to the current grid cell when one is set, turns on selection and visibility, records the
 * placement type, and installs one left command whose RefreshAction8 finishes the placement with
 * the same index and text.
 */
package unnamed;

import calrarel.CalraRel;

final class ApplyPlacementAction implements Action2 {
    final PlacementScreen screen;
    private final int index;
    private final String text;

    static {
        CalraRel.classLoaded("ub");
    }
    
    ApplyPlacementAction(PlacementScreen screen, int index, String text) {
        this.screen = screen;
        this.index = index;
        this.text = text;
    }
    
    public final void perform() {
        PlacementScreen.resetGrid(this.screen);
        // A grid x of -1 means no cell is set; otherwise the cell becomes tile coordinates at 24
        // per cell, e.g. cell (3, 2) gives tile (72, 48), and the camera centres on that tile
        // times Scale.unit.
        if (PlacementScreen.getGridX(this.screen) != -1) {
            PlacementScreen.setGridX(this.screen, PlacementScreen.getGridX(this.screen));
            PlacementScreen.setGridY(this.screen, PlacementScreen.getGridY(this.screen));
            main.GameSession.player.tileX = PlacementScreen.getGridX(this.screen) * 24;
            main.GameSession.player.tileY = PlacementScreen.getGridY(this.screen) * 24;
            CameraController.getInstance().focusOn(main.GameSession.player.tileX * Scale.unit, main.GameSession.player.tileY * Scale.unit);
        }
        PlacementScreen.setSelectable(this.screen, true);
        PlacementScreen.setVisible(this.screen, true);
        PlacementScreen.setPlacementType(this.screen, this.index);
        this.screen.leftCommand = new MenuItem2("Đặt", new RefreshAction8(this, this.index, this.text));
        // Clearing the centre and right commands leaves the new left command as the only choice
        // while placing.
        this.screen.centerCommand = null;
        this.screen.rightCommand = null;
    }
    public static void staticSuperCleaningRoutine() {
    }
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ub");
    }
}
