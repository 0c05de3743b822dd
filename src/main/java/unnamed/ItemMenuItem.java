/*
 * Menu item that paints a sprite centred in a list cell and, when selected, fills the list panel's
 * info lines with the sprite's label, optionally its formatted position, its layer if it is an
 * Animation, and the player's money.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import main.GameMidlet;

import calrarel.CalraRel;

final class ItemMenuItem
  extends MenuItem
{
  private final SpriteObject item;
  private final int count;
  private final int mode;
  
  static
  {
    CalraRel.classLoaded("dd");
  }
  
  ItemMenuItem(Engine engine, String text, Action action, SpriteObject item, int count, int mode)
  {
    super(text, action);
    this.item = item;
    this.count = count;
    this.mode = mode;
  }
  
  public final void paint(Graphics g, int x, int y)
  {
    // Adding half the cell size centres the frame in the cell; for example, with cellSize 40 it is
    // drawn at x+20, y+20.
    this.item.drawFrame(g, x + ListPanel.cellSize / 2, y + ListPanel.cellSize / 2, 3);
  }
  
  public final void onSelect()
  {
    // Info is rebuilt only while the panel is flagged for refresh and the cursor is on this item's
    // index. A mode of -1 adds the position line; any other mode leaves it out.
    if ((ListPanel.needsRefresh) && (this.count == ListPanel.cursor))
    {
      ListPanel.clearInfo();
      ListPanel.addInfo(this.item.label);
      if (this.mode == -1)
      {
        ListPanel.addInfo(main.Display.formatPosition(this.item.position[0], this.item.position[1], false));
      }
      
      if ((this.item instanceof Animation))
      {
        ListPanel.addInfo(Localization.labels[0] + ((Animation)this.item).layer);
      }
      ListPanel.addInfo("Ti\u1ec1n: " + GameMidlet.player.getMoney());
    }
  }
  
  public static void staticClinitSuperClone()
  {
    CalraRel.classLoaded("dd");
  }
  
  public static void staticSuperCleaningRoutine() {}
}
