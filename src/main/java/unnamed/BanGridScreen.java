/*
 * Shows a singleton scrolling grid of CellData slots. The selected slot's index is held in mode.
 * showScreen wires the three commands, resets the scroller, lays out the grid, and loads images
 * and the sprite sheet. drawExtra paints a wood-tile background and then only the cells near the
 * visible rows. Firing on a slot either asks for a password (locked slot) or sends the player
 * action and closes the screen. setItems must be called before showScreen, because layoutItems
 * reads items.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public final class BanGridScreen extends BaseScreen {

    private int offsetX;
    private int offsetY;
    private int columns;
    /**
     * Side of one square cell in pixels, 60 + sizeLevel * 20, so sizeLevel 1 gives 80.
     */
    private byte cellSize;
    int pageCount;
    Vector items;
    public static BanGridScreen instance;
    public byte mode2;
    public static byte banVariant;
    private int scrollY = 0;
    private static Image lockImage;
    private static SpriteSheet3 itemRenderer;
    private static Image playImage;
    private MenuItem chooseTab;
    private MenuItem menuTab;
    private MenuItem closeTab;

    static {
        CalraRel.classLoaded("ul");
        banVariant = 1;
    }

    public static BanGridScreen getInstance() {
        if (instance == null) {
            instance = new BanGridScreen();
        }
        return instance;
    }

    /**
     * Close is the active command, Choose the right one and Menu the left one, and the selection
     * starts at slot 0.
     */
    public final void showScreen() {
        activeCommand = closeTab;
        rightCommand = chooseTab;
        leftCommand = menuTab;
        mode = 0;
        main.canvas.scroller.reset(0);
        layoutItems();
        // Must run before itemRenderer is assigned below, because loadResources uses a non-null
        // itemRenderer as its "already loaded" flag.
        loadResources();
        ResourcePack.open("/ongame.av");
        String animPath;
        int frameW;
        int frameH;
        // Frames are 48x48 at scale 1, otherwise 80 wide and 80 high, except variant 0, which is
        // 41 high.
        if (Scale.factor == 1) {
            animPath = "ban" + banVariant;
            frameW = 48;
            frameH = 48;
        } else {
            animPath = "ban" + banVariant;
            frameW = 80;
            frameH = banVariant == 0 ? 41 : 80;
        }
        itemRenderer = SpriteSheet3.load(animPath, frameW, frameH);
        ResourcePack.close();
        super.showScreen();
    }

    /**
     * Loads the lock, wood and play images only while itemRenderer is null, which in practice
     * means the first showScreen or the one after staticSuperCleaningRoutine.
     */
    public static void loadResources() {
        if (itemRenderer != null) {
            return;
        }
        ResourcePack.open("/ongame.av");
        lockImage = ResourcePack.loadImage("lock");
        BaseScreen.gridTile = ResourcePack.loadImage("wood");
        playImage = ResourcePack.loadImage("play");
        ResourcePack.close();
    }

    public BanGridScreen() {
        menuTab = new MenuItem("Menu", new GameMenuBuilder(this));
        chooseTab = new MenuItem("Chọn", new ChooseTabAction(this));
        closeTab = new MenuItem("Đóng", new CloseGridAction(this));
        rightCommand = chooseTab;
        cellSize = (byte) (60 + main.canvas.sizeLevel * 20);
        columns = main.canvas.width / cellSize;
        // Drops one column when the full row would leave less than half a cell of free width.
        // Example: width 240, cellSize 80 gives 3 columns, and 240 > 240 - 40, so 2 columns.
        if (columns * cellSize > main.canvas.width - cellSize / 2) {
            columns--;
        }
        // Offsets are cell centres, because drawExtra draws each frame at its centre. Continuing
        // the example: offsetY = 60 and offsetX = (240 - 160) / 2 + 40 = 80.
        offsetX = cellSize / 2;
        offsetY = cellSize / 2 + 20;
        if (main.canvas.width > columns * cellSize) {
            offsetX = (main.canvas.width - columns * cellSize) / 2 + cellSize / 2;
        }
    }

    protected final void onOpenPassword() {
        main.canvas.messageDialog.show("Password:", new JoinTableAction(this), 0);
        main.canvas.activeDialog = main.canvas.messageDialog;
    }

    /**
     * A locked slot opens the password dialog. Otherwise the server gets mode2 and the slot's type
     * with an empty password, and the screen closes at once.
     */
    protected final void onFireAction() {
        CellData slot = (CellData) items.elementAt(mode);
        if (slot.locked) {
            main.canvas.messageDialog.show("Password:", new PasswordAction(this), 0);
            main.canvas.activeDialog = main.canvas.messageDialog;
        } else {
            PacketSender.getInstance().sendPlayerAction(mode2, slot.type, "");
            main.canvas.closeScreen();
        }
    }

    public final void paint(final Graphics g) {
        drawExtra(g);
        super.paint(g);
    }

    public final void drawExtra(final Graphics g) {
        g.translate(0, 0);
        // The clip covers the full height plus bottomInset, and the view is shifted up by scrollY.
        g.setClip(0, 0, main.canvas.width, main.canvas.height + main.canvas.bottomInset);
        g.translate(0, -scrollY);
        Graphics tileGraphics = g;
        BanGridScreen me = this;
        // scrollY follows the camera only while this screen is current; otherwise the last value
        // is kept, so the grid stays still behind another screen.
        if (main.canvas.currentScreen == me) {
            me.scrollY = CameraScroller.scrollY;
        }
        int a;
        // Background rows are 24 px high and columns 64 px wide (b << 6), drawn from one row above
        // the view to two beyond it.
        for (a = me.scrollY / 24 - 1; a < me.scrollY / 24 + main.canvas.height / 24 + 2; a++) {
            for (int b = CameraScroller.scrollX / 64; b < CameraScroller.scrollX / 64 + main.canvas.width / 64 + 2; b++) {
                tileGraphics.drawImage(BaseScreen.gridTile, b << 6, a * 24, 0);
            }
        }
        // only the rows near the visible area are drawn
        int cur = 0;
        // First cell drawn is one row above the top visible row. Example: scrollY 200, cellSize
        // 80, 2 columns gives 2 * 2 - 2 = 2.
        cur = scrollY / cellSize * columns - columns;
        if (cur < 0) {
            cur = 0;
        }

        int last = 0;
        // Covers the visible rows plus two extra rows, then is clamped to the item count. With
        // height 320 this is 2 + 8 + 4 = 14.
        last = cur + main.canvas.height / cellSize * columns + (columns << 1);
        if (last > items.size()) {
            last = items.size();
        }

        int i = cur;
        // Adds to the earlier -scrollY shift, so a and y below are cell centres inside the grid.
        g.translate(offsetX, offsetY);
        while (i < last) {
            a = i % columns * cellSize;
            int y = i / columns * cellSize;
            CellData ft = (CellData) items.elementAt(i);
            itemRenderer.drawFrame(ft.row, a, y, 0, 3, g);
            // The selected cell gets a cell-sized outline unless hideSelection is set.
            if (!hideSelection && i == mode) {
                g.setColor(15530985);
                g.drawRect(a - cellSize / 2, y - cellSize / 2, cellSize, cellSize);
            }

            if (ft.locked) {
                g.drawImage(lockImage, a - cellSize / 4, y - cellSize / 4, Graphics.HCENTER | Graphics.VCENTER);
            }

            // The type number is drawn near the centre, 4 px lower for variant 0; a label appears
            // bottom-right only when score is positive.
            main.canvas.labelFont.drawString(g, ft.type + "", a, y - 7 + (banVariant == 0 ? 4 : 0), 2);
            if (ft.score > 0) {
                main.canvas.smallFont.drawString(g, ft.label, a + cellSize / 2 - 1, y + cellSize / 2 - 11, 1);
            }

            if (ft.selected) {
                g.drawImage(playImage, a - cellSize / 2 + 9, y + cellSize / 2 - 18, 0);
            }

            // In variant 1, column values below 4 are drawn bottom-left.
            if (banVariant == 1 && ft.column < 4) {
                main.canvas.smallFont.drawString(g, ft.column + "", a - cellSize / 2 + 14, y + cellSize / 2 - 18, 0);
            }
            ++i;
        }
    }

    public final void onIdle() {
    }

    public final void update() {
        super.update();
    }

    static void openTableNumberInput(final BanGridScreen screen) {
        // Uses input mode 1, where the password prompts use 0.
        main.canvas.messageDialog.show("Đến bàn số..", new ParseInputAction(screen), 1);
        main.canvas.activeDialog = main.canvas.messageDialog;
    }

    /** "Đến bàn số.." (ConnectAction). */
    static void showTableInput(final BanGridScreen screen) {
        openTableNumberInput(screen);
    }

    static void requestReady(final BanGridScreen screen) {
        // The scroller's dirty flag is cleared before the ready packet is sent and the screen
        // closes.
        main.canvas.scroller.dirty = false;
        PacketSender.getInstance().sendReady();
        main.canvas.closeScreen();
    }

    public final void setItems(Vector items) {
        this.items = items;
        // Does not lay the grid out again; layoutItems (run by showScreen) must follow for the
        // scroller to match the new count.
        rightCommand = chooseTab;
    }

    public final void layoutItems() {
        // Rows are the ceiling of size / columns. Example: 5 items in 2 columns gives 3 rows.
        int rowsCount = items.size() / columns;
        if (items.size() % columns != 0) {
            rowsCount++;
        }

        // Content height is rows * cellSize + 10. The viewport height is reduced by extraHeight,
        // half of offsetY and 20 more.
        main.canvas.scroller.setup(offsetX - cellSize / 2, offsetY - cellSize / 2, cellSize, cellSize, columns * cellSize, rowsCount * cellSize + 10, main.canvas.width, main.canvas.height - BaseScreen.extraHeight - offsetY / 2 - 20, items.size());
    }

    public final void setMode(int i, boolean accept) {
        // Accepting a slot that is already selected runs the right command (Choose). Indices
        // outside the list are not passed to the base class.
        if (accept && mode == i && rightCommand != null) {
            rightCommand.action.execute();
        }
        if (i >= 0 && i < items.size()) {
            super.setMode(i, accept);
        }
    }

    /**
     * Repeats the static initializer's work, including banVariant = 1.
     */
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ul");
        banVariant = 1;
    }

    public static void staticSuperCleaningRoutine() {
        // Clearing instance makes getInstance build a new screen, and clearing itemRenderer makes
        // loadResources load the images again; banVariant becomes 0 here, not 1.
        instance = null;
        banVariant = 0;
        itemRenderer = null;
        lockImage = null;
        playImage = null;
    }
}
