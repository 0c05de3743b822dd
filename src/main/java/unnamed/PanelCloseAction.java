/*
 * Calls sendMessage on the ChatScreen4 it was built with each time it runs, holding that panel for
 * its lifetime.
 */
package unnamed;

import calrarel.CalraRel;

final class PanelCloseAction implements Action {
   private ChatScreen4 panel;

   PanelCloseAction(ChatScreen4 panel) {
      this.panel = panel;
   }

   public final void run() {
      this.panel.sendMessage();
   }

   static {
      CalraRel.classLoaded("gd");
   }

   // Repeats the static initialisation for CalraRel.
   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("gd");
   }

   public static void staticSuperCleaningRoutine() {
   }
}
