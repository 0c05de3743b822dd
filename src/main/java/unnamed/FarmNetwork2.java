/*
 * Lazily created singleton that builds farm requests through the PacketWriter2 base. Each method
 * opens a packet with a one-byte command id, writes its fields in a fixed order and calls finish;
 * some also show a loading text or close a dialog. plantCrop and harvestSlot first ask the canvas
 * whether the player can afford the action and send nothing if not. The later short-named methods
 * only forward to earlier ones, so their fields go out in the earlier methods' layout.
 */
package unnamed;

import java.io.IOException;

import calrarel.CalraRel;

public final class FarmNetwork2 extends PacketWriter2 {

    /**
     * Shared instance; getInstance creates it on first use, and the cleanup hook clears it so the
     * next call builds a fresh one.
     */
    private static FarmNetwork2 instance;

    static {
        CalraRel.classLoaded("wc");
    }

    public static FarmNetwork2 getInstance() {
        if (instance == null) {
            instance = new FarmNetwork2();
        }
        return instance;
    }

    /**
     * Command 54 carries one short; the three requests 54, 55 and 56 all show the same loading
     * text after sending.
     */
    public final void harvestPlot(short plotId) {
        open((byte) 54);
        writeShort3(plotId);
        finish();
        main.canvas.showLoading("Đang lấy dữ liệu nông trại...");
    }

    public final void refreshFarm() {
        open((byte) 55);
        finish();
        main.canvas.showLoading("Đang lấy dữ liệu nông trại...");
    }

    public final void refreshStorage() {
        open((byte) 56);
        finish();
        main.canvas.showLoading("Đang lấy dữ liệu nông trại...");
    }

    /**
     * Command 60 has no body and shows no loading text.
     */
    public final void sendPing() {
        open((byte) 60);
        finish();
    }

    public final void buyPlot(int id) {
        open((byte) 61);
        writeInt3(id);
        finish();
    }

    /**
     * canAfford receives level and seedCost; if it refuses, no packet is opened. The body is short
     * plotId, byte species, byte level, and seedCost itself is not sent.
     */
    public final void plantCrop(short plotId, byte species, int level, int seedCost) {
        if (!main.canvas.canAfford(level, seedCost)) {
            return;
        }
        open((byte) 62);
        // An IOException from these writes is ignored and finish is still called.
        try {
            stream.getOutput().writeShort(plotId);
            stream.getOutput().writeByte(species);
            stream.getOutput().writeByte(level);
        } catch (IOException e) {
        }
        finish();
        // The dialog is hidden only when the request went out.
        main.canvas.hideDialog();
    }

    public final void clearPlot(short plotId) {
        open((byte) 63);
        writeShort3(plotId);
        finish();
    }

    /**
     * Body layout: int itemId, byte quantity, byte slot.
     */
    public final void buyItem(int itemId, int quantity, int slot) {
        open((byte) 64);
        try {
            stream.getOutput().writeInt(itemId);
            stream.getOutput().writeByte(quantity);
            stream.getOutput().writeByte(slot);
        } catch (IOException e) {
        }
        finish();
    }

    /**
     * Body layout: int buildingId, byte targetLevel, short facility.
     */
    public final void upgradeBuilding(int buildingId, int targetLevel, int facility) {
        open((byte) 65);
        try {
            stream.getOutput().writeInt(buildingId);
            stream.getOutput().writeByte(targetLevel);
            stream.getOutput().writeShort(facility);
        } catch (IOException e) {
        }
        finish();
    }

    public final void useItem(int itemId, int quantity) {
        open((byte) 66);
        try {
            stream.getOutput().writeInt(itemId);
            stream.getOutput().writeByte(quantity);
        } catch (IOException e) {
        }
        finish();
    }

    /**
     * From here on, commands catch any Exception rather than only IOException, and finish still
     * runs afterwards.
     */
    public final void startProduction(int buildingId, int recipeId) {
        open((byte) 70);
        try {
            stream.getOutput().writeInt(buildingId);
            stream.getOutput().writeByte(recipeId);
        } catch (Exception e) {
        }
        finish();
    }

    /**
     * Command 69 sends one int, in the same shape as command 61 in buyPlot.
     */
    public final void sellPlot(int id) {
        open((byte) 69);
        writeInt3(id);
        finish();
    }

    public final void collectProduct(int buildingId, int slot) {
        open((byte) 74);
        try {
            stream.getOutput().writeInt(buildingId);
            stream.getOutput().writeByte(slot);
        } catch (Exception e) {
        }
        finish();
    }

    public final void feedAnimal(int type, byte quantity) {
        open((byte) 73);
        try {
            stream.getOutput().writeInt(type);
            stream.getOutput().writeByte(quantity);
        } catch (Exception e) {
        }
        finish();
    }

    /**
     * The dialog is hidden before the affordability check, so it closes even when nothing is sent.
     * cost selects stats[cost - 1], so it must be at least 1: SellAction passes 1 (stats[0]) and
     * UseAction passes 2 (stats[1]).
     */
    public final void harvestSlot(PlayerData2 slot, int cost) {
        main.canvas.hideDialog();
        if (!main.canvas.canAfford(cost, slot.stats[cost - 1])) {
            return;
        }
        open((byte) 71);
        try {
            // Body layout: byte kind, then byte cost.
            stream.getOutput().writeByte(slot.kind);
            stream.getOutput().writeByte(cost);
        } catch (Exception e) {
        }
        finish();
    }

    public final void moveItem(int slot, int target) {
        open((byte) 72);
        try {
            stream.getOutput().writeInt(slot);
            stream.getOutput().writeByte(target);
        } catch (Exception e) {
        }
        finish();
    }

    public final void sellItem(int itemId, int quantity) {
        open((byte) 75);
        try {
            stream.getOutput().writeInt(itemId);
            stream.getOutput().writeByte(quantity);
        } catch (Exception e) {
        }
        finish();
    }

    // Names FarmScreen2 uses; each request id equals the id of the answer ServerMessageHandler2 reads.

    /** 61: enter/refresh farm `farmId` (answer 61, FarmScreen2.applyState). */
    public final void requestFarm(int farmId) {
        buyPlot(farmId);
    }

    /** 69: price of the next plot (answer 69, the coin/gold choice). */
    public final void requestLandPrice(int farmId) {
        sellPlot(farmId);
    }

    /** 66: harvest (or steal) plot `plot` of farm `farmId`. */
    public final void harvest(int farmId, int plot) {
        // The two-int useItem overload: command 66 with farmId as an int and plot as a byte.
        useItem(farmId, plot);
    }

    /** 74: collect the product of animal `animalId`. */
    public final void collectAnimal(int farmId, int animalId) {
        // farmId goes out as an int and animalId as a byte.
        collectProduct(farmId, animalId);
    }

    /** 64: plant crop `cropId` on plot `plot` (-1 clears it; answer 64, FarmScreen2.plantSeed). */
    public final void setCrop(int farmId, int plot, int cropId) {
        // Argument order maps farmId to itemId, plot to quantity and cropId to slot of buyItem, so
        // cropId travels in the last byte.
        buyItem(farmId, plot, cropId);
    }

    /** 65: use item `itemId` on plot/animal `target` (answer 65 decrements the item). */
    public final void useItem(int farmId, int target, int itemId) {
        // Java picks between the two useItem overloads by argument count; this one sends command
        // 65 through upgradeBuilding, with target as a byte and itemId as a short.
        upgradeBuilding(farmId, target, itemId);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("wc");
    }

    /**
     * The next getInstance call creates a new instance.
     */
    public static void staticSuperCleaningRoutine() {
        instance = null;
    }
}
