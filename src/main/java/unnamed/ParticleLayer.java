/*
 * Moves and paints one particle stored in a FramedView. update adds y2 to posX and x2 to posY
 * while posY is below depth, and paint fills the particle's rectangle at its position times
 * Scale.unit.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

final class ParticleLayer extends BaseView {
   private final FramedView particle;

   static {
      CalraRel.classLoaded("zw");
   }

   ParticleLayer(FarmScreen2 screen, FramedView particle) {
      this.particle = particle;
   }

   public final void paint(Graphics graphics) {
      ListBox.fillRect(this.particle.posX * Scale.unit, this.particle.posY * Scale.unit, this.particle.width, this.particle.height, 5921542, graphics);
   }

   public final void update() {
      // falls with increasing speed until it reaches its limit
      if (this.particle.posY < this.particle.depth) {
         this.particle.posX += this.particle.y2;
         this.particle.posY += this.particle.x2;
         ++this.particle.x2;
      } else {
         this.particle.y2 = 0;
         this.particle.x2 = 0;
      }
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("zw");
   }

   public static void staticSuperCleaningRoutine() {
   }
}
