/*
 * Applies a chosen request to the selected map object. With nothing selected it does nothing;
 * otherwise it sends upgradeBuilding with the farm id, the selection's id and the request id.
 */
package unnamed;

import calrarel.CalraRel;

final class ProfileJoinAction implements Action2 {
   private FarmScreen2 owner;
   private final ImageEntry panel;
   private final ItemInfo6 request;

   static {
      CalraRel.classLoaded("zy");
   }

   ProfileJoinAction(FarmScreen2 owner, ImageEntry panel, ItemInfo6 request) {
      this.owner = owner;
      this.panel = panel;
      this.request = request;
   }

   public final void perform() {
      if (GameState.selected != null) {
         // When the panel's offsetY is 4, the owner first enters state 4. The selection, which
         // must then be an AiPlayer, is frozen and its frozenAt is set to the time in seconds.
         if (this.panel.offsetY == 4) {
            FarmScreen2.changeState(this.owner, (byte)4, this.request.id);
            this.owner.activeAnimal = (AiPlayer)GameState.selected;
            this.owner.activeAnimal.frozen = true;
            this.owner.activeAnimal.frozenAt = (int)(System.currentTimeMillis() / 1000L);
         }

         FarmNetwork2.getInstance().upgradeBuilding(FarmScreen2.farmId, ((MovingSprite2)GameState.selected).id, this.request.id);
      }

   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("zy");
   }

   public static void staticSuperCleaningRoutine() {
   }
}
