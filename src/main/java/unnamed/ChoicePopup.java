/*
 * Draws a centred dialog near the bottom of the screen: a wrapped message with an optional OK
 * button under it. show() stores the text, the button and an optional list of choices, then calls
 * layout() to size the panel. update() handles keys and taps to cycle through the choices, copying
 * the shown choice's action onto the button so that pressing it runs that choice. setDetailOpen()
 * enlarges the panel for a looping animation. After 30 seconds the open detail is handed to
 * showNotice. startHold() arms a timer that update() turns into keyFlags[5].
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class ChoicePopup extends AbstractScreen
{
  private String title;
  /**
   * The choices, each a MenuItem whose label is drawn in the button strip and whose action is
   * copied to extraItem.
   */
  private Vector items;
  private int selectedIndex;
  private int width;
  private int height;
  private int left;
  private int top;
  /**
   * When true, the panel is taller and paint cycles icons frames 0 to 7 between the text and the
   * button.
   */
  private boolean detailOpen;
  private Vector lines;
  private int animFrame;
  private int itemCount;
  private int lineSpacing;
  /**
   * Height at the bottom of the panel that the text is not centred in; it covers the button strip
   * and, once detail is open, the animation.
   */
  private int extraHeight;
  /**
   * Counters set to 5 on each move and decremented once per update() until they reach 0.
   */
  private int upHoldTicks;
  private int downHoldTicks;
  public static SpriteSheet icons;
  /**
   * Time of the hold start in tenths of a second, or -1 when no hold is armed.
   */
  private long lastTapTime;
  /**
   * Hold length in tenths of a second, compared with the time elapsed since lastTapTime.
   */
  private long holdTimeout;
  private long detailStartTime;
  /**
   * Widest choice label in titleFont, used to place the arrows on both sides of the label.
   */
  private int columnWidth;
  /** The OK button under the text; it carries the action of the choice shown and is the centre soft key. */
  private MenuItem extraItem;

  /**
   * Position 1 is the centre soft key; the other positions, and position 1 when there is no
   * button, fall back to the base screen.
   */
  public final MenuItemBase softKey(int pos)
  {
    if (pos == 1 && this.extraItem != null)
      return this.extraItem;
    return super.softKey(pos);
  }

  public ChoicePopup()
  {
    this.columnWidth = 0;
    this.detailOpen = false;
    this.animFrame = 0;
    this.lastTapTime = -1L;
    this.upHoldTicks = 0;
    this.downHoldTicks = 0;
    this.title = "";
    this.items = new Vector();
    this.selectedIndex = 0;
    this.itemCount = 0;
    this.lineSpacing = Scale.lineHeight;
  }

  /**
   * The button's action is replaced at once with the first choice's action, so action must not be
   * null whenever choices is given. Passing null for choices empties the list kept from the last
   * show.
   */
  public final void show(String text, MenuItem action, Vector choices)
  {
    this.detailOpen = false;
    this.title = text;
    this.extraItem = action;
    this.selectedIndex = 0;
    if (choices != null)
    {
      this.items = choices;
      action.action = ((MenuItem)choices.elementAt(this.selectedIndex)).action;
      this.columnWidth = 0;
      for (int i = 0; i < choices.size(); i++)
      {
        MenuItem choice;
        // The comparison uses the raw label width, but the stored value adds a third of this.width
        // in touch mode. this.width is the value from the previous layout() call, because layout()
        // runs only at the end of this method.
        if (main.canvas.titleFont.stringWidth((choice = (MenuItem)choices.elementAt(i)).label) > this.columnWidth)
          this.columnWidth = main.canvas.titleFont.stringWidth(choice.label) + (main.canvas.touchMode ? this.width / 3 : 0);
      }
    }
    else
    {
      this.items.removeAllElements();
    }
    this.itemCount = this.items.size();
    this.animFrame = 0;
    this.lastTapTime = -1L;
    layout();
  }

  /**
   * Gives a 2-second hold: 20 tenths of a second counted from now. The argument is ignored.
   */
  public final void startHold(int unused)
  {
    this.holdTimeout = 20;
    this.lastTapTime = System.currentTimeMillis() / 100L;
  }

  /**
   * The margin shrinks on small screens. A 240-pixel screen gets a 160-pixel panel, a 176-pixel
   * screen gets 136 and a 128-pixel screen gets 118.
   */
  public final void layout()
  {
    this.width = (main.canvas.screenWidth - 80);
    if (main.canvas.screenWidth < 200)
    {
      this.width = (main.canvas.screenWidth - 40);
      if (main.canvas.screenWidth <= 128)
        this.width = (main.canvas.screenWidth - 10);
    }
    this.lines = main.canvas.textFont.wrap(this.title, this.width - 16);
    // For example, three wrapped lines with a line spacing of 14 give 3 * 14 + 20 = 62, before the
    // button area and the minimum are applied.
    this.height = (this.lines.size() * this.lineSpacing + 20);
    this.extraHeight = 0;
    if (this.extraItem != null)
    {
      this.height += BaseScreen.buttonHeight + 15 * Scale.factor;
      this.extraHeight += BaseScreen.buttonHeight + 15 * Scale.factor;
    }
    // The panel is always at least three button heights tall, plus 15 per scale step above 1.
    if (this.height < BaseScreen.buttonHeight * 3 + (Scale.factor - 1) * 15)
      this.height = (BaseScreen.buttonHeight * 3 + (Scale.factor - 1) * 15);
    this.left = (main.canvas.centerX - this.width / 2);
    // Bottom-aligns the panel 10 pixels above the area that BaseScreen.extraHeight reserves at the
    // foot of the screen.
    this.top = (main.canvas.screenHeight - BaseScreen.extraHeight - this.height - 10);
  }

  /**
   * Sizes the panel from the text alone and adds 25 * Scale.factor + 4 when opening. extraHeight
   * is reset only by layout(), so the added height stays in it until the next layout().
   */
  public final void setDetailOpen(boolean open)
  {
    this.detailOpen = open;
    this.height = (this.lines.size() * this.lineSpacing + 20);
    if (this.detailOpen)
    {
      this.height += 25 * Scale.factor + 4;
      this.extraHeight += 25 * Scale.factor + 4;
    }
    int minHeight;
    if (this.height < (minHeight = BaseScreen.buttonHeight * 3 + (Scale.factor - 1) * 15))
      this.height = minHeight;
    this.top = (main.canvas.screenHeight - BaseScreen.extraHeight - this.height - 10);
    // Stored in whole seconds; update() compares against this to fire the 30-second notice.
    this.detailStartTime = (System.currentTimeMillis() / 1000L);
  }

  public final void paint(Graphics g)
  {
    main.canvas.paintDim(g);
    main.canvas.frameRenderer.drawPanel(g, this.left, this.top, this.width, this.height, ListBox.colors[0], ListBox.colors[1], 0);
    if (this.extraItem != null)
      ListBox.fillRect(this.left + 1, this.top + this.height - (BaseScreen.buttonHeight + 15 * Scale.factor - 4), this.width - 2, BaseScreen.buttonHeight, 15530985, g);
    // The animation is centred horizontally. Vertically it sits midway between the bottom of the
    // text block and the bottom of the panel.
    if (this.detailOpen)
      icons.drawFrame(this.animFrame, this.left + this.width / 2, this.top + 4 + (this.height - this.extraHeight) / 2 + this.lines.size() * Scale.lineHeight / 2 + (this.height - (4 + (this.height - this.extraHeight) / 2 + this.lines.size() * Scale.lineHeight / 2)) / 2, 0, 3, g);
    if (this.itemCount > 0)
    {
      MenuItem choice = (MenuItem)this.items.elementAt(this.selectedIndex);
      main.canvas.titleFont.drawString(g, choice.label, main.canvas.centerX, this.top + this.height - (BaseScreen.buttonHeight + 15 * Scale.factor - 4) + BaseScreen.buttonHeight / 2 - Scale.fontHeight / 2, 2);
      // Arrows are drawn only when there is more than one choice. They span the widest label plus
      // 17 pixels, starting 11 pixels left of its left edge, with a small vertical shift for
      // layout modes 0 and 1.
      if (this.itemCount > 1)
        main.canvas.frameRenderer.drawArrows(g, 0, main.canvas.centerX - this.columnWidth / 2 - 11, this.top + this.height - (BaseScreen.buttonHeight + 15 * Scale.factor - 4) + BaseScreen.buttonHeight / 2 + 1 + (main.canvas.layoutMode == 1 ? -7 : 0) + (main.canvas.layoutMode == 0 ? -3 : 0), 17 + this.columnWidth);
    }
    else if (this.extraItem != null)
    {
      main.canvas.titleFont.drawString(g, this.extraItem.label, main.canvas.centerX, this.top + this.height - (BaseScreen.buttonHeight + 15 * Scale.factor - 4) + BaseScreen.buttonHeight / 2 - Scale.fontHeight / 2, 2);
    }
    // The text block is centred vertically in the part of the panel above extraHeight.
    for (int i = 0; i < this.lines.size(); i++)
      main.canvas.textFont.drawString(g, (String)this.lines.elementAt(i), main.canvas.centerX, this.top + 4 + (this.height - this.extraHeight) / 2 - this.lines.size() * Scale.lineHeight / 2 + i * Scale.lineHeight, 2);
  }

  /**
   * Steps through the choices with wrap-around, so from index 0 a step of -1 lands on itemCount -
   * 1. It then copies the new choice's action onto the OK button. It does nothing when there are
   * no choices.
   */
  private void moveSelection(int step)
  {
    if (this.itemCount > 0)
    {
      this.selectedIndex += step;
      if (this.selectedIndex < 0)
        this.selectedIndex = (this.itemCount - 1);
      if (this.selectedIndex >= this.itemCount)
        this.selectedIndex = 0;
      MenuItem choice = (MenuItem)this.items.elementAt(this.selectedIndex);
      this.extraItem.action = choice.action;
    }
  }

  public final void update()
  {
    if (this.detailOpen)
    {
      if (++this.animFrame >= 8)
        this.animFrame = 0;
      // after 30 seconds the text is handed over as a notice
      if (System.currentTimeMillis() / 1000L - this.detailStartTime > 30L)
      {
        String str = "";
        for (int i = 0; i < this.lines.size(); i++)
          str = new StringBuffer(String.valueOf(str)).append((String)this.lines.elementAt(i)).append(" ").toString();
        main.canvas.showNotice(str, new PopupTimeoutTask(this));
      }
    }
    // Once a hold is armed and more than holdTimeout tenths have passed, key flag 5 is set on
    // every update until lastTapTime is reset by show().
    if (this.lastTapTime != -1L && System.currentTimeMillis() / 100L - this.lastTapTime > this.holdTimeout)
      main.canvas.keyFlags[5] = true;
    if (this.upHoldTicks > 0)
      this.upHoldTicks -= 1;
    if (this.downHoldTicks > 0)
      this.downHoldTicks -= 1;
    // Key code 4 selects the previous choice and key code 6 the next; only one is handled per
    // update.
    if (main.canvas.keyPressed(4))
    {
      moveSelection(-1);
      this.upHoldTicks = 5;
    }
    else if (main.canvas.keyPressed(6))
    {
      moveSelection(1);
      this.downHoldTicks = 5;
    }
    if (main.canvas.pointerPressed)
    {
      int i = 0;
      if ((this.items != null) && (this.items.size() > 0))
      {
        MenuItem choice;
        // The tap target is the current label width plus 20, scaled. For a 40-pixel label at scale
        // 1, that is a 60-pixel strip centred on the screen.
        i = main.canvas.titleFont.stringWidth((choice = (MenuItem)this.items.elementAt(this.selectedIndex)).label) + 20;
      }
      else if (this.extraItem != null)
      {
        i = main.canvas.titleFont.stringWidth(this.extraItem.label) + 20;
      }
      i *= Scale.factor;
      // A tap inside the centred strip runs the button's action at once and consumes the pointer
      // event.
      if ((this.extraItem != null) && (main.canvas.pointerIn(main.canvas.centerX - i / 2, this.top + this.height - (BaseScreen.buttonHeight + 18 * Scale.factor - 4), i, BaseScreen.buttonHeight)))
      {
        main.canvas.consumePointer();
        this.extraItem.action.execute();
        main.canvas.pointerPressed = false;
      }
      else if (main.canvas.pointerIn(this.left + 1, this.top + this.height - (BaseScreen.buttonHeight + 18 * Scale.factor - 4), this.width - 2, BaseScreen.buttonHeight))
      {
        int offset;
        // A tap elsewhere in the button row moves by the side it lands on. With a 60-pixel strip,
        // a tap more than 30 pixels left of centre goes back one, more than 30 pixels right goes
        // forward one, and anything nearer only clears the press.
        if ((offset = main.canvas.centerX - main.canvas.pointerX) > i / 2)
        {
          moveSelection(-1);
          this.upHoldTicks = 5;
        }
        else if (offset < -i / 2)
        {
          moveSelection(1);
          this.downHoldTicks = 5;
        }
        main.canvas.pointerPressed = false;
      }
    }
    super.update();
  }

  public static void staticClinitSuperClone()
  {
    CalraRel.classLoaded("xd");
  }

  /**
   * Drops the shared icon sheet; it must be set again before a popup with open detail is painted.
   */
  public static void staticSuperCleaningRoutine()
  {
    icons = null;
  }

  static
  {
    CalraRel.classLoaded("xd");
  }
}
