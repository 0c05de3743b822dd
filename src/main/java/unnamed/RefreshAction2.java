/*
 * Keeps one friend list screen and calls that screen's onSelect each time it is executed.
 */
package unnamed;

import calrarel.CalraRel;

final class RefreshAction2 implements Action {

	private FriendListScreen owner;

	static {
		CalraRel.classLoaded("hj");
	}

	RefreshAction2(FriendListScreen owner) {
		this.owner = owner;
	}

	public void execute() {
		this.owner.onSelect();
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("hj");
	}

	public static void staticSuperCleaningRoutine() {
	}

}
