/*
 * Builds and sends the farm's client-to-server packets through one shared instance. Each request
 * opens a stream with its own opcode byte, writes its fields in a fixed order and calls send, so
 * the server must read them in that same order. The three farm data requests also show a loading
 * message. sendPlant and sendProductAction check the price with canAfford first and send nothing
 * if the check fails. The short wrappers at the end only forward to the matching send methods.
 */
package unnamed;

import java.io.IOException;

import calrarel.CalraRel;

public final class FarmNetwork extends PacketWriter {
	private static FarmNetwork instance;

	static {
		CalraRel.classLoaded("er");
	}

	/**
	 * Created on first use; staticSuperCleaningRoutine clears it, so the next call builds a new
	 * one.
	 */
	public static FarmNetwork getInstance() {
		if (instance == null) {
			instance = new FarmNetwork();
		}
		return instance;
	}

	public final void requestFarmPlot(short plot) {
		openStream((byte) 54);
		writeShort2(plot);
		send();
		main.display.showLoading("Đang lấy dữ liệu nông trại...");
	}

	public final void requestFarmData() {
		openStream((byte) 55);
		send();
		main.display.showLoading("Đang lấy dữ liệu nông trại...");
	}

	public final void requestFarmStatus() {
		openStream((byte) 56);
		send();
		main.display.showLoading("Đang lấy dữ liệu nông trại...");
	}

	public final void requestNeighbors() {
		openStream((byte) 60);
		send();
	}

	public final void requestFriendFarm(int friendId) {
		openStream((byte) 61);
		writeInt2(friendId);
		send();
	}

	/**
	 * Only plotId, count and currency go on the wire; cost is used only for the local
	 * affordability check.
	 */
	public final void sendPlant(short plotId, byte count, int currency, int cost) {
		if (!main.display.canAfford(currency, cost))
			return;
		openStream((byte) 62);
		try {
			this.stream.out().writeShort(plotId);
			this.stream.out().writeByte(count);
			this.stream.out().writeByte(currency);
		} catch (IOException e) {
		}
		send();
		// The popup closes only after a packet is sent, so a refused check returns with the popup
		// still open.
		main.display.closePopup();
	}

	public final void requestPlotHarvest(short plot) {
		openStream((byte) 63);
		writeShort2(plot);
		send();
	}

	/**
	 * Same layout as sendFarmActionShort, except that the last value is written as a byte instead
	 * of a short.
	 */
	public final void sendFarmAction(int targetId, int slot, int value) {
		openStream((byte) 64);
		try {
			this.stream.out().writeInt(targetId);
			this.stream.out().writeByte(slot);
			this.stream.out().writeByte(value);
		} catch (IOException e) {
		}
		send();
	}

	public final void sendFarmActionShort(int targetId, int slot, int value) {
		openStream((byte) 65);
		try {
			this.stream.out().writeInt(targetId);
			this.stream.out().writeByte(slot);
			this.stream.out().writeShort(value);
		} catch (IOException e) {
		}
		send();
	}

	public final void sendFarmUnit(int targetId, int slot) {
		openStream((byte) 66);
		try {
			this.stream.out().writeInt(targetId);
			this.stream.out().writeByte(slot);
		} catch (IOException e) {
		}
		send();
	}

	public final void sendFarmTrade(int plotId, int quantity) {
		openStream((byte) 70);
		try {
			this.stream.out().writeInt(plotId);
			this.stream.out().writeByte(quantity);
		} catch (Exception e) {
		}
		send();
	}

	public final void requestVisit(int plotId) {
		openStream((byte) 69);
		writeInt2(plotId);
		send();
	}

	public final void sendFarmCancel(int plotId, int quantity) {
		openStream((byte) 74);
		try {
			this.stream.out().writeInt(plotId);
			this.stream.out().writeByte(quantity);
		} catch (Exception e) {
		}
		send();
	}

	public final void sendFarmSlot(int slot, byte status) {
		openStream((byte) 73);
		try {
			this.stream.out().writeInt(slot);
			this.stream.out().writeByte(status);
		} catch (Exception e) {
		}
		send();
	}

	/**
	 * value both picks the price offsets[value - 1] and is passed as canAfford's first argument: 1
	 * checks offsets[0] and 2 checks offsets[1]. A value below 1 throws before anything is sent.
	 */
	public final void sendProductAction(ModelData product, int value) {
		// Unlike sendPlant, the popup closes before the check, so it is gone even when nothing is
		// sent.
		main.display.closePopup();
		if (!main.display.canAfford(value, product.offsets[value - 1]))
			return;

		openStream((byte) 71);
		try {
			// Wire layout is the product type byte followed by value.
			this.stream.out().writeByte(product.type);
			this.stream.out().writeByte(value);
		} catch (Exception e) {
		}
		send();
	}

	public final void sendFarmBuy(int plotId, int quantity) {
		openStream((byte) 72);
		try {
			this.stream.out().writeInt(plotId);
			this.stream.out().writeByte(quantity);
		} catch (Exception e) {
		}
		send();
	}

	public final void sendFarmSell(int plotId, int quantity) {
		openStream((byte) 75);
		try {
			this.stream.out().writeInt(plotId);
			this.stream.out().writeByte(quantity);
		} catch (Exception e) {
		}
		send();
	}

	/** Call-site names (twins ChannelOne/TwoAction, ServerActionCall on FarmNetwork2): connectMode = sendFarmTrade
	 *  (C2S 70, FarmNetwork2.startProduction), sendAction = sendFarmUnit (C2S 66, FarmNetwork2.useItem). */
	public final void connectMode(int farmId, int mode) { sendFarmTrade(farmId, mode); }

	public final void sendAction(int farmId, int actionId) { sendFarmUnit(farmId, actionId); }

	/** OpenPanelAction (twin ProfileJoinAction: FarmNetwork2.upgradeBuilding) = sendFarmActionShort, C2S 65. */
	public final void sendOpen(int farmId, int targetId, int itemId) { sendFarmActionShort(farmId, targetId, itemId); }

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("er");
	}

	public static void staticSuperCleaningRoutine() {
		instance = null;
	}
}
