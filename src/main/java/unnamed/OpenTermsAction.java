/*
 * Opens a fixed web page through GameMidlet.openUrl each time it runs; the LoginScreen given to
 * the constructor is ignored.
 */
package unnamed;

import main.GameMidlet;

import calrarel.CalraRel;

final class OpenTermsAction implements Action {
   static {
      CalraRel.classLoaded("gf");
   }

   OpenTermsAction(LoginScreen owner) {
   }

   public final void run() {
      GameMidlet.openUrl("http://game-portal.example/dieukhoan.htm");
   }

   // Repeats the static initialisation for CalraRel.
   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("gf");
   }

   public static void staticSuperCleaningRoutine() {
   }
}
