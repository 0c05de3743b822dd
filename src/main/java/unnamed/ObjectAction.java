/*
 * Action bound to one engine and one item; running it passes that item to the engine's selectItem.
 */
package unnamed;

import calrarel.CalraRel;

final class ObjectAction implements Action {
   private Engine engine;
   private final ItemInfo2 item;

   static {
      CalraRel.classLoaded("bt");
   }

   ObjectAction(Engine engine, ItemInfo2 item) {
      this.engine = engine;
      this.item = item;
   }

   public final void run() {
      this.engine.selectItem(this.item);
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("bt");
   }

   public static void staticSuperCleaningRoutine() {
   }
}
