/*
 * Runs the item shop as a single shared screen. openShop copies the player's look into a separate
 * basket Player, then filters ItemCatalog.items into the items list by shop mode, gender, price
 * and category, and lays out the panel. The selected item is tried on the basket through
 * refreshBasket. Keys and taps move the selection sideways or switch category, and the scroll
 * offset eases towards the selection in update. The "Mua" soft key leads, through task classes, to
 * confirmBuy's price dialog; applyItem then charges the player and equips the bought item.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public class ShopPanel extends BaseScreen
{
  /**
   * Shared instance that getInstance creates lazily; staticSuperCleaningRoutine clears it so the
   * next call builds a new one.
   */
  public static ShopPanel instance;
  private BaseScreen parentPanel;
  /**
   * A separate Player that wears the item being tried on. openShop gives it its own Records, so
   * try-ons leave the source player's parts unchanged.
   */
  private Player basket;
  boolean active;
  /** Soft keys: helpItem left (the park's "Menu" once closed), extraItem centre ("Mua"), cancelItem right ("Đóng"). */
  public MenuItem extraItem, helpItem;
  public MenuItemBase softKey(int pos) { return pos == 0 ? helpItem : pos == 1 ? extraItem : cancelItem; }
  private String selectedInfo;
  public static SpriteSheet icons;
  public Vector items;
  /**
   * Category filter: 10 and 20 toggle with each other, 30 to 50 cycle, and any other value, such
   * as the -1 that modes 3 and 8 set in open, disables filtering.
   */
  public int selectedItemId;
  private int stateVersion;
  private int scrollLimit;
  /**
   * Set to -3 or +3 when the category changes and decremented towards 0 in update. While it is
   * non-zero, drawExtra shows the matching up or down arrow pressed.
   */
  private int flashTicks;
  private int flashPhase;
  private int panelX;
  private int panelY;
  private int selected;
  private int lastSelectedId;
  /**
   * Set to twice the step in scrollBy and decremented towards 0; while non-zero, the left or right
   * arrow is drawn pressed.
   */
  private int scrollDelta;
  private int scrollRemaining;
  private int itemWidth;
  private int panelWidth;
  private int panelHeight;
  private int rowSpacing;
  private int columnSpacing;
  private int category;
  /**
   * Offset of the item area below the panel title, taken from ListBox.lineHeight in layout.
   */
  private int topOffset;
  /**
   * Horizontal scroll of a long item name. It starts at -20, so the name holds still for 20 frames
   * before moving.
   */
  private int textScroll;
  public int mode3;
  private boolean ready;
  /**
   * Scroll state is static and shared by every ShopPanel: scrollOffset eases towards targetScroll,
   * with scrollVelocity carrying a fixed-point fraction in 1/16 pixel.
   */
  private static int targetScroll;
  private static int scrollOffset;
  private static int scrollVelocity;
  private static int scrollAccel;

  public static ShopPanel getInstance()
  {
    if (instance == null)
      instance = new ShopPanel();
    return instance;
  }

  public ShopPanel()
  {
    this.active = false;
    this.lastSelectedId = -1;
    this.category = 10;
    this.textScroll = -20;
    this.selectedItemId = -1;
    this.scrollLimit = 30;
    this.selectedInfo = "";
    this.mode3 = 0;
    new MenuItem("Đóng", new ClearStateTask(this));
    this.rowSpacing = (Scale.lineHeight + 4);
    this.itemWidth = main.canvas.frameRenderer.arrowWidth();
  }

  /**
   * Starts a new item list for the shop mode and rebuilds it from source. Modes 3 and 8 clear the
   * category filter first, and other modes keep the current category.
   */
  public final void open(int mode, Player source)
  {
    this.lastSelectedId = -1;
    this.mode3 = mode;
    this.items = new Vector();
    if ((this.mode3 == 3) || (this.mode3 == 8))
      this.category = -1;
    collectItems(this.mode3, source);
    this.stateVersion = CameraController.getInstance().viewY;
    this.ready = false;
    this.flashTicks = 0;
    this.flashPhase = 0;
  }

  /**
   * Keeps catalogue entries that have a gold or coin price, fit the source's gender or have gender
   * 0, and have a kind equal to filterKind. When the category is 10 to 50, the entry's flags must
   * also equal it. An entry with a non-negative baseX takes its gender from the entry at that
   * index.
   */
  public final void collectItems(int filterKind, Player source)
  {
    for (int i = 0; i < ItemCatalog.items.length; i++)
    {
      if (ItemCatalog.items[i].baseX != -2)
      {
        DrawableBase entry = ItemCatalog.items[i];
        int gender = 0;
        if (entry.baseX >= 0)
          gender = ((ItemInfo5)ItemCatalog.items[entry.baseX]).gender;
        else
          gender = ((ItemInfo5)entry).gender;
        if ((entry != null) && ((entry.offsets[0] > 0) || (entry.offsets[1] > 0)) && ((source.gender == gender) || (gender == 0)) && (filterKind == entry.kind) && (entry.baseX > -2) && ((this.category == 10) || (this.category == 20) || (this.category == 30) || (this.category == 40) || (this.category == 50) ? entry.flags == this.category : true))
          this.items.addElement(entry);
      }
    }
  }

  /**
   * Shows the message, then charges price in gold for currency 1 or coins for currency 2; any
   * other currency charges nothing. An entry with baseX -2 is only charged. Any other entry
   * replaces the player's part in the same slot (flags), becomes the special item when flags is -1
   * and one is set, or is added as a new part. The same slot change is mirrored on the basket.
   */
  public final void applyItem(short itemId, int price, byte currency, String message)
  {
    main.canvas.showMessage(message);
    if (currency == 1)
      main.game.player.payGold(price);
    else if (currency == 2)
      main.game.player.payCoins(price);
    DrawableBase item;
    if ((item = ItemCatalog.getItem(itemId)).baseX != -2)
    {
      Record record;
      if ((record = ItemCatalog.findRecord(item.flags, main.game.player.parts)) != null)
        record.id = itemId;
      else if ((item.flags == -1) && (main.game.player.specialItem != -1))
      {
        main.game.player.setSpecialItem(itemId);
        ServerEvents.getInstance().sendEquipment(main.game.player.id);
      }
      else
      {
        main.game.player.addPart(new Record(itemId));
        main.game.player.refreshLook();
      }
      main.game.player.setAction(11);
      if (this.basket != null)
      {
        Record basketRecord;
        if ((basketRecord = ItemCatalog.findRecord(item.flags, this.basket.parts)) != null)
          basketRecord.id = itemId;
        else
        {
          this.basket.addPart(new Record(itemId));
          this.basket.refreshLook();
        }
      }
      // Covers a special item bought while none was set: the setSpecialItem branch above needs
      // specialItem to be set already, so this applies it and sends the equipment.
      if ((item.flags == -1) && (main.game.player.specialItem == -1))
      {
        main.game.player.applySpecialItem();
        ServerEvents.getInstance().sendEquipment(main.game.player.id);
      }
    }
    main.game.pendingPurchase = null;
  }

  public static void returnToMenu()
  {
    CharacterService.getInstance().openScreen(9);
  }

  /**
   * Runs once per frame. It ticks the scene, animates the basket only while the shop is open, and
   * moves both arrow counters one step towards 0.
   */
  public final void update()
  {
    main.canvas.scene.tick();
    if (this.active)
      this.basket.animate();
    if (this.scrollDelta < 0)
      this.scrollDelta += 1;
    else if (this.scrollDelta > 0)
      this.scrollDelta -= 1;
    if (this.scrollRemaining < 0)
      this.scrollRemaining += 1;
    else if (this.scrollRemaining > 0)
      this.scrollRemaining -= 1;
    // eased scrolling towards the target offset
    if (scrollOffset != targetScroll)
    {
      // The shift binds after the subtraction, so the gap is multiplied by 4, added to the
      // velocity, and a sixteenth of it is applied. The low 4 bits stay as a fraction. For
      // example, going from 0 to a target of 100 moves 25 pixels, then 18 with a remainder of 12,
      // so each frame covers about a quarter of what remains.
      scrollAccel = targetScroll - scrollOffset << 2;
      scrollVelocity += scrollAccel;
      scrollOffset += scrollVelocity >> 4;
      scrollVelocity &= 15;
    }
  }

  /**
   * Clamps the selection to the list. On an empty list it ends at -1, which refreshBasket then
   * skips.
   */
  private void scrollBy(int step)
  {
    this.selected += step;
    if (this.selected < 0)
      this.selected = 0;
    if (this.selected >= this.items.size())
      this.selected = (this.items.size() - 1);
    main.canvas.scroller.setIndex(this.selected);
    targetScroll = this.selected * this.columnSpacing;
    refreshBasket();
    // Lights the arrow for the direction moved for two updates.
    this.scrollRemaining = (step * 2);
  }

  public final void handleInput()
  {
    super.handleInput();
    // While the shop is closed, input goes to the scene and the player instead of the panel.
    if (!this.active)
      main.canvas.scene.processInput();
    if (this.active)
    {
      if (main.canvas.pointerPressed)
      {
        // Tap zones mirror drawExtra: left and right arrows beside the item strip, up and down
        // arrows above and below it, and the centre cell, which runs the buy action.
        if (main.canvas.tappedIn(this.panelX + 4, this.panelY + this.topOffset + 40 * Scale.factor + 30 * Scale.factor / 2 - 13 * Scale.factor, 40 * Scale.factor, 30 * Scale.factor))
          scrollBy(-1);
        if (main.canvas.tappedIn(this.panelX + this.panelWidth - 40 * Scale.factor - 4, this.panelY + this.topOffset + 40 * Scale.factor + 30 * Scale.factor / 2 - 13 * Scale.factor, 40 * Scale.factor, 30 * Scale.factor))
          scrollBy(1);
        if (main.canvas.tappedIn(this.panelX + this.panelWidth / 2 - 20 * Scale.factor, this.panelY + this.topOffset + 26 * Scale.factor - 13 * Scale.factor, 40 * Scale.factor, 25 * Scale.factor))
        {
          this.scrollDelta = -3;
          changeCategory(-1);
        }
        if (main.canvas.tappedIn(this.panelX + this.panelWidth / 2 - 20 * Scale.factor, this.panelY + this.topOffset + 75 * Scale.factor + 10 * main.canvas.layoutMode - 13 * Scale.factor + (Scale.factor == 1 ? 8 : 0), 40 * Scale.factor, 25 * Scale.factor))
        {
          changeCategory(1);
          this.scrollDelta = 3;
        }
        if (main.canvas.tappedIn(this.panelX + this.panelWidth / 2 - 15 * Scale.factor, this.panelY + this.topOffset + 40 * Scale.factor, 30 * Scale.factor, 30 * Scale.factor))
          this.extraItem.action.execute();
      }
      // Key codes 4 and 6 move the selection; 2 and 8 change the category. Only one key is handled
      // per call.
      if (main.canvas.keyPressed(4))
        scrollBy(-1);
      else if (main.canvas.keyPressed(6))
        scrollBy(1);
      else if (main.canvas.keyPressed(2))
      {
        this.scrollDelta = -3;
        changeCategory(-1);
      }
      else if (main.canvas.keyPressed(8))
      {
        changeCategory(1);
        this.scrollDelta = 3;
      }
    }
    else
    {
      main.game.player.processInput();
    }
  }

  /**
   * Categories below 30 only toggle between 10 and 20, whatever the step, and any other value
   * below 30 is left unchanged. From 30 upward the step moves by 10 and wraps: 50 + 10 becomes 30,
   * and 30 - 10 becomes 50.
   */
  private void changeCategory(int step)
  {
    int next;
    if ((next = this.category) < 30)
    {
      if (next == 10)
        next = 20;
      else if (next == 20)
        next = 10;
    }
    else
    {
      if ((next += step * 10) < 30)
        next = 50;
      if (next > 50)
        next = 30;
    }
    if (next != this.category)
    {
      this.category = next;
      // Rebuilds the list with the basket as the gender source, then resets the selection and
      // scroll range to the new list.
      open(this.mode3, this.basket);
      this.selected = 0;
      targetScroll = this.selected * this.columnSpacing;
      main.canvas.scroller.configure(this.panelX, this.panelY, this.columnSpacing, 30, (this.items.size() + 3) * this.columnSpacing, 30, 120, 30, this.items.size() + 3);
      main.canvas.scroller.setIndex(this.selected);
      refreshBasket();
    }
  }

  /**
   * In modes 3 and 8, first removes the basket's part in the slot of the last try-on. It then puts
   * the selected item's baseY id into that item's slot (flags), replacing the id in place or
   * inserting a new Record. lastSelectedId therefore holds a slot, not an item id.
   */
  private void refreshBasket()
  {
    Record previous;
    if (((this.mode3 == 3) || (this.mode3 == 8)) && (this.lastSelectedId != -1) && ((previous = ItemCatalog.findRecord(this.lastSelectedId, this.basket.parts)) != null))
      this.basket.parts.removeElement(previous);
    if ((this.selected >= 0) && (this.selected < this.items.size()))
    {
      DrawableBase item = (DrawableBase)this.items.elementAt(this.selected);
      this.lastSelectedId = item.flags;
      Record record;
      if ((record = ItemCatalog.findRecord(item.flags, this.basket.parts)) != null)
        record.id = item.baseY;
      else
        this.basket.insertPart(new Record(item.baseY));
      this.basket.refreshLook();
    }
  }

  /**
   * Opens the price dialog with the item's two prices, and with SelectOptionTask and
   * SelectItemTask as its two actions.
   */
  public static void confirmBuy(DrawableBase item)
  {
    main.canvas.showPriceDialog(item.offsets[0], item.offsets[1], new SelectOptionTask(item), new SelectItemTask(item), null);
  }

  /**
   * The panel is 176 by 180 per scale step, with its height capped at the screen area above
   * BaseScreen.extraHeight. Layout mode 1 uses a width of 200 and adds 20 to the height.
   */
  public final void layout()
  {
    this.panelWidth = (176 * Scale.factor);
    this.panelHeight = (180 * Scale.factor);
    if (main.canvas.screenHeight - BaseScreen.extraHeight < this.panelHeight)
      this.panelHeight = (main.canvas.screenHeight - BaseScreen.extraHeight);
    if (main.canvas.layoutMode == 1)
    {
      this.panelWidth = 200;
      this.panelHeight += 20;
    }
    if (this.panelWidth > main.canvas.screenWidth)
    {
      this.panelWidth = main.canvas.screenWidth;
      this.panelHeight = (main.canvas.screenHeight - BaseScreen.extraHeight);
      this.topOffset = 10;
      this.rowSpacing = 10;
    }
    this.topOffset = (ListBox.lineHeight + 5 * Scale.factor);
    // Distance between items in the strip. With scale 1, a 176-pixel panel and an arrow width of
    // 20, it is (176 - 20) / 2 - 15 = 63.
    this.columnSpacing = ((int)(this.panelWidth - this.itemWidth) / 2 - 15 * Scale.factor);
    ListBox.getInstance().setup("Mua vật phẩm", this.panelWidth, this.panelHeight, 1);
    this.panelX = (main.canvas.centerX - this.panelWidth / 2);
    this.panelY = (main.canvas.centerY - ListBox.getInstance().height / 2);
    targetScroll = this.selected * this.columnSpacing;
    // Scroll range covers three slots more than the list.
    main.canvas.scroller.configure(this.panelX, this.panelY, this.itemWidth, 30, (this.items.size() + 3) * this.columnSpacing, 30, 120, 30, this.items.size() + 3);
  }

  /**
   * Must follow an open() call that set mode3, because it reuses that mode. Modes whose remainder
   * modulo 5 is 2, such as 2 and 7, start at category 30; the rest start at 10. The list is built
   * before layout(), which sizes the scroller from it, and before refreshBasket, which dresses the
   * new basket.
   */
  public final void openShop(Player source)
  {
    this.basket = new Player();
    this.basket.parts = new Vector();
    this.basket.pose = 0;
    this.basket.gender = source.gender;
    for (int i = 0; i < source.parts.size(); i++)
    {
      Record copy;
      (copy = new Record()).id = ((Record)source.parts.elementAt(i)).id;
      this.basket.addPart(copy);
    }
    this.category = 10;
    if (this.mode3 % 5 == 2)
      this.category = 30;
    open(this.mode3, source);
    this.active = true;
    this.selected = 0;
    layout();
    refreshBasket();
    main.canvas.scroller.setIndex(this.selected);
    this.extraItem = new MenuItem("Mua", new SelectCurrentTask(this));
    this.cancelItem = new MenuItem("Đóng", new ResetStateTask(this));
    this.helpItem = null;
    if (main.canvas.currentScreen != instance)
      showScreen();
  }

  /**
   * The shop content is drawn first, so the base screen's soft keys appear on top.
   */
  public final void paint(Graphics g)
  {
    drawExtra(g);
    super.paint(g);
  }

  /**
   * Draws the scene, then a dimmed layer, then the open panel: money, arrows, the item strip and
   * the basket wearing the selected item. Below that come the item's name, price and info.
   */
  public final void drawExtra(Graphics g)
  {
    main.canvas.scene.paint(g);
    main.canvas.scene.paintOverlay(g);
    main.canvas.paintDim(g);
    if (this.active)
    {
      ListBox.getInstance().paint(g);
      String str = main.canvas.formatPrice(main.game.player.money[0], main.game.player.money[2], false);
      g.translate(this.panelX, this.panelY);
      main.canvas.smallFont.drawString(g, str, 9 + Scale.marginX, this.topOffset - 10, 0);
      g.translate(0, this.topOffset);
      ListBox.fillRect(this.itemWidth / 2 + 4, 40 * Scale.factor, this.panelWidth - (this.itemWidth + 8), 30 * Scale.factor, 6201499, g);
      // Up and down category arrows are drawn only in modes 1, 2, 6 and 7.
      if ((this.mode3 == 1) || (this.mode3 == 7) || (this.mode3 == 2) || (this.mode3 == 6))
      {
        icons.drawFrame(this.scrollDelta < 0 ? 1 : 0, this.panelWidth / 2, 26 * Scale.factor, 7, 3, g);
        icons.drawFrame(this.scrollDelta > 0 ? 1 : 0, this.panelWidth / 2, 75 * Scale.factor + 10 * main.canvas.layoutMode, 4, 3, g);
      }
      icons.drawFrame(this.scrollRemaining < 0 ? 1 : 0, (this.itemWidth / 2 + 4) / 2, 40 * Scale.factor + 30 * Scale.factor / 2, 2, 3, g);
      icons.drawFrame(this.scrollRemaining > 0 ? 1 : 0, (this.itemWidth / 2 + 4) / 2 + (this.panelWidth - (this.itemWidth + 8) + (this.itemWidth / 2 + 4)), 40 * Scale.factor + 30 * Scale.factor / 2, 0, 3, g);
      g.setClip(this.itemWidth / 2 + 4, 20, this.panelWidth - (this.itemWidth + 8), 130);
      g.translate(-scrollOffset, 0);
      int first;
      if ((first = scrollOffset / this.columnSpacing) < 0)
        first = 0;
      int last;
      if ((last = first + 6) >= this.items.size())
        last = this.items.size();
      // Every item except the selected one is drawn along the strip, shifted by scrollOffset. The
      // selected item appears on the basket instead.
      for (int j = 0; j < this.items.size(); j++)
        if (j != this.selected)
        {
          ((DrawableBase)this.items.elementAt(j)).drawScaled(g, this.panelWidth / 2 + j * this.columnSpacing, 55 * Scale.factor, 0, 3);
        }
      // Undoes every translation so far, then moves to the panel origin below the title.
      g.translate(-g.getTranslateX(), -g.getTranslateY());
      g.translate(this.panelX, this.panelY + this.topOffset);
      g.setClip(5, 0, this.panelWidth - 10, 150 * Scale.factor);
      this.basket.draw(g, this.panelWidth / 2, 65 * Scale.factor + (Scale.factor - 1) * 5, false);
      if ((this.selected >= 0) && (this.selected < this.items.size()))
      {
        DrawableBase item = (DrawableBase)this.items.elementAt(this.selected);
        this.selectedInfo = "";
        if (item.flags == 20)
          this.selectedInfo = "áo ";
        else if (item.flags == 10)
          this.selectedInfo = "Quần ";
        this.selectedInfo = new StringBuffer(String.valueOf(this.selectedInfo)).append(ItemCatalog.getName(item)).toString();
        int k = 75 * Scale.factor + 50 * (Scale.factor - 1) + (main.canvas.layoutMode == 1 ? 20 : 0);
        int textWidth;
        // names wider than the panel scroll sideways
        if ((textWidth = main.canvas.smallFont.stringWidth(this.selectedInfo)) > this.panelWidth - 10)
        {
          this.textScroll += 1;
          if (this.textScroll > textWidth + 15 - (this.panelWidth - 10))
            this.textScroll = -20;
        }
        int shift = this.textScroll;
        if (this.textScroll < 0)
          shift = 0;
        main.canvas.smallFont.drawString(g, this.selectedInfo, 9 - shift + Scale.marginX, k, 0);
        k += this.rowSpacing;
        main.canvas.smallFont.drawString(g, main.canvas.formatPrice(item.offsets[0], item.offsets[1], false), 9 + Scale.marginX, k, 0);
        k += this.rowSpacing;
        main.canvas.smallFont.drawString(g, new StringBuffer(String.valueOf(GameConfig.labels[0])).append(ItemCatalog.getInfo(item)).toString(), 9 + Scale.marginX, k, 0);
        return;
      }
      return;
    }
  }

  /**
   * Package accessors that give other classes access to the private selection and parent screen.
   */
  static int selectedOf(ShopPanel s)
  {
    return s.selected;
  }

  static BaseScreen parentOf(ShopPanel s)
  {
    return s.parentPanel;
  }

  static void setParent(ShopPanel s, BaseScreen prev)
  {
    s.parentPanel = prev;
  }

  public static void staticClinitSuperClone()
  {
    CalraRel.classLoaded("xi");
  }

  /**
   * Resets all static state, so getInstance builds a new panel with zero scroll, and the icon
   * sheet must be set again before painting.
   */
  public static void staticSuperCleaningRoutine()
  {
    instance = null;
    targetScroll = 0;
    scrollOffset = 0;
    scrollVelocity = 0;
    scrollAccel = 0;
    icons = null;
  }

  static
  {
    CalraRel.classLoaded("xi");
  }
}
