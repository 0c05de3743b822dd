/*
 * Starts production on channel 1 for the current farm. It then stamps the owner's lastSaveTime
 * with the current clock and reloads the farm so the screen picks up the new state.
 */
package unnamed;

import calrarel.CalraRel;

final class ChannelOneAction implements Action2 {
   private FarmScreen2 owner;

   static {
      CalraRel.classLoaded("zs");
   }

   ChannelOneAction(FarmScreen2 owner) {
      this.owner = owner;
   }

   public final void perform() {
      FarmNetwork2.getInstance().startProduction(FarmScreen2.farmId, 1);
      this.owner.lastSaveTime = System.currentTimeMillis();
      FarmScreen2.reloadFarm(FarmScreen2.farmId);
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("zs");
   }

   public static void staticSuperCleaningRoutine() {
   }
}
