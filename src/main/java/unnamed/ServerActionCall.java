/*
 * Action bound to one item id: perform sends useItem for the current FarmScreen2.farmId with that
 * id, and the screen argument is not kept.
 */
package unnamed;

import calrarel.CalraRel;

final class ServerActionCall implements Action2 {
   private final int actionId;

   static {
      CalraRel.classLoaded("zv");
   }

   ServerActionCall(FarmScreen2 screen, int actionId) {
      this.actionId = actionId;
   }

   public final void perform() {
      FarmNetwork2.getInstance().useItem(FarmScreen2.farmId, this.actionId);
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("zv");
   }

   public static void staticSuperCleaningRoutine() {
   }
}
