/*
 * Action that asks the controller to open a fixed terms page address; the LoginScreen given to the
 * constructor is ignored.
 */
package unnamed;

import calrarel.CalraRel;

final class OpenTermsLinkTask implements Action2 {

	static {
        CalraRel.classLoaded("xs");
	}
	
	OpenTermsLinkTask(final LoginScreen screen) {
	}

	@Override
	public final void perform() {
		main.controller.openUrl("http://portal.example/dieukhoan.htm");
	}

	public static void staticClinitSuperClone() {
        CalraRel.classLoaded("xs");
	}

	public static void staticSuperCleaningRoutine() {
	}
	
}
