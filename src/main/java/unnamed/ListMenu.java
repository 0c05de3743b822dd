/*
 * Shows a pop-up menu of MenuItem2 entries in one of two layouts and runs the chosen entry's
 * action. openHorizontal and its aliases build a column of rows near the bottom of the screen;
 * there itemHeight holds the column's width, and targetX/currentX scroll it vertically.
 * openVertical sets verticalMode and lays the entries side by side; itemHeight is then each
 * entry's width, and scrollOffset scrolls sideways. Each frame, update reads keys and pointer
 * drags, animate eases the scroll positions toward their targets, and paintMenu draws whichever
 * layout is active.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class ListMenu extends Scale {
  
  /**
   * Set by both openers and cleared just before an entry's action runs.
   */
  public boolean isActive;
  
  private Vector items;
  
  /**
   * Index into items; key navigation wraps it at both ends, and clampIndex resets out-of-range
   * values to 0.
   */
  private int selectedIndex;
  
  private int pageIndex;
  
  public int menuX;
  
  public int menuY;
  
  /**
   * Column width in the row layout, per-entry width in the side-by-side layout.
   */
  public int itemHeight;
  
  public int menuHeight;
  
  /**
   * Top edge of the row list: it starts one row above the bottom of the screen, and animate brings
   * it to menuY.
   */
  private int headerY;
  
  /**
   * How far the side-by-side strip is drawn to the left of menuX.
   */
  private int halfWidth;
  
  public static SpriteSheet3 renderer;
  
  public boolean verticalMode = false;
  
  /**
   * Horizontal scroll of the side-by-side layout; animate moves scrollOffset toward this value.
   */
  private int targetScroll;
  
  private int scrollOffset;
  
  private int scrollVelocity;
  
  private int scrollAccel;
  
  private int maxScroll;
  
  /**
   * Vertical scroll of the row layout despite its name, bounded by 0..maxX except while dragging.
   */
  private int targetX;
  
  private int currentX;
  
  private int velocityX;
  
  private int accelX;
  
  private int maxX;
  
  /**
   * Slide-in offset applied in paintMenu; it starts at the screen height and halves toward 0 in
   * animate.
   */
  private int offsetY;
  
  private int itemCount = 0;
  
  private static MenuItem2 hoverItem;
  
  public static Action2 pendingAction;
  
  /**
   * Item ids drawn beside each row by openWithIcons; -1, or an id whose image is not loaded, draws
   * no icon. The field is static, so all menus share it.
   */
  private static short[] icons;
  
  private int dragStart = 0;
  
  private boolean dragging = false;
  
  /**
   * Press time in hundredths of a second (milliseconds / 10), so 20 ticks equal 200 ms.
   */
  private long dragTime;
  
  public ListMenu() {
    // Soft keys: the left one runs RefreshAction7 and the right one runs CancelAction, each bound
    // to this menu.
    leftItem = new MenuItem2("Chọn", new RefreshAction7(this));
    rightItem = new MenuItem2("Đóng", new CancelAction(this));
  }
  
  public final void openVertical(Vector items, int x, int y, int itemHeight, int menuHeight) {
    // An empty list leaves the menu in its previous state.
    if (items.size() == 0)
      return; 
    this.offsetY = main.canvas.screenHeight;
    this.verticalMode = true;
    this.isActive = true;
    this.menuX = x;
    this.menuY = y - BaseScreen.extraHeight - Scale.margin - main.canvas.bottomPad / 2;
    this.itemHeight = itemHeight;
    this.menuHeight = menuHeight;
    this.items = items;
    this.itemCount = items.size();
    // selectedIndex is not reset here, so reopening keeps the previous selection when it is still
    // in range.
    clampIndex();
    // Scroll range of the strip, with 20 px of padding; 6 entries of width 40 on a 200 px screen
    // give 240 - 180 = 60, and anything negative becomes 0.
    this.maxScroll = this.itemCount * this.itemHeight - (main.canvas.screenWidth - 20);
    if (this.maxScroll < 0)
      this.maxScroll = 0; 
    hoverItem = null;
    // Centres the selected entry: index 3, width 40 and viewCenter 100 give 20, which is then
    // clamped to 0..maxScroll.
    this.targetScroll = this.scrollOffset = this.selectedIndex * this.itemHeight - main.canvas.viewCenter;
    if (this.targetScroll > this.maxScroll)
      this.targetScroll = this.scrollOffset = this.maxScroll; 
    if (this.targetScroll < 0)
      this.targetScroll = this.scrollOffset = 0; 
    pendingAction = null;
    // A strip wider than the screen keeps a fixed offset; otherwise the strip is centred on menuX,
    // e.g. 3 entries of 40 give halfWidth 60.
    if (this.itemHeight * this.itemCount + 20 > main.canvas.screenWidth) {
      this.halfWidth = main.canvas.viewCenter - 10;
    } else {
      this.halfWidth = this.itemHeight * this.itemCount / 2;
    } 
    icons = null;
  }
  
  private void clampIndex() {
    // An index out of range on either side becomes 0, not the nearest end; with no entries the
    // result is also 0.
    if (this.selectedIndex < 0)
      this.selectedIndex = 0; 
    if (this.selectedIndex >= this.itemCount)
      this.selectedIndex = 0; 
  }
  
  public final void openWithIcons(Vector items, int fontHeight, short[] icons) {
    // icons is assigned after this call because openHorizontal clears it; the column is then
    // widened by one row height to make room for the icons.
    openHorizontal(items, 0);
    ListMenu.icons = icons;
    if (icons != null)
      this.itemHeight += BaseScreen.rowHeight; 
  }
  
  public final void openHorizontal(Vector items, int mode) {
    if (items.size() == 0)
      return; 
    icons = null;
    this.offsetY = main.canvas.screenHeight;
    this.pageIndex = 0;
    this.items = items;
    this.itemCount = this.items.size();
    this.menuHeight = 0;
    this.itemHeight = 0;
    // The column width is the widest label plus 20; each entry adds one row height to menuHeight.
    for (int i = 0; i < this.itemCount; i++) {
      MenuItem2 mi = (MenuItem2) this.items.elementAt(i);
      int width;
      if ((width = main.canvas.font.stringWidth(mi.label) + 20) > this.itemHeight)
        this.itemHeight = width; 
      this.menuHeight += BaseScreen.rowHeight;
    } 
    // The width is clamped to screenWidth/3..screenWidth-4, so on a 240 px screen it stays between
    // 80 and 236.
    if (this.itemHeight < main.canvas.screenWidth / 3)
      this.itemHeight = main.canvas.screenWidth / 3; 
    if (this.itemHeight > main.canvas.screenWidth - 4)
      this.itemHeight = main.canvas.screenWidth - 4; 
    this.menuHeight += 4;
    // Mode 0 puts the column at the left edge (x 2, or 4 when scale is non-zero), mode 1 aligns it
    // to the right with a 2 px margin, and any other mode centres it.
    if (mode == 0) {
      this.menuX = 2 * ((main.canvas.scale != 0) ? 2 : 1);
    } else if (mode == 1) {
      this.menuX = main.canvas.screenWidth - this.itemHeight - 2;
    } else {
      this.menuX = (main.canvas.screenWidth >> 1) - (this.itemHeight >> 1);
    } 
    // More than 5 entries show 5 rows and scroll the rest; with 8 entries and rows of 20, maxX =
    // (8 - 5) * 20 = 60.
    if (this.itemCount > 5)
      this.menuHeight = BaseScreen.rowHeight * 5 + 4; 
    this.menuY = main.canvas.screenHeight - this.menuHeight - Scale.margin - main.canvas.bottomPad;
    // Screens under 200 px tall place the column 10 px lower.
    if (main.canvas.screenHeight < 200)
      this.menuY += 10; 
    this.headerY = main.canvas.screenHeight - BaseScreen.rowHeight;
    this.isActive = true;
    this.verticalMode = false;
    this.selectedIndex = 0;
    this.maxX = (this.itemCount - 5) * BaseScreen.rowHeight;
    if (this.maxX < 0)
      this.maxX = 0; 
    this.targetX = 0;
    this.currentX = 0;
    hoverItem = null;
    if (main.canvas.pendingRefresh)
      main.canvas.refresh(); 
    pendingAction = null;
  }
  
  private void closeAndRun() {
    // Both flags are cleared before the action runs, so an action that opens another menu leaves
    // that new menu active.
    this.verticalMode = false;
    this.isActive = false;
    MenuItem2 mi = (MenuItem2) this.items.elementAt(this.selectedIndex);
    mi.action.run();
  }
  
  public final void update() {
    if (this.verticalMode) {
      ListMenu lm = this;
      boolean navigated = false;
      // Key codes 4 and 6 step the selection back and forward, wrapping around; a key step also
      // clears scrolled so the highlight shows again.
      if (main.canvas.isKeyDown(4)) {
        this.selectedIndex--;
        if (lm.selectedIndex < 0)
          lm.selectedIndex = lm.itemCount - 1; 
        navigated = true;
        this.scrolled = false;
      } else if (main.canvas.isKeyDown(6)) {
        this.selectedIndex++;
        if (lm.selectedIndex >= lm.itemCount)
          lm.selectedIndex = 0; 
        navigated = true;
        this.scrolled = false;
      } 
      // A press inside the strip starts a drag and consumes the press so other handlers do not see
      // it.
      if (main.canvas.pointerPressed)
        if (main.canvas.isPointerIn(lm.menuX - lm.halfWidth, lm.menuY, main.canvas.screenWidth, lm.itemHeight)) {
          lm.dragStart = lm.scrollOffset;
          lm.dragging = true;
          lm.dragTime = System.currentTimeMillis() / 10L;
          main.canvas.pointerPressed = false;
        }  
      if (lm.dragging) {
        int delta;
        delta = main.canvas.pointerX - main.canvas.startX;
        if (main.canvas.pointerDown) {
          // The entry under the press: with scroll 40, startX 130 and a strip left edge of 10, (40
          // + 130 - 10) / 40 = 4. During the first 200 ms of a press the selection follows this
          // entry.
          int tappedIndex = (lm.targetScroll + main.canvas.startX - (lm.menuX - lm.halfWidth)) / lm.itemHeight;
          if (System.currentTimeMillis() / 10L - lm.dragTime < 20L) {
            lm.selectedIndex = tappedIndex;
            lm.clampIndex();
          } 
          // Moving more than 10 units marks the gesture as a scroll, which hides the highlight in
          // paintMenu.
          if (MathUtil.abs(delta) > 10 * Scale.unit) {
            lm.scrolled = true;
          } else if (System.currentTimeMillis() / 10L - lm.dragTime > 10L && System.currentTimeMillis() / 10L - lm.dragTime < 20L) {
            lm.scrolled = false;
          } 
          // The strip follows the finger and may overshoot either end by 30 px; animate pulls it
          // back.
          lm.targetScroll = lm.dragStart + delta;
          if (lm.targetScroll < -30)
            lm.targetScroll = -30; 
          if (lm.targetScroll > lm.maxScroll + 30)
            lm.targetScroll = lm.maxScroll + 30; 
          lm.scrollOffset = lm.targetScroll;
        } 
        // A release after a small movement that was not a scroll runs the entry only if it is
        // already the selected one, so the first tap selects and a tap on the selected entry runs
        // it.
        if (main.canvas.pointerReleased) {
          lm.dragging = false;
          if (Math.abs(delta) < 10 * Scale.unit) {
            if (System.currentTimeMillis() / 10L - lm.dragTime <= 10L)
              lm.scrolled = false; 
            if (!lm.scrolled) {
              int tappedIndex = (lm.targetScroll + main.canvas.startX - (lm.menuX - lm.halfWidth)) / lm.itemHeight;
              if (tappedIndex == lm.selectedIndex) {
                lm.verticalMode = false;
                lm.isActive = false;
                MenuItem2 mi = (MenuItem2) lm.items.elementAt(lm.selectedIndex);
                mi.action.run();
              } 
            } 
          } 
        } 
      } 
      if (main.canvas.pointerReleased)
        lm.dragging = false; 
      // Keys recentre the selected entry only when the strip is wider than the screen.
      if (navigated)
        if (lm.itemCount * lm.itemHeight > main.canvas.screenWidth) {
          lm.targetScroll = lm.selectedIndex * lm.itemHeight - main.canvas.viewCenter;
          if (lm.targetScroll > lm.maxScroll)
            lm.targetScroll = lm.maxScroll; 
          if (lm.targetScroll < 0)
            lm.targetScroll = 0; 
        }  
    } else {
      ListMenu lm = this;
      boolean navigated = false;
      // In the row layout, key codes 2 or 4 move the selection back and 8 or 6 move it forward,
      // wrapping at both ends.
      if (main.canvas.isKeyDown(2) || main.canvas.isKeyDown(4)) {
        navigated = true;
        lm.selectedIndex--;
        if (lm.selectedIndex < 0)
          lm.selectedIndex = lm.itemCount - 1; 
        this.scrolled = false;
      } else if (main.canvas.isKeyDown(8) || main.canvas.isKeyDown(6)) {
        navigated = true;
        lm.selectedIndex++;
        if (lm.selectedIndex > lm.itemCount - 1)
          lm.selectedIndex = 0; 
        this.scrolled = false;
      } 
      // The press area is the same rectangle that paintMenu draws as the column's frame.
      if (main.canvas.pointerPressed && main.canvas.isPointerInRect(lm.menuX - 2, lm.headerY - 7, lm.itemHeight + 4, lm.menuHeight + 15)) {
        main.canvas.pointerPressed = false;
        lm.dragStart = lm.currentX;
        lm.dragging = true;
        lm.dragTime = System.currentTimeMillis() / 10L;
      } 
      if (lm.dragging) {
        int delta;
        delta = main.canvas.pointerY - main.canvas.startY;
        if (main.canvas.pointerDown) {
          // While the finger has moved less than 20 units, the selection follows the pressed row:
          // (targetX + startY - headerY) / rowHeight.
          if (Math.abs(delta) < 20 * Scale.unit) {
            int tappedIndex = (lm.targetX + main.canvas.startY - lm.headerY) / BaseScreen.rowHeight;
            lm.selectedIndex = tappedIndex;
            lm.clampIndex();
          } 
          if (MathUtil.abs(delta) >= 20 * Scale.unit) {
            lm.scrolled = true;
          } else if (System.currentTimeMillis() / 10L - lm.dragTime > 10L && System.currentTimeMillis() / 10L - lm.dragTime < 20L) {
            lm.scrolled = false;
          } 
          // Dragging may overshoot by 15 px past either end of 0..maxX.
          lm.targetX = lm.dragStart + delta;
          if (lm.targetX < -15)
            lm.targetX = -15; 
          if (lm.targetX > lm.maxX + 15) {
            lm.targetX = lm.maxX + 15;
          } else {
            lm.currentX = lm.targetX;
          } 
        } 
        // A release inside the frame after a small movement that was not a scroll runs the row
        // under the original press.
        if (main.canvas.pointerReleased && 
          main.canvas.isPointerInRect(lm.menuX - 2, lm.headerY - 7, lm.itemHeight + 4, lm.menuHeight + 15) && Math.abs(delta) < 20 * Scale.unit) {
          if (System.currentTimeMillis() / 10L - lm.dragTime <= 10L)
            lm.scrolled = false; 
          if (!lm.scrolled) {
            int tappedIndex = (lm.targetX + main.canvas.startY - lm.headerY) / BaseScreen.rowHeight;
            lm.selectedIndex = tappedIndex;
            lm.clampIndex();
            lm.closeAndRun();
          } 
        } 
      } 
      if (main.canvas.pointerReleased)
        lm.dragging = false; 
      if (navigated) {
        // Key navigation keeps the selected row two rows below the top: index 6 with rows of 20
        // gives 80, which is then clamped to 0..maxX.
        lm.targetX = lm.selectedIndex * BaseScreen.rowHeight - 2 * BaseScreen.rowHeight;
        if (lm.targetX > lm.maxX)
          lm.targetX = lm.maxX; 
        if (lm.targetX < 0)
          lm.targetX = 0; 
        // Wrapping to the first or last row jumps straight there instead of easing.
        if (lm.selectedIndex == lm.itemCount - 1 || lm.selectedIndex == 0)
          lm.currentX = lm.targetX; 
      } 
    } 
    super.updateSoftKeys();
  }
  
  public final void paintMenu(Graphics g) {
    // The vertical offset gives the slide-in effect of the side-by-side layout; the row layout
    // cancels it below.
    g.translate(0, this.offsetY);
    if (this.verticalMode) {
      Graphics g3 = g;
      ListMenu lm = this;
      main.canvas.paintOverlay(g3);
      g3.translate(lm.menuX - lm.halfWidth, lm.menuY);
      boolean flag4 = false;
      // A strip wider than the screen gets a full-width box and clip, and flag4 keeps the selected
      // label inside the screen.
      if (lm.itemHeight * lm.itemCount + 20 > main.canvas.screenWidth) {
        main.canvas.frame.drawBox(g3, -9, 0, main.canvas.screenWidth - 2, lm.menuHeight + 9);
        g3.setClip(-4, -30, main.canvas.screenWidth - 11, lm.menuHeight + 40);
        flag4 = true;
      } else {
        main.canvas.frame.drawBox(g3, -Scale.margin - 2, 0, lm.itemHeight * lm.itemCount + (Scale.margin << 1) + 4, lm.menuHeight + 9);
        g3.setClip(-Scale.margin + 2, -50, lm.itemHeight * lm.itemCount + (Scale.margin << 1) - 4, lm.menuHeight + 9 + 100);
      } 
      g3.translate(-lm.scrollOffset, 0);
      // only the items that can be on screen are drawn
      int first;
      int last;
      // With scrollOffset 85, width 40 and a 240 px screen, first = 2 and last = 2 + 6 + 2 = 10,
      // capped to itemCount.
      if ((last = (first = lm.scrollOffset / lm.itemHeight) + main.canvas.screenWidth / lm.itemHeight + 2) > lm.itemCount)
        last = lm.itemCount; 
      if (first < 0)
        first = 0; 
      // The highlight frame is hidden while a drag counts as a scroll.
      if (!lm.scrolled)
        ListBox.drawFrame(g3, lm.selectedIndex * lm.itemHeight, 4, lm.itemHeight, lm.menuHeight); 
      for (int k = first; k < last; k++) {
        MenuItem2 mi = (MenuItem2) lm.items.elementAt(k);
        mi.drawLabel(g3, k * lm.itemHeight + lm.itemHeight / 2, 4 + lm.menuHeight / 2);
      } 
      // The selected entry's label is repeated above the strip in the small font.
      if (lm.selectedIndex >= 0 && lm.selectedIndex < lm.items.size()) {
        MenuItem2 mi = (MenuItem2) lm.items.elementAt(lm.selectedIndex);
        int centerX = lm.selectedIndex * lm.itemHeight + lm.itemHeight / 2;
        int halfLabel = main.canvas.smallFont.stringWidth(mi.label) / 2;
        if (flag4) {
          if (centerX - halfLabel < 0) {
            centerX = halfLabel;
          } else if (centerX + halfLabel > main.canvas.screenWidth) {
            centerX = main.canvas.screenWidth - halfLabel;
          } 
        } 
        // The clip is widened so the label above the strip is not cut off.
        g3.setClip(-Scale.margin + 2 + lm.scrollOffset - 50, -50, lm.itemHeight * lm.itemCount + (Scale.margin << 1) - 4 + 100, lm.menuHeight + 9 + 100);
        main.canvas.smallFont.drawText(g3, mi.label, centerX, -Scale.textOffset - 10, 2);
      } 
      main.canvas.paintOverlay(g3);
    } else {
      Graphics g3 = g;
      ListMenu lm = this;
      if (this.itemCount != 0) {
        // Cancels every translation, offsetY included, so the row layout is drawn at absolute
        // screen positions.
        g3.translate(-g3.getTranslateX(), -g3.getTranslateY());
        Graphics g4 = g3;
        main.canvas.paintOverlay(g4);
        main.canvas.frame.drawBox(g4, lm.menuX - 2, lm.headerY - 7, lm.itemHeight + 4, lm.menuHeight + 15);
        g4.setClip(lm.menuX, lm.headerY, lm.itemHeight, lm.menuHeight);
        g4.translate(lm.menuX + 3, lm.headerY + 1);
        g4.translate(0, -lm.currentX);
        // Vertical padding that centres the font inside each row.
        int drawY = (BaseScreen.rowHeight - Scale.fontHeight) / 2;
        int iconW = 0;
        for (int j = 0; j < lm.itemCount; j++) {
          g4.setColor(0);
          if (!lm.scrolled && j == lm.selectedIndex)
            main.canvas.frame.fillBox(g4, 0, j * BaseScreen.rowHeight, lm.itemHeight - 6, BaseScreen.rowHeight); 
          int iconW2 = 0;
          // The icon's width pushes the label right, so labels line up only among rows that have
          // icons of the same width.
          if (icons != null && j < icons.length && icons[j] != -1 && ItemRegistry.getImage(icons[j]) != null) {
            iconW2 = ItemRegistry.getImage(icons[j]).getWidth();
            ItemRegistry.drawItem(g4, icons[j], 3, j * BaseScreen.rowHeight + drawY + 1, 0);
          } 
          main.canvas.frame.drawText(g4, ((MenuItem2) lm.items.elementAt(j)).label, iconW2 + 5, j * BaseScreen.rowHeight + drawY, 0);
        } 
      } 
    } 
    super.paint(g);
  }
  
  public final void animate() {
    // Halves the distance each frame: 320, 160, 80 ... 1, 0.
    if (this.offsetY != 0)
      this.offsetY += -this.offsetY >> 1; 
    // The arithmetic shift rounds toward negative infinity, so -1 would never change on its own;
    // this snaps it to 0.
    if (this.offsetY == -1)
      this.offsetY = 0; 
    // ease both scroll positions toward their targets
    ListMenu lm = this;
    if (lm.scrollOffset != lm.targetScroll) {
      // Eases by a quarter of the gap per frame, with the remainder kept in sixteenths; a gap of
      // 40 gives accel 160, a step of 10 and a leftover velocity of 0.
      lm.scrollAccel = lm.targetScroll - lm.scrollOffset << 2;
      lm.scrollVelocity += lm.scrollAccel;
      lm.scrollOffset += lm.scrollVelocity >> 4;
      lm.scrollVelocity &= 0xF;
    } 
    if (lm.currentX != lm.targetX) {
      lm.accelX = lm.targetX - lm.currentX << 2;
      lm.velocityX += lm.accelX;
      lm.currentX += lm.velocityX >> 4;
      lm.velocityX &= 0xF;
    } 
    ListMenu lm2 = this;
    if (lm2.verticalMode) {
      // Once the animation is close to its target, an overshoot past either end is pulled back to
      // the bound.
      if (Math.abs(lm2.targetScroll - lm2.scrollOffset) < 15 && lm2.scrollOffset < 0)
        lm2.targetScroll = 0; 
      if (Math.abs(lm2.targetScroll - lm2.scrollOffset) < 10 && lm2.scrollOffset > lm2.maxScroll)
        lm2.targetScroll = lm2.maxScroll; 
    } 
    if (lm2.headerY > lm2.menuY) {
      int hdiff = lm2.headerY - lm2.menuY >> 2;
      if (hdiff < 1)
        hdiff = 1; 
      lm2.headerY -= hdiff;
    } 
    lm2.headerY = lm2.menuY;
    if (Math.abs(lm2.targetX - lm2.currentX) < 15 && lm2.currentX < 0)
      lm2.targetX = 0; 
    if (Math.abs(lm2.targetX - lm2.currentX) < 10 && lm2.currentX > lm2.maxX)
      lm2.targetX = lm2.maxX; 
  }
  
  static {
    CalraRel.classLoaded("bey");
  }
  
  /**
   * Lets other classes run the selected entry through closeAndRun.
   */
  static void runSelected(ListMenu menu) {
    menu.closeAndRun();
  }
  
  // other names of the openers used at the call sites (twin ListMenu2: showSimple, show, showWithIcons)
  public final void show(Vector items, int mode) {
    openHorizontal(items, mode);
  }
  
  public final void setItems(Vector items, int mode) {
    openHorizontal(items, mode);
  }
  
  public final void showMenu(Vector items, int mode) {
    openHorizontal(items, mode);
  }
  
  public final void showSimple(Vector items, int mode) {
    openHorizontal(items, mode);
  }
  
  /** Raw name (LoginScreen main.CanvasState.t.a(vector, 0)). */
  public final void a(Vector items, int mode) {
    openHorizontal(items, mode);
  }
  
  public final void show(Vector items, int mode, short[] icons) {
    openWithIcons(items, mode, icons);
  }
  
  public final void setItems(Vector items, int mode, short[] icons) {
    openWithIcons(items, mode, icons);
  }
  
  /**
   * itemWidth becomes itemHeight, the per-entry width of the side-by-side layout.
   */
  public final void show(Vector items, int x, int y, int itemWidth, int height) {
    openVertical(items, x, y, itemWidth, height);
  }
  
  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("bey");
  }
  
  /**
   * Drops the static references that all menus share.
   */
  public static void staticSuperCleaningRoutine() {
    ListMenu.renderer = null;
    hoverItem = null;
    pendingAction = null;
    ListMenu.icons = null;
  }
}
