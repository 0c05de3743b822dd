/*
 * Returns from the owner's session to the screen stored in previousScreen and then clears that
 * reference.
 */
package unnamed;

import calrarel.CalraRel;

final class ReleaseAction implements Action {
   private GameScreen3 owner;

   ReleaseAction(GameScreen3 owner) {
      this.owner = owner;
   }

   public final void run() {
      // previousScreen is entered before it is nulled; the reverse order would call
      // enterFullScreen on null.
      this.owner.session.previousScreen.enterFullScreen();
      this.owner.session.previousScreen = null;
   }

   static {
      CalraRel.classLoaded("ga");
   }

   // Repeats the static initialisation for CalraRel.
   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("ga");
   }

   public static void staticSuperCleaningRoutine() {
   }
}
