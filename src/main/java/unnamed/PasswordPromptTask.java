/*
 * Action that sets up the shared input menu as a prompt whose confirm action is a GotoMenuTask,
 * then makes it Display.activeMenu so it is shown.
 */
package unnamed;

import main.Display;
import calrarel.CalraRel;

final class PasswordPromptTask implements Action {

	static {
		CalraRel.classLoaded("jb");
	}

	PasswordPromptTask(GameScreen2 screen) {
	}

	public final void execute() {
		Display.inputMenu.prompt(
				"M\u1eadt kh\u1ea9u:", new GotoMenuTask(this), 2);
		Menu menu;
		Display.activeMenu = menu = Display.inputMenu;
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("jb");
	}

	public static void staticSuperCleaningRoutine() {
	}

}
