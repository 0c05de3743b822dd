package unnamed;

import calrarel.CalraRel;

/**
 * Action wrapper that first calls save(100) on the AvatarMenu singleton and only then runs the
 * wrapped action.
 */
final class DelayedTask implements Action {

	private final Action action;

	static {
		CalraRel.classLoaded("j");
	}

	DelayedTask(AvatarScreen owner, Action action) {
		this.action = action;
	}

	public final void execute() {
		AvatarMenu.getInstance().save(100);
		action.execute();
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("j");
	}

	public static void staticSuperCleaningRoutine() {
	}

}
