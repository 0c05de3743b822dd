/*
 * Action that opens a packet with the byte -87 on the shared writer and sends it at once, with
 * nothing written in between.
 */
package unnamed;

import calrarel.CalraRel;

final class OpenPanelTask implements Action {

	static {
		CalraRel.classLoaded("iu");
	}

	OpenPanelTask(GameScreen2 screen) {
	}

	public final void execute() {
		PacketWriter writer;
		(writer = Client.getWriter()).openStream((byte) -87);
		writer.send();
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("iu");
	}

	public static void staticSuperCleaningRoutine() {
	}

}
