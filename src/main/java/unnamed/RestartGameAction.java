/*
 * Releases the GameUi instance and then restarts the display; the GameMenu given to the
 * constructor is not kept.
 */
package unnamed;

import main.Display;

import calrarel.CalraRel;

final class RestartGameAction implements Action {
   static {
      CalraRel.classLoaded("gh");
   }

   RestartGameAction(GameMenu owner) {
   }

   public final void run() {
      GameUi.getInstance().release();
      Display.restart();
   }

   // Repeats the static initialisation for CalraRel.
   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("gh");
   }

   public static void staticSuperCleaningRoutine() {
   }
}
