/*
 * Action that, when CityMap.validatePasswordForm accepts the fields, sends the first two field
 * texts as credentials through Router, then closes the dialog and clears the forms; otherwise it
 * does nothing.
 */
package unnamed;

import calrarel.CalraRel;

final class ConfirmItemsTask implements Action2 {

	private CityMap owner;
	private final InputField[] items;
	
	static {
        CalraRel.classLoaded("xp");
	}
	
	ConfirmItemsTask(final CityMap owner, final InputField[] items) {
		this.owner = owner;
		this.items = items;
	}

	@Override
	public final void perform() {
		if (CityMap.validatePasswordForm(this.items)) {
			Router.getInstance().sendCredentials(this.items[0].getText(), this.items[1].getText());
			main.game.closeDialog();
			FormManager.clear();
			main.game.dialog = null;
		}
	}

	public static void staticClinitSuperClone() {
        CalraRel.classLoaded("xp");
	}

	public static void staticSuperCleaningRoutine() {
	}
	
}
