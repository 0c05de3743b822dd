/*
 * Action that binds a GameUi and one crop tile at construction and, when run, hands both to
 * GameUi.confirm.
 */
package unnamed;

import calrarel.CalraRel;

final class ConfirmAction4 implements Action{

	private final CropTile item;

	private GameUi owner;

	static {
		CalraRel.classLoaded("hz");
	}

	ConfirmAction4(GameUi owner, CropTile cT) {
		this.owner = owner;
		this.item = cT;
	}

	public void execute() {
		GameUi.confirm(this.owner, this.item);
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("hz");
	}

	public static void staticSuperCleaningRoutine() {
	}

}
