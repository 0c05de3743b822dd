package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * The park's map layer, which the BS park screen (GameController) leaves to the missing part of main.ui.map: walks the
 * own avatar by the arrow keys or a tap (GameController.moveTo, C2S 54), moves the other avatars along the paths
 * the server sends (S2C 54 -> onPlayerMove), drops those that left (S2C 53 -> clearPlayer) and draws GameUtil.entities
 * in depth order. Map coordinates are (screen pixels + camera view) / BaseEntity.scale; the avatar stays inside the map.
 */
public final class ParkView {
    private static final int STEP = 6;
    private static boolean walking, tapping;
    private static int sendTimer;

    private ParkView() {
    }

    /** Input of the park (GameController.handleInput): arrows walk, a tap on the ground walks there. */
    public static void input() {
        TargetInfo me = main.session.player;
        int scale = Math.max(1, BaseEntity.scale);
        main.ui.map.processInput(); // a drag moves the camera
        int mapW = GameUtil.mapWidth > 0 ? GameUtil.mapWidth * GameUtil.tileSize : main.ui.width / scale;
        int mapH = GameUtil.mapHeight > 0 ? GameUtil.mapHeight * GameUtil.tileSize : main.ui.height / scale;
        CameraController cam = CameraController.getInstance();
        int dx = main.ui.keyHeld[4] ? -STEP : main.ui.keyHeld[6] ? STEP : 0;
        int dy = main.ui.keyHeld[2] ? -STEP : main.ui.keyHeld[8] ? STEP : 0;
        if (dx != 0 || dy != 0) {
            me.targetX = clamp(me.x + dx, 8, mapW - 8);
            me.targetY = clamp(me.y + dy, 40, mapH - 4);
            if (dx != 0) {
                me.setDirection(dx > 0 ? MovingSprite2.defaultMode : 0);
            }
            walking = true;
            if (++sendTimer >= 10) {
                sendTimer = 0;
                GameController.moveTo(me.targetX, me.targetY, me.direction);
            }
        } else if (walking) {
            walking = false;
            sendTimer = 0;
            GameController.moveTo(me.targetX, me.targetY, me.direction);
        }
        if (main.ui.pressed) {
            tapping = true;
        }
        if (main.ui.released && tapping) {
            tapping = false;
            if (Math.abs(main.ui.pointerX - main.ui.pressX) < 10 && Math.abs(main.ui.pointerY - main.ui.pressY) < 10) {
                int x = clamp((main.ui.pointerX + cam.viewX) / scale, 8, mapW - 8);
                int y = clamp((main.ui.pointerY + cam.viewY) / scale, 40, mapH - 4);
                if (!GameController.getInstance().tapAvatar(x, y) && !EffectLookup.tapWater(x, y)) { // a tap on an avatar selects it (GameController.tapAvatar); on water aims the fishing rod there (C2S 86)
                    GameController.moveTo(x, y, x < me.x ? 0 : MovingSprite2.defaultMode);
                }
            }
        }
    }

    private static int clamp(int v, int lo, int hi) {
        return v < lo ? lo : v > hi ? hi : v;
    }

    /** One frame of the others (GameController.tick updates the own avatar): walk, leave, depth order. */
    public static void update() {
        Vector v = GameUtil.entities;
        for (int i = v.size() - 1; i >= 0; i--) {
            BaseEntity e = (BaseEntity) v.elementAt(i);
            if (e instanceof Player && ((Player) e).removed) {
                v.removeElementAt(i);
            } else if (e != main.session.player) {
                e.update();
            }
        }
        GameUtil.sortEntities(GameUtil.sortMode);
    }

    /** Draws the avatars and objects of the map. */
    public static void paint(Graphics g) {
        Vector v = GameUtil.entities;
        for (int i = 0; i < v.size(); i++) {
            ((BaseEntity) v.elementAt(i)).render(g);
        }
    }
}
