/*
 * Base for menu entries: pairs a label with an Action to run, paints the label in the text font,
 * and offers an empty onSelect hook that subclasses override to refresh info when highlighted.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import main.Display;

import calrarel.CalraRel;

public class MenuItemBase {
  public String label;
  public Action action;

  static {
    CalraRel.classLoaded("ck");
  }

  public MenuItemBase(final String label, final Action action) {
    this.label = label;
    this.action = action;
  }

  public void onSelect() {
  }

  public void paint(final Graphics g, final int x, final int y) {
    Display.textFont.drawString(g, this.label, x, y, 2);
  }

  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("ck");
  }

  public static void staticSuperCleaningRoutine() {}
}
