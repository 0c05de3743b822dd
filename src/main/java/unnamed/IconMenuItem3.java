/*
 * Menu item whose painting draws an icon chosen by a scrolling text object's scroll position,
 * centred at the given point (anchor 3), instead of drawing text.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

final class IconMenuItem3
  extends MenuItem
{
  private final ScrollingText icon;
  
  static
  {
    CalraRel.classLoaded("da");
  }
  
  /**
   * The engine argument is accepted but not stored.
   */
  IconMenuItem3(Engine engine, String text, Action action, ScrollingText icon)
  {
    super(text, action);
    this.icon = icon;
  }
  
  public final void paint(Graphics g, int x, int y)
  {
    ItemTable.drawIcon(g, this.icon.scrollPos, x, y, 3);
  }
  
  public static void staticClinitSuperClone()
  {
    CalraRel.classLoaded("da");
  }
  
  public static void staticSuperCleaningRoutine() {}
}
