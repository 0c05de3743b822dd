/*
 * Draws one farm plot's crop and, for the plot under FarmScreen2's cursor, a details panel above
 * it. The panel holds a water bar, a timer or status text and a growth bar. render draws nothing
 * for an empty plot (cropId -1) or one more than 10 pixels outside the camera's view. Every
 * position is in plot units multiplied by BaseEntity.scale.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class FarmPlot extends MapItem {
   public int plotX;
   public int plotY;
   public int cropId;
   public short growTime;
   public long plantedAt;
   public boolean watered;
   public boolean stealable;
   public boolean hasFertilizer;
   public byte stealCount;
   public byte waterLevel;
   public byte flags2;
   public int level;

   static {
      CalraRel.classLoaded("zt");
   }

   public final void render(Graphics graphics) {
      if (this.cropId == -1 || this.x * BaseEntity.scale < CameraController.getInstance().viewX - 10 || this.plotX * BaseEntity.scale > CameraController.getInstance().viewX + main.canvas.screenWidth + 10) {
         ;
      } else {
         SpriteData crop = GameData.getCrop(this.cropId);
         // Anchor 33 is HCENTER | BOTTOM in MIDP Graphics, so the crop stands centred on its
         // point.
         crop.drawFrame(graphics, this.level, this.x * BaseEntity.scale, this.y * BaseEntity.scale, 33);
         // Overlays appear only while growTime lies between 0 and (width + height) * 60 and
         // stealCount is not 100; for example, width 2 and height 1 give a limit of 180.
         int growLimit = crop.width * 60 + crop.height * 60;
         if (this.growTime <= growLimit && this.stealCount != 100 && this.growTime >= 0) {
            if (this.hasFertilizer) {
               graphics.drawImage(FarmScreen2.images[1], (this.x + 5) * BaseEntity.scale, (this.y - 2) * BaseEntity.scale, 3);
            }

            if (this.stealable) {
               graphics.drawImage(FarmScreen2.images[0], (this.x - 7) * BaseEntity.scale, this.y * BaseEntity.scale, 3);
            }

            int cursorColumn = FarmScreen2.cursor.id;
            int cursorRow = FarmScreen2.cursor.level;
            // details panel for the plot under the cursor
            if (this.plotX == cursorColumn && this.plotY == cursorRow) {
               // The panel is placed from the cursor cell at 24 units per cell; for example,
               // column 3 at scale 2 gives left 144.
               int left = cursorColumn * 24 * BaseEntity.scale;
               int top = cursorRow * 24 * BaseEntity.scale;
               crop.drawFrame(graphics, 7, left - 3, top - 40 * BaseEntity.scale, 33);
               graphics.setColor(1);
               graphics.fillRect(left - 4 * BaseEntity.scale, top - 38 * BaseEntity.scale, 31 * BaseEntity.scale, 5 * BaseEntity.scale);
               graphics.setColor(65280);
               // The water bar is 30 units wide at level 100; for example, waterLevel 50 gives 50
               // * 30 / 100 = 15 units before scaling.
               graphics.fillRect(left - 3 * BaseEntity.scale, top - 37 * BaseEntity.scale, this.waterLevel * 30 / 100 * BaseEntity.scale, 3 * BaseEntity.scale);
               graphics.setColor(2512938);
               graphics.drawRect(left - 4 * BaseEntity.scale, top - 38 * BaseEntity.scale, 31 * BaseEntity.scale, 4 * BaseEntity.scale);
               // remaining counts seconds, width hours minus plantedAt, and is clamped to zero
               // just below.
               long remaining = crop.width * 60 * 60 - this.plantedAt;
               long growLeft = crop.width * 60 - (long)this.growTime;
               String text = "";
               if (remaining < 0L) {
                  remaining = 0L;
               }

               // For example, remaining 3725 gives hours 1 and minutes 2, shown as "1:2" with no
               // zero padding.
               long hours = remaining / 60L / 60L;
               long minutes = remaining / 60L % 60L;
               text = text + hours + ":" + minutes;
               // Once growTime reaches width * 60, the timer text is replaced by a fixed message,
               // or by a second message when stealCount is above 0.
               if (growLeft <= 0L) {
                  text = "co the thu hoach";
                  if (this.stealCount > 0) {
                     text = "da bi an trom";
                  }
               }

               main.canvas.smallFont.drawString(graphics, text, left + 5 * BaseEntity.scale, top - 49 * BaseEntity.scale, 0);
               // For example, width 2 and growTime 60 give 50%, which is 15 of 30 units. A result
               // of 0 is raised to 1, and the bar is capped at 29 until growTime passes width *
               // 60, when it is drawn full at 30.
               int percent = this.growTime * 100 / (crop.width * 60);
               int barWidth;
               if ((barWidth = percent * 30 / 100) == 0) {
                  barWidth = 1;
               }

               if (barWidth >= 30) {
                  barWidth = 29;
               }

               if (crop.width * 60 - this.growTime < 0) {
                  barWidth = 30;
               }

               graphics.setColor(1);
               graphics.fillRect(left - 4 * BaseEntity.scale, top - 32 * BaseEntity.scale, 31 * BaseEntity.scale, 5 * BaseEntity.scale);
               graphics.setColor(255, 255, 0);
               graphics.fillRect(left - 3 * BaseEntity.scale, top - 31 * BaseEntity.scale, barWidth * BaseEntity.scale, 3 * BaseEntity.scale);
               graphics.setColor(2512938);
               graphics.drawRect(left - 4 * BaseEntity.scale, top - 32 * BaseEntity.scale, 31 * BaseEntity.scale, 4 * BaseEntity.scale);
               // With both icons shown, the fertilizer icon moves 6 units right and the steal icon
               // 6 units left so they sit side by side.
               int iconShift = 0;
               if (this.hasFertilizer) {
                  iconShift = 1;
                  FarmScreen2.waterSprite.drawIcon(1, left + (5 + (this.stealable ? 6 : 0)) * BaseEntity.scale, top - 22 * BaseEntity.scale, 0, graphics);
               }

               if (this.stealable) {
                  FarmScreen2.waterSprite.drawIcon(0, left + (4 - iconShift * 6) * BaseEntity.scale, top - 22 * BaseEntity.scale, 0, graphics);
                  return;
               }
            }

         }
      }
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("zt");
   }

   public static void staticSuperCleaningRoutine() {
   }
}
