/*
 * Shared base for full-screen game screens: it holds static images and layout values used by
 * subclasses, paints a common overlay after the subclass's own drawing, and builds a cached tiled
 * background into backBuffer. The overlay is connection text, a notification icon and badges.
 * paintCachedBackground builds that buffer only on first use, and buildBackground allocates it
 * only while it is null, so a new screen size takes effect only after backBuffer is cleared. One
 * static routine restores the initial field values and the other nulls every image and zeroes the
 * counters.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import main.Display;
import main.GameMidlet;

import calrarel.CalraRel;

public abstract class BaseCanvas extends GameCanvas {
	
	/**
	 * Vertical step in pixels between stacked text lines; BattleScreen2 moves up by this amount
	 * for each player line.
	 */
	public static int lineHeight = 20;
    public static Image bgImage;
    /**
     * Off-screen image shared by all screens. buildBackground fills it and
     * BattleScreen2.renderBoard replaces it, so whichever wrote last is what gets drawn.
     */
    public static Image backBuffer;
    public static Image tileImage;
    public static Image overlayImage;
    public static Image badgeImage;
    public static Image badgeImageAlt;
    public int modeIndex = 0;
    /**
     * While above zero, paint shows the notification icon, except on the list, chat and
     * friend-list screens.
     */
    public static int pendingCount = 0;
    public static int screenPad = 20;
    public static int spareCountA;
    public static int spareCountB;
    public static int[] shadowColors = new int[] { 4802889, 3092271 };
    public static int[] highlightColors = new int[] { 14400144, 12689526 };

    static {
        CalraRel.classLoaded("kf");
    }

    /**
     * The boolean argument is ignored; only the index is stored.
     */
    public void setMode(int mode, boolean flag) {
        this.modeIndex = mode;
    }

    public void setAutoClose(boolean autoClose) {
        this.active = autoClose;
    }

    /**
     * Pending keys are cleared before this becomes the current screen and the canvas switches to
     * full-screen mode.
     */
    public void enterFullScreen() {
        Display.clearKeys();
        Display.currentScreen = this;
        ((Canvas) Display.canvas).setFullScreenMode(true);
    }

    /**
     * GameCanvas painting is skipped while a menu, popup, dialog or the ChatScreen3 overlay is
     * showing; only the clip is reset then. The status area is chosen in order: the fixed text
     * when disconnected, the server host on the server list, otherwise the notification icon when
     * items are pending.
     */
    public void paint(Graphics graphics) {
        if (!Display.menu.active && Display.popup == null && Display.dialog == null && !ChatScreen3.visible) {
            super.paint(graphics);
        } else {
            Display.resetClip(graphics);
        }

        if (!ServerConnection.getInstance().isConnected()) { // the one game connection
            Display.boldFont.drawString(graphics, "1.8.9", Display.versionPos.x, Display.versionPos.y, Display.versionPos.anchor);
        } else if (Display.currentScreen == ServerListMenu.instance) {
            Display.boldFont.drawString(graphics, new StringBuffer(String.valueOf(NetworkClient.getInstance().host)).toString(), Display.versionPos.x, Display.versionPos.y, Display.versionPos.anchor);
        } else if (pendingCount > 0 && main.canvas.currentScreen != ListPanel.getInstance() && Display.currentScreen != ChatScreen4.instance && Display.currentScreen != FriendListScreen.instance) {
            Display.notifyIcon.paint(graphics);
        }

        // Anchor 3 is HCENTER|VCENTER, so each badge is centred on its point; the second badge is
        // drawn only when platformId is 9.
        if (badgeImage != null && GameCanvas.showBadges()) {
            graphics.drawImage(badgeImage, 43, 30, 3);
            if (GameMidlet.platformId == 9) {
                graphics.drawImage(badgeImageAlt, 113, 30, 3);
            }
        }
    }

    public void paintContent(Graphics graphics) {
    }


    public void onSelect(int index) {
    }

    /**
     * The screen is covered in 64×24 cells scaled by GameCanvas.scale, and the +1 covers any
     * remainder. For example, 240×320 at scale 1 gives 320/24+1 = 14 rows and 240/64+1 = 4
     * columns, with the last row at y=312.
     */
    public static void paintBackgroundTiles(Graphics graphics) {
        for (int row = 0; row < ((Displayable) Display.canvas).getHeight() / 24 * GameCanvas.scale + 1; ++row) {
            for (int col = 0; col < Display.screenWidth / 64 * GameCanvas.scale + 1; ++col) {
                graphics.drawImage(tileImage, (col << 6) * GameCanvas.scale, row * 24 * GameCanvas.scale, 0);
            }
        }

    }

    /**
     * The buffer is built only when it is null; later calls draw whatever it already holds.
     */
    public final void paintCachedBackground(Graphics graphics) {
        if (backBuffer == null) {
            buildBackground();
        }

        graphics.drawImage(backBuffer, 0, 0, 0);
    }

    public static void buildBackground() {
        int height = ((Displayable) Display.canvas).getHeight();
        if (backBuffer == null) {
            backBuffer = Image.createImage(Display.screenWidth, height);
        }

        Graphics graphics = backBuffer.getGraphics();
        paintBackgroundTiles(graphics);
        // step is a tenth of the longer side and is also the frame count. For example, 240×320
        // gives step 32, so 32 frames sit i·32 px from the centre for i=0..31, and most of them
        // fall outside the image.
        int step;
        if (Display.screenWidth < height) {
            step = height / 10;
        } else {
            step = Display.screenWidth / 10;
        }

        // Concentric frames around the screen centre
        for (int i = 0; i < step; ++i) {
            // Each frame is drawn twice in two colours, the second shifted one pixel right and
            // down, which gives a two-tone edge.
            graphics.setColor(6629892);
            graphics.drawRect(Display.centerX - i * step - 1, height / 2 - i * step, i * step << 1, i * step << 1);
            graphics.setColor(13399567);
            graphics.drawRect(Display.centerX - i * step, height / 2 - i * step + 1, i * step << 1, i * step << 1);
        }

    }

    /**
     * Restores the initial values, including fresh colour arrays; images and modeIndex are left as
     * they are.
     */
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("kf");
        lineHeight = 20;
        pendingCount = 0;
        screenPad = 20;
        shadowColors = new int[] { 4802889, 3092271 };
        highlightColors = new int[] { 14400144, 12689526 };
    }

    /**
     * Until staticClinitSuperClone runs again, lineHeight and screenPad stay 0 and every shared
     * image is null.
     */
    public static void staticSuperCleaningRoutine() {
        lineHeight = 0;
        bgImage = null;
        backBuffer = null;
        tileImage = null;
        overlayImage = null;
        badgeImage = null;
        badgeImageAlt = null;
        pendingCount = 0;
        screenPad = 0;
        spareCountA = 0;
        spareCountB = 0;
    }
}
