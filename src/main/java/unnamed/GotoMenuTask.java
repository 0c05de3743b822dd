/*
 * Confirm action of the input prompt: it sends the text typed into the shared input menu's field
 * through sendPassword with two zero arguments, then closes the menu.
 */
package unnamed;

import main.Display;
import calrarel.CalraRel;

final class GotoMenuTask implements Action {

	static {
		CalraRel.classLoaded("ja");
	}

	GotoMenuTask(PasswordPromptTask prompt) {
	}

	public final void execute() {
		Network.getInstance().sendPassword(
				Display.inputMenu.textField.getText(), 0, 0);
		Display.closeMenu();
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("ja");
	}

	public static void staticSuperCleaningRoutine() {
	}

}
