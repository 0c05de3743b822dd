/*
 * Cancels a farm screen dialog: perform puts the owning FarmScreen2 back into state 0 with no
 * target id (-1), then closes the canvas dialog.
 */
package unnamed;

import calrarel.CalraRel;

final class CancelAction2 implements Action2 {
   private FarmScreen2 owner;

   static {
      CalraRel.classLoaded("zu");
   }

   CancelAction2(FarmScreen2 owner) {
      this.owner = owner;
   }

   public final void perform() {
      FarmScreen2.changeState(this.owner, (byte)0, -1);
      main.canvas.closeDialog();
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("zu");
   }

   public static void staticSuperCleaningRoutine() {
   }
}
