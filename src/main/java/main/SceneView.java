package main;

import javax.microedition.lcdui.Graphics;

/**
 * The canvas's map layer (raw x; background, scene, map, mapView, hud, lobby ...). load/reset/setLevel(n) install map
 * file n (area n-1) in GameState: its ground tiles from GameState.openMap(n) (stored data, else the resource /map{n},
 * MAP_ROWS rows), or, for a file that does not exist (the table maps), a plain map as large as the screen. The paint
 * methods draw a sky with drifting clouds behind the map, then set the Graphics translation to the camera
 * (CameraController: screen x = map pixel x - viewX) and draw the ground and the map objects in map pixels;
 * the translation stays set for the caller (avatars, labels) until it calls resetClip. update/scroll follow the own
 * avatar with the camera; processInput drags the camera with the pointer. With no map (scene 0) only the sky shows.
 */
public class SceneView {
    /** Scene number (0 = login backdrop, else the area/map id the screen asked for). */
    public int level;
    /** Set when the scene must be redrawn from scratch (CityMap reads it). */
    public boolean dirty = true;
    int[] cloudX = {10, 90, 170, 250};
    int[] cloudY = {18, 40, 12, 55};
    int ticks;
    /** Rows of every map file (the farm's file 25 is FarmMap.WIDTH x FarmMap.HEIGHT). */
    public static final int MAP_ROWS = 12;
    /** Camera drag: the view at the press, and the frame the camera last followed the avatar. */
    int dragX, dragY, followed = -1;
    boolean dragging;
    /** The objects, animals and avatars of one frame, sorted by y (kept between frames). */
    final java.util.Vector depthOrder = new java.util.Vector();

    public void load(int scene) {
        level = scene;
        unnamed.GameState.clear(); // a new map: the avatars, objects and effects of the old one go
        unnamed.GameState.mapId = unnamed.GameState.state = unnamed.GameState.mode = scene - 1; // map file n = area n-1
        dirty = true;
        if (scene <= 0) {
            unnamed.GameState.setMap(-1, 0, 0, null);
            return;
        }
        short[] ground = null;
        int cols, rows;
        if (unnamed.GameState.hasMap(scene)) {
            try {
                java.io.InputStream in = unnamed.GameState.openMap(scene);
                java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
                for (int b = in.read(); b >= 0; b = in.read()) {
                    out.write(b);
                }
                in.close();
                byte[] data = out.toByteArray();
                ground = new short[data.length];
                for (int i = 0; i < data.length; i++) {
                    ground[i] = (short) (data[i] & 0xFF);
                }
            } catch (java.io.IOException e) {
                ground = new short[0];
            }
            rows = MAP_ROWS;
            cols = ground.length / rows;
        } else { // a map with no data (the tables): plain ground as large as the screen
            int cell = unnamed.GameState.tileSize * unnamed.Scale.factor;
            cols = (CanvasState.m + cell - 1) / cell;
            rows = (CanvasState.n + cell - 1) / cell;
        }
        unnamed.GameState.setMap(scene - 1, cols, rows, ground);
        if (GlobalData.player != null) { // the own avatar is one of the map's players (findPlayer: ITEM_USED, S2C 51 ...)
            unnamed.GameState.addPlayer(GlobalData.player);
            unnamed.CameraController.getInstance().updateCamera(scene);
            unnamed.CameraController.getInstance().snapToTarget();
        } else { // no avatar (the login scene): the left of the map
            unnamed.CameraController c = unnamed.CameraController.getInstance();
            c.viewX = c.targetX = 0;
            c.viewY = c.targetY = -CanvasState.n / 3; // a third of sky above it
        }
    }

    public void b(int scene) {
        load(scene);
    }

    public void reset(int scene) {
        load(scene);
    }

    public void setLevel(int scene) {
        load(scene);
    }

    /** Re-reads the map state after the caller replaced the ground (the farm widens it): keeps tiles and lists. */
    public void build(Object data, int scene) {
        level = scene;
        dirty = true;
        if (GlobalData.player != null) {
            unnamed.GameState.addPlayer(GlobalData.player);
            unnamed.CameraController.getInstance().updateCamera(scene);
        }
    }

    /** The camera follows the own avatar inside the map (once a frame). */
    public void scroll() {
        if (GlobalData.player == null || unnamed.GameState.mapId < 0 || unnamed.GameState.mapWidth <= 0 || followed == CanvasState.frameCount) {
            return;
        }
        followed = CanvasState.frameCount;
        unnamed.CameraController.getInstance().followPlayer();
    }

    /** Moves the clouds one step and the camera after the avatar. */
    public void update() {
        scroll();
        ticks++;
        if ((ticks & 1) == 0) {
            for (int i = 0; i < cloudX.length; i++) {
                cloudX[i] -= 1 + (i & 1);
                if (cloudX[i] < -60) {
                    cloudX[i] = CanvasState.m + 20;
                }
            }
        }
    }

    public void b() {
        update();
    }

    public void updateScroll() {
        scroll();
    }

    public void updateObjects() {
        update();
    }

    public void tick() {
        update();
    }

    /** The map's own input: a drag of the pointer moves the camera (it stops following the avatar for 2 s). */
    public void processInput() {
        unnamed.CameraController c = unnamed.CameraController.getInstance();
        if (!CanvasState.held || unnamed.GameState.mapWidth <= 0) {
            dragging = false;
            return;
        }
        if (!dragging) {
            dragging = true;
            dragX = c.viewX;
            dragY = c.viewY;
        }
        int dx = CanvasState.pointerX - CanvasState.pressX, dy = CanvasState.pointerY - CanvasState.pressY;
        if (CanvasState.dragging && (Math.abs(dx) >= 10 || Math.abs(dy) >= 10)) {
            c.lastTouchTime = System.currentTimeMillis() / 100L;
            int cell = unnamed.GameState.tileSize * unnamed.Scale.factor;
            c.viewX = c.targetX = Math.max(Math.min(dragX - dx, unnamed.GameState.mapWidth * cell - CanvasState.m), Math.min(0, dragX));
            c.viewY = c.targetY = Math.max(Math.min(dragY - dy, unnamed.GameState.mapHeight * cell - CanvasState.n), Math.min(0, dragY));
        }
    }

    /** Sky, then the ground and the map objects in map pixels (translation left at the camera). */
    public void paintBackground(Graphics g) {
        paintGround(g);
        unnamed.GameState.paintList(unnamed.GameState.objects, g);
    }

    /** Sky, then the ground tiles in map pixels; leaves the translation at the camera. */
    public void paintGround(Graphics g) {
        int w = CanvasState.m, h = CanvasState.n + CanvasState.P;
        g.translate(-g.getTranslateX(), -g.getTranslateY());
        g.setClip(0, 0, w, h);
        int horizon = h * 2 / 3;
        for (int i = 0; i < 8; i++) {
            g.setColor(0x5AB4F0 + i * 0x040302);
            g.fillRect(0, horizon * i / 8, w, horizon / 8 + 1);
        }
        g.setColor(0x6CBF3C);
        g.fillRect(0, horizon, w, h - horizon);
        g.setColor(0x4E9A2A);
        g.fillRect(0, horizon, w, 3);
        dirty = false;
        if (unnamed.GameState.mapId < 0 || unnamed.GameState.mapWidth <= 0) {
            return;
        }
        unnamed.CameraController c = unnamed.CameraController.getInstance();
        g.translate(-c.viewX, -c.viewY);
        g.setClip(c.viewX, c.viewY, w, h);
        int cell = unnamed.GameState.tileSize * unnamed.Scale.factor;
        int c0 = Math.max(0, c.viewX / cell), c1 = Math.min(unnamed.GameState.mapWidth, (c.viewX + w) / cell + 1);
        int r0 = Math.max(0, c.viewY / cell), r1 = Math.min(unnamed.GameState.mapHeight, (c.viewY + h) / cell + 1);
        short[] ground = unnamed.GameState.groundTiles;
        for (int r = r0; r < r1; r++) {
            for (int col = c0; col < c1; col++) {
                int i = r * unnamed.GameState.mapWidth + col;
                int t = i < ground.length ? ground[i] : 0;
                g.setColor(tileColor(t));
                g.fillRect(col * cell, r * cell, cell, cell);
                if (t == 0 && ((r + col) & 1) == 0) {
                    g.setColor(0x66B838);
                    g.fillRect(col * cell + cell / 3, r * cell + cell / 2, 2, 2);
                }
            }
        }
    }

    /**
     * Plain colour of a ground tile (placeholder art): grass, water (100, 16, 13, 14), door; the farm's land not bought
     * (4), bought (33, 35), tilled (34), planted dry (36) and watered (37); else a path.
     */
    static int tileColor(int t) {
        switch (t) {
            case 0: return 0x6CBF3C;
            case 100: case 16: case 13: case 14: return 0x3A8FD8;
            case 2: return 0x8B5A2B;
            case 4: return 0x9CC46A;
            case 33: case 35: return 0xB89A6A;
            case 34: return 0x7A5530;
            case 36: return 0xC9A36B;
            case 37: return 0x5E4126;
            default: return 0xC8B48C;
        }
    }

    /** The map objects, farm animals and avatars in depth order, then the effects (farm and house). */
    public void paintObjects(Graphics g) {
        unnamed.GameState.paintList(unnamed.GameState.groundEffects, g);
        java.util.Vector all = depthOrder;
        all.removeAllElements();
        add(all, unnamed.GameState.objects);
        add(all, unnamed.GameState.animals);
        add(all, unnamed.GameState.entities);
        unnamed.GameState.sortObjects(all);
        unnamed.GameState.paintList(all, g);
        unnamed.GameState.paintList(unnamed.GameState.entityEffects, g);
        unnamed.GameState.paintList(unnamed.GameState.effects, g);
    }

    static void add(java.util.Vector to, java.util.Vector from) {
        for (int i = 0; i < from.size(); i++) {
            to.addElement(from.elementAt(i));
        }
    }

    /** The sky effects, then the clouds where the sky shows (screen positions; the translation stays as it is). */
    public void paintForeground(Graphics g) {
        unnamed.GameState.paint(g);
        int ox = -g.getTranslateX(), oy = -g.getTranslateY();
        boolean map = unnamed.GameState.mapId >= 0 && unnamed.GameState.mapWidth > 0;
        int top = map ? -unnamed.CameraController.getInstance().viewY : CanvasState.n + CanvasState.P; // screen y of the map's top edge
        g.setColor(0xFFFFFF);
        for (int i = 0; i < cloudX.length; i++) {
            int x = cloudX[i] + ox, y = cloudY[i] + oy;
            if (cloudY[i] + 20 > top) {
                continue;
            }
            g.fillArc(x, y + 6, 24, 14, 0, 360);
            g.fillArc(x + 10, y, 26, 20, 0, 360);
            g.fillArc(x + 24, y + 5, 24, 15, 0, 360);
        }
    }

    public void paint(Graphics g) {
        paintBackground(g);
        paintForeground(g);
    }

    public void b(Graphics g) {
        paintBackground(g);
    }

    public void d(Graphics g) {
        paintForeground(g);
    }

    public void paintOverlay(Graphics g) {
        paintForeground(g);
    }

    public void draw(Graphics g) {
        paint(g);
    }

    public void paintUi(Graphics g) {
        paintForeground(g);
    }
}
