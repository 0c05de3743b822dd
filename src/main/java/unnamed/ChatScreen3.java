/*
 * Singleton chat overlay built around one ChatBox near the bottom of the screen, with the shared
 * static visible flag telling whether it is shown. openChat feeds the first key into the box and
 * shows the overlay only if that produced text, tick passes later keys while shown and hides the
 * overlay once the text is empty again. staticSuperCleaningRoutine drops the instance so the next
 * getInstance builds a fresh one.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import main.Display;
import calrarel.CalraRel;

public final class ChatScreen3 extends GameCanvas {

	public static ChatScreen3 instance = null;
	public ChatBox chatBox;
	public static boolean visible = false;
	public ChatListener listener;
	long lastTime;

	static {
		CalraRel.classLoaded("jc");
	}

	protected ChatScreen3() {
		leftCommand = new MenuItem("Đóng", new ClearChatAction2(this));

		centerCommand = new MenuItem("Chat", new OpenChatAction(this));

		rightCommand = new MenuItem("Xóa", new DeleteChatAction(this));

		chatBox = new ChatBox();
		chatBox.active = false;
		chatBox.setEnabled(true);
		// layout must run before centring, because it sets the width that the x offset is derived
		// from.
		layout();
		chatBox.x = (Display.width - chatBox.width) / 2;
		chatBox.setMaxLength(40);
	}

	public final void layout() {
		chatBox.y = Display.height - BaseCanvas.screenPad - chatBox.height - 5 - Display.footerHeight / 2;
		chatBox.width = Display.width - 10;
	}

	public final void tick(int keyCode) {
		if (visible) {
			chatBox.keyPressed(keyCode);
		}

		if (chatBox.getText().equals("")) {
			visible = false;
		}

	}

	public static ChatScreen3 getInstance() {
		if (instance == null) {
			return instance = new ChatScreen3();
		} else {
			return instance;
		}
	}

	public final void openChat(int keyCode, ChatListener listener) {
		// While a popup is open the key is ignored and no listener is stored.
		if (Display.popup != null) {
			return;
		}

		chatBox.keyPressed(keyCode);
		if (!chatBox.getText().equals("")) {
			this.listener = listener;
			visible = true;
		}

	}

	public final void onLeave() {
		chatBox.clear();
		super.onLeave();
	}

	public final void paintChat(Graphics g) {
		super.paintChat(g);
		chatBox.paint(g);
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("jc");
		visible = false;
	}

	public static void staticSuperCleaningRoutine() {
		instance = null;
		visible = false;
	}

}
