/*
 * Menu row for a farm item: it draws an icon chosen by the item's cost, a bold name and a
 * small-font description, all placed relative to the row's vertical middle.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import main.Display;

import calrarel.CalraRel;

final class FarmItemEntry extends MenuItemBase {
  private final FarmItem item;
  private final int height;
  private final String name;
  private final String description;

  static {
    CalraRel.classLoaded("cw");
  }

  FarmItemEntry(final GameScreen2 this$0, final String label, final Action action, final FarmItem item, final int height, final String name, final String description) {
    super(label, action);
    this.item = item;
    this.height = height;
    this.name = name;
    this.description = description;
  }

  public final void paint(final Graphics graphics, final int x, final int y) {
    // All three draws start from y + height/2 and step upward; with height 40, font 12 and small
    // font 8, the icon lands at y+20-12-8-5 = y-5, the name at y+8 and the description at y.
    ItemTable.drawIcon(graphics, this.item.cost, x, y + this.height / 2 - GameCanvas.fontHeight - GameCanvas.smallFontHeight - 5, 33);
    Display.boldFont.drawString(graphics, this.name, x, y + this.height / 2 - GameCanvas.fontHeight, 2);
    Display.smallFont.drawString(graphics, this.description, x, y + this.height / 2 - GameCanvas.fontHeight - GameCanvas.smallFontHeight, 2);
  }

  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("cw");
  }

  public static void staticSuperCleaningRoutine() {}
}
