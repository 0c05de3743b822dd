/*
 * Full-screen singleton grid of MenuItemData entries, drawn over a tiled wood background, with a
 * board frame per cell and optional lock, kind number, label, play icon and state count. setItems
 * must supply the vector before enterFullScreen, because updateScrollbar and painting read it.
 * Selecting an entry whose visible flag is set asks for a password; any other entry sends the
 * dialog mode and the entry kind over the network, then dismisses the screen. The static images
 * and sheet are shared and are released by staticSuperCleaningRoutine.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public final class ShopDialog
  extends BaseCanvas
{
  public static ShopDialog instance;
  public static byte style;
  
  private static SpriteSheet boardView;
  
  static
  {
    CalraRel.classLoaded("db");
    style = 1;
  }
  
  public static ShopDialog getInstance()
  {
    if (instance == null) {
      return instance = new ShopDialog();
    }
    return instance;
  }
  
  private static Image lockImage;
  private static Image playImage;
  private MenuItem menuCommand;
  private MenuItem chooseCommand;
  private MenuItem closeCommand;
  private byte cellSize;
  private int columns;
  private int offsetX;
  private int offsetY;
  private int scrollY = 0;
  
  public byte mode;
  
  Vector items;
  
  int pageCount;
  
  public final void enterFullScreen()
  {
    // Resets the selection and the scroller to the first entry, then recomputes the scroll bounds
    // from the current items.
    rightCommand = this.closeCommand;
    centerCommand = this.chooseCommand;
    leftCommand = this.menuCommand;
    
    modeIndex = 0;
    main.Display.scroller.reset(0);
    updateScrollbar();
    
    // loadImages returns early once boardView exists, so the lock, wood and play images load only
    // on the first entry. The board sheet is reloaded on every entry for the current style.
    loadImages();
    
    ImageLoader.open("/ongame.av");
    
    String name;
    int frameWidth;
    int frameHeight;
    
    // Frame size depends on scale and style: 48x48 at scale 1; otherwise 80 wide and 80 high, or
    // 41 high when style is 0.
    if (Config.scale == 1)
    {
      name = "ban" + style;
      frameWidth = 48;
      frameHeight = 48;
    }
    else
    {
      name = "ban" + style;
      frameWidth = 80;
      frameHeight = style == 0 ? 41 : 80;
    }
    boardView = SpriteSheet.load(name, frameWidth, frameHeight);
    ImageLoader.close();
    
    super.enterFullScreen();
  }
  
  public static void loadImages()
  {
    if (boardView != null) {
      return;
    }
    ImageLoader.open("/ongame.av");
    lockImage = ImageLoader.load("lock");
    BaseCanvas.tileImage = ImageLoader.load("wood");
    playImage = ImageLoader.load("play");
    ImageLoader.close();
  }
  

  public ShopDialog()
  {
    this.menuCommand = new MenuItem("Menu", new MainMenuAction2(this));
    this.chooseCommand = new MenuItem("Ch\u1ecdn", new RedrawAction2(this));
    this.closeCommand = new MenuItem("\u0110\u00f3ng", new RefreshAction6(this));
    centerCommand = this.chooseCommand;
    
    // Cell size grows by 20 per size level from 60. Columns drop by one when less than half a cell
    // of margin would remain. For example, width 240 and cell 60 give 4 columns; 240 exceeds 210,
    // so 3 columns remain, and offsetX centres them at (240-180)/2+30 = 60.
    this.cellSize = ((byte)(60 + main.Display.sizeLevel * 20));
    this.columns = (main.Display.width / this.cellSize);
    if (this.columns * this.cellSize > main.Display.width - this.cellSize / 2) {
      this.columns -= 1;
    }
    this.offsetX = (this.cellSize / 2);
    // The extra 20 pixels leave room above the first row.
    this.offsetY = (this.cellSize / 2 + 20);
    if (main.Display.width > this.columns * this.cellSize) {
      this.offsetX = ((main.Display.width - this.columns * this.cellSize) / 2 + this.cellSize / 2);
    }
  }
  
  protected final void showPasswordPrompt()
  {
    main.Display.inputDialog.show("Password:", new SubmitScoreAction(this), 0);
    main.Display.activeDialog = main.Display.inputDialog;
  }
  
  protected final void onSelect()
  {
    MenuItemData item;
    // The entry at the current selection index decides the branch: a set visible flag opens the
    // password prompt with an UnlockAction, otherwise the kind is sent with empty text.
    if ((item = (MenuItemData)this.items.elementAt(modeIndex)).visible)
    {
      main.Display.inputDialog.show("Password:", new UnlockAction(this), 0);
      main.Display.activeDialog = main.Display.inputDialog;
    }
    else
    {
      NetworkSender.getInstance().sendTextAction(this.mode, item.kind, "");
      main.Display.dismiss();
    }
  }
  
  public final void paint(Graphics g)
  {
    paintOverlay(g);
    super.paint(g);
  }
  
  public final void paintOverlay(Graphics g)
  {
    // Clips to the screen plus the bottom strip, then shifts drawing up by the scroll offset so
    // the grid can be drawn in content coordinates.
    g.translate(0, 0);
    g.setClip(0, 0, main.Display.width, main.Display.height + main.Display.bottomHeight);
    g.translate(0, -this.scrollY);
    Graphics tileGraphics = g;
    ShopDialog dialog = this;
    // Only the screen currently shown takes its vertical scroll from the scroller's clampedX.
    if (main.Display.currentScreen == dialog) dialog.scrollY = ScrollController.clampedX;
    // Tiles 64x24 wood images over the visible band, with a spare row above and two extra rows and
    // columns beyond, so edge tiles stay covered while scrolling.
    for (int row = dialog.scrollY / 24 - 1; row < dialog.scrollY / 24 + main.Display.height / 24 + 2; row++) {
      for (int column = ScrollController.clampedY / 64; column < ScrollController.clampedY / 64 + main.Display.width / 64 + 2; column++) {
        tileGraphics.drawImage(BaseCanvas.tileImage, column << 6, row * 24, 0);
      }
    }
    int first;
    // Only rows near the viewport are drawn: first starts one row above the top visible row,
    // clamped at 0, and last covers a screen of rows plus two more, capped at the item count. For
    // example, scrollY 130, cell 60 and 3 columns give first = 2*3-3 = 3.
    if ((first = this.scrollY / this.cellSize * this.columns - this.columns) < 0) {
      first = 0;
    }
    int last;
    if ((last = first + (main.Display.height / this.cellSize) * this.columns + (this.columns << 1)) > this.items.size()) {
      last = this.items.size();
    }
    g.translate(this.offsetX, this.offsetY);
    for (int index = first; index < last; index++)
    {
      // Indexes map row-major to cell centres, since the offsets already include half a cell;
      // index 4 with 3 columns is column 1, row 1.
      int x = index % this.columns * this.cellSize;
      int y = index / this.columns * this.cellSize;
      MenuItemData item = (MenuItemData)this.items.elementAt(index);
      
      // The entry's level selects the frame, and anchor 3 centres it on the cell.
      boardView.drawFrame(item.level, x, y, 0, 3, g);
      
      if ((!selectionHidden) && (index == modeIndex))
      {
        g.setColor(15530985);
        g.drawRect(x - this.cellSize / 2, y - this.cellSize / 2, this.cellSize, this.cellSize);
      }
      
      if (item.visible)
      {
        g.drawImage(lockImage, x - this.cellSize / 4, y - this.cellSize / 4, 3);
      }
      
      // Style 0 draws the kind text 4 pixels lower.
      main.Display.labelFont.drawString(g, new StringBuffer().append(item.kind).toString(), x, y - 7 + (style == 0 ? 4 : 0), 2);
      
      if (item.value > 0)
      {
        main.Display.smallFont.drawString(g, item.label, x + this.cellSize / 2 - 1, y + this.cellSize / 2 - 11, 1);
      }
      
      if (item.enabled)
      {
        g.drawImage(playImage, x - this.cellSize / 2 + 9, y + this.cellSize / 2 - 18, 0);
      }
      
      // The state number appears only in style 1 and only for states below 4.
      if ((style == 1) && (item.state < 4))
      {
        main.Display.smallFont.drawString(g, item.state + "", x - this.cellSize / 2 + 14, y + this.cellSize / 2 - 18, 0);
      }
    }
  }
  


  public final void update()
  {
    super.update();
  }
  
  public final void setItems(Vector items)
  {
    this.items = items;
    centerCommand = this.chooseCommand;
  }
  
  public final void updateScrollbar()
  {
    // Rounds the row count up: 7 items in 3 columns gives 3 rows.
    int rows = this.items.size() / this.columns;
    if (this.items.size() % this.columns != 0) { rows++;
    }
    main.Display.scroller.configure(this.offsetX - this.cellSize / 2, this.offsetY - this.cellSize / 2, this.cellSize, this.cellSize, this.columns * this.cellSize, rows * this.cellSize + 10, main.Display.width, main.Display.height - BaseCanvas.screenPad - this.offsetY / 2 - 20, this.items.size());
  }
  



  public final void setMode(int index, boolean confirm)
  {
    // A confirm on the already selected index runs the centre command's action. The base class
    // then moves the selection only for indexes inside the item list.
    if ((confirm) && (modeIndex == index) && (centerCommand != null)) {
      centerCommand.action.run();
    }
    
    if ((index >= 0) && (index < this.items.size())) {
      super.setMode(index, confirm);
    }
  }
  
  public final void onHide() {}
  
  static void showGoToTableDialog(ShopDialog dialog)
  {
    main.Display.inputDialog.show("\u0110\u1ebfn b\u00e0n s\u1ed1..", new ParseIdAction(dialog), 1);
    main.Display.activeDialog = main.Display.inputDialog;
  }
  
  static void exitBoard(ShopDialog dialog)
  {
    // Marks the shared scroller uninitialized, sends a ping and dismisses the screen; the dialog
    // argument is not used.
    ScrollController scroller;
    (scroller = main.Display.scroller).initialized = false;
    
    NetworkSender.getInstance().sendPing();
    
    main.Display.dismiss();
  }
  
  public static void staticClinitSuperClone()
  {
    CalraRel.classLoaded("db");
    style = 1;
  }
  
  public static void staticSuperCleaningRoutine()
  {
    // Sets each static back to its empty value; staticClinitSuperClone sets style back to 1.
    instance = null;
    style = 0;
    boardView = null;
    lockImage = null;
    playImage = null;
  }
}
