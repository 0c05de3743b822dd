/*
 * Animates a bus that drives in from the right along the map's bottom row, brakes to a stop, then
 * speeds off past the left edge. start sets position, speed and the static flags and freezes the
 * character; update moves the bus each tick and paint draws it. The flags are static and shared,
 * so active blocks a second run while one is under way.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import main.Display;
import main.GameMidlet;

import calrarel.CalraRel;

public final class BusSprite {
   private static Image busImage;
   private int x;
   private int y;
   private int frame;
   private int state;
   private int waitTime;
   private static byte direction;
   private static byte phase;
   public static TilePos busCamera;
   public static boolean active;
   private static boolean reached;

   static {
      CalraRel.classLoaded("gj");
      active = false;
      reached = false;
      ImageLoader.loadArchive("/home.av");
      busImage = ImageLoader.getImage("bus");
      ImageLoader.release();
   }

   public final void start(byte newPhase) {
      if (!active && GameMidlet.character.state != -1) {
         phase = newPhase;
         if (newPhase == 1) {
            Viewport.getInstance().x = busCamera.column * GameCanvas.scale - Display.centerX;
         }

         this.y = Navigator.rows * Navigator.cellHeight
               - busImage.getHeight() / GameCanvas.scale
               + (Display.scrolling ? Display.scrollOffset : 0) / GameCanvas.scale;
         this.x = busCamera.column + 300;
         this.state = 15;
         this.frame = 15;
         this.waitTime = 0;
         direction = 1;
         active = true;
         GameMidlet.character.setMode((byte)-1);
         Viewport.locked = true;
         reached = false;
         if (phase == 1) {
            GameMidlet.character.frozen = true;
         }
      }
   }

   public final void update() {
      // The test reduces to direction and phase both -1 with reached unset, so action 8 is sent
      // once, as the bus pulls away after stopping in phase -1.
      if ((direction == 1 && phase == 1 || direction == -1 && phase == -1) && phase == -1 && !reached) {
         Client.getInstance().sendAction(8);
         reached = true;
         GameMidlet.character.frozen = true;
      }

      this.x -= this.frame;
      // From the start values each tick adds |15 - 7| = 8, so the speed drops by one every third
      // tick.
      this.waitTime = this.waitTime + MathUtil2.absValue(this.state - this.frame / 2);
      // Every 20 accumulated ticks the speed changes by one step.
      if (this.waitTime >= 20) {
         this.waitTime = 0;
         this.frame -= direction;
         // At speed 0 the bus has stopped: direction flips so frame grows again, and the character
         // is set on the bottom row and released.
         if (this.frame == 0) {
            direction = -1;
            this.state = 8;
            GameMidlet.character.placeAt(GameMidlet.character.posX, (Navigator.rows - 1) * Navigator.cellHeight - 5);
            GameMidlet.character.setMode((byte)0);
            Viewport.locked = false;
            GameMidlet.character.frozen = false;
         }
      }

      if ((this.x + 58) * GameCanvas.scale < Viewport.getInstance().x) {
         active = false;
         if (phase == -1) {
            Display.rebuild();
         }
      }
   }

   public final void paint(Graphics g) {
      int bounce = 0;
      if (this.frame > 1) {
         // A one-pixel bounce every three frames while moving faster than 1; anchor 17 is HCENTER
         // | TOP.
         bounce = Display.frameCount % 6 < 3 ? 1 : 0;
      }

      g.drawImage(busImage, this.x * GameCanvas.scale, (this.y + bounce) * GameCanvas.scale, 17);
   }

   // Repeats the static initialisation for CalraRel.
   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("gj");
      active = false;
      reached = false;
      ImageLoader.loadArchive("/home.av");
      busImage = ImageLoader.getImage("bus");
      ImageLoader.release();
   }

   public static void staticSuperCleaningRoutine() {
      busImage = null;
      direction = 0;
      phase = 0;
      busCamera = null;
      active = false;
      reached = false;
   }
}
