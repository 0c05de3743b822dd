/*
 * A popup menu item that paints only an icon: paint hands iconId and the point to
 * ListMenu2.host.drawFrame, and the label and action go to MenuItem.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

final class IconButton extends MenuItem {
  private final int iconId;
  
  static {
    CalraRel.classLoaded("gx");
  }
  
  IconButton(PopupMenu popupMenu, String label, Action action, int icon) {
    super(label, action);
    this.iconId = icon;
  }
  
  public final void paint(Graphics g, int x, int y) {
    ListMenu2.host.drawFrame(this.iconId, x, y, 0, 3, g);
  }
  
  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("gx");
  }
  
  public static void staticSuperCleaningRoutine() {}
}
