/*
 * Runs as a menu action: shows a "creating character" status message, then asks the shared
 * CharacterService to create the character; the static helpers repeat the class-load notification
 * or do nothing.
 */
package unnamed;

import calrarel.CalraRel;

final class CharacterCreateAction implements Action2 {
   private GameScreen owner;

   static {
      CalraRel.classLoaded("bbe");
   }

   CharacterCreateAction(GameScreen owner) {
      this.owner = owner;
   }

   public final void execute() {
      main.engine.showStatus("Tạo nhân vật...");
      CharacterService.getInstance().createCharacter();
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("bbe");
   }

   public static void staticSuperCleaningRoutine() {
   }
}
