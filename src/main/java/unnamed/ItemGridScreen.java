/*
 * This is a singleton overlay screen that draws over a parent screen and shows tabbed grids of
 * MenuItem2 cells, five per row. Each tab has either a Vector of items or a single fallback item.
 * setItems must run before update, handleInput or paint, because those read itemLists and slots.
 * Keys and pointer taps move a cursor or switch tabs, and the item under the cursor becomes
 * selectItem. A quantity popup, flagged by active, takes over the arrow keys to pick 0 to 99.
 * Queued messages appear below a two-row grid, or as a tooltip that shows after the cursor rests
 * for a second. Almost all layout and selection state is static, so every caller shares it.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public class ItemGridScreen extends BaseScreen {
    /**
     * Created lazily by getInstance and cleared by staticSuperCleaningRoutine.
     */
    public static ItemGridScreen instance;
    private static String[] labels;
    private static int itemCount;
    private static int originX;
    public static int originY;
    public static int panelWidth;
    private static int panelHeight;
    public static int cellSize;
    /**
     * columns is 5 for a tab with a list and 1 for a fallback tab. rows counts every grid row,
     * including padding rows, and is never below visibleRows. visibleRows is either 2 or 5.
     */
    private static int columns, rows, visibleRows;
    private static int lineHeight2;
    /**
     * The current tab. It indexes itemLists, labels, slots and fallbackItems together.
     */
    public static int index;
    /**
     * There is one list of MenuItem2 per tab. A null entry means the tab shows the fallbackItems
     * element at the same index.
     */
    public Vector[] itemLists;
    private Vector fallbackItems;
    private MenuItem2[] slots;
    /**
     * The cell position in the current tab. The row is cursor / columns and the column is cursor %
     * columns.
     */
    public static int cursor;
    /**
     * While true, the quantity popup is open: keys 4 and 6 change the quantity, and setMode is
     * ignored.
     */
    public static boolean active;
    private static int quantity;
    /**
     * Set to minus half a cell in the two-row layout, which makes the clip half a cell taller.
     * Otherwise it is 0.
     */
    private static int scrollOffset;
    private static Vector messages;
    public static BaseScreen parent;
    
    private int slideOffset;
    /**
     * Time of the last selection change, in seconds. The tooltip appears once a full second has
     * passed since then.
     */
    private int lastTick = 0;
    public boolean compact = false;
    
    public static boolean needsRefresh;
    private static int popupWidth;
    private static int popupHeight;
    private static String popupText;
    
    /**
     * Frame countdowns set to 5 on each quantity change and passed to drawPanel.
     */
    private int upFlash, downFlash;
    private boolean pointerDown = false;
    private boolean cursorHidden = false;
    private int messageWidth = Scale.scale * 80;

    static {
        CalraRel.classLoaded("bax");
        columns = 5;
        visibleRows = 5;
        cursor = 0;
        active = false;
        quantity = 0;
        scrollOffset = 0;
        messages = new Vector<>();
        needsRefresh = false;
        popupWidth = 0;
        popupText = "";
    }

    public static ItemGridScreen getInstance() {
        if (instance == null) {
            instance = new ItemGridScreen();
        }
        return instance;
    }

    public final void showScreen() {
        parent = main.game.currentScreen; // previousScreen is the same value, but synced only once a frame
        // Starts the slide offset 50 pixels below the screen; update halves it toward zero each
        // frame.
        slideOffset = main.game.screenHeight + 50;
        lastTick = (int)(System.currentTimeMillis() / 1000L);
        needsRefresh = true;
        popupWidth = 86;
        if (main.game.sizeLevel != 0) {
            popupWidth = 86 + 40 * main.game.sizeLevel;
        }
        super.showScreen();
    }

    public ItemGridScreen() {
        lineHeight2 = Scale.lineHeight + 2;
        // For example, at scale 1 this is 24, and at sizeLevel 1 it is fixed at 35. A 24 cell
        // gives a panelWidth of 120 + 13 + padding.
        cellSize = 24 * Scale.scale;
        
        if (main.game.sizeLevel == 1) {
            cellSize = 35;
        }
        
        panelWidth = cellSize * 5 + 11 + Scale.padding + 2;
        panelHeight = cellSize * 6 + 10 + Scale.padding;
        
        // Must follow the panelHeight assignment, because originY is centred using panelHeight.
        layoutPanel();
        
        this.closeItem = new MenuItem2("Đóng", new ClearFlagAction(this));
        this.selectItem = new MenuItem2("Chọn", new RefreshAction12(this));
        
        // For example, at scale 1 and sizeLevel 0 this is 25 + 40 + 0 = 65.
        popupHeight = 25 * (2 - Scale.scale) + 40 * (main.game.sizeLevel + 1) + 10 * (Scale.scale - 1);
    }

    public static void layoutPanel() {
        // Centres five cells on centerX, and centres the panel vertically in the height left after
        // extraHeight.
        originX = main.game.centerX - cellSize * 5 / 2;
        originY = (main.game.screenHeight - BaseScreen.extraHeight) / 2 - panelHeight / 2;
    }

    public static int getQuantity() {
        return quantity;
    }

    public static void open() {
        active = true;
        // Computes the popup text for the current cursor at the current quantity.
        updateQuantityText();
    }

    public static boolean isActive() {
        return active;
    }

    public static void addMessage(String text) {
        if (text != null) {
            // The pixel width is stored with the text so that drawing can tell when a message
            // overflows and needs to scroll.
            messages.addElement(new TimedMessage(text, main.game.font.stringWidth(text)));
        }
    }

    /**
     * Resets to tab 0, closes the popup and allocates a fresh slots array, which drops earlier
     * setSlot calls. labels needs at least as many entries as lists.
     */
    public final void setItems(String[] labels, Vector[] lists, Vector fallback) {
        index = 0;
        this.itemLists = lists;
        slots = new MenuItem2[this.itemLists.length];
        fallbackItems = fallback;
        this.labels = labels;
        itemCount = this.itemLists.length;
        active = false;
        
        ListBox.getInstance().setup(this.labels[index], panelWidth, panelHeight, itemCount);
        this.updateSelection();
    }

    public final void updateSelection() {
        // Every tab change starts the cursor at the first cell.
        cursor = 0;
        
        // A fallback tab reports one item to the scroller.
        int itemCount = 1;
        if (itemLists[index] != null) {
            // The floor division decides the layout before the remainder row is added. With 14
            // items, 14 / 5 = 2, so the grid has 2 visible rows even though it has 3 rows. With 15
            // items, 15 / 5 = 3, so it has 5 visible rows, and rows is raised to 5.
            rows = itemLists[index].size() / 5;
            // short lists get a two-row grid with the messages listed below it
            if (rows < 3 || compact) {
                visibleRows = 2;
            } else {
                visibleRows = 5;
            }
            if (itemLists[index].size() % 5 != 0) {
                ++rows;
            }
            if (rows < visibleRows) {
                rows = visibleRows;
            }
        }
        
        if (itemLists[index] == null) {
            columns = 1;
        } else {
            itemCount = itemLists[index].size();
            columns = 5;
        }
        
        scrollOffset = -cellSize / 2;
        if (visibleRows > 2) {
            scrollOffset = 0;
        }
        
        // The scroller gets the grid's top-left corner below the tab header, the cell size,
        // content of 5 cells by rows cells, and a viewport of visibleRows cells minus
        // scrollOffset.
        main.game.scroller.configure(originX + 5, ListBox.getInstance().top + ListBox.lineHeight + Scale.padding, 
                cellSize, cellSize, cellSize * 5, cellSize * rows, 
                cellSize * 5, visibleRows * cellSize - scrollOffset, itemCount);
        
        this.updateItem();
        ListBox.getInstance().setSelectedItem(labels[index], index);
    }

    public final void update() {
        // The underlying screen keeps updating while this overlay is shown.
        parent.update();
        
        // ease the slide-in offset toward zero
        if (slideOffset != 0) {
            final int n = slideOffset;
            // The arithmetic shift rounds toward minus infinity. From 75 the offset goes 37, 18,
            // 9, 4, 2, 1, 0. A negative offset stops at -1, which the next check forces to 0.
            slideOffset = n + (-n >> 1);
        }
        if (slideOffset == -1) {
            slideOffset = 0;
        }
        
        if (itemLists[index] != null) {
            int itemCount = itemLists[index].size();
            // Calls onSelect on every item of the current tab each frame, not only on the selected
            // one.
            for (int i = 0; i < itemCount; ++i) {
                ((MenuItem2)itemLists[index].elementAt(i)).onSelect();
            }
        }
        
        if (slots[index] != null) {
            // The left soft command follows the current tab's slot.
            leftCommand = slots[index];
        } else {
            leftCommand = null;
        }
    }

    public final void setSlot(MenuItem2 item, int slotIndex) {
        // slotIndex must be below the tab count given to the last setItems.
        slots[slotIndex] = item;
    }

    /** Other names at the call sites: addTab / setTabs ≡ setItems, setTabButton ≡ setSlot. */
    public final void addTab(String[] labels, Vector[] lists, Vector fallback) {
        setItems(labels, lists, fallback);
    }

    public final void setTabs(String[] labels, Vector[] lists, Vector fallback) {
        setItems(labels, lists, fallback);
    }

    public final void setTabButton(MenuItem2 item, int slotIndex) {
        setSlot(item, slotIndex);
    }

    /** Opens the tab at a position (FarmScreen2 opens the third tab). */
    public final void selectTab(int tab) {
        // An out-of-range tab is ignored.
        if (tab >= 0 && tab < itemCount) {
            index = tab;
            updateSelection();
        }
    }

    /** The quantity popup is open (FarmScreen2.sellAt asks for a quantity first): isActive / open. */
    public static boolean hasQuantity() {
        return isActive();
    }

    public static void askQuantity() {
        open();
    }

    /** ZoneButton's names of clearMessages / addMessage. */
    public static void clearInfo() {
        clearMessages();
    }

    public static void addInfoLine(String text) {
        addMessage(text);
    }

    public final void handleInput() {
        if (active) {
            // In the popup, key 4 lowers the quantity and key 6 raises it.
            if (main.game.isKeyPressed(4)) {
                changeQuantity(-1);
                upFlash = 5;
            } else if (main.game.isKeyPressed(6)) {
                changeQuantity(1);
                downFlash = 5;
            }
            
            // The dragging flag is cleared whenever the pointer is above the bottom bar.
            if (main.game.isPointerInRect(0, 0, main.game.screenWidth, main.game.screenHeight - main.game.bottomBar)) {
                main.game.dragging = false;
            }
            
            if (main.game.tapped) {
                // Places the popup under the cursor cell. If the popup would pass the left screen
                // edge, offsetX is moved so that its left edge lands on 0. If it would pass the
                // right edge, offsetX is moved back inside.
                int offsetX = cursor % columns * cellSize;
                int offsetY = (cursor / columns + 1) * cellSize;
                
                if (offsetX + cellSize / 2 - popupWidth / 2 + originX + 5 < 0) {
                    offsetX = -cellSize / 2 + popupWidth / 2 - originX - 5;
                } else if (offsetX + cellSize / 2 - popupWidth / 2 + popupWidth > main.game.screenWidth) {
                    offsetX = main.game.screenWidth - popupWidth - cellSize / 2 + popupWidth / 2;
                }
                
                offsetX += originX;
                offsetY += originY + ListBox.lineHeight + Scale.padding;
                
                // Each button row is a quarter of the popup height without its padding.
                int buttonHeight = (popupHeight - (Scale.padding << 1)) / 4;
                int offsetY2 = offsetY + (Scale.padding + 8);
                
                int offsetX2 = offsetX + cellSize / 2 - 35 * (main.game.sizeLevel + 1) / 2 - 2 - 10 - 10 * Scale.scale;
                int offsetY3 = offsetY2 + buttonHeight / 2 + buttonHeight - 15 * Scale.scale;
                
                // Both hit boxes are 20 + 20 * scale wide and 30 * scale tall. The plus box sits
                // 35 * (sizeLevel + 1) pixels right of the minus box.
                if (main.game.isPointerInRect(offsetX2, offsetY3, 20 + 20 * Scale.scale, 30 * Scale.scale)) {
                    changeQuantity(-1);
                    upFlash = 5;
                } else if (main.game.isPointerInRect(offsetX2 + 35 * (main.game.sizeLevel + 1), offsetY3, 20 + 20 * Scale.scale, 30 * Scale.scale)) {
                    changeQuantity(1);
                    downFlash = 5;
                }
            }
            
            if (upFlash > 0) {
                // The flash counters run down once per input pass.
                --upFlash;
            }
            if (downFlash > 0) {
                --downFlash;
            }
        } else {
            if (main.game.isKeyPressed(2)) {
                // Moves up only from below the first row. The scroller is told the new index so it
                // can keep that row in view.
                if (itemLists[index] != null && itemLists[index].size() > 0 && cursor / columns > 0) {
                    cursor -= columns;
                }
                main.game.scroller.setIndex(cursor);
                updateItem();
            } else if (main.game.isKeyPressed(4)) {
                // At the first column, or in a single-column tab, key 4 switches to the previous
                // tab. That tab switch resets the cursor to 0.
                if (cursor % columns != 0 && columns != 1) {
                    --cursor;
                } else {
                    changeTab(-1);
                }
                updateItem();
            } else if (main.game.isKeyPressed(6)) {
                // At column 4, or in a single-column tab, key 6 switches to the next tab.
                if (cursor % columns != 4 && columns != 1) {
                    ++cursor;
                } else {
                    changeTab(1);
                }
                updateItem();
            } else if (main.game.isKeyPressed(8)) {
                // rows includes padding rows, so the cursor can move onto empty cells. For
                // example, with 7 items, rows is 2 and key 8 moves cursor 4 to 9. updateItem then
                // falls back.
                if (columns == 5 && cursor / 5 + 1 < rows) {
                    cursor += columns;
                }
                main.game.scroller.setIndex(cursor);
                updateItem();
            }
            
            // A drag that starts over the tab header arms pointerDown; only the following tap
            // consumes it.
            if (main.game.dragging && main.game.isPointerInRect(0, ListBox.getInstance().top, main.game.screenWidth, ListBox.lineHeight)) {
                pointerDown = true;
            }
            
            if (main.game.tapped && pointerDown) {
                pointerDown = false;
                int stringWidth = main.game.font.stringWidth(labels[index]) + 10;
                
                int diff;
                // Compares the tap with the centre of the current label. More than half a label
                // width to the left selects the previous tab, and more than half to the right
                // selects the next.
                if ((diff = main.game.pointerX - (originX + 5 + index * ListBox.getInstance().rowHeight + stringWidth / 2)) < -stringWidth / 2) {
                    changeTab(-1);
                } else if (diff > stringWidth / 2) {
                    changeTab(1);
                }
            }
        }
        
        super.handleInput();
    }

    private void changeQuantity(int delta) {
        quantity += delta;
        
        // Wraps both ways: 0 - 1 gives 99, and 99 + 1 gives 0.
        if (quantity < 0) {
            quantity = 99;
        }
        if (quantity > 99) {
            quantity = 0;
        }
        
        updateItem();
        updateQuantityText();
    }

    public final void setMode(int newCursor, boolean playSound) {
        // Ignored while the popup is open.
        if (active) {
            return;
        }
        
        // Choosing the already selected cell again with a key, not a tap, runs that item's action
        // when playSound is true.
        if (!main.game.tapped && cursor == newCursor && selectItem != null && playSound) {
            selectItem.action.execute();
        }
        
        cursor = newCursor;
        updateItem();
    }

    private static void updateQuantityText() {
        if (index == 1) {
            // Tab 1 prices come from GameData.extraItems width and height. Other tabs use
            // values[0] and values[1] of GameData.entries. Either way, cursor must be a valid
            // index into that source.
            final ImageEntry entry = (ImageEntry)GameData.extraItems.elementAt(cursor);
            popupText = main.game.formatValues(entry.width * quantity, entry.height * quantity, true);
        } else {
            popupText = main.game.formatValues(GameData.entries[cursor].values[0] * quantity, GameData.entries[cursor].values[1] * quantity, true);
        }
        
        // Text width + 16 + 30 * sizeLevel, but never below 86 * scale. Any nonzero sizeLevel then
        // overrides the result, so sizeLevel 1 always gives 126.
        popupWidth = main.game.font.stringWidth(popupText) + 16 + 30 * main.game.sizeLevel;
        if (popupWidth < 86 * Scale.scale) {
            popupWidth = 86 * Scale.scale;
        }
        if (main.game.sizeLevel != 0) {
            popupWidth = 86 + 40 * main.game.sizeLevel;
        }
    }

    public final void changeTab(int delta) {
        index += delta;
        
        // Wraps for steps of one: from the last tab +1 goes to 0, and from 0 -1 goes to the last
        // tab.
        if (index == itemCount) {
            index = 0;
        }
        if (index < 0) {
            index = itemCount - 1;
        }
        
        updateSelection();
    }

    public final void updateItem() {
        // Uses the fallback when the tab has no list or the cursor is past the end of the list. A
        // null fallback element keeps the previous selectItem. With no matching fallback, the
        // selection becomes null.
        if (itemLists[index] != null && cursor < itemLists[index].size()) {
            selectItem = (MenuItem2)itemLists[index].elementAt(cursor);
        } else if (fallbackItems != null && index < fallbackItems.size()) {
            final MenuItem2 getItem;
            if ((getItem = (MenuItem2)fallbackItems.elementAt(index)) != null) {
                selectItem = getItem;
            }
        } else {
            selectItem = null;
        }
        
        // Resetting lastTick hides the tooltip for another second after each selection change.
        needsRefresh = true;
        lastTick = (int)(System.currentTimeMillis() / 1000L);
    }

    public final void setActive(boolean active) {
        // Hides the cursor highlight in paint.
        cursorHidden = active;
    }

    public final void paint(Graphics g) {
        // Draws the parent's extra layer and the overlay, then the tab header, before moving the
        // origin to the grid.
        parent.drawExtra(g);
        main.game.drawOverlay(g);
        ListBox.getInstance().paint(g);
        
        g.setColor(0);
        g.translate(originX, ListBox.getInstance().top + ListBox.lineHeight + Scale.padding);
        
        if (itemLists[index] != null) {
            g.setClip(0, 0, columns * cellSize, visibleRows * cellSize - scrollOffset);
            // CameraScroller.drawX is used as the vertical scroll position of the grid.
            g.translate(0, -CameraScroller.drawX);
            
            for (int i = 0; i < rows * 5; ++i) {
                // Frames are drawn for every row, including the empty padding cells.
                ListBox.drawFrame(g, cellSize * (i % 5), cellSize * (i / 5), cellSize, cellSize);
            }
            
            if (!cursorHidden) {
                // The highlight is inset three pixels inside the cursor cell.
                ListBox.fillRect(3 + cursor % columns * cellSize, cursor / columns * cellSize + 3, cellSize - 5, cellSize - 5, 2293623, g);
            }
            
            final int itemCount = itemLists[index].size();
            
            int visibleRowIndex;
            // Draws labels only from the first scrolled row through visibleRows + 1 rows. For
            // example, with cellSize 24 and drawX 60, the start is item 10 and the end is 10 + 30
            // = 40, limited to the list size.
            if ((visibleRowIndex = CameraScroller.drawX / cellSize * 5) < 0) {
                visibleRowIndex = 0;
            }
            int visibleRowEnd;
            if ((visibleRowEnd = CameraScroller.drawX / cellSize * 5 + (visibleRows + 1) * 5) > itemLists[index].size()) {
                visibleRowEnd = itemLists[index].size();
            }
            
            for (int i = visibleRowIndex; i < visibleRowEnd && i < itemCount; ++i) {
                ((MenuItem2)itemLists[index].elementAt(i)).drawLabel(g, cellSize * (i % 5), cellSize * (i / 5));
            }
            
            // Undoes the scroll translation and shifts down by minus scrollOffset, which is half a
            // cell in the two-row layout, before the messages are drawn.
            g.translate(0, CameraScroller.drawX - scrollOffset);
            g.setClip(0, 0, panelWidth - 9, panelHeight);
            
            if (visibleRows == 2) {
                if (messages != null && cursor < itemLists[index].size()) {
                    for (int i = 0; i < messages.size(); ++i) {
                        final TimedMessage message = (TimedMessage)messages.elementAt(i);
                        int offset = 0;
                        // Messages wider than the panel are ticked so that they scroll sideways. A
                        // negative offset is drawn as 0.
                        if (message.duration > panelWidth + 5) {
                            message.tick(panelWidth + 5);
                            if (message.offset >= 0) {
                                offset = message.offset;
                            }
                        }
                        main.game.textRenderer.drawText(g, message.text, 2 - offset, visibleRows * cellSize + i * lineHeight2, 0);
                    }
                }
            } else if (System.currentTimeMillis() / 1000L - lastTick >= 1L && !active && messages != null && cursor < itemLists[index].size()) {
                // tooltip box next to the cursor once it has rested for a second
                int boxX = cursor % columns * cellSize - messageWidth / 2 + cellSize / 2;
                int boxY = (cursor / columns + 1) * cellSize - CameraScroller.drawX + 5;
                int boxH = messages.size() * Scale.lineHeight + (Scale.padding << 1) + 8;
                
                // Flips the tooltip above the cell when it would run past the screen bottom, then
                // keeps its top on screen.
                if (boxY + boxH + originY + 12 > main.game.screenHeight) {
                    boxY -= boxH + cellSize + 10;
                }
                if (boxY + originY < 0) {
                    boxY = -originY;
                }
                
                // Keeps the tooltip inside the right and left screen edges.
                if (boxX + originX + 5 + messageWidth > main.game.screenWidth) {
                    boxX = main.game.screenWidth - (originX + 5 + messageWidth);
                } else if (boxX + originX < 0) {
                    boxX = -originX;
                }
                
                g.setClip(boxX, boxY, messageWidth, boxH * Scale.scale);
                main.game.renderer.drawBox(g, boxX, boxY, messageWidth, boxH, ListBox.colors[2], ListBox.colors[3], 1);
                
                int textX = boxX + Scale.padding;
                int textY = boxY + (Scale.padding - Scale.lineHeight / 2);
                
                for (int i = 0; i < messages.size(); ++i) {
                    final TimedMessage message2 = (TimedMessage)messages.elementAt(i);
                    int offset2 = 0;
                    if (message2.duration > messageWidth + 5) {
                        message2.tick(messageWidth);
                        if (message2.offset >= 0) {
                            offset2 = message2.offset;
                        }
                    }
                    main.game.textRenderer.drawText(g, message2.text, textX - offset2, textY + 5 + i * lineHeight2, 0);
                }
            }
            
            if (active) {
                // The renderer draws the quantity popup from copies of the current cursor, layout
                // and quantity state.
                final GameRenderer renderer = main.game.renderer;
                final int cursor = ItemGridScreen.cursor;
                final int columns = ItemGridScreen.columns;
                final int y = cellSize;
                final int popupX = popupWidth;
                final int originX = ItemGridScreen.originX;
                final int popupY = popupHeight;
                final int index = ItemGridScreen.index;
                final int quantity = ItemGridScreen.quantity;
                final String popupText = ItemGridScreen.popupText;
                final int upFlash = this.upFlash;
                final int downFlash = this.downFlash;
                final Graphics graphics = g;
                final GameRenderer gameRenderer = renderer;
                gameRenderer.drawPanel(graphics, cursor, columns, y, popupX, originX, popupY, index, quantity, popupText, upFlash, downFlash);
            }
        } else {
            // A fallback tab draws only its single item at the panel origin.
            g.setClip(0, 0, panelWidth - 15, panelHeight);
            ((MenuItem2)fallbackItems.elementAt(index)).drawLabel(g, 0, 0);
        }
        
        super.paint(g);
        main.game.drawOverlay(g);
    }

    public static void clearMessages() {
        // Also refreshes the popup text when the popup is open, so it stays in step with the
        // cursor and quantity.
        needsRefresh = false;
        messages.removeAllElements();
        if (active) {
            updateQuantityText();
        }
    }

    static void triggerCurrent(ItemGridScreen self) {
        // Expects the current tab to have a list. It runs the action of the item under the cursor,
        // then re-reads the selection.
        if (cursor < self.itemLists[index].size()) {
            ((MenuItem2)self.itemLists[index].elementAt(cursor)).action.execute();
            self.updateItem();
        }
    }

    public static void staticClinitSuperClone() {
        // Re-applies the same defaults as the static initializer.
        CalraRel.classLoaded("bax");
        columns = 5;
        visibleRows = 5;
        cursor = 0;
        active = false;
        quantity = 0;
        scrollOffset = 0;
        messages = new Vector<>();
        needsRefresh = false;
        popupWidth = 0;
        popupText = "";
    }

    public static void staticSuperCleaningRoutine() {
        instance = null;
        labels = null;
        itemCount = 0;
        originX = 0;
        originY = 0;
        panelWidth = 0;
        panelHeight = 0;
        cellSize = 0;
        columns = 0;
        rows = 0;
        visibleRows = 0;
        lineHeight2 = 0;
        index = 0;
        cursor = 0;
        active = false;
        quantity = 0;
        scrollOffset = 0;
        // messages becomes null here. staticClinitSuperClone must run before addMessage or
        // clearMessages are used again.
        messages = null;
        parent = null;
        needsRefresh = false;
        popupWidth = 0;
        popupHeight = 0;
        popupText = null;
    }
}
