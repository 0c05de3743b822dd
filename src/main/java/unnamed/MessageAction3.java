/*
 * Keeps a message string fixed at construction and passes it to GameMidlet.request when executed;
 * the shop argument is not stored.
 */
package unnamed;

import main.GameMidlet;

import calrarel.CalraRel;

final class MessageAction3 implements Action {

	static {
		CalraRel.classLoaded("jq");
	}

	MessageAction3(Shop shop, String message) {
		this.message = message;
	}

	public final void execute() {
		GameMidlet.request(message);
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("jq");
	}

	public static void staticSuperCleaningRoutine() {
	}

	private final String message;
}
