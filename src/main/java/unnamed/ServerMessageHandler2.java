/*
 * Decodes game packets from the network and applies them to GameData, the FarmScreen2 screen and
 * its static lists, the local player and the canvas. register creates one shared handler and
 * installs it as NetworkManager's gameHandler. handle then switches on packet.kind and reads each
 * packet's fields in a fixed order from packet.getInput(), so the reads must match the sender byte
 * for byte. Plot and unit packets share readUnitState and readBuildingState, which compare old and
 * new values to trigger delta displays and a small sprite effect. Any exception is caught and
 * printed, and whatever was applied before it stays in place.
 */
package unnamed;

import java.io.IOException;
import java.util.Vector;

import calrarel.CalraRel;

// Handles incoming server packets and dispatches them to the game screens
public final class ServerMessageHandler2 extends PacketWriter2 implements MessageHandler {

    private static ServerMessageHandler2 instance;

    static {
        CalraRel.classLoaded("vf");
    }

    /**
     * Calling this again reuses the same handler and only reinstalls it.
     */
    public static void register() {
        if (instance == null) {
            instance = new ServerMessageHandler2();
        }
        NetworkManager.getInstance().gameHandler = instance;
    }

    // Reads incoming server commands and dispatches them
    public final void handle(BinaryPacket packet) {
        short[] colorCodes;
        short[] ids;
        int i;

        try {
            switch (packet.kind) {

                case 54: // 0x36 — set map region
                    short x = packet.getInput().readShort();
                    short y = packet.getInput().readShort();
                    // The length is unsigned, 0 to 65535, and that many raw bytes follow.
                    int packetSize = packet.getInput().readUnsignedShort();
                    byte[] mapData = new byte[packetSize];
                    for (i = 0; i < packetSize; i++) {
                        mapData[i] = packet.getInput().readByte();
                    }
                    GameData.setRegion(x, y, mapData);
                    break;

                case 51: // 0x33 — batch of tiles
                    // The count is a signed byte. A negative value makes the array allocation
                    // throw, and the catch below absorbs it.
                    byte tileCount = packet.getInput().readByte();
                    colorCodes = new short[tileCount];
                    ids = new short[tileCount];
                    for (i = 0; i < tileCount; i++) {
                        colorCodes[i] = packet.getInput().readShort();
                        ids[i] = packet.getInput().readShort();
                    }
                    // Java evaluates arguments left to right, so the first of the two trailing
                    // ints becomes the third argument.
                    GameData.setTiles(tileCount, ids, packet.getInput().readInt(), packet.getInput().readInt());
                    break;

                case 55: // 0x37 — apply game data blob
                    // available() sizes the array to the rest of the packet, so this blob must be
                    // the final field.
                    byte[] data = new byte[packet.getInput().available()];
                    packet.getInput().read(data);
                    GameData.applyData(data);
                    break;

                case 78:
                    // Plot and unit updates apply only in states 24 and 53. In any other state the
                    // packet is dropped unread.
                    if (isRestricted()) {
                        break;
                    }
                    byte slotIndex = packet.getInput().readByte();
                    // The slot byte indexes FarmScreen2.plots directly, and an out-of-range index
                    // throws and is caught below. Unlike the snapshot in case 61, the state fields
                    // are read even when cropId is -1.
                    FarmPlot crop = (FarmPlot)FarmScreen2.plots.elementAt(slotIndex);
                    crop.cropId = packet.getInput().readByte();
                    readUnitState(crop, packet);
                    FarmScreen2.getInstance().refreshPlot(slotIndex);
                    break;

                case 79: // 0x4F — update building/unit state
                    if (isRestricted()) {
                        break;
                    }
                    byte buildingIndex = packet.getInput().readByte();
                    byte buildingType = packet.getInput().readByte();
                    // Type -1 ends the packet here and leaves the unit untouched.
                    if (buildingType == -1) {
                        break;
                    }
                    AiPlayer crop2 = FarmScreen2.findCropById(buildingIndex);
                    crop2.type = buildingType;
                    readBuildingState(crop2, packet);
                    FarmScreen2.getInstance();
                    FarmScreen2.refreshAll();
                    break;

                case 65: // 0x41 — decrement item count, removing the item at zero
                    // The first byte is skipped. The item must exist both as an image and in
                    // FarmScreen2.crops. Its price field serves as a count, so a price of 1
                    // removes the entry.
                    byte ignored1 = packet.getInput().readByte();
                    short itemId = packet.getInput().readShort();
                    ImageEntry image;
                    ItemInfo6 ii;
                    if ((image = FarmScreen2.findImage(itemId)) != null && (ii = ItemInfo6.findById(FarmScreen2.crops, itemId)) != null) {
                        ii.price--;
                        if (ii.price <= 0) {
                            FarmScreen2.crops.removeElement(ii);
                            break;
                        }
                    }
                    break;

                case 72: // 0x48 — show message
                    byte msgColor = packet.getInput().readByte();
                    String msg = packet.getInput().readUTF();
                    FarmScreen2.getInstance().showMessage(msgColor, msg);
                    break;

                case 69: // 0x45 — show message menu
                    FarmScreen2.getInstance().showMessageMenu(packet.getInput().readUTF());
                    break;

                case 64: // 0x40 — update cursor position
                    // The leading int is read only to reach the two grid bytes.
                    packet.getInput().readInt();
                    byte gridX = packet.getInput().readByte();
                    byte gridY = packet.getInput().readByte();
                    FarmScreen2.getInstance().setCursorPos((int) gridX, (int) gridY);
                    break;

                case 66: // 0x42 — set state
                    byte stateCode = packet.getInput().readByte();
                    short stateParam = packet.getInput().readShort();
                    FarmScreen2.getInstance();
                    FarmScreen2.setState(stateCode, stateParam);
                    break;

                case 67:
                    FarmScreen2 screen = FarmScreen2.getInstance();
                    packet.getInput().readInt();
                    screen.onCaught();
                    break;

                case 70:
                    int noticeId = packet.getInput().readInt();
                    int noticeValue = packet.getInput().readInt();
                    byte noticeType = packet.getInput().readByte();
                    String noticeText = packet.getInput().readUTF();
                    FarmScreen2.getInstance();
                    FarmScreen2.showNotice(noticeId, noticeValue, noticeType, noticeText);
                    break;
                case 73:
                    int playerInt = packet.getInput().readInt();
                    byte value = packet.getInput().readByte();
                    int stockValue = packet.getInput().readInt();
                    FarmScreen2.getInstance();
                    FarmScreen2.setStock(value, stockValue);
                    break;
                case 56:
                    // data was declared under case 55, but the switch body is one scope, so this
                    // assignment works even when case 55 did not run.
                    data = new byte[packet.getInput().available()];
                    packet.getInput().read(data);
                    GameData.setBlob(data);
                    break;

                case 62: // 0x3E — use item
                    ItemInfo6 surItem;
                    (surItem = new ItemInfo6()).id = packet.getInput().readShort();
                    // This form reads a short id followed by a price byte; case 71 reads a byte id
                    // and no price.
                    surItem.price = packet.getInput().readByte();
                    int playerId = packet.getInput().readInt();
                    byte direction = packet.getInput().readByte();
                    FarmScreen2.getInstance();
                    FarmScreen2.useItem(surItem, playerId, direction);
                    break;

                case 71: // 0x47 — use item
                    ItemInfo6 surItem2;
                    (surItem2 = new ItemInfo6()).id = packet.getInput().readByte();
                    int playerId2 = packet.getInput().readInt();
                    byte direction2 = packet.getInput().readByte();
                    FarmScreen2.getInstance();
                    FarmScreen2.useItem(surItem2, playerId2, direction2);
                    break;

                case 63: // 0x3F — plot updated
                    int plotId = packet.getInput().readInt();
                    int baseIndex = packet.getInput().readInt();
                    short plotState = packet.getInput().readShort();
                    FarmScreen2.getInstance().updatePlot(plotId, baseIndex, plotState);
                    break;

                case 74:
                    byte size = packet.getInput().readByte();
                    short weather = packet.getInput().readShort();
                    FarmScreen2.getInstance();
                    FarmScreen2.setLevel(size, weather);
                    break;

                case 60: // 0x3C — shop inventory list
                    byte shopItemCount = packet.getInput().readByte();
                    Vector shopItems = new Vector();
                    Vector tempSellItems = new Vector();
                    for (i = 0; i < shopItemCount; i++) {
                        ItemInfo6 shopItem;
                        (shopItem = new ItemInfo6()).id = packet.getInput().readByte();
                        shopItem.price = packet.getInput().readShort();
                        // Ids arrive as signed bytes, so only ids 101 to 127 go to the separate
                        // list and the rest form the shop list.
                        if (shopItem.id > 100) {
                            tempSellItems.addElement(shopItem);
                        } else {
                            shopItems.addElement(shopItem);
                        }
                    }

                    // Next come the buy list, the player's stat 1, the shop level and slot count,
                    // and then two lists with short ids, in this order.
                    byte buyable = packet.getInput().readByte();
                    ItemInfo6 shop2Item;
                    Vector buyItems;
                    for (buyItems = new Vector(), i = 0; i < buyable; i++) {
                        (shop2Item = new ItemInfo6()).id = packet.getInput().readByte();
                        shop2Item.price = packet.getInput().readShort();
                        buyItems.addElement(shop2Item);
                    }

                    main.game.player.stats[1] = packet.getInput().readInt();
                    main.game.player.shopLevel = packet.getInput().readByte();
                    main.game.player.shopSlots = packet.getInput().readByte();
                    byte ownedShopCount = packet.getInput().readByte();
                    Vector ownedShopItems = new Vector();
                    for (i = 0; i < ownedShopCount; i++) {
                        ItemInfo6 ownedItem;
                        (ownedItem = new ItemInfo6()).id = packet.getInput().readShort();
                        ownedItem.price = packet.getInput().readShort();
                        ownedShopItems.addElement(ownedItem);
                    }

                    byte playerItemCount = packet.getInput().readByte();
                    Vector cropItems = new Vector();
                    for (i = 0; i < playerItemCount; i++) {
                        ItemInfo6 crop3;
                        (crop3 = new ItemInfo6()).id = packet.getInput().readShort();
                        crop3.price = packet.getInput().readShort();
                        cropItems.addElement(crop3);
                    }

                    FarmScreen2.getInstance();
                    FarmScreen2.setItems(shopItems, buyItems, ownedShopItems, cropItems);
                    // The lists are stored first. Then, if GameData is idle and the state is not
                    // 24, 53 or 25, it resets GameData, calls sendPosition(25, 0) and loads
                    // sprites.
                    if (GameData.busy == 0 && isRestricted() && GameState.state != 25) {
                        GameData.resetState();
                        PacketSender3.getInstance().sendPosition(25, 0);
                        FarmScreen2.loadSprites();
                    }
                    break;

                case 61: // 0x3D — game state snapshot
                    int farmIndex = packet.getInput().readInt();
                    Vector farmPlots = new Vector();
                    Vector farmUnits = new Vector();
                    // A farm index of -1 carries no plot or unit lists, but the turn and group
                    // bytes at the end are still read.
                    if (farmIndex != -1) {
                        byte plotCount = packet.getInput().readByte();
                        for (int j = 0; j < plotCount; ++j) {
                            FarmPlot farmPlot;
                            (farmPlot = new FarmPlot()).cropId = packet.getInput().readByte();
                            // An empty plot (-1) carries no state fields, so readUnitState is
                            // skipped for it.
                            if (farmPlot.cropId == -1) {
                                farmPlots.addElement(farmPlot);
                            } else {
                                readUnitState(farmPlot, packet);
                                farmPlots.addElement(farmPlot);
                            }
                        }

                        byte unitCount = packet.getInput().readByte();
                        // Outside state 24 the unit counters and FarmScreen2.plants are cleared,
                        // so every unit is rebuilt from the packet.
                        if (GameState.state != 24) {
                            Helper.count = 0;
                            Guard.spawnCount = 0;
                            Companion.instanceCount = 0;
                            FarmScreen2.plants.removeAllElements();
                        }

                        for (int l = 0; l < unitCount; ++l) {
                            AiPlayer unit = null;
                            byte animalType = packet.getInput().readByte();
                            int numAnimals = FarmScreen2.plants.size();
                            // In state 24, when the existing list is non-empty and its size
                            // matches the packet's unit count, the unit at the same index is
                            // updated in place instead of being recreated.
                            if (GameState.state == 24 && numAnimals != 0 && numAnimals == unitCount) {
                                FarmScreen2.findCropById(l);
                                unit = (AiPlayer)FarmScreen2.plants.elementAt(l);
                            } else {
                                PlayerData2 unitData = GameData.getPlayerData(animalType);
                                if (animalType != -1) {
                                    // The type's PlayerData2 flags pick the class: 1 Companion, 2
                                    // Helper, 3 Guard, 4 FlyingSprite. Any other value leaves unit
                                    // null.
                                    switch (unitData.flags) {
                                        case 1:
                                            unit = new Companion(l, animalType, (byte)0);
                                            break;
                                        case 2:
                                            unit = new Helper(l, animalType);
                                            break;
                                        case 3:
                                            unit = new Guard(l, animalType);
                                            break;
                                        case 4:
                                            unit = new FlyingSprite(l, animalType, (byte)0);
                                            break;
                                        default:
                                            break;
                                    }
                                }
                            }

                            // Only a created or reused unit has its state read and is added to the
                            // new list.
                            if (animalType != -1 && unit != null) {
                                unit.type = animalType;
                                readBuildingState(unit, packet);
                                farmUnits.addElement(unit);
                            }
                        }
                    }
                    byte turn = packet.getInput().readByte();
                    byte itemsPerGroup = packet.getInput().readByte();
                    FarmScreen2.getInstance().applyState(farmIndex, farmPlots, farmUnits, turn, itemsPerGroup);
                    break;

                case 75:
                    int statValue = packet.getInput().readInt();
                    int secondStat = packet.getInput().readInt();
                    // The first int goes through updateStat, and the second overwrites stats[1]
                    // directly.
                    main.game.player.updateStat(statValue);
                    main.game.player.stats[1] = secondStat;
                    String text = packet.getInput().readUTF();
                    main.canvas.showText(text);
                    break;

                case 76:
                    // NetworkManager reads the remaining fields from the same packet.
                    NetworkManager.handleEventPacket(packet);
                    break;
                case 77:
                    NetworkManager.handleResultPacket(packet);
                    break;
                default:
                    break;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Returns true unless the game is in state 24 or 53 (so incoming commands should be ignored)
    private static boolean isRestricted() {
        return GameState.state != 24 && GameState.state != 53;
    }

    // Reads a short, bytes and booleans from the packet to update a FarmPlot
    private static void readUnitState(FarmPlot crop, BinaryPacket packet) throws IOException {
        // -1 means no effect. A stealable flag going from true to false picks 0. A fertilizer flag
        // going from true to false picks 9 * Scale.unit, and it wins if both change.
        int delta = -1;
        short newGrowTime = packet.getInput().readShort();
        // showDelta receives the old and new values before the field is overwritten, which is why
        // the assignment comes after it.
        FarmScreen2.showDelta(crop.growTime, newGrowTime, crop, null);
        crop.growTime = newGrowTime;
        // plantedAt is growTime times 60; for example, 5 gives 300.
        crop.plantedAt = crop.growTime * 60;
        byte newWaterLevel = packet.getInput().readByte();
        FarmScreen2.showDelta(crop.waterLevel, newWaterLevel, crop, null);
        crop.waterLevel = newWaterLevel;
        crop.stealCount = packet.getInput().readByte();
        // stealCount and watered are replaced without any effect.
        crop.watered = packet.getInput().readBoolean();
        boolean newStealable;
        if (!(newStealable = packet.getInput().readBoolean()) && crop.stealable) {
            delta = 0;
        }
        crop.stealable = newStealable;
        boolean newHasBonus;
        if (!(newHasBonus = packet.getInput().readBoolean()) && crop.hasFertilizer) {
            delta = 9 * Scale.unit;
        }

        crop.hasFertilizer = newHasBonus;
        if (delta >= 0) {
            // The effect sits at the plot column times the unscaled tile size plus 11. delta is
            // passed to MathUtil.cropImage with waterSprite; with Scale.unit 2 the fertilizer case
            // passes 18.
            main.canvas.addEffect(0, crop.plotX * GameState.tileSize + 11, crop.plotY * GameState.tileSize, -1, MathUtil.cropImage(0, delta, 13 * Scale.unit, 9 * Scale.unit, FarmScreen2.waterSprite.image), -1);
        }
    }

    // Reads an int, bytes and booleans from the packet to update an AiPlayer
    private static void readBuildingState(AiPlayer crop, BinaryPacket packet) throws IOException {
        crop.elapsed = packet.getInput().readInt();
        byte newProgress;
        // As in readUnitState, showDelta sees the old progress before it is replaced.
        FarmScreen2.showDelta(crop.progress, newProgress = packet.getInput().readByte(), null, crop);
        crop.progress = newProgress;
        // One byte between progress and waitTicks is skipped.
        packet.getInput().readByte();
        crop.waitTicks = packet.getInput().readByte();
        crop.finished = packet.getInput().readBoolean();
        boolean btn0 = packet.getInput().readBoolean();
        boolean btn1 = packet.getInput().readBoolean();
        // This follows the same scheme as readUnitState. Button 0 released gives 0, and button 1
        // released gives 13 * Scale.unit, which wins if both were released.
        int delta = -1;
        if (!btn0 && crop.buttonsHeld[0]) {
            delta = 0;
        }

        if (!btn1 && crop.buttonsHeld[1]) {
            delta = 13 * Scale.unit;
        }

        if (delta >= 0) {
            main.canvas.addEffect(0, crop.x, crop.y - crop.stateCode, -1, MathUtil.cropImage(0, delta, 9 * Scale.unit, 13 * Scale.unit, FarmScreen2.itemSprite.image), -1);
        }

        // The flags are stored only after the comparison, so the next packet compares against
        // these values.
        crop.buttonsHeld[0] = btn0;
        crop.buttonsHeld[1] = btn1;
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("vf");
    }

    public static void staticSuperCleaningRoutine() {
        instance = null;
    }
}
