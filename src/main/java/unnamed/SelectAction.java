package unnamed;

import main.MainCanvas;

import calrarel.CalraRel;

final class SelectAction implements Action {

	private FriendListScreen owner;

	static {
		CalraRel.classLoaded("hv");
	}

	SelectAction(FriendListScreen owner) {
		this.owner = owner;
	}

	public void execute() {
		MainCanvas.closeMenu();
		GameUi.getInstance();
		// selectedIndex must point into entries, whose elements are cast to Character.
		GameUi.select(((Character) FriendListScreen.entries.elementAt(this.owner.selectedIndex)).id);
		SoundController.flush(this.owner); // the list closes as its "Đóng" does (its scroller lets the arrows go)
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("hv");
	}

	public static void staticSuperCleaningRoutine() {
	}

}
