/*
 * Action that sends the chat input field's text through PacketSender3 and then empties the field;
 * the constructor's screen argument is not kept.
 */
package unnamed;

import calrarel.CalraRel;

final class ClearInputTask implements Action2 {

	static {
        CalraRel.classLoaded("xv");
	}
	
	ClearInputTask(final ChatScreen2 screen) {
	}

	@Override
	public final void perform() {
		PacketSender3.getInstance().sendChat(ChatScreen2.inputField.getText());
		ChatScreen2.inputField.setText("");
	}

	public static void staticClinitSuperClone() {
        CalraRel.classLoaded("xv");
	}

	public static void staticSuperCleaningRoutine() {
	}
	
}
