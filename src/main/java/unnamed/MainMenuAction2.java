package unnamed;

import java.util.Vector;

import main.Display;

import calrarel.CalraRel;

final class MainMenuAction2 implements Action {

	final ShopDialog panel;

	public final void run() {
		Vector items  = new Vector();
		items.addElement(new MenuItem("Tự tìm bàn chơi", new ReturnToLobbyAction(this)));
		items.addElement(new MenuItem("Cập nhật", new LoadingAction(this)));
		items.addElement(new MenuItem("Đến bàn số..", new OpenPanelAction2(this)));
		items.addElement(Engine.getInstance().settingsItem);
		items.addElement(new MenuItem("Xem thành tích", new StatsAction(this)));
		Display.menu.setItems(items, 0);
	}

	MainMenuAction2(ShopDialog panel) {
		this.panel = panel;
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("pi");
	}

	public static void staticSuperCleaningRoutine() {
	}

	static {
		CalraRel.classLoaded("pi");
	}

}
