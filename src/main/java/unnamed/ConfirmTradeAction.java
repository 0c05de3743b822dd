/*
 * Applies a password change from a dialog's fields, sending the first two texts through Client
 * only when CityScreen.validatePassword accepts them.
 */
package unnamed;

import main.Display;

import calrarel.CalraRel;

final class ConfirmTradeAction implements Action {
   private CityScreen session;
   private final ChatBox[] items;

   ConfirmTradeAction(CityScreen session, ChatBox[] items) {
      this.session = session;
      this.items = items;
   }

   public final void run() {
      if (CityScreen.validatePassword(this.items)) {
         Client.getInstance().changePassword(this.items[0].getText(), this.items[1].getText());
         // After the request the display is rebuilt, the dialog closed and Display.dialog cleared;
         // a rejected check leaves the dialog open.
         Display.rebuild();
         DialogManager.close();
         Display.dialog = null;
      }
   }

   static {
      CalraRel.classLoaded("gc");
   }

   // Repeats the static initialisation for CalraRel.
   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("gc");
   }

   public static void staticSuperCleaningRoutine() {
   }
}
