package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import main.GameHarness;
import main.Peer;
import stubs.Account;

/** The farm (issue 19): enter, till, plant, harvest, sell, buy a plot, leave; and the farm's price and stock rules. */
public class FarmTest {

    private static Account me() {
        return GameHarness.server.world.account("tester");
    }

    private static void until(GameHarness.Check check) throws InterruptedException {
        GameHarness.waitFor(check, 8000);
    }

    /** From the city map into the own farm (reset to 6 empty plots), as the friend list's "Chọn" (visit) does. */
    private static FarmScreen2 enterOwnFarm(int farmMoney, int seeds) throws Exception {
        GameHarness.inGame();
        me().farm.reset(farmMoney);
        if (seeds > 0) {
            me().farm.addSeeds(1, seeds);
        }
        FarmScreen2.visit(main.k.player.id);
        until(new GameHarness.Check() {
            public boolean ok() {
                return GameHarness.screen() instanceof FarmScreen2 && GameState.mapId == 24
                        && FarmScreen2.plots.size() == me().farm.plots() && FarmScreen2.farmId == main.k.player.id;
            }
        });
        main.m.goBack();
        return FarmScreen2.getInstance();
    }

    /** Stands the avatar facing plot `plot` and waits until the cursor is on it. */
    private static void standAt(FarmScreen2 farm, int plot) throws InterruptedException {
        final Hit block = farm.tiles[plot / 12];
        final int col = block.id + plot % 12 % 6, row = block.level + plot % 12 / 6;
        TargetInfo p = main.k.player;
        p.x = p.targetX = col * 24 - 20;
        p.y = p.targetY = row * 24 + 12;
        p.direction = p.facing = 0; // facing right
        until(new GameHarness.Check() {
            public boolean ok() {
                return FarmScreen2.cursor.id == col && FarmScreen2.cursor.level == row;
            }
        });
    }

    private static void untilMessage(final String text) throws InterruptedException {
        until(new GameHarness.Check() {
            public boolean ok() {
                return GameHarness.alertText().indexOf(text) >= 0;
            }
        });
        main.m.goBack();
    }

    /** "Làm đất" on plot `plot`: waits until the avatar has tilled it. */
    private static void till(FarmScreen2 farm, final int plot) throws InterruptedException {
        standAt(farm, plot);
        new PanelHandlerAction(farm, (FarmPlot) FarmScreen2.plots.elementAt(plot)).run();
        until(new GameHarness.Check() {
            public boolean ok() {
                return FarmScreen2.actionType == -1 && ((FarmPlot) FarmScreen2.plots.elementAt(plot)).flags2 == 34;
            }
        });
    }

    @Test
    public void emptySeedStoreAndTooLittleMoney() throws Exception {
        try {
            final FarmScreen2 farm = enterOwnFarm(30, 0);
            final Account a = me();
            assertEquals(30, main.k.player.balances[1]);
            // a tilled plot with no seeds in the store: "Kho đã hết giống."
            till(farm, 1);
            farm.onTap();
            untilMessage("Kho đã hết giống.");
            // seeds of 40 xu with 30 in the farm account: refused before sending; 20 xu: bought
            new PlantAction(farm, 3, 1, 40).run();
            untilMessage("Bạn không đủ tiền");
            new PlantAction(farm, 1, 1, 20).run();
            until(new GameHarness.Check() {
                public boolean ok() {
                    ItemInfo6 seed = ItemInfo6.find(FarmScreen2.getProducts(), 1);
                    return seed != null && seed.price == 1 && main.k.player.balances[1] == 10;
                }
            });
            assertEquals(10, a.farm.money());
            assertEquals(0, a.farm.seedCount(3));
            // the next plot costs 100 xu: the server refuses it with 10, the farm keeps 6 plots
            standAt(farm, 6);
            farm.onTap();
            until(new GameHarness.Check() {
                public boolean ok() {
                    return GameHarness.alertText().indexOf("Giá ô đất: 100 xu") >= 0;
                }
            });
            GameHarness.key(Scale.KEY_LEFT_SOFT);
            untilMessage("Bạn không đủ tiền");
            assertEquals(6, a.farm.plots());
            assertEquals(10, a.farm.money());
        } finally {
            GameHarness.inGame();
        }
    }

    @Test
    public void tillPlantHarvestSellBuyPlotAndLeave() throws Exception {
        try {
            final FarmScreen2 farm = enterOwnFarm(500, 5);
            final Account a = me();
            // "Chọn" on an empty plot, "Làm đất": the avatar tills it
            standAt(farm, 0);
            farm.onTap();
            assertTrue(main.m.popupMenu.isActive);
            main.m.closeMenu();
            till(farm, 0);
            // "Chọn" on the tilled plot: the seed store; the first seed is planted
            final int seeds = a.farm.seedCount(1);
            farm.onTap();
            main.m.closeMenu();
            new ScreenIndexAction(farm, 0).run();
            until(new GameHarness.Check() {
                public boolean ok() {
                    return ((FarmPlot) FarmScreen2.plots.elementAt(0)).cropId == 1 && a.farm.seedCount(1) == seeds - 1;
                }
            });
            // two hours later the crop is ripe: "Chọn" harvests it into the store
            a.farm.age(0, 120);
            FarmScreen2.refreshFarm(a.id);
            until(new GameHarness.Check() {
                public boolean ok() {
                    return ((FarmPlot) FarmScreen2.plots.elementAt(0)).level == 5;
                }
            });
            standAt(farm, 0);
            farm.onTap();
            until(new GameHarness.Check() {
                public boolean ok() {
                    ItemInfo6 crop = ItemInfo6.find(FarmScreen2.sellItems, 1);
                    return crop != null && crop.price == 5;
                }
            });
            // the shop's "Kho hàng", "Bán", "Có": "Tiền bán nông sản: 40$" into the farm account
            int before = a.farm.money();
            farm.openShop();
            new MenuAction2(farm, ItemInfo6.find(FarmScreen2.sellItems, 1)).run();
            assertTrue(GameHarness.alertText().indexOf("Bạn có muốn bán nông sản?") >= 0);
            GameHarness.key(Scale.KEY_LEFT_SOFT);
            untilMessage("Tiền bán nông sản: 40$");
            assertEquals(before + 40, a.farm.money());
            assertEquals(a.farm.money(), main.k.player.balances[1]);
            ItemGridScreen.getInstance().closeItem.action.run(); // "Đóng"
            // "Chọn" on the sign after the last plot: "Đang lấy giá ô đất.", then the price and "xu"
            standAt(farm, FarmScreen2.plots.size());
            farm.onTap();
            until(new GameHarness.Check() {
                public boolean ok() {
                    return GameHarness.alertText().indexOf("Giá ô đất: 100 xu") >= 0;
                }
            });
            GameHarness.key(Scale.KEY_LEFT_SOFT);
            until(new GameHarness.Check() {
                public boolean ok() {
                    return FarmScreen2.plots.size() == 7 && a.farm.plots() == 7;
                }
            });
            assertEquals(before + 40 - 100, a.farm.money());
            // "Menu", "Thoát": back to the city map
            new ScreenLoadAction(farm).run();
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
    public void stealOnFriendFarmCaughtAndBitten() throws Exception {
        Peer peer = new Peer("farmpeer");
        try {
            final int peerId = ChatTest.bothInPark(peer, "farmpeer");
            final Account a = me(), other = GameHarness.server.world.account("farmpeer");
            a.friends.add(peerId);
            other.friends.add(a.id);
            a.farm.reset(500);
            other.farm.reset(500);
            other.farm.ripe(0, 1);
            other.farm.ripe(1, 1);
            // "Bạn bè", "Menu", the server's "Vào nông trại": the friend's farm
            FriendListScreen.clearFriendList();
            new FriendsCommand(GameController.getInstance()).run();
            until(new GameHarness.Check() {
                public boolean ok() {
                    return GameHarness.screen() == FriendListScreen.instance && SoundController.entries != null
                            && SoundController.entries.size() == 1;
                }
            });
            GameHarness.key(Scale.KEY_LEFT_SOFT);
            GameHarness.key(-2);
            GameHarness.key(-2);
            GameHarness.key(Scale.KEY_LEFT_SOFT); // "Vào nông trại"
            until(new GameHarness.Check() {
                public boolean ok() {
                    return GameHarness.screen() instanceof FarmScreen2 && FarmScreen2.farmId == peerId
                            && FarmScreen2.plots.size() == 6 && ((FarmPlot) FarmScreen2.plots.elementAt(0)).level == 5;
                }
            });
            FarmScreen2 farm = FarmScreen2.getInstance();
            // a ripe crop with the owner away: one unit stolen into the own store
            standAt(farm, 0);
            farm.onTap();
            until(new GameHarness.Check() {
                public boolean ok() {
                    ItemInfo6 crop = ItemInfo6.find(FarmScreen2.sellItems, 1);
                    return crop != null && crop.price == 1;
                }
            });
            // the owner comes home: "Bạn đã bị bắt."
            peer.send(61, Peer.body().i(peerId));
            until(new GameHarness.Check() {
                public boolean ok() {
                    return other.area == CharacterService.PLACE_FARM;
                }
            });
            standAt(farm, 1);
            farm.onTap();
            until(new GameHarness.Check() {
                public boolean ok() {
                    return GameHarness.alertText().indexOf("Bạn đã bị bắt.") >= 0;
                }
            });
            GameHarness.key(Scale.KEY_FIRE); // "OK": out of the farm to the city map
            until(new GameHarness.Check() {
                public boolean ok() {
                    return GameHarness.screen() instanceof CityMap;
                }
            });
            // with a dog on the farm the steal waits for the way out; the dog catches up: "Bạn bị chó cắn", no steal
            other.farm.dog = true;
            FarmScreen2.visit(peerId);
            until(new GameHarness.Check() {
                public boolean ok() {
                    return GameHarness.screen() instanceof FarmScreen2 && FarmScreen2.farmId == peerId
                            && FarmScreen2.plots.size() == 6 && Guard.spawnCount == 1;
                }
            });
            standAt(farm, 1);
            farm.onTap();
            final AiPlayer dog = (AiPlayer) FarmScreen2.plants.elementAt(0);
            until(new GameHarness.Check() {
                public boolean ok() {
                    TargetInfo p = main.k.player; // the thief runs into the chasing dog
                    p.x = p.targetX = dog.x;
                    p.y = p.targetY = dog.y;
                    return GameHarness.alertText().indexOf("Bạn bị chó cắn") >= 0;
                }
            });
            GameHarness.key(Scale.KEY_FIRE); // "OK": the queued steal is dropped
            new ScreenLoadAction(farm).run(); // "Thoát"
            until(new GameHarness.Check() {
                public boolean ok() {
                    return GameHarness.screen() instanceof CityMap;
                }
            });
            assertEquals(1, ItemInfo6.find(FarmScreen2.sellItems, 1).price);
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
