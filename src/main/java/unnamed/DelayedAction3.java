/*
 * Wraps another action: running it first calls save(50) on the AvatarMenu singleton, then runs the
 * wrapped action.
 */
package unnamed;

import calrarel.CalraRel;

final class DelayedAction3 implements Action {

	private final Action next;

	static {
		CalraRel.classLoaded("i");
	}

	DelayedAction3(ActionOwner owner, Action next) {
		this.next = next;
	}

	public void execute() {
		AvatarMenu.getInstance().save(50);
		this.next.execute();
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("i");
	}

	public static void staticSuperCleaningRoutine() {
	}

}
