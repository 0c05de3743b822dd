/*
 * Base for drawable items that hold a frame index, position, flags, kind, label and a two-int
 * offset array. drawFrame picks an icon from ItemRegistry.icons, and subclasses override
 * drawScaled or drawAt to draw differently.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public abstract class DrawableBase {
   public short frameIndex;
   public short baseX;
   public short baseY;
   public byte flags;
   public byte kind;
   public String label;
   public int[] offsets = new int[2];

   static {
      CalraRel.classLoaded("zq");
   }

   public final void drawFrame(Graphics graphics, int x, int y, int anchor) {
      // baseY is the icon index here, while x, y and anchor come from the caller.
      ItemRegistry.icons[this.baseY].draw(graphics, x, y, anchor);
   }

   /**
    * By default the scale is ignored and the unscaled icon is drawn.
    */
   public void drawScaled(Graphics graphics, int x, int y, int scale, int anchor) {
      this.drawFrame(graphics, x, y, anchor);
   }

   public void drawAt(Graphics graphics, int x, int y, int scale, int anchor) {
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("zq");
   }

   public static void staticSuperCleaningRoutine() {
   }
}
