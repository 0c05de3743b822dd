/*
 * Opens a three-field password form. Its done item hands the fields to ConfirmPasswordAction, and
 * a close item is attached afterwards; the constructor argument is ignored.
 */
package unnamed;

import calrarel.CalraRel;

final class ChangePasswordAction implements Action2 {
	static {
		CalraRel.classLoaded("bga");
	}

	public final void run() {
		final TextField2[] fields = new TextField2[3];
		for (int i = 0; i < 3; ++i) {
			fields[i] = new TextField2();
			// Every field gets input mode 2, and only the first is made editable.
			fields[i].setInputMode(2);
		}
		fields[0].setEditable(true);
		final MenuItem2 doneItem = new MenuItem2("Xong", new ConfirmPasswordAction(this, fields));
		FormManager.getInstance().showForm(fields, "Đổi mật khẩu", GameConfig.dialogIcon, doneItem);
		main.instance.formManager = FormManager.getInstance();
		// The close item is set after showForm and after main is pointed at the form manager.
		FormManager.getInstance().closeItem = new MenuItem2("Đóng", new CloseFormAction(this));
	}

	ChangePasswordAction(ChestMenuAction chestMenuAction) {
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("bga");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
