/*
 * Menu item whose label is painted as an image: drawLabel draws the ownerPanel ImageEntry at the
 * given point with arguments 0 and 3 in place of text. The label string and action still go to
 * MenuItem2.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

final class PanelButton extends MenuItem2 {
   private final ImageEntry ownerPanel;

   static {
      CalraRel.classLoaded("zx");
   }

   PanelButton(FarmScreen2 screen, String label, Action2 action, ImageEntry ownerPanel) {
      super(label, action);
      this.ownerPanel = ownerPanel;
   }

   public final void drawLabel(Graphics graphics, int x, int y) {
      this.ownerPanel.draw(graphics, x, y, 0, 3);
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("zx");
   }

   public static void staticSuperCleaningRoutine() {
   }
}
