package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * The house screen (BS; written once for both families). The house is a map shown by the park's map view; this
 * screen adds the furniture (MapItemSprite objects in GameState.objects) from the server snapshot S2C -65, the
 * visitors, the owner's menu and the grid cursor used to place, move and remove furniture and to edit the floor
 * layout (GameState.layout). Fed by PacketHandler4 (BS) / PacketHandler3 (BC): -73 image data, -74 add, -66 remove,
 * -43 player list, -46 message, -65 snapshot, -67 choice.
 * The other names of this class form one chain (PlacementScreen, MapScreen, LayoutEditor, InventoryView,
 * ScreenRouter, GameScreen2); the object is always a GameScreen2, so `this` fits every owner parameter.
 * The static accessors take the screen because the original inner classes reached its private fields that way;
 * each name is mapped to the field its twin call site names (e.g. getGridX ≡ BC getSavedX).
 */
public class PlacementScreen extends BaseScreen {
    private static GameScreen2 instance;
    /** Map file of the first house kind (the house maps are 68..70). */
    static final int HOUSE_MAP = 69;

    /** Grid cursor (cells) of the placing mode. */
    private int cursorX = -1, cursorY = -1;
    /** Cursor position remembered between two placements, -1 none. */
    private int savedX = -1, savedY = -1;
    /** Cell of the selected piece of furniture, -1 none. */
    private int targetX = -1, targetY = -1;
    /** Cell the selected piece of furniture is moved to. */
    private int cellX = -1, cellY = -1;
    /** Facing of the avatar and its walk toward the selected furniture. */
    private int direction;
    private int step;
    private int busy;
    private static final int MAX_STEP = 12;
    private int blink;
    /** Placing mode: cursor shown and moved, index of the furniture being placed. */
    private boolean placing;
    private boolean cursorVisible;
    private int placementType = -1;
    private String pendingName;
    /** Floor editor: on/off, edited cell, highlighted cell. */
    private boolean editing;
    private int selectedRow = -1, selectedColumn = -1, hoverRow = -1, hoverColumn = -1;
    /** Copy of GameState.layout taken when the floor editor opened. */
    public byte[] editedLayout;
    /** Event data kept until the player confirms it (ClearCacheAction moves it to GameState.pendingState). */
    public byte[] savedState;
    /** Owner of the house shown and its visitors (Player objects from S2C -67). */
    public int ownerId = -1;
    public Vector visitors = new Vector();
    /** Player list of S2C -43, shown in a panel until closed. */
    private PlayerInfo[] players;
    /** Furniture the owner can place (FarmData), and the selected piece on the map. */
    public Vector furniture = new Vector();
    /** The items the owner has (Records of the S2C -65 trailing list): the furniture "Đặt đồ" offers. */
    public Vector ownItems = new Vector();
    private MapItemSprite selected;

    public MenuItem2 menuButton;
    public MenuItem2 doneButton;
    public MenuItem2 closeButton;
    public MenuItem2 backCommand;

    public static GameScreen2 getInstance() {
        if (instance == null) {
            instance = new GameScreen2();
        }
        return instance;
    }

    public PlacementScreen() {
        this.menuButton = new MenuItem2("Menu", new ChestMenuItemsAction());
        this.backCommand = this.menuButton;
        this.doneButton = new MenuItem2("Xong", new ResetBoardAction((LayoutEditor) this));
        this.closeButton = new MenuItem2("Đóng", new ReloadAction3(this));
    }

    /** Opens the owner's (or visitor's) menu. A small named action so the constructor can build the key. */
    private final class ChestMenuItemsAction implements Action2 {
        public void run() {
            PlacementScreen.this.showMenu();
        }
    }

    // ---------------------------------------------------------------- server data

    /** S2C -65: the house snapshot. type/flag: house kind and lock flag; value: owner id; ids: floor layout. */
    public final void showSelection(byte type, int value, short[] ids, byte flag, Vector objects, Vector entities) {
        this.ownerId = value;
        byte[] layout = new byte[ids.length > 0 ? ids.length : main.SceneView.MAP_ROWS * 10]; // a locked house: a bare room
        for (int i = 0; i < ids.length; ++i) {
            layout[i] = (byte) ids[i];
        }
        GameState.layout = layout;
        // the floor is the house's map (file 69 + kind: map ids 68..70 draw furniture as whole images, MapItemSprite);
        // loading it clears the last place and brings the own avatar in, at the door (bottom middle)
        int scene = HOUSE_MAP + (type > 0 && type < 3 ? type : 0);
        GameState.storeMap(scene, layout);
        main.ui.map.load(scene);
        TargetInfo me = main.session.player;
        me.x = me.targetX = GameState.mapWidth * 12;
        me.y = me.targetY = (GameState.mapHeight - 1) * 24;
        CameraController.getInstance().updateCamera(scene);
        CameraController.getInstance().snapToTarget();
        for (int i = 0; i < objects.size(); ++i) {
            GameState.objects.addElement(objects.elementAt(i));
        }
        GameState.sortObjects(GameState.objects);
        this.ownItems = entities != null ? entities : new Vector(); // the owner's items (NetworkManager.readVector)
        this.reset();
        this.showScreen();
        main.canvas.hideWaiting();
        if (flag != 0 && !this.isOwner()) new PasswordPromptAction(this).execute(); // a locked house: "Mật khẩu:"
    }

    /** S2C -74: a piece of furniture was placed. */
    public final void addObject(MapItemSprite obj) {
        GameState.objects.addElement(obj);
        GameState.sortObjects(GameState.objects);
        main.canvas.hideWaiting();
        for (int i = 0; this.isOwner() && i < this.ownItems.size(); ++i) { // placed: no longer among the owner's items
            if (((Record) this.ownItems.elementAt(i)).id == obj.itemId) {
                this.ownItems.removeElementAt(i);
                break;
            }
        }
        if (this.pendingName != null) {
            main.canvas.showMessage("Đã đặt " + this.pendingName + ".");
            this.pendingName = null;
        }
    }

    /** S2C -66: a piece of furniture was taken away (position in cells). */
    public final void removeObject(MapItemSprite obj) {
        for (int i = 0; i < GameState.objects.size(); ++i) {
            Object o = GameState.objects.elementAt(i);
            if (o instanceof MapItemSprite) {
                MapItemSprite m = (MapItemSprite) o;
                if (m.itemId == obj.itemId && m.x == obj.x * 24 && m.y == obj.y * 24) {
                    GameState.objects.removeElementAt(i);
                    if (this.isOwner()) {
                        this.ownItems.addElement(new Record(m.itemId)); // back with the owner (a move places it again)
                    }
                    if (m == this.selected) {
                        this.clearSelection();
                    }
                    break;
                }
            }
        }
        main.canvas.hideWaiting();
    }

    /** S2C -73: image bytes of a furniture type. */
    public final void loadData(byte[] data, short dataId) {
        try {
            ItemRegistry.setImage(dataId, javax.microedition.lcdui.Image.createImage(data, 0, data.length));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** S2C -43: list of players (name, level, coins), shown until "Đóng". */
    public final void setPlayers(PlayerInfo[] infos) {
        this.players = infos;
        main.canvas.hideWaiting();
        this.updateKeys();
    }

    /**
     * S2C -46: a message of the house. Id 0 is the price of the new floor sent by "Xong": "Có" pays for it
     * (ConfirmAction2), "Không" puts the old floor back (ClearCacheAction); id 2 refuses it (the old floor again).
     */
    public final void showMessage(short messageId, String text) {
        main.canvas.hideWaiting();
        if (messageId == 0) {
            Vector keys = new Vector();
            keys.addElement(new MenuItem2("Có", new ConfirmAction2(this)));
            keys.addElement(new MenuItem2("Không", new ClearCacheAction(this)));
            main.canvas.a(text, keys);
            return;
        }
        main.canvas.showMessage(text);
        if (messageId == 2 && this.savedState != null) {
            new ClearCacheAction(this).run();
        }
        this.savedState = null;
    }

    /** The floor in GameState.pendingState becomes the house's again (ClearCacheAction through ResourceCache.clear). */
    public static void applyFloor() {
        byte[] floor = GameState.pendingState;
        if (floor != null && GameState.layout != null && floor.length == GameState.layout.length) {
            System.arraycopy(floor, 0, GameState.layout, 0, floor.length);
            showFloor();
        }
    }

    /** Copies the floor (GameState.layout) into the ground tiles the map layer draws. */
    private static void showFloor() {
        for (int i = 0; GameState.layout != null && i < GameState.layout.length && i < GameState.groundTiles.length; ++i) {
            GameState.groundTiles[i] = GameState.layout[i];
        }
    }

    /** S2C -67: type 0: the option (index) chosen for item value; else the visitors and their state. */
    public final void showChoice(byte type, byte index, short value, Vector list) {
        main.canvas.hideWaiting();
        if (type == 0) {
            this.placementType = index;
            this.savedX = this.savedY = -1;
            for (int i = 0; i < this.furniture.size(); ++i) {
                FarmData f = (FarmData) this.furniture.elementAt(i);
                if (f.id == value) {
                    new ApplyPlacementAction(this, i, f.name).perform();
                    return;
                }
            }
            return;
        }
        this.visitors = list;
        new VisitorsAction().run();
    }

    // ---------------------------------------------------------------- menus

    private boolean isOwner() {
        return this.ownerId == main.session.player.id;
    }

    /** "Menu": furniture, floor, chest and leaving for the owner; leaving for a visitor. */
    public final void showMenu() {
        Vector items = new Vector();
        if (this.isOwner()) {
            items.addElement(new MenuItem2("Đặt đồ", new SaveAction((LayoutEditor) this)));
            items.addElement(new MenuItem2("Lát nền", new RedrawAction((LayoutEditor) this)));
            items.addElement(new MenuItem2("Rương đồ", new ChestMenuAction(this)));
            items.addElement(new MenuItem2("Đuổi khách", new SubmitRequestAction((LayoutEditor) this))); // C2S -87: -67
        } else {
            items.addElement(new MenuItem2("Về nhà", new DeleteItemAction(this))); // the own house
        }
        items.addElement(new MenuItem2("Thăm nhà bạn", new VisitFriendAction()));
        items.addElement(new MenuItem2("Thoát", new ExitAction2(this)));
        main.canvas.menu.show(items, 0);
    }

    /** "Thăm nhà bạn": the friend list, whose "Chọn" goes to the chosen friend's house (UseItemAction2). */
    private final class VisitFriendAction implements Action2 {
        public void run() {
            new FriendsCommand(null).run(); // the friend list in select mode, as "Bạn bè" opens it
            SoundController.getInstance().centerCommand = new MenuItem2("Chọn", new UseItemAction2(PlacementScreen.this));
        }
    }

    /** The furniture list (SaveAction): the owner's items that are furniture. */
    public final void save() {
        this.furniture.removeAllElements();
        Vector menu = new Vector();
        Vector own = this.ownItems;
        for (int i = 0; own != null && i < own.size(); ++i) {
            FarmData f = ItemRegistry.findFarm(((Record) own.elementAt(i)).id);
            if (f != null) {
                int index = this.furniture.size();
                this.furniture.addElement(f);
                menu.addElement(new ItemDetailMenuItem(this, f.name, new ApplyPlacementAction(this, index, f.name),
                        f, 40, f.name, f.price + " xu"));
            }
        }
        if (menu.size() == 0) {
            main.canvas.showMessage("Không có đồ đạc.");
            return;
        }
        main.canvas.menu.show(menu, 0);
    }

    /** Menu of the selected piece of furniture (owner): move, turn, take away. */
    private void showObjectMenu() {
        Vector items = new Vector();
        FarmData f = ItemRegistry.findFarm(this.selected.itemId);
        String name = f != null ? f.name : "";
        items.addElement(new MenuItem2("Di chuyển", new MoveSelectedAction(f, name)));
        for (int d = 0; d < 4; ++d) {
            items.addElement(new IconMenuItem2(this, "Hướng " + (d + 1), new DirectionAction((MapScreen) this, d), d));
        }
        items.addElement(new MenuItem2("Cất đi", new TakeAwayAction(f, name)));
        items.addElement(new MenuItem2("Bỏ chọn", new ResetGameAction2(this)));
        main.canvas.menu.show(items, 0);
    }

    /** "Cất đi": the selected furniture goes back to the owner (S2C -66 takes it off the map). */
    private final class TakeAwayAction implements Action2 {
        private final FarmData item;
        private final String name;

        TakeAwayAction(FarmData item, String name) {
            this.item = item;
            this.name = name;
        }

        public void run() {
            PlacementScreen s = PlacementScreen.this;
            s.cellX = s.targetX;
            s.cellY = s.targetY;
            if (this.item != null) {
                new MapMoveAction(s, this.item, this.name).run();
            }
            s.reset();
        }
    }

    /** "Đuổi khách": the visitors of S2C -67 (avatars in the house); choosing one sends them away (RemoveEntityAction). */
    private final class VisitorsAction implements Action2 {
        public void run() {
            Vector items = new Vector();
            for (int i = 0; i < PlacementScreen.this.visitors.size(); ++i) {
                TargetInfo o = GameUtil.findCharacter(((Player) PlacementScreen.this.visitors.elementAt(i)).id);
                if (o != null && o.id != main.session.player.id) {
                    items.addElement(new MenuItem2(o.name, new RemoveEntityAction((MapScreen) PlacementScreen.this, o)));
                }
            }
            if (items.size() == 0) {
                main.canvas.showMessage("Không có khách.");
                return;
            }
            main.canvas.menu.show(items, 0);
        }
    }

    /** "Di chuyển": the selected furniture goes to the cursor: taken away, then placed again on "Đặt". */
    private final class MoveSelectedAction implements Action2 {
        private final FarmData item;
        private final String name;

        MoveSelectedAction(FarmData item, String name) {
            this.item = item;
            this.name = name;
        }

        public void run() {
            PlacementScreen s = PlacementScreen.this;
            s.placing = true;
            s.cursorVisible = true;
            s.cursorX = s.targetX;
            s.cursorY = s.targetY;
            s.leftCommand = new MenuItem2("Đặt", new MoveHereAction(this.item, this.name));
            s.centerCommand = null;
            s.rightCommand = s.closeButton;
        }
    }

    private final class MoveHereAction implements Action2 {
        private final FarmData item;
        private final String name;

        MoveHereAction(FarmData item, String name) {
            this.item = item;
            this.name = name;
        }

        public void run() {
            PlacementScreen s = PlacementScreen.this;
            s.cellX = s.targetX;
            s.cellY = s.targetY;
            if (this.item != null) {
                new MapMoveAction(s, this.item, this.name).run();
                new MapMoveAction2((MapScreen) s, this.item, this.name).execute();
            }
            s.reset();
        }
    }

    // ---------------------------------------------------------------- modes

    /** Back to walking: no placing, no selection, no editor. */
    public final void reset() {
        this.placing = false;
        this.cursorVisible = false;
        this.placementType = -1;
        this.editing = false;
        this.players = null;
        this.clearSelection();
        this.updateKeys();
    }

    private void clearSelection() {
        this.selected = null;
        this.targetX = this.targetY = -1;
        this.busy = 0;
    }

    private void updateKeys() {
        if (this.placing || this.editing) {
            return;
        }
        this.leftCommand = this.backCommand;
        this.centerCommand = null;
        this.rightCommand = this.players != null ? this.closeButton : null;
    }

    /** Leaves the house (ExitAction2; static so that the BC call GameScreen2.exit() reaches it too). */
    public static void exit() {
        getInstance().reset();
        GameState.layout = null;
        for (int i = GameState.objects.size() - 1; i >= 0; --i) {
            if (GameState.objects.elementAt(i) instanceof MapItemSprite) {
                GameState.objects.removeElementAt(i);
            }
        }
        main.canvas.showWaiting();
        Router.getInstance().sendRequest(8);
    }

    /** Floor editor (RedrawAction): opens it, or in it changes the floor of the edited cell. */
    public final void redraw() {
        if (GameState.layout == null) {
            return;
        }
        if (!this.editing) {
            this.editing = true;
            this.editedLayout = new byte[GameState.layout.length];
            System.arraycopy(GameState.layout, 0, this.editedLayout, 0, GameState.layout.length);
            ((GameScreen2) this).savedSettings = this.editedLayout;
            this.selectedRow = this.selectedColumn = 0;
            this.leftCommand = this.doneButton;
            this.centerCommand = new MenuItem2("Đổi", new RedrawAction((LayoutEditor) this));
            this.rightCommand = new MenuItem2("Hủy", new ReloadAction((LayoutEditor) this));
            return;
        }
        int i = this.selectedRow * GameState.mapWidth + this.selectedColumn;
        if (i >= 0 && i < GameState.layout.length) {
            GameState.layout[i] = (byte) ((GameState.layout[i] + 1) % 8);
            showFloor();
        }
    }

    /** "Hủy" in the floor editor (ReloadAction): restore the floor and close the editor. */
    public final void reload() {
        if (this.editedLayout != null && GameState.layout != null) {
            System.arraycopy(this.editedLayout, 0, GameState.layout, 0, this.editedLayout.length);
            showFloor();
        }
        this.editing = false;
        this.editedLayout = null;
        this.reset();
    }

    // ---------------------------------------------------------------- frame

    public void update() {
        if (this.busy != 0 && ++this.step >= MAX_STEP) {
            this.busy = 0;
        }
        if (!this.placing && !this.editing) {
            this.updateKeys();
        }
    }

    public void tick() {
        boolean modal = this.players != null || this.placing || this.editing;
        if (modal) {
            super.tick(); // the soft keys of the panel ("Đóng"), of placing ("Đặt", "Đóng") and of the floor editor
        }
        if (this.players != null) {
            if (main.canvas.pointerPressed || main.canvas.isKeyPressed(5)) {
                main.canvas.pointerPressed = false;
                this.players = null;
                this.updateKeys();
            }
            return;
        }
        if (this.placing || this.editing) {
            int dx = 0, dy = 0;
            if (main.canvas.isKeyPressed(4)) dx = -1;
            if (main.canvas.isKeyPressed(6)) dx = 1;
            if (main.canvas.isKeyPressed(2)) dy = -1;
            if (main.canvas.isKeyPressed(8)) dy = 1;
            if (main.canvas.pointerPressed) {
                CameraController c = CameraController.getInstance();
                int col = (main.canvas.pointerX + c.viewX) / (24 * Scale.factor);
                int row = (main.canvas.pointerY + c.viewY) / (24 * Scale.factor);
                if (this.editing) {
                    dx = col - this.selectedColumn;
                    dy = row - this.selectedRow;
                } else {
                    dx = col - this.cursorX;
                    dy = row - this.cursorY;
                }
                main.canvas.pointerPressed = false;
            }
            if (this.editing) {
                this.hoverColumn = this.selectedColumn = clamp(this.selectedColumn + dx, GameState.mapWidth);
                this.hoverRow = this.selectedRow = clamp(this.selectedRow + dy, GameState.mapHeight); // fire is "Đổi"
            } else {
                this.cursorX = clamp(this.cursorX + dx, GameState.mapWidth);
                this.cursorY = clamp(this.cursorY + dy, GameState.mapHeight);
            }
            return;
        }
        if (modal) {
            return; // a soft key closed the mode this frame
        }
        super.tick(); // the house's own soft keys ("Menu"), then the map layer as the park screen runs it
        main.ui.map.update();
        ParkView.input();
        ParkView.update();
        main.session.player.update();
        if (this.isOwner() && main.canvas.isKeyPressed(5)) {
            this.selectAtPlayer();
        }
    }

    private static int clamp(int v, int size) {
        return v < 0 ? 0 : (v >= size ? size - 1 : v);
    }

    /** Selects the piece of furniture nearest to the avatar (owner only). */
    private void selectAtPlayer() {
        int best = 48 * 48;
        this.selected = null;
        for (int i = 0; i < GameState.objects.size(); ++i) {
            Object o = GameState.objects.elementAt(i);
            if (o instanceof MapItemSprite) {
                MapItemSprite m = (MapItemSprite) o;
                int dx = m.x - main.session.player.x, dy = m.y - main.session.player.y;
                if (dx * dx + dy * dy < best) {
                    best = dx * dx + dy * dy;
                    this.selected = m;
                }
            }
        }
        if (this.selected != null) {
            this.targetX = this.selected.x / 24;
            this.targetY = this.selected.y / 24;
            this.showObjectMenu();
        }
    }

    public void paint(Graphics g) {
        drawExtra(g);
        main.ui.resetClip(g);
        CameraController c = CameraController.getInstance();
        int cell = 24 * Scale.factor;
        if (this.placing && this.cursorVisible && this.cursorX >= 0) {
            g.setColor(++this.blink % 10 > 4 ? 0xFFFF00 : 0xFF8000);
            g.drawRect(this.cursorX * cell - c.viewX, this.cursorY * cell - c.viewY, cell - 1, cell - 1);
        }
        if (this.editing && this.selectedColumn >= 0) {
            g.setColor(0x00FFFF);
            g.drawRect(this.selectedColumn * cell - c.viewX, this.selectedRow * cell - c.viewY, cell - 1, cell - 1);
        }
        if (this.selected != null && this.targetX >= 0) {
            g.setColor(0xFF0000);
            g.drawRect(this.targetX * cell - c.viewX, this.targetY * cell - c.viewY, cell - 1, cell - 1);
        }
        if (this.players != null) {
            int w = main.canvas.width - 20, h = 20 + this.players.length * 16;
            g.setColor(0x2F2F2F);
            g.fillRect(10, 20, w, h);
            for (int i = 0; i < this.players.length; ++i) {
                PlayerInfo p = this.players[i];
                main.canvas.font.drawString(g, p.name + "  Lv " + p.level + "  " + p.coins + " xu", 16, 30 + i * 16, 0);
            }
        }
        super.paint(g);
    }

    /** The floor, then furniture and avatars in depth order (map pixels); also under the message centre (ChatScreen2). */
    public void drawExtra(Graphics g) {
        main.ui.resetClip(g);
        main.ui.map.paintGround(g);
        main.ui.map.paintObjects(g);
        main.ui.map.paintForeground(g);
    }

    // ---------------------------------------------------------------- accessors (BS names)

    static int getGridX(PlacementScreen s) { return s.savedX; }
    static int getGridY(PlacementScreen s) { return s.savedY; }
    static void setGridX(PlacementScreen s, int v) { s.cursorX = v; }
    static void setGridY(PlacementScreen s, int v) { s.cursorY = v; }
    static int getSavedX(PlacementScreen s) { return s.cursorX; }
    static int getSavedY(PlacementScreen s) { return s.cursorY; }
    static void setSavedX(PlacementScreen s, int v) { s.savedX = v; }
    static void setSavedY(PlacementScreen s, int v) { s.savedY = v; }
    static int getX(PlacementScreen s) { return s.cursorX; }
    static int getY(PlacementScreen s) { return s.cursorY; }
    static void setX(PlacementScreen s, int v) { s.cellX = v; }
    static void setY(PlacementScreen s, int v) { s.cellY = v; }
    static int tileX(PlacementScreen s) { return s.cellX; }
    static int tileY(PlacementScreen s) { return s.cellY; }
    static int getTargetX(PlacementScreen s) { return s.targetX; }
    static int getTargetY(PlacementScreen s) { return s.targetY; }
    static void setCursorX(PlacementScreen s, int v) { s.targetX = v; }
    static void setCursorY(PlacementScreen s, int v) { s.targetY = v; }
    static void setDirection(PlacementScreen s, int d) {
        s.direction = d;
        s.step = 0;
        if (s.selected != null) {
            s.selected.tint = (byte) (d == 1 ? 2 : d == 2 ? 3 : d == 3 ? 1 : 0);
        }
    }
    static int getStep(PlacementScreen s) { return s.step; }
    static int getMaxStep() { return MAX_STEP; }
    static void setBusy(PlacementScreen s, int b) { s.busy = b; }
    static void setSelectable(PlacementScreen s, boolean b) { s.placing = b; }
    static void setVisible(PlacementScreen s, boolean b) { s.cursorVisible = b; }
    static void setPlacementType(PlacementScreen s, int index) { s.placementType = index; }
    static void resetGrid(PlacementScreen s) {
        s.placing = false;
        s.cursorVisible = false;
        s.placementType = -1;
        if (s.cursorX < 0) {
            s.cursorX = main.session.player.x / 24;
            s.cursorY = main.session.player.y / 24;
        }
    }
    static void clearState(PlacementScreen s) {
        s.clearSelection();
        s.updateKeys();
    }

    /** The name of the furniture whose placing was sent; shown when the server confirms it. */
    static void setName(PlacementScreen s, String name) {
        s.pendingName = name;
        main.canvas.showWaiting();
    }
    static void applyName(PlacementScreen s, String name) { setName(s, name); }
    static void setPendingName(PlacementScreen s, String name) { setName(s, name); }

    /** "Đặt": send the furniture of the list at the cursor, then leave the placing mode. */
    static void applyPlacement(PlacementScreen s, int index, String name) {
        if (index >= 0 && index < s.furniture.size()) {
            new MapMoveAction2((MapScreen) s, (FarmData) s.furniture.elementAt(index), name).execute();
        }
        s.reset();
    }
    static void reload(PlacementScreen s) { s.reset(); }

    // floor editor (LayoutEditor names)
    static void setSelectedRow(PlacementScreen s, int v) { s.selectedRow = v; }
    static void setSelectedColumn(PlacementScreen s, int v) { s.selectedColumn = v; }
    static void setHoverRow(PlacementScreen s, int v) { s.hoverRow = v; }
    static void setHoverColumn(PlacementScreen s, int v) { s.hoverColumn = v; }
    static void setEditing(PlacementScreen s, boolean b) { s.editing = b; }
    static void rebuild(PlacementScreen s) {
        s.savedState = s.editedLayout; // the old floor, put back if the new one is not paid for (ClearCacheAction)
        GameState.pendingState = GameState.layout; // the new floor, sent again with "Có" (ConfirmAction2)
        s.editedLayout = null;
        s.editing = false;
        s.updateKeys();
    }
}
