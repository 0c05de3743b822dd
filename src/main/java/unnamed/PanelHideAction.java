/*
 * Each run forwards to sendMessage on the ChatScreen4 passed in at construction, which it keeps
 * for that purpose.
 */
package unnamed;

import calrarel.CalraRel;

final class PanelHideAction implements Action {
   private ChatScreen4 panel;

   PanelHideAction(ChatScreen4 panel) {
      this.panel = panel;
   }

   public final void run() {
      this.panel.sendMessage();
   }

   static {
      CalraRel.classLoaded("gb");
   }

   // Repeats the static initialisation for CalraRel.
   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("gb");
   }

   public static void staticSuperCleaningRoutine() {
   }
}
