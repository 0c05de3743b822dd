package unnamed;

/**
 * The seat places of the table room (scenes 61 and 62, loaded by GameTable.restart): the room's map data that held
 * them is not in the tree, so the four seats stand in two rows in front of the table, in unscaled screen
 * coordinates as GameTable.paintSeats draws them (0 and 1 the front row: the two seats of a board game).
 */
final class TableSeats {
    private TableSeats() {
    }

    /** Fills GameTable.seatSlots (where a seat stands) and seatSlotPositions (where its player is put). */
    static void place() {
        int w = main.display.width / Scale.factor;
        int h = main.display.height / Scale.factor;
        int[][] places = {{w / 4, h * 2 / 3}, {w * 3 / 4, h * 2 / 3}, {w * 3 / 4, h * 2 / 5}, {w / 4, h * 2 / 5}};
        for (int i = 0; i < places.length; i++) {
            GameTable.seatSlots.addElement(new Hit(places[i][0], places[i][1]));
            GameTable.seatSlotPositions.addElement(new Hit(places[i][0], places[i][1]));
        }
    }
}
