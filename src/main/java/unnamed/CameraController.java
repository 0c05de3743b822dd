/*
 * Holds one shared camera that turns the player's position, the map size and the screen size into
 * a target viewport offset, then eases the visible offset toward it each frame. updateCamera
 * stores the scaled tile size and a horizontal lead in static fields that focusOn, followPlayer
 * and clampToBounds read, so those methods use whatever the last updateCamera call left. After the
 * cleanup routine the tile size is 0 until updateCamera runs again. Axes where the map is smaller
 * than the screen get a negative offset that centers the map.
 */
package unnamed;

import calrarel.CalraRel;

// Camera / Viewport Controller
// Tracks the scrollable viewport position,
// applies velocity-based smooth scrolling, and follows the player.
public class CameraController {
    /**
     * Current top-left offset of the view in scaled pixels. The target fields are where easing
     * heads, and maxX/maxY are the offsets that put the map's far edge at the screen edge.
     */
    public int viewX;
    public int targetX;
    public int viewY;
    public int targetY;
    private int velocityX;
    /**
     * Holds the easing remainder in sixteenths of a pixel between frames.
     */
    private int velocityXFraction;
    private int velocityY;
    private int velocityYFraction;
    public int maxX;
    public int maxY;
    public long lastTouchTime;
    private static int shakeOffset;
    private static int tileSize;
    private static CameraController instance;
    public static boolean locked;

    static {
        CalraRel.classLoaded("vg");
        locked = false;
    }

    public static CameraController getInstance() {
        if (instance == null) {
            instance = new CameraController();
        }

        return instance;
    }

    public static void setShakeOffset(int offset) {
        shakeOffset = offset;
    }

    // Recomputes the targets and limits from the player position, map size and screen size
    public final void updateCamera(int menuState) {
        if (main.game.player == null) {
            return;
        }

        // Example: GameState.tileSize 16, Scale.unit 1, a map 40 tiles (640 px) wide and a 240 px
        // screen. Player x 300 gives targetX 180. Player x 550 is past 640-120-16, so targetX
        // becomes 640-240 = 400.
        tileSize = GameState.tileSize * Scale.unit;
        shakeOffset = main.canvas.screenWidth / 10;
        if (main.game.player.x * Scale.unit > main.canvas.halfWidth) {
            if (main.game.player.x * Scale.unit < GameState.mapWidth * tileSize - main.canvas.halfWidth - tileSize) {
                targetX = main.game.player.x * Scale.unit - main.canvas.halfWidth;
            } else {
                targetX = GameState.mapWidth * tileSize - main.canvas.screenWidth;
                if (targetX < 0) {
                    targetX = 0;
                }
            }
        } else {
            targetX = 0;
        }
        // A map narrower than the screen overrides the above with a negative centering offset; a
        // 640 px map on an 800 px screen gives -80.
        if (main.canvas.screenWidth > GameState.mapWidth * tileSize) {
            targetX = -(main.canvas.screenWidth - GameState.mapWidth * tileSize) / 2;
        }
        // Center the map vertically only for a few specific menu states
        if (main.canvas.screenHeight > GameState.mapHeight * tileSize && (menuState - 1 == 57 || menuState - 1 == 58 || menuState - 1 == 59 || menuState - 1 == 10)) {
            // The condition matches menuState 58, 59, 60 or 11. Otherwise the target is the map's
            // bottom, which is negative when the map is shorter than the screen.
            targetY = -(main.canvas.screenHeight - GameState.mapHeight * tileSize) / 2;
        } else {
            targetY = GameState.mapHeight * tileSize - main.canvas.screenHeight;
        }

        maxX = GameState.mapWidth * tileSize - main.canvas.screenWidth;
        maxY = GameState.mapHeight * tileSize - main.canvas.screenHeight;
        // X jumps straight to its target, clamped to 0..maxX, while viewY keeps its value and is
        // only capped at maxY. When maxX is negative the second check wins: a 640 px map on an 800
        // px screen leaves viewX at -160.
        viewX = targetX;
        if (viewX < 0) {
            viewX = 0;
        }

        if (viewX > maxX) {
            viewX = maxX;
        }

        if (viewY > maxY) {
            viewY = maxY;
        }

        if (targetY > maxY) {
            targetY = maxY;
        }

    }

    public final void snapToTarget() {
        viewX = targetX;
        viewY = targetY;
    }

    // Animates viewX/viewY toward targetX/targetY using a simple velocity spring
    public final void animate() {
        // Each frame adds twice the remaining gap to a 1/16-pixel accumulator and moves by its
        // whole pixels, about an eighth of the gap. A gap of 80 moves 10. A gap of 5 moves 0 and
        // then 1 while the remainder carries over, so small gaps still close.
        if (!locked) {
            if (viewX != targetX) {
                velocityX = targetX - viewX << 1;
                velocityXFraction += velocityX;
                viewX += velocityXFraction >> 4;
                velocityXFraction &= 15;
                if (viewX < 0) {
                    viewX = 0;
                }

                if (viewX > maxX) {
                    viewX = maxX;
                }
            }
        } else {
            if (viewX < 0) {
                viewX = 0;
            }

            if (viewX > GameState.mapWidth * GameState.tileSize * Scale.unit - main.canvas.screenWidth) {
                viewX = GameState.mapWidth * GameState.tileSize * Scale.unit - main.canvas.screenWidth;
            }
        }

        if (viewY != targetY) {
            velocityY = targetY - viewY << 1;
            velocityYFraction += velocityY;
            viewY += velocityYFraction >> 4;
            velocityYFraction &= 15;
            if (viewY > maxY) {
                viewY = maxY;
            }
        }

    }

    public final void focusOn(int x, int y) {
        // Zero disables followPlayer's two-second hold.
        lastTouchTime = 0L;
        targetX = x - main.canvas.halfWidth;
        targetY = y - main.canvas.halfHeight;
        if (targetX < 0) {
            targetX = 0;
        }

        if (targetX > GameState.mapWidth * tileSize - main.canvas.screenWidth) {
            targetX = GameState.mapWidth * tileSize - main.canvas.screenWidth;
        }

        if (targetY < 0) {
            targetY = 0;
        }

        if (targetY > GameState.mapHeight * tileSize - main.canvas.screenHeight) {
            targetY = GameState.mapHeight * tileSize - main.canvas.screenHeight;
        }

        this.clampToBounds();
    }

    public final void resetPosition(int x, int y) {
        targetX = 0;
        viewX = 0;
        targetY = 0;
        viewY = 0;
    }

    // Scrolls the viewport to keep the local player in view
    // Skips tracking for two seconds after lastTouchTime
    public final void followPlayer() {
        this.animate();
        // Returns without retargeting for 20 tenths of a second after lastTouchTime, measured in
        // 100 ms units; the easing above has already run.
        if (System.currentTimeMillis() / 100L - lastTouchTime < 20L) {
            return;
        }

        int playerScreenX = 0;
        // Facing 0 adds the lead and any other value subtracts it. With a 240 px screen the lead
        // is 24, so x 200 facing 0 gives 224 and targetX 104.
        if (main.game.player.facing == 0) {
            playerScreenX = main.game.player.x * Scale.unit + shakeOffset;
        } else {
            playerScreenX = main.game.player.x * Scale.unit - shakeOffset;
        }

        if (playerScreenX > main.canvas.halfWidth && playerScreenX < tileSize * GameState.mapWidth - main.canvas.halfWidth) {
            targetX = playerScreenX - main.canvas.halfWidth;
        }

        if (main.game.player.y * Scale.unit <= GameState.mapHeight * tileSize - (main.canvas.halfHeight - tileSize)) {
            // Places the player halfHeight + tileSize below the top of the view; screen 320 and
            // tile 16 put the player at row 176.
            targetY = main.game.player.y * Scale.unit - (main.canvas.screenHeight - (main.canvas.halfHeight - tileSize));
        }

        if (main.game.player.facing == MovingSprite2.defaultMode) {
            if (main.game.player.x * Scale.unit < main.canvas.halfWidth) {
                targetX = 0;
            }
        } else if (main.game.player.x * Scale.unit > GameState.mapWidth * tileSize - main.canvas.halfWidth) {
            targetX = GameState.mapWidth * tileSize - main.canvas.screenWidth;
        }

        this.clampToBounds();
    }

    // Centers the view on an axis where the map is smaller than the screen
    private void clampToBounds() {
        // The state is bounds-checked before it indexes tileFlags. Vertical centering applies only
        // where that flag is -1, and it sets view and target together, so there is no easing.
        if (GameState.state >= 0 && GameState.state < GameState.tileFlags.length && GameState.tileFlags[GameState.state] == -1) {
            if (main.canvas.screenHeight > GameState.mapHeight * tileSize) {
                viewY = targetY = -(main.canvas.screenHeight - GameState.mapHeight * tileSize) / 2;
            }
        }

        if (main.canvas.screenWidth > GameState.mapWidth * tileSize) {
            viewX = targetX = -(main.canvas.screenWidth - GameState.mapWidth * tileSize) / 2;
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("vg");
        locked = false;
    }

    /**
     * Drops the singleton and zeroes the shared statics, so the next getInstance builds a fresh
     * camera.
     */
    public static void staticSuperCleaningRoutine() {
        instance = null;
        shakeOffset = 0;
        tileSize = 0;
        locked = false;
    }
}
