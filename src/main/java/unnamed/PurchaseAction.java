/*
 * Reads a quantity from the shared input dialog and checks it against the player's balance for the
 * shop's kind. If the balance covers it, the action sends a farm sell request and shows a waiting
 * indicator.
 */
package unnamed;

import main.GameMidlet;

import calrarel.CalraRel;

import main.Display;

final class PurchaseAction implements Action {

	static {
		CalraRel.classLoaded("jr");
	}

	PurchaseAction(Shop shop) {
		owner = shop;
	}

	public final void execute() {
		try {
			// An empty entry does nothing and leaves the dialog open; non-numeric text fails in
			// parseInt and is caught below after the dialog is already hidden.
			if (!Display.inputDialog.panel.getText().equals("")) {
				Display.hideDialog();
				int qty = Integer.parseInt(Display.inputDialog.panel.getText());
				if (GameMidlet.player.balances[owner.kind] < qty) {
					Display.showMessage("Bạn không đủ tiền");
					return;
				}
				FarmNetwork.getInstance().sendFarmSell(qty, owner.kind == 0 ? 1 : 0);
				Display.showWaiting();
				return;
			}
		} catch (Exception e) {
			Exception exception = e;
			e.printStackTrace();
		}
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("jr");
	}

	public static void staticSuperCleaningRoutine() {
	}

	private Shop owner;
}
