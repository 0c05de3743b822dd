package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Image;

/**
 * BC name of the map state GameState. The fields below are BC's names for GameState values; the Vectors are the
 * same objects, and {@link #sync()} (called by GameState.setMap / resetState) copies the plain values.
 */
public class Navigator extends GameState {

    /** Map kind (GameState.gameType). */
    public static int a;
    /** Row of the road and tile height (GameState.groundRow, tileSize). */
    public static int rows, cellHeight = 24;
    /** Map size in tiles (GameState.areaWidth/areaHeight, columns). */
    public static int tileX, tileY, mapColumns;
    /** Selected list entry (GameState.selection). */
    public static int selectedIndex = -1, pending = -1;
    /** Selected map object (GameState.selected). */
    public static Object current;
    /** Fish on the hook (GameState.hookedFish). */
    public static Object focus;
    /** Home layout and the item waiting to be sent (GameState.layout, pendingState). */
    public static byte[] settings, selectedItem;
    public static int theme, iconMode;
    public static Image[] icons = itemImages;
    public static Image icon = markerImage, animImage = shadowImage;
    /** Icons of the action menu (BC sheet class). */
    public static SpriteSheet iconSheet;
    public static Vector stack = entities, sprites = entities, pickups = visible, elements = entries;
    public static Vector spriteEffects = entityEffects, lowerEffects = groundEffects, upperEffects = skyEffects,
            topEffects = overlayEffects;

    /** Copies GameState's plain values to the BC names. */
    public static void sync() {
        a = gameType;
        rows = groundRow;
        cellHeight = tileSize;
        tileX = areaWidth;
        tileY = areaHeight;
        mapColumns = columns;
        selectedIndex = pending = selection;
        focus = hookedFish;
        settings = layout;
        selectedItem = pendingState;
        theme = colorIndex;
        iconMode = showMarkers;
        icons = itemImages;
        icon = markerImage;
        animImage = shadowImage;
    }

    public static boolean isWalkable(int x, int y) {
        return isFree(x, y);
    }

    public static boolean isBlocked(int x, int y) {
        return isOccupied(x, y);
    }

    public static void removeAnim(Object sprite) {
        removeSprite(sprite);
    }

    /** The BC sprite with an id, or null. */
    public static Sprite findSprite(int id) {
        for (int i = 0; i < entities.size(); ++i) {
            Object o = entities.elementAt(i);
            if (o instanceof MovingSprite && ((MovingSprite) o).typeId == id) {
                return (Sprite) o;
            }
        }
        return null;
    }

    /** The BC avatar with an id, or null. */
    public static Character findCharacter(int id) {
        for (int i = 0; i < entities.size(); ++i) {
            Object o = entities.elementAt(i);
            if (o instanceof Character && ((Character) o).id == id) {
                return (Character) o;
            }
        }
        return null;
    }

    /** Empties the map (GameState.clear). */
    public static void reset() {
        clear();
    }
}
