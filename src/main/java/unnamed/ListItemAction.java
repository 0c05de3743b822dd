/*
 * Action that plays the engine action stored at its index in Engine.stepValues, unless the
 * midlet's state is 2.
 */
package unnamed;

import main.GameMidlet;

import calrarel.CalraRel;

final class ListItemAction implements Action {
   private Engine engine;
   private final int index;

   static {
      CalraRel.classLoaded("br");
   }

   ListItemAction(Engine engine, int index) {
      this.engine = engine;
      this.index = index;
   }

   public final void run() {
      if(GameMidlet.instance.state != 2) {
         Engine.playAction(Engine.stepValues[this.index]);
      }

   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("br");
   }

   public static void staticSuperCleaningRoutine() {
   }
}
