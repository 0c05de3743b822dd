package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import main.GameHarness;
import main.Peer;
import stubs.Account;

/**
 * The farm as a user reaches it, with keys and taps: the own farm from the friend list's "Menu",
 * "Vào nông trại"; walking to the plots; tilling, planting, watering, harvesting, buying plots; the farm shop, the
 * storage and the animals; a friend's farm ("Chọn" on the friend): stealing, caught, bitten by the dog.
 */
public class FarmTest {
    private static final int UP = -1, RIGHT = -4, FIRE = Scale.KEY_FIRE, LEFT_SOFT = Scale.KEY_LEFT_SOFT,
            RIGHT_SOFT = Scale.KEY_RIGHT_SOFT;

    private static Account me() {
        return GameHarness.server.world.account("tester");
    }

    private static void until(GameHarness.Check check) throws InterruptedException {
        GameHarness.waitFor(check, 8000);
    }

    private static void key(int code) throws InterruptedException {
        GameHarness.key(code);
    }

    /** From the city map to the park (a park place's "Chọn"), its menu's "Bạn bè": the friend list. */
    private static void friendList() throws Exception {
        GameHarness.inGame();
        CharacterService.getInstance().enterArea(9);
        until(new GameHarness.Check() {
            public boolean ok() {
                return GameHarness.screen() instanceof GameController && GameState.mapId >= 0 && !main.CanvasState.waiting;
            }
        });
        new FriendsCommand(GameController.getInstance()).run(); // "Bạn bè"
        until(new GameHarness.Check() {
            public boolean ok() {
                return GameHarness.screen() == FriendListScreen.instance && SoundController.entries != null && !main.CanvasState.waiting;
            }
        });
    }

    /** The own farm (the stand-in's farm reset to 6 empty plots and `money` farm xu): "Menu", "Vào nông trại". */
    private static FarmScreen2 enterOwnFarm(int money) throws Exception {
        GameHarness.inGame();
        me().farm.reset(money);
        friendList();
        key(LEFT_SOFT);
        key(-2);
        key(-2);
        key(LEFT_SOFT); // "Cập nhật", "Xóa bạn", "Vào nông trại"
        until(new GameHarness.Check() {
            public boolean ok() {
                return GameHarness.screen() instanceof FarmScreen2 && GameState.mapId == 24 && FarmScreen2.farmId == me().id
                        && FarmScreen2.plots.size() == 6 && !main.CanvasState.waiting;
            }
        });
        return FarmScreen2.getInstance();
    }

    /** A tap on the map point (x, y), or towards it at the screen's edge when it is off screen. */
    private static void tapMap(int x, int y) throws InterruptedException {
        CameraController c = CameraController.getInstance();
        GameHarness.tap(Math.max(4, Math.min(main.CanvasState.width - 4, x * Scale.factor - c.viewX)),
                Math.max(4, Math.min(Scale.canvasHeight - Scale.barHeight - 4, y * Scale.factor - c.viewY)));
    }

    /** Taps plot `plot`: the avatar walks beside it, facing it, and the cursor is on it ("Chọn"). */
    private static void standBy(FarmScreen2 farm, int plot) throws InterruptedException {
        final Hit block = farm.tiles[plot / 12];
        final int col = block.id + plot % 6, row = block.level + plot % 12 / 6;
        TargetInfo me = main.GlobalData.player;
        for (int i = 0; i < 5 && !(me.targetX == col * 24 - 12 && me.targetY == row * 24 + 12); i++) { // off screen: taps on the way
            tapMap(col * 24 + 12, row * 24 + 12);
            for (int t = 0; t < 40 && (me.x != me.targetX || me.y != me.targetY); t++) {
                Thread.sleep(50);
            }
        }
        until(new GameHarness.Check() {
            public boolean ok() {
                TargetInfo p = main.GlobalData.player;
                return p.x == p.targetX && p.y == p.targetY && FarmScreen2.cursor.id == col && FarmScreen2.cursor.level == row;
            }
        });
    }

    private static FarmPlot plot(int i) {
        return (FarmPlot) FarmScreen2.plots.elementAt(i);
    }

    private static void untilText(final String text) throws InterruptedException {
        until(new GameHarness.Check() {
            public boolean ok() {
                return GameHarness.alertText().indexOf(text) >= 0;
            }
        });
    }

    /** A message box with this text, closed with its "OK". */
    private static void message(String text) throws InterruptedException {
        untilText(text);
        key(FIRE);
    }

    /** "Menu" and one of its entries. */
    private static void menu(String entry) throws Exception {
        key(LEFT_SOFT);
        GameHarness.choose(entry);
    }

    /** In the open shop cell: "Chọn", the quantity with the right key, "Chọn": the price box. */
    private static void buy(int quantity, String price) throws InterruptedException {
        key(FIRE);
        for (int i = 0; i < 100 && ItemGridScreen.getQuantity() != quantity; i++) {
            key(RIGHT);
        }
        key(FIRE);
        untilText(price);
    }

    /** "Chọn" on the plot under the cursor, then "Làm đất" in its menu: tilled. */
    private static void till(final int i) throws Exception {
        key(FIRE);
        assertTrue(main.CanvasState.popupMenu.isActive);
        GameHarness.choose("Làm đất");
        until(new GameHarness.Check() {
            public boolean ok() {
                return FarmScreen2.actionType == -1 && plot(i).flags2 == 34;
            }
        });
    }

    @Test
    public void ownFarmPlotsShopStorageAndLeave() throws Exception {
        try {
            final FarmScreen2 farm = enterOwnFarm(500);
            final Account a = me();
            final TargetInfo p = main.GlobalData.player;
            // the arrow keys walk the avatar
            int y = p.y;
            GameHarness.hold(UP, 400);
            assertTrue(p.y < y);
            // the shop's "Giống": the second cell is the crop it sells, two of them for xu
            menu("Cửa hàng");
            key(RIGHT);
            buy(2, "Giá: 60$ hoặc 2 lượng");
            key(LEFT_SOFT);
            until(new GameHarness.Check() {
                public boolean ok() {
                    ItemInfo6 seed = ItemInfo6.find(FarmScreen2.getProducts(), 2);
                    return seed != null && seed.price == 2 && a.farm.seedCount(2) == 2 && p.balances[1] == 440;
                }
            });
            // "Vật Phẩm" (right from the last column): one fertilizer, paid in lượng (known since login)
            key(RIGHT);
            key(RIGHT);
            key(RIGHT);
            key(RIGHT);
            final int fertilizer = ItemInfo6.find(FarmScreen2.crops, 111).price;
            final int gold = a.gold;
            buy(1, "Giá: 50$ hoặc 1 lượng");
            key(FIRE); // "1 lượng"
            until(new GameHarness.Check() {
                public boolean ok() {
                    return ItemInfo6.find(FarmScreen2.crops, 111).price == fertilizer + 1 && p.balances[2] == gold - 1
                            && a.gold == gold - 1;
                }
            });
            key(RIGHT_SOFT); // "Đóng"
            // plot 0: "Làm đất", the seeds ("Bắp cải(2)"): planted on dry ground; "Tưới nước": watered
            standBy(farm, 0);
            till(0);
            key(FIRE);
            GameHarness.choose("Bắp cải(2)");
            until(new GameHarness.Check() {
                public boolean ok() {
                    return plot(0).cropId == 2 && plot(0).watered && plot(0).waterLevel == 20;
                }
            });
            key(FIRE);
            GameHarness.choose("Tưới nước");
            until(new GameHarness.Check() {
                public boolean ok() {
                    return !plot(0).watered && plot(0).waterLevel == 100 && FarmScreen2.actionType == -1;
                }
            });
            // plot 1 planted with the last seed; plot 2 tilled: "Kho đã hết giống."
            standBy(farm, 1);
            till(1);
            key(FIRE);
            GameHarness.choose("Bắp cải(1)");
            until(new GameHarness.Check() {
                public boolean ok() {
                    return plot(1).cropId == 2 && a.farm.seedCount(2) == 0;
                }
            });
            standBy(farm, 2);
            till(2);
            key(FIRE);
            message("Kho đã hết giống.");
            // "Làm đất" on the growing plot 1: "Bạn muốn phá cây đang có?", "Có": cleared
            standBy(farm, 1);
            key(FIRE);
            GameHarness.choose("Làm đất");
            untilText("phá cây");
            key(LEFT_SOFT);
            until(new GameHarness.Check() {
                public boolean ok() {
                    return plot(1).cropId == -1 && plot(1).flags2 == 34 && FarmScreen2.actionType == -1;
                }
            });
            // three hours later plot 0 is ripe; the sign after the last plot: "Giá ô đất", "xu": 7 plots, the farm again
            a.farm.age(0, 180);
            standBy(farm, 6);
            key(FIRE);
            untilText("Giá ô đất: 100 xu");
            key(LEFT_SOFT); // "xu"
            until(new GameHarness.Check() {
                public boolean ok() {
                    return FarmScreen2.plots.size() == 7 && plot(0).level == 5 && p.balances[1] == 340;
                }
            });
            message("Đã mua ô đất.");
            // "Chọn" on the ripe plot: five Bắp cải into the storage
            standBy(farm, 0);
            key(FIRE);
            until(new GameHarness.Check() {
                public boolean ok() {
                    ItemInfo6 crop = ItemInfo6.find(FarmScreen2.sellItems, 2);
                    return crop != null && crop.price == 5;
                }
            });
            // "Kho hàng": the produce, "Bán", "Có": "Tiền bán nông sản: 60$"
            menu("Kho hàng");
            assertTrue(GameHarness.screen() == ItemGridScreen.getInstance());
            key(FIRE);
            untilText("Bạn có muốn bán nông sản?");
            key(LEFT_SOFT);
            message("Tiền bán nông sản: 60$");
            assertEquals(400, a.farm.money());
            assertEquals(400, p.balances[1]);
            key(RIGHT_SOFT); // "Đóng"
            // down to the bottom edge: the frames go on there (the farm reads the cells right of and below the avatar)
            GameHarness.hold(-2, 3000);
            final int frame = main.CanvasState.frameCount;
            until(new GameHarness.Check() {
                public boolean ok() {
                    return main.CanvasState.frameCount > frame + 5;
                }
            });
            // "Menu", "Thoát": the city map
            menu("Thoát");
            until(new GameHarness.Check() {
                public boolean ok() {
                    return GameHarness.screen() instanceof CityMap;
                }
            });
        } finally {
            GameHarness.inGame();
        }
    }

    /** Taps where the animal is until the avatar stands by it ("Chọn" on it). */
    private static void select(AiPlayer animal) throws InterruptedException {
        for (int i = 0; i < 40 && GameState.selectedObject != animal; i++) {
            tapMap(animal.x - (i & 2) * 8, animal.y); // now and then beside it
            Thread.sleep(200);
        }
        assertTrue(GameState.selectedObject == animal);
    }

    @Test
    public void animalBoughtFedCollectedAndSold() throws Exception {
        try {
            enterOwnFarm(500);
            final TargetInfo p = main.GlobalData.player;
            // the shop's "Giống" lists the animals after the crops: the hen, 100$; the farm opens again with it
            menu("Cửa hàng");
            key(-2);
            key(RIGHT);
            key(FIRE);
            untilText("Giá: 100$ hoặc 10 lượng");
            key(LEFT_SOFT);
            until(new GameHarness.Check() {
                public boolean ok() {
                    return GameHarness.screen() instanceof FarmScreen2 && FarmScreen2.plants.size() == 1 && p.balances[1] == 400
                            && !main.CanvasState.waiting;
                }
            });
            final AiPlayer hen = (AiPlayer) FarmScreen2.plants.elementAt(0);
            assertTrue(hen.finished); // hungry
            // "Vật Phẩm": three grains
            menu("Cửa hàng");
            for (int i = 0; i < 6; i++) {
                key(RIGHT);
            }
            buy(3, "Giá: 15$ hoặc 3 lượng");
            key(LEFT_SOFT);
            until(new GameHarness.Check() {
                public boolean ok() {
                    ItemInfo6 grain = ItemInfo6.find(FarmScreen2.crops, 112);
                    return grain != null && grain.price == 3;
                }
            });
            key(RIGHT_SOFT);
            // to the hen, a step right (the grain flies to the side the avatar faces: the pasture, not the plots the
            // hen cannot walk on), "Chọn", "Thóc(3)": the grain is thrown, the hen walks to it, eats it, makes an egg
            select(hen);
            key(RIGHT);
            key(FIRE);
            GameHarness.choose("Thóc(3)");
            GameHarness.waitFor(new GameHarness.Check() {
                public boolean ok() {
                    return !hen.finished && hen.waitTicks == 1;
                }
            }, 20000);
            // "Chọn" beside the barn: five eggs into the storage
            final Hit barn = (Hit) FarmScreen2.barnItems.elementAt(0);
            for (int i = 0; i < 30 && ItemInfo6.find(FarmScreen2.sellItems, 50) == null; i++) {
                if (main.CanvasState.popupMenu.isActive) {
                    key(RIGHT_SOFT); // the hen came closer than the barn: its menu, "Đóng"
                }
                if (GameState.selected != barn) {
                    tapMap(barn.x, barn.y + 28);
                    Thread.sleep(300);
                } else {
                    key(FIRE);
                    Thread.sleep(500);
                }
            }
            until(new GameHarness.Check() {
                public boolean ok() {
                    ItemInfo6 eggs = ItemInfo6.find(FarmScreen2.sellItems, 50);
                    return eggs != null && eggs.price == 5;
                }
            });
            // the hen's "Bán": sold for half its price
            select(hen);
            key(FIRE);
            GameHarness.choose("Bán");
            until(new GameHarness.Check() {
                public boolean ok() {
                    return FarmScreen2.plants.size() == 0 && p.balances[1] == 435;
                }
            });
            menu("Thoát");
            until(new GameHarness.Check() {
                public boolean ok() {
                    return GameHarness.screen() instanceof CityMap;
                }
            });
        } finally {
            GameHarness.inGame();
        }
    }

    @Test
    public void friendFarmStealCaughtAndBitten() throws Exception {
        Peer peer = new Peer("farmpeer");
        try {
            GameHarness.inGame();
            until(new GameHarness.Check() {
                public boolean ok() {
                    return GameHarness.server.world.account("farmpeer") != null;
                }
            });
            final Account a = me(), other = GameHarness.server.world.account("farmpeer");
            a.friends.add(other.id);
            other.friends.add(a.id);
            other.farm.reset(500);
            other.farm.ripe(0, 1);
            other.farm.ripe(1, 1);
            other.farm.ripe(2, 1);
            // "Bạn bè", "Chọn" on the friend: the friend's farm; its storage is closed to visitors
            friendList();
            assertEquals(other.id, ((Character) SoundController.entries.elementAt(0)).id);
            key(FIRE);
            until(new GameHarness.Check() {
                public boolean ok() {
                    return GameHarness.screen() instanceof FarmScreen2 && FarmScreen2.farmId == other.id
                            && FarmScreen2.plots.size() == 6 && plot(0).level == 5 && !main.CanvasState.waiting;
                }
            });
            FarmScreen2 farm = FarmScreen2.getInstance();
            menu("Kho hàng");
            message("Không thể vào.");
            // a ripe crop with the owner away: one stolen into the own storage
            final int before = ItemInfo6.find(FarmScreen2.sellItems, 1) == null ? 0 : ItemInfo6.find(FarmScreen2.sellItems, 1).price;
            standBy(farm, 0);
            key(FIRE);
            until(new GameHarness.Check() {
                public boolean ok() {
                    ItemInfo6 crop = ItemInfo6.find(FarmScreen2.sellItems, 1);
                    return crop != null && crop.price == before + 1;
                }
            });
            // the thief walks out through the farm's left edge (its "Menu" stays closed): the city map; then back
            for (int i = 0; i < 10 && !(GameHarness.screen() instanceof CityMap); i++) {
                GameHarness.hold(-3, 600);
            }
            until(new GameHarness.Check() {
                public boolean ok() {
                    return GameHarness.screen() instanceof CityMap;
                }
            });
            friendList();
            key(FIRE);
            until(new GameHarness.Check() {
                public boolean ok() {
                    return GameHarness.screen() instanceof FarmScreen2 && FarmScreen2.farmId == other.id
                            && FarmScreen2.plots.size() == 6 && !main.CanvasState.waiting;
                }
            });
            // the owner comes home: "Bạn đã bị bắt.", "OK": the city map
            peer.send(61, Peer.body().i(other.id));
            until(new GameHarness.Check() {
                public boolean ok() {
                    return other.area == CharacterService.PLACE_FARM;
                }
            });
            standBy(farm, 1);
            key(FIRE);
            message("Bạn đã bị bắt.");
            until(new GameHarness.Check() {
                public boolean ok() {
                    return GameHarness.screen() instanceof CityMap;
                }
            });
            // the owner buys a dog; on the next visit the steal waits for the way out, the dog catches up: bitten, no steal
            peer.send(71, Peer.body().b(52).b(1));
            friendList();
            key(FIRE);
            until(new GameHarness.Check() {
                public boolean ok() {
                    return GameHarness.screen() instanceof FarmScreen2 && FarmScreen2.farmId == other.id
                            && FarmScreen2.plots.size() == 6 && Guard.spawnCount == 1 && !main.CanvasState.waiting;
                }
            });
            standBy(farm, 2);
            key(FIRE);
            final AiPlayer dog = (AiPlayer) FarmScreen2.plants.elementAt(0);
            for (int i = 0; i < 60 && GameHarness.alertText().indexOf("Bạn bị chó cắn") < 0; i++) {
                tapMap(dog.x, dog.y);
                Thread.sleep(200);
            }
            message("Bạn bị chó cắn");
            until(new GameHarness.Check() {
                public boolean ok() {
                    return GameHarness.screen() instanceof CityMap;
                }
            });
            assertEquals(before + 1, ItemInfo6.find(FarmScreen2.sellItems, 1).price);
            assertTrue(other.farm.ripe(2));
        } finally {
            peer.close();
            Account other = GameHarness.server.world.account("farmpeer");
            if (other != null) {
                me().friends.remove(other.id);
            }
            GameHarness.inGame();
        }
    }
}
