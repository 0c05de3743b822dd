package unnamed;

/**
 * The four game doors of the entertainment area (area 10, "Khu giải trí"; GameController.drawExtra writes a label
 * over each, 48 px apart from x 227). Walking into door i asks for that game's lobby: GameController.requestMode(i)
 * (0 card game of 13 cards, 1 card game of 9 cards, 2 Chinese chess, 3 caro; GameConfig.roomNames order).
 */
final class GameDoors {
    /** The door the player stands in, -1 outside: a door opens once per entry. */
    private static int inside = -1;

    private GameDoors() {
    }

    /** Called every frame by the park screen. */
    static void check(GameController park) {
        int door = -1;
        if (GameController.areaId == 10 && main.session.player != null && main.session.player.y <= 100) {
            int dx = main.session.player.x - 227;
            if (dx >= -16 && dx <= 3 * 48 + 16 && (dx + 16) % 48 <= 32) {
                door = (dx + 16) / 48;
            }
        }
        if (door >= 0 && door != inside) {
            park.requestMode(door);
        }
        inside = door;
    }
}
