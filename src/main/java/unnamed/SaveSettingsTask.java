/*
 * Action that leaves the settings editor of a GameScreen2. It resets the four selection indexes to
 * -1, sends and applies Navigator.settings only if an entry differs from the screen's
 * savedSettings copy, then ends edit mode and sets the soft key commands.
 */
package unnamed;

import main.Display;
import calrarel.CalraRel;

final class SaveSettingsTask implements Action {

	private GameScreen2 screen;

	static {
		CalraRel.classLoaded("io");
	}

	SaveSettingsTask(GameScreen2 screen) {
		this.screen = screen;
	}

	public final void execute() {
		GameScreen2.setSelectedItem(screen, -1);
		GameScreen2.setSelectedOption(screen, -1);
		GameScreen2.setEditingItem(screen, -1);
		GameScreen2.setHighlightedItem(screen, -1);
		boolean changed = false;

		// only send the settings when they differ from the saved copy
		for (int i = 0; i < screen.savedSettings.length; ++i) {
			if (screen.savedSettings[i] != Navigator.settings[i]) {
				changed = true;
				break;
			}
		}

		if (changed == true) {
			Network.getInstance().sendSettings(Navigator.settings, 0);
			Display.applySettings();
		}

		GameScreen2.exitEditMode(screen);
		GameScreen2.setEditMode(screen, false);
		screen.centerCommand = Engine.getInstance().defaultCommand;
		screen.leftCommand = screen.backCommand;
		screen.centerCommand = null;
		screen.rightCommand = null;
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("io");
	}

	public static void staticSuperCleaningRoutine() {
	}

}
