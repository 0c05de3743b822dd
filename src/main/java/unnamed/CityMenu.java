/*
 * Shows the city list and reports connection problems. The first failure offers a confirm dialog
 * through CloseAction. Once listRequested is set, any later failure only says the city is paused.
 */
package unnamed;

import java.util.Vector;

import calrarel.CalraRel;

public final class CityMenu {
	public static boolean active = false;
	private boolean listRequested = false;

	static {
		CalraRel.classLoaded("em");
	}

	public final void showConnectFailure() {
		if (!this.listRequested) {
			main.display.showConfirm("Kết nối thất bại. Bạn có muốn cập nhật lại danh sách Thành Phố.", new CloseAction(this));
		} else {
			main.display.showMessage(
					"Thành phố này đang tạm dừng hoạt động, xin đăng nhập thành phố khác hoặc đăng nhập lại sau.");
		}
		this.listRequested = true;
	}

	/**
	 * Any open or active shared menu is shut and the popup closed before the new items replace the
	 * menu contents.
	 */
	public final void showCityMenu(int authid, byte num, String[] cities, short[] status) {
		if (main.Display.menu.isOpen || main.Display.menu.active) {
			main.Display.menu.isOpen = false;
			main.Display.menu.active = false;
		}
		main.display.closePopup();
		Vector<MenuItem> menuItems = new Vector<MenuItem>();
		// An empty cities array yields an empty menu.
		for (int i = 0; i < cities.length; i++) {
			// Each item's CitySelectAction carries the auth id, num and that city's list index i.
			MenuItem item = new MenuItem(cities[i], new CitySelectAction(this, authid, num, i));
			menuItems.addElement(item);
		}
		main.Display.menu.setItems(menuItems, 0, status);
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("em");
	}

	public static void staticSuperCleaningRoutine() {
		active = false;
	}
}
