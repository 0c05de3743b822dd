/*
 * Sends the chat input's current text through PacketSender2 and then empties the input field; the
 * ChatScreen4 given to the constructor is not kept.
 */
package unnamed;

import calrarel.CalraRel;

final class ClearChatAction implements Action {
   static {
      CalraRel.classLoaded("gi");
   }

   ClearChatAction(ChatScreen4 owner) {
   }

   public final void run() {
      PacketSender2.getInstance().sendChat(ChatScreen4.input.getText());
      ChatScreen4.input.setText("");
   }

   // Repeats the static initialisation for CalraRel.
   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("gi");
   }

   public static void staticSuperCleaningRoutine() {
   }
}
