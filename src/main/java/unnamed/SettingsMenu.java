/*
 * When run, builds the table settings menu and shows it starting at item 0. The items are bet,
 * then player count for one variant only, then password.
 */
package unnamed;

import java.util.Vector;

import calrarel.CalraRel;

final class SettingsMenu implements Action2 {
	static {
		CalraRel.classLoaded("bfx");
	}

	public final void run() {
		final Vector items = new Vector();
		// Each item's action is given this menu, and BetAction reaches the table through it.
		final MenuItem2 betItem = new MenuItem2("Đặt tiền cược", new BetAction(this));
		final MenuItem2 countItem = new MenuItem2("Đặt số người", new PlayerCountAction(this));
		final MenuItem2 passwordItem = new MenuItem2("Đặt mật khẩu", new TablePasswordAction(this));
		items.addElement(betItem);
		if (BanGridScreen.banVariant == 1) { // the card tables (restart(61)); caro and chess seat 2
			items.addElement(countItem);
		}
		items.addElement(passwordItem);
		main.instance.menu.setItems(items, 0);
	}

	SettingsMenu(GameTable gameTable) {
		this.table = gameTable;
	}

	/**
	 * The table these menu items act on.
	 */
	final GameTable table;

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("bfx");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
