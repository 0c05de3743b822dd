/*
 * Action bound to one friend list screen that, when executed, passes that screen to
 * FriendListScreen.leave.
 */
package unnamed;

import calrarel.CalraRel;

final class RetryAction implements Action {

	private FriendListScreen owner;

	static {
		CalraRel.classLoaded("hu");
	}

	RetryAction(FriendListScreen owner) {
		this.owner = owner;
	}

	public void execute() {
		FriendListScreen.leave(this.owner);
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("hu");
	}

	public static void staticSuperCleaningRoutine() {
	}

}
