/*
 * Tears the game session down to the login screen: clears the character's items, disconnects, then
 * shows and loads the login screen. It then replaces the character, stats, friend list, navigation
 * stack and dispatcher handler with fresh or empty ones.
 */
package unnamed;

import main.GameMidlet;

import calrarel.CalraRel;

final class ResetGameAction4 implements Action {
   static {
      CalraRel.classLoaded("gg");
   }

   ResetGameAction4(CityScreen owner) {
   }

   public final void run() {
      GameMidlet.character.items.removeAllElements();
      NetworkClient.getInstance().disconnect();
      LoginScreen.getInstance().showScreen();
      LoginScreen.getInstance().loadResources();
      FriendListScreen.entries = null;
      Navigator.stack.removeAllElements();
      GameMidlet.character = new Character();
      GameMidlet.stats = new ByteStats();
      Dispatcher.getInstance().handler = null;
   }

   // Repeats the static initialisation for CalraRel.
   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("gg");
   }

   public static void staticSuperCleaningRoutine() {
   }
}
