package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * BC name of the screen root. A BC screen is a BaseScreen (so it can be the current screen);
 * this class adds the BC spellings of the metrics, soft-key slots and root methods as aliases.
 */
public abstract class GameCanvas extends BaseScreen {
    // BC metric names (same values as Scale's; lineHeight re-declared because BaseScreen hides Scale's)
    public static byte lineHeight = 14;
    public static byte lineSpacing = 20;
    public static int dragThreshold = 1;
    public static int unitSize = 1;
    public static int deviceTier = 1;
    public static int lineCount = 1;
    public static int U = 1;
    public static int gap = 4;
    public static int marginY = 4;
    public static int baseline = 12;
    public static int smallFontHeight = 10;
    public static int iconSize = 10;
    public static int theme = 10;

    // soft-key slots, BC names (leftCommand, centerCommand, rightCommand, activeCommand are Scale's)
    public MenuItemBase closeCommand, selectCommand, moveCommand, Z, aa_2;
    /** BC names of Scale.scrolled (ListMenu2, c) and of hideSelection (ShopDialog, AreaSelectScreen2). */
    public boolean suppressHover, scrolling;
    public boolean selectionHidden, ae, hideCursor;
    /** Height of a title bar (BaseCanvas.titleBarHeight). */
    public static int titleBarHeight = 20;

    /** Called by Scale.init after the BS metrics are computed. */
    static void initMetrics(int f, int smallHeight) {
        lineHeight = Scale.lineHeight;
        lineSpacing = Scale.rowHeight;
        dragThreshold = unitSize = deviceTier = lineCount = U = f;
        gap = marginY = Scale.margin;
        baseline = Scale.fontHeight;
        smallFontHeight = iconSize = smallHeight;
        theme = Scale.baseSize;
    }

    public static boolean showBadges() {
        return Scale.hasBadges();
    }

    public MenuItemBase softKey(int pos) {
        if (pos == 0) {
            return first(leftCommand, selectCommand, Z, null, null, null);
        }
        if (pos == 1) {
            return first(centerCommand, activeCommand, focusedItem, null, null, null);
        }
        return first(rightCommand, closeCommand, aa_2, cancelItem, moveCommand, null);
    }

    /** BC name of updateSoftKeys(). */
    public void updateCommands() {
        updateSoftKeys();
    }

    /** BC name of the soft-key painter. */
    public void paintCommands(Graphics g) {
        paintSoftKeys(g);
    }

    /** A BC screen paints through paintChat (ChatScreen3 overrides it), which paints the soft keys. */
    public void paint(Graphics g) {
        paintChat(g);
    }

    public void paintChat(Graphics g) {
        paintSoftKeys(g);
    }

    /** BS drawExtra ≡ BC paintOverlay ≡ paintScreen ≡ BaseCanvas.paintContent: the screen without its overlays. */
    public void drawExtra(Graphics g) {
        paintOverlay(g);
    }

    public void paintOverlay(Graphics g) {
        paintScreen(g);
    }

    public void paintScreen(Graphics g) {
        if (this instanceof BaseCanvas) {
            ((BaseCanvas) this).paintContent(g);
        }
    }

    /** BC name of showScreen(); BaseCanvas overrides it. */
    public void enterFullScreen() {
        super.showScreen();
    }

    public void showScreen() {
        enterFullScreen();
    }

    /** BC onLeave ≡ BS onHide. */
    protected void onHide() {
        onLeave();
    }

    protected void onLeave() {
        onExit();
    }
}
