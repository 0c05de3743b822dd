package unnamed;

/**
 * The layout of the farm map (area 24, map file 25) that FarmScreen2.enter builds on: in the game the map loader
 * takes it from map 25's objects (pond corner, fence, name sign, the four plot blocks). The tree has no map files,
 * so the same points are set here, in the coordinates enter() uses (pixels, plot blocks in tiles after widening).
 */
public final class FarmMap {
    /** Size of map 25 in tiles before enter() widens it. */
    public static final int WIDTH = 36, HEIGHT = 12;

    private FarmMap() {
    }

    /**
     * Installs map 24 (plain ground) and the farm's points. sizey columns are added at the fence (bounds), sizex at
     * the pond (origin); the plot blocks (6 x 2 plots each, FarmScreen2.tiles) lie one above the other right of the
     * fence, left of the pasture where the animals walk (from column FarmScreen2.offsetX + 3; plots block them).
     */
    public static void load(FarmScreen2 farm, int sizey, int sizex) {
        GameState.setMap(24, WIDTH, HEIGHT, null);
        FarmScreen2.bounds = new Hit(2 * 24, 24);
        FarmScreen2.origin = new Hit(28 * 24, 2 * 24);
        int col = 3 + sizey;
        FarmScreen2.hoverTile = new Hit(col * 24, 2 * 24);
        for (int i = 0; i < farm.tiles.length; i++) {
            farm.tiles[i] = new Hit(col, 2 + i * 2);
        }
    }
}
