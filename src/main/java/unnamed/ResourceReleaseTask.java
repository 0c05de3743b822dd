/*
 * Action that shows the screen held by the target's owner, then nulls that reference, so the owner
 * holds no screen after the call.
 */
package unnamed;

import calrarel.CalraRel;

final class ResourceReleaseTask implements Action2 {

	private TabMenuCommand target;
	
	static {
        CalraRel.classLoaded("xn");
	}
	
	ResourceReleaseTask(final TabMenuCommand target) {
		this.target = target;
	}

	@Override
	public final void perform() {
		this.target.owner.screen.showScreen();
		this.target.owner.screen = null;
	}

	public static void staticClinitSuperClone() {
        CalraRel.classLoaded("xn");
	}

	public static void staticSuperCleaningRoutine() {
	}
	
}
