/*
 * Base for full-screen canvases: shared static images, colors and counters live here, and paint
 * lets an open menu, text input, dialog or chat input take over the frame before drawing one
 * status item and the badges. One lazily built background image is shared by every subclass and by
 * any screen that writes cachedBackground. The static block, staticClinitSuperClone and
 * staticSuperCleaningRoutine form a load, reload and clear cycle over the same statics.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public abstract class BaseScreen extends Scale {
    public static int lineHeight;
    public static Image tileImage;
    public static Image cachedBackground;
    public static Image gridTile;
    public static Image spareImage;
    public static Image badgeLeft;
    public static Image badgeRight;


    public int mode = 0;
    public static int alertCount;
    public static int extraHeight;
    public static int spareA;
    public static int spareB;

    public static int[] colorsA;
    public static int[] colorsB;

    static {
        // Same values that staticClinitSuperClone sets again after staticSuperCleaningRoutine has
        // zeroed the statics.
        CalraRel.classLoaded("bbw");
        lineHeight = 20;
        alertCount = 0;
        extraHeight = 20;
        colorsA = new int[]{0x494949, 0x2F2F2F};
        colorsB = new int[]{0xDBBA90, 0xC1A076};
    }

    /**
     * The boolean is ignored; only mode is stored.
     */
    public void setMode(int m, boolean b) {
        mode = m;
    }

    public void setActive(boolean b) {
        active = b;
    }

    public void showScreen() {
        main.gui.resetInput();
        main.gui.currentScreen = this;
        ((Canvas) main.gui.canvas).setFullScreenMode(true);
    }

    public void paint(Graphics g) {
        // When any of these overlays is open, only resetGraphics runs and the inherited
        // Scale.paint is skipped; the status item below is drawn in both cases.
        if (main.gui.menu.isActive || main.gui.activeInput != null || main.gui.dialog != null || ChatScreen.inputActive) {
            main.gui.resetGraphics(g);
        } else {
            super.paint(g);
        }

        // At most one status item is drawn: the version string while disconnected, the server
        // token on the server list, otherwise the alert icon when alerts are pending and the
        // current screen is none of the three listed.
        if (!ServerConnection.getInstance().isConnected()) {
            main.gui.smallFont.drawString(g, "1.8.9",
                    main.gui.versionPos.x,
                    main.gui.versionPos.y,
                    main.gui.versionPos.anchor);
        } else if (main.gui.currentScreen == ServerListScreen.instance) {
            main.gui.smallFont.drawString(g, ServerConnection.getInstance().token + "",
                    main.gui.versionPos.x,
                    main.gui.versionPos.y,
                    main.gui.versionPos.anchor);
        } else if (alertCount > 0 && main.gui.currentScreen != ItemGridScreen.getInstance() && main.gui.currentScreen != ChatScreen2.instance && main.gui.currentScreen != SoundController.instance) {
            main.gui.alertIcon.paint(g);
        }
        // badgeRight is drawn only for app variant 9, and only when badgeLeft is set as well.
        if (badgeLeft != null && Scale.hasBadges()) {
            g.drawImage(badgeLeft, 43, 30, 3);
            if (main.app.variant == 9) g.drawImage(badgeRight, 113, 30, 3);
        }
    }



    public void drawExtra(Graphics g) {

    }

    public void onSelect(int n) {
    }

    /**
     * Fills the canvas with gridTile in a 64 by 24 grid scaled by Scale.factor, with one extra row
     * and column so a partial tile covers the edge. At factor 1, height 320 gives 320 / 24 = 13
     * plus 1 = 14 rows, reaching 336; width 240 gives 3 plus 1 = 4 columns, reaching 256. x << 6
     * is x * 64.
     */
    public static void drawTiledBackground(Graphics g) {
        int rows = ((Displayable) main.gui.canvas).getHeight() / 24 * Scale.factor + 1;
        int cols = main.gui.width / 64 * Scale.factor + 1;
        for (int y = 0; y < rows; y++) {
            for (int x = 0; x < cols; x++) {
                g.drawImage(gridTile, (x << 6) * Scale.factor, y * 24 * Scale.factor, 0);
            }
        }
    }

    /**
     * Builds the shared image on first use only; later calls just draw it, so code that replaces
     * cachedBackground, such as BattleScreen, changes what every screen draws here.
     */
    public final void drawCachedBackground(Graphics g) {
        if (cachedBackground == null) {
            buildBackground();
        }
        g.drawImage(cachedBackground, 0, 0, 0);
    }

    /**
     * Reuses an existing image but always repaints it, tiles first and then the squares over them.
     */
    public static void buildBackground() {
        int h = ((Displayable) main.gui.canvas).getHeight();
        if (cachedBackground == null) {
            cachedBackground = Image.createImage(main.gui.width, h);
        }
        Graphics g = cachedBackground.getGraphics();
        drawTiledBackground(g);

        // Concentric two-tone squares around the screen centre.
        int step = main.gui.width < h ? h / 10 : main.gui.width / 10;
        for (int i = 0; i < step; i++) {
            g.setColor(6629892);
            // The second rectangle sits one pixel right and one pixel down from the first, in the
            // other color.
            g.drawRect(main.gui.centerX - i * step - 1, h / 2 - i * step, i * step << 1, i * step << 1);
            g.setColor(13399567);
            g.drawRect(main.gui.centerX - i * step, h / 2 - i * step + 1, i * step << 1, i * step << 1);
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("bbw");
        lineHeight = 20;
        alertCount = 0;
        extraHeight = 20;
        colorsA = new int[]{0x494949, 0x2F2F2F};
        colorsB = new int[]{0xDBBA90, 0xC1A076};
    }

    /**
     * Nulls every shared image and zeroes the counters but keeps colorsA and colorsB;
     * drawCachedBackground rebuilds the background on its next use.
     */
    public static void staticSuperCleaningRoutine() {
        lineHeight = 0;
        tileImage = null;
        cachedBackground = null;
        gridTile = null;
        spareImage = null;
        badgeLeft = null;
        badgeRight = null;
        alertCount = 0;
        extraHeight = 0;
        spareA = 0;
        spareB = 0;
    }
}
