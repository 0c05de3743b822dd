package unnamed;

import calrarel.CalraRel;

final class ClearChatAction2 implements Action {

	private ChatScreen3 host;

	public final void run() {
		host.chatBox.setText("");
		ChatScreen3.visible = false;
		host.chatBox.setOpen(true);
	}

	ClearChatAction2(ChatScreen3 host) {
		this.host = host;
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("pp");
	}

	public static void staticSuperCleaningRoutine() {
	}

	static {
		CalraRel.classLoaded("pp");
	}

}
