package unnamed;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

/**
 * The state of the map the player is on (BS; all static): map id, size and tiles, the tile types used for walking,
 * the objects, avatars and effects on it, and the current selection. BS also calls it GameUtil; BC's twin is
 * Navigator. The map loader fills it through {@link #setMap}; several call-site names of one value are kept equal there.
 */
public class GameState {

    /** Tile edge in map pixels. */
    public static int tileSize = 24;
    /** Same value as tileSize (table screens). */
    public static int cellSize = 24;
    /** Current map id (24/53 farm, 25 home, 10/19 places with signs, -1 none). */
    public static int mapId = -1;
    /** The map id under the names other call sites use. */
    public static int state = -1;
    public static int mode = -1;
    /** Map kind sent by the server with the map (61: a map without the avatar settings entry). */
    public static int gameType;
    /** Map size in tiles, with the other names of the same values. */
    public static int mapWidth, mapHeight, columns, cols, rows, areaWidth, areaHeight, screenHeight;
    /** Row of the road (bus sprites). */
    public static int groundRow;
    /** Ground tiles, one per map cell (row major). */
    public static short[] groundTiles = new short[0];
    /** Same array as groundTiles (fishing checks). */
    public static short[] tiles = groundTiles;
    /** Walk types, one per map cell: 0 free, other values block (buildings, plots). */
    public static byte[] tileTypes = new byte[0];
    /** Per map id: -1 centres the map vertically when it is smaller than the screen. */
    public static byte[] tileFlags = new byte[128];
    /** Theme colour index of the map (Effect.colors). */
    public static int colorIndex;
    /** Map data cached by map id (set by the map loader, read by openMap). */
    public static Hashtable mapData = new Hashtable();

    /** Map objects (MapItem), avatars and sprites (BaseEntity), farm animals, feeding spots. */
    public static Vector objects = new Vector();
    public static Vector entities = new Vector();
    public static Vector animals = new Vector();
    public static Vector visible = new Vector();
    /** Effect layers: on avatars, on the ground, in the sky, on screen. */
    public static Vector effects = new Vector();
    public static Vector entityEffects = new Vector();
    public static Vector groundEffects = new Vector();
    public static Vector skyEffects = new Vector();
    public static Vector overlayEffects = new Vector();
    /** Menu entries of the current map menu. */
    public static Vector entries = new Vector();
    /** Objects told about map changes. */
    public static Vector listeners;

    /** The avatar or sprite the player targets, and the soft key that shows its name. */
    public static BaseEntity target;
    public static MenuItem2 targetCommand;
    public static MenuItem2 backCommand;
    /** The selected map object (farm animal, building). */
    public static BaseEntity selectedObject;
    public static Object selected;
    /** The fish on the hook (fishing). */
    public static Object hookedFish;
    /** Selected list entry, -1 none. */
    public static int selection = -1;
    /** Home layout being edited and the event waiting to be confirmed. */
    public static byte[] layout;
    public static byte[] pendingState;
    /** Images of map objects by type, the avatar shadow and the marker over targets; 1 = show markers. */
    public static Image[] itemImages = new Image[256];
    public static Image shadowImage;
    public static Image markerImage;
    public static int showMarkers;
    public static int sortMode;
    /** Icons of the "Hành động" menu. */
    public static SpriteSheet3 iconRenderer;

    private static GameState instance;

    static {
        CalraRel.classLoaded("GameState");
        try {
            Image blank = Image.createRGBImage(new int[] { 0 }, 1, 1, true);
            shadowImage = markerImage = blank;
            for (int i = 0; i < itemImages.length; ++i) {
                itemImages[i] = blank;
            }
        } catch (Throwable e) {
        }
    }

    public static GameState getInstance() {
        if (instance == null) {
            instance = new GameState();
        }
        return instance;
    }

    /** Installs a map: id, size in tiles and ground tiles (null: all 0); clears the walk types. */
    public static void setMap(int id, int width, int height, short[] ground) {
        mapId = state = mode = id;
        Navigator.a = gameType;
        setMapSize(width, height);
        groundTiles = ground != null ? ground : new short[width * height];
        tiles = groundTiles;
        tileTypes = new byte[groundTiles.length];
        groundRow = height - 2;
        Navigator.sync();
    }

    /** Sets the map size under all its names. */
    public static void setMapSize(int width, int height) {
        mapWidth = columns = cols = areaWidth = width;
        mapHeight = rows = areaHeight = screenHeight = height;
        cellSize = tileSize;
    }

    /** Keeps the walk types as long as the ground after the ground was replaced (the farm widens its map). */
    public static void rebuildTypes() {
        if (tileTypes == null || tileTypes.length != groundTiles.length) {
            byte[] types = new byte[groundTiles.length];
            if (tileTypes != null) {
                System.arraycopy(tileTypes, 0, types, 0, Math.min(types.length, tileTypes.length));
            }
            tileTypes = types;
        }
        tiles = groundTiles;
        setMapSize(mapWidth, mapWidth > 0 ? groundTiles.length / mapWidth : 0);
    }

    /** Stores the bytes of a map for openMap. */
    public static void storeMap(int id, byte[] data) {
        mapData.put(new Integer(id), data);
    }

    /** True when a map file has data: stored, or the resource "/map{id}". */
    public static boolean hasMap(int id) {
        if (mapData.get(new Integer(id)) != null) {
            return true;
        }
        InputStream in = CalraRel.getResourceAsStream(GameState.class, "/map" + id, "GameState");
        try {
            if (in != null) {
                in.close();
            }
        } catch (java.io.IOException e) {
        }
        return in != null;
    }

    /**
     * The tiles of a map, one byte per cell: the stored map data, else the resource "/map{id}", else a plain map
     * of the current size.
     */
    public static InputStream openMap(int id) {
        byte[] data = (byte[]) mapData.get(new Integer(id));
        if (data != null) {
            return new ByteArrayInputStream(data);
        }
        InputStream in = CalraRel.getResourceAsStream(GameState.class, "/map" + id, "GameState");
        if (in != null) {
            return in;
        }
        return new ByteArrayInputStream(new byte[mapWidth * mapHeight]);
    }

    /** Cell index of a map pixel position, -1 outside the map. */
    public static int indexAt(int x, int y) {
        if (x < 0 || y < 0 || mapWidth <= 0) {
            return -1;
        }
        int col = x / tileSize;
        int row = y / tileSize;
        if (col >= mapWidth || row >= mapHeight) {
            return -1;
        }
        return row * mapWidth + col;
    }

    /** Same as indexAt (fishing). */
    public static int tileIndex(int x, int y) {
        return indexAt(x, y);
    }

    /** The ground tile at a map pixel position, -1 outside. */
    public static int tileAt(int x, int y) {
        int i = indexAt(x, y);
        return i < 0 || i >= groundTiles.length ? -1 : groundTiles[i];
    }

    /** True when a map pixel position is inside the map and nothing blocks it. */
    public static boolean isFree(int x, int y) {
        int i = indexAt(x, y);
        if (i < 0 || i >= groundTiles.length) {
            return false;
        }
        return tileTypes == null || i >= tileTypes.length || tileTypes[i] == 0;
    }

    public static boolean isOccupied(int x, int y) {
        return !isFree(x, y);
    }

    public static boolean isValidPosition(int x, int y) {
        return isFree(x, y);
    }

    /** Sets the walk type of a cell (tile coordinates). */
    public static void setTileType(int col, int row, byte type) {
        int i = row * mapWidth + col;
        if (i >= 0 && i < tileTypes.length) {
            tileTypes[i] = type;
        }
    }

    /** Puts a map object of a type (MapItem.itemType) at a map pixel position. */
    public static void placeTile(int type, int x, int y) {
        objects.addElement(new MapItem(type, x, y, 0));
        sortObjects(objects);
    }

    /** Puts a map object whose type is given as text. */
    public static void spawnObject(String type, int x, int y) {
        placeTile(Integer.parseInt(type), x, y);
    }

    /** Sorts map objects or sprites by y, so that lower ones are drawn later. */
    public static void sortObjects(Vector list) {
        for (int i = 1; i < list.size(); ++i) {
            Object o = list.elementAt(i);
            int y = yOf(o);
            int j = i - 1;
            while (j >= 0 && yOf(list.elementAt(j)) > y) {
                --j;
            }
            if (j + 1 != i) {
                list.removeElementAt(i);
                list.insertElementAt(o, j + 1);
            }
        }
    }

    private static int yOf(Object o) {
        return o instanceof BaseEntity ? ((BaseEntity) o).y : 0;
    }

    public static void sortEntities(int mode) {
        sortMode = mode;
        sortObjects(entities);
    }

    /** Adds an avatar to the map. */
    public static void addPlayer(TargetInfo player) {
        if (!entities.contains(player)) {
            entities.addElement(player);
        }
        sortEntities(sortMode);
    }

    /** The avatar with an id, or null. */
    public static TargetInfo findPlayer(int id) {
        for (int i = 0; i < entities.size(); ++i) {
            Object o = entities.elementAt(i);
            if (o instanceof TargetInfo && ((TargetInfo) o).id == id) {
                return (TargetInfo) o;
            }
        }
        return null;
    }

    /** The sprite (avatar, animal) with an id, or null. */
    public static BaseEntity findEntity(int id) {
        for (int i = 0; i < entities.size(); ++i) {
            Object o = entities.elementAt(i);
            if (o instanceof MovingSprite2 && ((MovingSprite2) o).id == id) {
                return (BaseEntity) o;
            }
        }
        for (int i = 0; i < animals.size(); ++i) {
            Object o = animals.elementAt(i);
            if (o instanceof MovingSprite2 && ((MovingSprite2) o).id == id) {
                return (BaseEntity) o;
            }
        }
        return null;
    }

    /** The pet following the avatar with an id, or null. */
    public static FollowerSprite findFollower(int ownerId) {
        for (int i = 0; i < entities.size(); ++i) {
            Object o = entities.elementAt(i);
            if (o instanceof FollowerSprite && ((FollowerSprite) o).owner != null
                    && ((FollowerSprite) o).owner.id == ownerId) {
                return (FollowerSprite) o;
            }
        }
        return null;
    }

    /** Removes a sprite or effect from every list of the map. */
    public static void removeSprite(Object sprite) {
        entities.removeElement(sprite);
        objects.removeElement(sprite);
        effects.removeElement(sprite);
        entityEffects.removeElement(sprite);
        groundEffects.removeElement(sprite);
        skyEffects.removeElement(sprite);
        overlayEffects.removeElement(sprite);
        if (target == sprite) {
            target = null;
        }
    }

    /** Selects a map object under every name the call sites read. */
    public static void select(Object o) {
        selected = o;
        selectedObject = o instanceof BaseEntity ? (BaseEntity) o : null;
        Navigator.current = o;
    }

    /** Forgets the selection and the pending event (ResetStateAction4). */
    public static void resetState() {
        select(null);
        selection = -1;
        pendingState = null;
        Navigator.sync();
    }

    /** Empties the map: avatars, objects, effects, target and selection. */
    public static void clear() {
        entities.removeAllElements();
        objects.removeAllElements();
        animals.removeAllElements();
        visible.removeAllElements();
        effects.removeAllElements();
        entityEffects.removeAllElements();
        groundEffects.removeAllElements();
        skyEffects.removeAllElements();
        overlayEffects.removeAllElements();
        entries.removeAllElements();
        target = null;
        hookedFish = null;
        resetState();
    }

    /** Draws the sky effects of the map (after the ground and objects). */
    public static void paint(Graphics g) {
        paintList(skyEffects, g);
    }

    /** Draws the screen overlay effects. */
    public static void drawOverlay(Graphics g) {
        paintList(overlayEffects, g);
    }

    /** Draws the sprites of a list in its order (SceneView draws the map's layers with it). */
    public static void paintList(Vector list, Graphics g) {
        for (int i = 0; i < list.size(); ++i) {
            Object o = list.elementAt(i);
            if (o instanceof BaseEntity) {
                ((BaseEntity) o).render(g);
            }
        }
    }

    public static void staticClinitSuperClone() {
    }

    public static void staticSuperCleaningRoutine() {
        clear();
        mapId = state = mode = -1;
    }
}
