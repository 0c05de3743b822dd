/*
 * Starts production on channel 2 for the current farm. It then records the current time in the
 * owner's lastSaveTime and reloads that farm so the screen reflects the change.
 */
package unnamed;

import calrarel.CalraRel;

final class ChannelTwoAction implements Action2 {
   private FarmScreen2 owner;

   static {
      CalraRel.classLoaded("zr");
   }

   ChannelTwoAction(FarmScreen2 owner) {
      this.owner = owner;
   }

   public final void perform() {
      FarmNetwork2.getInstance().startProduction(FarmScreen2.farmId, 2);
      this.owner.lastSaveTime = System.currentTimeMillis();
      FarmScreen2.reloadFarm(FarmScreen2.farmId);
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("zr");
   }

   public static void staticSuperCleaningRoutine() {
   }
}
