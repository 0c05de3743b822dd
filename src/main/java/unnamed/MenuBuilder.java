/*
 * Shows a grid menu of MenuItem2 entries over the screen it was opened from, and that screen keeps
 * updating and painting underneath. setItems sizes and centers the cells, starts them off-screen
 * and shows the menu. update slides the cells into place, handleInput moves the selection by
 * pointer or keys and runs the active command on a tap, and paint draws the title and the grid.
 * One shared instance is reused, and close returns to the saved previous screen.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public final class MenuBuilder extends BaseScreen {
    public static MenuBuilder instance;
    /**
     * Index into items of the highlighted cell. setItems keeps it unless the new list is too short
     * for it.
     */
    public int selectedIndex;
    private int offsetX;
    private int offsetY;
    private int cellSize;
    private int timeLimit;
    private int cellWidth;
    private int columns;
    private int rowHeight;

    public boolean needsRedraw;
    public boolean showPrice;
    private Vector items;
    private short[] xPositions;
    private short[] scrollOffsets;
    private BaseScreen previousScreen;
    private MenuItem2 selectButton;
    private boolean dragging;
    
    public static MenuBuilder getInstance()
    {
        if(instance == null)
        {
            instance = new MenuBuilder();
            return instance;
        }
        else
        {
            return instance;
        }
    }

    public final void showScreen() {
        // Only a different screen is saved. Showing the menu while it is already current therefore
        // never makes it its own return target.
        if (main.canvas.currentScreen != this) {
            this.previousScreen = main.canvas.currentScreen;  //save the current scene
        }
        super.showScreen();
    }

    public MenuBuilder() {
        this.rowHeight = 45;
        this.showPrice = false;
        this.rightCommand = new MenuItem2("\u0110\u00f3ng", new CloseScreenCommand(this));
        this.selectButton = new MenuItem2("Ch\u1ecdn", new SelectMenuItemCommand(this));
        if (main.canvas.largeScreen) {
            this.scrollOffsets = new short[3];
        }
        // The defaults are 23 and 45. Each scale level sets the limit to 60 times that level, and
        // a scale level above 1 drops the row height to 30.
        this.timeLimit = 23;
        if (main.canvas.scaleLevel > 0) {
            this.timeLimit = 60 * main.canvas.scaleLevel;
        }
        if (main.canvas.scaleLevel > 1) {
            this.rowHeight = 30;
        }
    }

    public final void close() {
        this.previousScreen.showScreen();
        this.needsRedraw = false;
        GameState.entries.removeElement(null);
        GameState.select(null);
        this.activeCommand = null;
    }
    public final MenuItem2 createButton(final String s,
            final Action2 action,
            final int n) {
        // The action is wrapped in a ForwardingCommand tied to this menu before the icon button is
        // built.
        return new IconButton3(this, s, new ForwardingCommand(this, action), n);
    }

    /** GameController's names of createButton / setItems. */
    public final MenuItem createItem(final String s, final Action2 action, final int n) {
        return (MenuItem) createButton(s, action, n);
    }

    public final void show(final Vector items) {
        setItems(items);
    }

    /** The entries shown (SelectMenuItemCommand; twin PopupMenu.getItems). */
    static Vector getItems(MenuBuilder menu) {
        return menu.items;
    }

    public final void setItems(final Vector items) {
        this.items = items;
        if (main.canvas.largeScreen) {
            // With Scale.factor 2, a cell is 40*2+1*20 = 100 pixels, and cellWidth adds 2 per
            // factor to give 104.
            this.cellSize = 40 * Scale.factor + (Scale.factor - 1) * 20;
        } else {
            this.cellSize = 30;
        }
        this.cellWidth = this.cellSize + 2 * Scale.factor;
        this.offsetY = Scale.lineHeight << 1 ;
        this.offsetX = 0;
        if (items.size() * this.cellWidth < main.canvas.width) {
            this.offsetX = (main.canvas.width - (items.size() * this.cellWidth)) / 2;
        }
        this.offsetX += 5;
        this.xPositions = new short[items.size()];
        // cells start off-screen and slide into place in update()
        for (int i = 0; i < this.xPositions.length; ++i) {
            this.xPositions[i] = -40;
        }
        // Fits as many whole cells as the width allows and centers them, replacing the offset
        // computed above. For example, width 240 and cellWidth 32 give 7 columns and offsetX
        // (240-224)/2 = 8.
        this.columns = main.canvas.width / this.cellWidth;
        this.offsetX = (main.canvas.width - this.columns * this.cellWidth) / 2;
        this.needsRedraw = false;
        if (this.selectedIndex >= items.size()) {
            this.selectedIndex = 0;
        }
        this.showScreen();
        this.activeCommand = this.selectButton;
        this.showPrice = false;
    }

    public final void update() {
        this.previousScreen.update();
        for (int i = 0; i < this.xPositions.length; ++i) {
            // Each call moves a cell a third of its remaining gap, so from -40 toward 64 it goes
            // to -6 and then 17. It stops once the gap is under 3, because the step truncates to
            // 0.
            if (this.xPositions[i] != i % this.columns * this.cellWidth) {
                this.xPositions[i] += (i % this.columns * this.cellWidth - this.xPositions[i]) / 3;
            }
        }
    }

    public final void handleInput() {
        int index = 0;
        // Only presses above the first command bar hit the grid. The press is consumed and a drag
        // begins.
        if (main.canvas.pointerPressed && main.canvas.isPointerIn(0, 0, main.canvas.width, main.canvas.commandBars[0].y)) {
            main.canvas.pointerPressed = false;
            this.dragging = true;
            // map the pointer position to a grid cell
            final int row = (main.canvas.pointerY - this.offsetY) / this.cellWidth;
            final int column = (main.canvas.pointerX - this.offsetX) / this.cellWidth;
            // The number of rows is the item count divided by columns, rounded up. A column
            // outside the grid keeps the row's first index, so row 1 with 4 columns gives index 4.
            if (row < 0 || row >= this.items.size() / this.columns + ((this.items.size() % this.columns == 0) ? 0 : 1) ) {
                index = -1;
            } else {
                index = row * this.columns;
            }
            if (index >= 0 && column < this.columns && column >= 0) {
                index += column;
            }
            // Positions outside the items, such as an empty cell in the last row, leave the
            // selection unchanged.
            if (index >= 0 && index < this.items.size()) {
                this.selectedIndex = index;
            }
        }
        if (this.dragging) {
            final int dx = main.canvas.pointerX - main.canvas.pressX;
            final int dy = main.canvas.pointerY - main.canvas.pressY;
            if (main.canvas.pointerReleased) {
                this.dragging = false;
                // a tap without movement on the selected cell triggers it
                if (MathUtil.abs(dx) < 5 && MathUtil.abs(dy) < 5) {
                    final int row = (main.canvas.pointerY - this.offsetY) / this.cellWidth;
                    final int column = (main.canvas.pointerX - this.offsetX) / this.cellWidth;
                    if (row < 0 || row >= this.items.size() / this.columns + ((this.items.size() % this.columns == 0) ? 0 : 1)) {
                        index = -1;
                    } else {
                        index = row * this.columns;
                    }
                    if (index >= 0 && column < this.columns && column >= 0) {
                        index += column;
                    }
                    if (index == this.selectedIndex)
                    {
                        this.activeCommand.action.execute(); //execute event, perform action 
                    }
                }
            }
        }
        if (main.canvas.isKeyPressed(4)) 
        {
            // Key codes 4 and 6 step back and forward, wrapping between the first and last item.
            --this.selectedIndex;
            if (this.selectedIndex < 0) 
            {
                this.selectedIndex = this.items.size() - 1;
            }
        } 
        else if ( main.canvas.isKeyPressed(6) ) 
        {
            this.selectedIndex ++;
            if (this.selectedIndex >= this.items.size()) 
            {
                this.selectedIndex = 0;
            }
        } 
        else if ( main.canvas.isKeyPressed(2)  ) 
        {
            index = this.selectedIndex;
            // With 10 items in 4 columns, moving up from 1 gives -3, which becomes -3+4+8 = 9 in
            // the last row. From 3 the target would be 11, which does not exist, so the selection
            // stays.
            if ((index -= this.columns) < 0) 
            {
                // wrap to the same column in the last row
                if ((index += this.columns + this.items.size() / this.columns * this.columns) < this.items.size()) 
                {
                    this.selectedIndex = index;
                }
            }
             else 
            {
                this.selectedIndex = index;
            }
        } 
        else if (main.canvas.isKeyPressed(8)) 
        {
            this.selectedIndex += this.columns;
            // Moving past the end returns to the same column in the top row: 9 + 4 = 13 becomes 13
            // % 4 = 1.
            if (this.selectedIndex >= this.items.size()) 
            {
                this.selectedIndex = this.selectedIndex % this.columns;
            }
        }
        super.handleInput();
    }

    public final void paint(final Graphics graphics) {
        // The underlying screen's extras and the overlay are drawn first so the menu sits on top.
        this.previousScreen.drawExtra(graphics);
        main.canvas.drawOverlay(graphics);
        final Graphics g = graphics;
        final MenuBuilder menuBuilder = this;
        final MenuItem2 current = (MenuItem2) menuBuilder.items.elementAt(menuBuilder.selectedIndex);
        // The title is the selected label, followed by the shop item's price when showPrice is set
        // and an item is selected.
        main.canvas.font.drawString(g, new StringBuffer(String.valueOf(current.label)).append((ShopItem.selected != null && menuBuilder.showPrice) ? new StringBuffer(" ").append(ShopItem.selected.price).toString() : "").toString(), main.canvas.centerX, menuBuilder.offsetY / 4, 2);
        g.translate(menuBuilder.offsetX, menuBuilder.offsetY);
        for (int i = menuBuilder.items.size() - 1; i >= 0; --i) {
            final int plain = 0;
            final MenuItem2 item = (MenuItem2) menuBuilder.items.elementAt(i);
            int style = plain;
            if (i == menuBuilder.selectedIndex) {
                style = 4;
            }
            // Row y comes from the index and x from the animated position. The selected cell uses
            // frame style 4, and each label is centered in its cell.
            main.canvas.frame.draw(g, menuBuilder.xPositions[i], i / menuBuilder.columns * menuBuilder.cellWidth, menuBuilder.cellSize, menuBuilder.cellSize, style);
            item.drawLabel(g, menuBuilder.cellWidth / 2 + menuBuilder.xPositions[i], menuBuilder.cellWidth / 2 + i / menuBuilder.columns * menuBuilder.cellWidth);
        }
        super.paint(graphics);
    }
}
