/*
 * On execute, builds a new Vector of MenuItem2 entries for FindTableAction, OnlineMenuAction and
 * ReturnHomeAction, with the FarmScreen singleton's shared eventButton placed third, and shows it
 * in the main screen's menu from index 0.
 */
package unnamed;

import java.util.Vector;

import calrarel.CalraRel;

final class MainMenuBuilder implements Action2 {
	
	static {
		CalraRel.classLoaded("bed");
	}
	
	MainMenuBuilder(ParentScreen parent) {
		super();
	}
	
	public final void execute() {
		Vector items;
		(items = new Vector()).addElement(new MenuItem2("Tự tìm bàn chơi", new FindTableAction(this)));
		items.addElement(new MenuItem2("Cập nhật", new OnlineMenuAction(this)));
		items.addElement(FarmScreen.getInstance().eventButton);
		items.addElement(new MenuItem2("Xem thành tích", new ReturnHomeAction(this)));
		main.screen.menu.show(items, 0);
	}
	
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("bed");
	}
	
	public static void staticSuperCleaningRoutine() {
	}
}
