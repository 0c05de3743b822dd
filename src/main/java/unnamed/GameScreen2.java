package unnamed;

/**
 * BC name of the house screen (PlacementScreen) and the deepest class of its alias chain: the one object is a
 * GameScreen2. Holds the members under the names the BC actions and PacketHandler3 use, each delegating to the
 * house screen; where a BC accessor has the name of a BS one for another field, the overload taking a GameScreen2
 * maps it to the field the BC twin line names. The BC soft-key fields are BC menu items (MenuItemBase).
 */
public class GameScreen2 extends ScreenRouter {
    public MenuItemBase leftCommand, middleCommand, rightCommand, centerCommand, backCommand;
    /** The floor layout as it was when the editor opened (set by the house screen). */
    public byte[] savedSettings;
    /** Event data waiting for confirmation (TransferAction). */
    public byte[] pendingItem;

    // server data (PacketHandler3)
    public final void addSprite(MapSprite2 s) {
        addObject(new MapItemSprite(1, s.posX, s.posY, 1, s.imageId));
    }

    public final void removeSprite(MapSprite2 s) {
        removeObject(new MapItemSprite(1, s.posX, s.posY, 1, s.imageId));
    }

    public final void applyData(byte[] data, short id) {
        loadData(data, id);
    }

    public final void applyItems(ItemEntry2[] entries) {
        PlayerInfo[] infos = new PlayerInfo[entries.length];
        for (int i = 0; i < entries.length; ++i) {
            infos[i] = new PlayerInfo();
            infos[i].name = entries[i].label;
            infos[i].level = entries[i].count;
            infos[i].coins = entries[i].amount;
        }
        setPlayers(infos);
    }

    public final void showMessage(int id, String text) {
        showMessage((short) id, text);
    }

    public final void applyChoices(byte type, byte index, short value, java.util.Vector list) {
        showChoice(type, index, value, list);
    }

    public final void applyResult(byte type, int value, short[] ids, byte flag, java.util.Vector sprites, java.util.Vector entities) {
        java.util.Vector objects = new java.util.Vector();
        for (int i = 0; i < sprites.size(); ++i) {
            MapSprite2 s = (MapSprite2) sprites.elementAt(i);
            MapItemSprite m = new MapItemSprite(1, s.posX, s.posY, 1, s.imageId);
            m.tint = (byte) s.frameIndex;
            objects.addElement(m);
        }
        showSelection(type, value, ids, flag, objects, entities);
    }

    /** The house's item view after an item was dropped: show the inventory again. */
    public final void refreshItems() {
        FarmScreen.getInstance().showOwnItems(main.session.player, 1);
    }

    public void refresh() {
        refreshItems();
    }

    public final void show() {
        save();
    }

    public final void check() {
        showMenu();
    }

    // accessors under the BC names
    static int getSavedX(GameScreen2 s) { return getGridX(s); }
    static int getSavedY(GameScreen2 s) { return getGridY(s); }
    static int getCursorX(GameScreen2 s) { return getX(s); }
    static int getCursorY(GameScreen2 s) { return getY(s); }
    static void setCursorX(GameScreen2 s, int v) { setGridX(s, v); }
    static void setCursorY(GameScreen2 s, int v) { setGridY(s, v); }
    static void setCellX(GameScreen2 s, int v) { setX(s, v); }
    static void setCellY(GameScreen2 s, int v) { setY(s, v); }
    static int getTileX(GameScreen2 s) { return tileX(s); }
    static int getTileY(GameScreen2 s) { return tileY(s); }
    static void setSelectedX(GameScreen2 s, int v) { PlacementScreen.setCursorX(s, v); }
    static void setSelectedY(GameScreen2 s, int v) { PlacementScreen.setCursorY(s, v); }
    static int getStepCount(GameScreen2 s) { return getStep(s); }
    static int getMaxSteps() { return getMaxStep(); }
    static void setState(GameScreen2 s, int b) { setBusy(s, b); }
    static void setPlacing(GameScreen2 s, boolean b) { setSelectable(s, b); }
    static void setMoving(GameScreen2 s, boolean b) { setVisible(s, b); }
    static void setSelectedItem(GameScreen2 s, int v) {
        setPlacementType(s, v);
        if (v < 0) {
            setSelectedRow(s, v);
        }
    }
    static void setSelectedOption(GameScreen2 s, int v) { setSelectedColumn(s, v); }
    static void setEditingItem(GameScreen2 s, int v) { setHoverRow(s, v); }
    static void setHighlightedItem(GameScreen2 s, int v) { setHoverColumn(s, v); }
    static void setEditMode(GameScreen2 s, boolean b) { setEditing(s, b); }
    static void exitEditMode(GameScreen2 s) { rebuild(s); }
    static void resetPlacing(GameScreen2 s) { resetGrid(s); }
    static void clearSelection(GameScreen2 s) { clearState(s); }
    static void placeItem(GameScreen2 s, int index, String name) { applyPlacement(s, index, name); }
    static void onItemPlaced(GameScreen2 s, String name) { setName(s, name); }
    static void reset(GameScreen2 s) { reload(s); }
    static void refresh(GameScreen2 s) { reload(s); }
}
