package main;

import javax.microedition.lcdui.Graphics;

/**
 * The canvas's backdrop layer (raw x; background, scene, map, mapView, hud, lobby ...): a sky with drifting clouds
 * over a grass band, used behind the login, server-list, lobby and map screens. load/reset/setLevel pick the
 * scene (area) number, update/scroll/tick advance the clouds, the paint methods draw the layers.
 */
public class SceneView {
    /** Scene number (0 = login backdrop, else the area/map id the screen asked for). */
    public int level;
    /** Set when the scene must be redrawn from scratch (CityMap reads it). */
    public boolean dirty = true;
    int[] cloudX = {10, 90, 170, 250};
    int[] cloudY = {18, 40, 12, 55};
    int ticks;

    public void load(int scene) {
        level = scene;
        unnamed.GameState.mapId = unnamed.GameState.state = unnamed.GameState.mode = scene - 1; // map file n = area n-1
        dirty = true;
        if (k.player != null) { // the own avatar is one of the map's players (findPlayer: ITEM_USED, S2C 51 ...)
            unnamed.GameState.addPlayer(k.player);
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

    public void build(Object data, int scene) {
        load(scene);
    }

    /** Moves the clouds one step. */
    public void update() {
        ticks++;
        if ((ticks & 1) == 0) {
            for (int i = 0; i < cloudX.length; i++) {
                cloudX[i] -= 1 + (i & 1);
                if (cloudX[i] < -60) {
                    cloudX[i] = m.m + 20;
                }
            }
        }
    }

    public void b() {
        update();
    }

    public void scroll() {
        update();
    }

    public void updateScroll() {
        update();
    }

    public void updateObjects() {
        update();
    }

    public void tick() {
        update();
    }

    public void processInput() {
    }

    /** Sky and ground. */
    public void paintBackground(Graphics g) {
        int w = m.m, h = m.n + m.P;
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
    }

    /** Clouds in front of the sky. */
    public void paintForeground(Graphics g) {
        g.setColor(0xFFFFFF);
        for (int i = 0; i < cloudX.length; i++) {
            int x = cloudX[i], y = cloudY[i];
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

    public void paintGround(Graphics g) {
        paintBackground(g);
    }

    public void paintObjects(Graphics g) {
        paintForeground(g);
    }

    public void draw(Graphics g) {
        paint(g);
    }

    public void paintUi(Graphics g) {
        paintForeground(g);
    }
}
