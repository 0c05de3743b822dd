package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Root of every screen, popup and menu (BS name; BC's GameCanvas extends it through BaseScreen).
 * Holds the UI metrics computed once from the canvas size ({@link #init}) and, per screen, the
 * soft-key slots with their painting and key/tap dispatch, and the per-frame input chain.
 */
public abstract class Scale {
    // ---- static metrics, set by init(width, height) ----
    /** Scale factor 1 (small screens) or 2 (a side of 320 px or more); also scale, unit, scaleUnit, density. */
    public static int factor = 1;
    public static int scale = 1;
    public static int unit = 1;
    public static int scaleUnit = 1;
    public static int density = 1;
    public static byte lineHeight = 14;
    public static byte rowHeight = 20;
    public static int fontHeight = 12;
    public static int padding = 4;
    public static int margin = 4;
    public static int marginX = 4;
    public static int spacing = 4;
    public static int rowGap = 12;
    public static int labelGap = 10;
    public static int textOffset = 10;
    public static int baseSize = 10;
    public static int buttonHeight = 24;
    public static int defaultRowHeight = 20;
    public static int itemHeight = 12;
    /** Full canvas size and the height of the soft-key bar at its bottom. */
    public static int canvasWidth = 240;
    public static int canvasHeight = 320;
    public static int barHeight = 20;

    /** Soft key codes (MicroEmulator default device). */
    public static final int KEY_LEFT_SOFT = -6;
    public static final int KEY_RIGHT_SOFT = -7;
    public static final int KEY_FIRE = -5;
    /** Position (0 left, 1 centre, 2 right) pressed or tapped this frame, -1 none. */
    public static int pendingSoftKey = -1;
    /** Written null by the fishing exit action after it closes the canvas dialog. */
    public static Object currentDialog;

    // ---- per screen ----
    public boolean active;
    /** A drag moved the list (BS ListMenu); tap selection is ignored while set. */
    public boolean scrolled;
    /** ServerListScreen's name of scrolled. */
    public boolean suppressTap;
    /** The list hides its selection box (BanGridScreen; ParentScreen writes it menuOpen). */
    public boolean hideSelection, menuOpen;

    // soft-key slots, BS names (BC names are on GameCanvas)
    public MenuItemBase leftCommand, centerCommand, rightCommand, activeCommand;
    public MenuItemBase leftItem, rightItem;
    public MenuItemBase focusedItem, currentItem, defaultItem;
    public MenuItemBase leftSoftKey, rightSoftKey, centerKey;
    public MenuItemBase chooseItem, updateItem, closeItem, cancelItem, selectItem, mBack;
    /** The single "Xong" key of AvatarOptionsScreen (command) and of the character creation GameScreen (menuItem). */
    public MenuItemBase command, menuItem;

    /** Computes the metrics from the canvas size; called once (and on size change) by the canvas. */
    public static void init(int width, int height) {
        canvasWidth = width;
        canvasHeight = height;
        int f = (width < height ? width : height) >= 320 ? 2 : 1;
        factor = scale = unit = scaleUnit = density = f;
        Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, f > 1 ? Font.SIZE_MEDIUM : Font.SIZE_SMALL);
        Font small = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
        fontHeight = font.getHeight();
        lineHeight = (byte) (fontHeight + 2);
        rowHeight = (byte) (fontHeight + 8 * f);
        defaultRowHeight = rowHeight;
        buttonHeight = fontHeight + 12 * f;
        itemHeight = fontHeight;
        rowGap = fontHeight;
        labelGap = small.getHeight();
        textOffset = small.getHeight();
        padding = margin = marginX = spacing = 4 * f;
        baseSize = (fontHeight + 4 * f) / 2;
        barHeight = fontHeight + 8;
        BaseEntity.scale = f;
        Sprite.scale = f;
        GameCanvas.initMetrics(f, small.getHeight());
    }

    /** Partner badges are shown only on the large (HD) layout. */
    public static boolean hasBadges() {
        return factor > 1;
    }

    /** The canvas reports a soft-key or fire key press (raw key code). */
    public static boolean pressSoftKey(int keyCode) {
        if (keyCode == KEY_LEFT_SOFT) {
            pendingSoftKey = 0;
        } else if (keyCode == KEY_FIRE) {
            pendingSoftKey = 1;
        } else if (keyCode == KEY_RIGHT_SOFT) {
            pendingSoftKey = 2;
        } else {
            return false;
        }
        return true;
    }

    /** The canvas reports a pointer press; true if it hit the soft-key bar (then it is a soft key press). */
    public static boolean tapSoftKey(int x, int y) {
        if (y < canvasHeight - barHeight || canvasWidth <= 0) {
            return false;
        }
        pendingSoftKey = x * 3 / canvasWidth;
        if (pendingSoftKey > 2) pendingSoftKey = 2;
        return true;
    }

    /** Forgets a soft key nobody consumed this frame. */
    public static void clearSoftKeys() {
        pendingSoftKey = -1;
    }

    /** The item in a soft-key position (0 left, 1 centre, 2 right); maps this family's slot names. */
    public MenuItemBase softKey(int pos) {
        if (pos == 0) {
            return first(first(leftCommand, leftItem, leftSoftKey, defaultItem, chooseItem, mBack), command, menuItem,
                    null, null, null);
        }
        if (pos == 1) {
            if (centerCommand == null && activeCommand != null && rightCommand != null) {
                return rightCommand;
            }
            return first(centerCommand, centerKey, currentItem, updateItem, selectItem, null);
        }
        if (activeCommand != null) {
            return activeCommand;
        }
        return first(rightCommand, rightItem, rightSoftKey, focusedItem, closeItem, cancelItem);
    }

    static MenuItemBase first(MenuItemBase a, MenuItemBase b, MenuItemBase c, MenuItemBase d, MenuItemBase e, MenuItemBase f) {
        return a != null ? a : b != null ? b : c != null ? c : d != null ? d : e != null ? e : f;
    }

    /** Runs the action of a soft key pressed or tapped this frame. */
    public void updateSoftKeys() {
        int pos = pendingSoftKey;
        if (pos < 0) {
            return;
        }
        pendingSoftKey = -1;
        MenuItemBase item = softKey(pos);
        if (item == null || item.action == null) {
            return;
        }
        item.onSelect();
        item.action.run();
    }

    // ---- input chain: the frame loop calls handleInput(); a screen overrides any one of the three ----
    public void handleInput() {
        processInput();
    }

    public void processInput() {
        tick();
    }

    public void tick() {
        pollKeys();
    }

    /** Last link of the input chain (EffectLookup overrides it and calls super): serves the soft keys. */
    public void pollKeys() {
        updateSoftKeys();
    }

    /** Per-frame logic; the default only serves the soft keys. */
    public void update() {
        updateSoftKeys();
    }

    /** A raw key code (characters for text input, -1..-7 for arrows and soft keys). */
    public void onSelect(int keyCode) {
    }

    /** Makes this the current screen (BaseScreen sets the canvas state). */
    public void showScreen() {
    }

    /** Shows this screen again after an overlay on it closes. */
    public void resume() {
        showScreen();
    }

    public void updateLayout() {
    }

    /** Called when the screen is left or hidden (BS onHide ≡ onExit, BC onLeave). */
    protected void onHide() {
        onExit();
    }

    protected void onExit() {
    }

    /** BattleScreen's name of the leave hook (twin BattleScreen2 overrides onHide). */
    protected void onPause() {
        onExit();
    }

    /** Closing hook (AreaSelectScreen, EffectLookup; BC AreaSelectScreen2 calls it onUpdate). */
    protected void onClose() {
        onExit();
    }

    protected void onUpdate() {
        onClose();
    }

    /** Draws the soft-key bar. */
    public void paint(Graphics g) {
        paintSoftKeys(g);
    }

    /** Draws the bar with the left, centre and right items of this screen. */
    public void paintSoftKeys(Graphics g) {
        MenuItemBase left = softKey(0), center = softKey(1), right = softKey(2);
        if (left == null && center == null && right == null) {
            return;
        }
        g.translate(-g.getTranslateX(), -g.getTranslateY());
        g.setClip(0, 0, canvasWidth, canvasHeight);
        int top = canvasHeight - barHeight;
        g.setColor(0x2F2F2F);
        g.fillRect(0, top, canvasWidth, barHeight);
        g.setColor(0x494949);
        g.drawLine(0, top, canvasWidth, top);
        int y = top + (barHeight - fontHeight) / 2;
        if (left != null) paintKey(g, left, canvasWidth / 6, y);
        if (center != null) paintKey(g, center, canvasWidth / 2, y);
        if (right != null) paintKey(g, right, canvasWidth * 5 / 6, y);
    }

    /** A soft key shows its label: an item's own drawLabel (BS) or paint (BC) draws its grid cell (icons, panels). */
    static void paintKey(Graphics g, MenuItemBase item, int x, int y) {
        if (!(item instanceof MenuItem2)) {
            item.paint(g, x, y);
        } else if (item.label != null) {
            main.CanvasState.font.drawString(g, item.label, x, y, 2);
        }
    }

    public static void staticClinitSuperClone() {
    }

    public static void staticSuperCleaningRoutine() {
        pendingSoftKey = -1;
    }
}
