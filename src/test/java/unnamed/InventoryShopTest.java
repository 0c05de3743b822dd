package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import main.GameHarness;
import stubs.Account;
import stubs.Catalog;

/** Own items and chest, player info and chest upgrade, the try-on shop, the money exchange. */
public class InventoryShopTest {

    private static Account me() {
        return GameHarness.server.world.account("tester");
    }

    private static void until(GameHarness.Check check) throws InterruptedException {
        GameHarness.waitFor(check, 8000);
    }

    /** From the city map into the park, as the city map's "Chọn" on a park node does. */
    private static void enterPark() throws Exception {
        GameHarness.inGame();
        CharacterService.getInstance().enterArea(9);
        until(new GameHarness.Check() {
            public boolean ok() {
                return GameHarness.screen() instanceof GameController;
            }
        });
    }

    /** Runs a button's action as its key does and answers "Có" to the question it asks. */
    private static void answerYes(MenuItemBase button) throws Exception {
        button.action.run();
        until(new GameHarness.Check() {
            public boolean ok() {
                return main.CanvasState.alert != null;
            }
        });
        GameHarness.key(Scale.KEY_LEFT_SOFT);
    }

    @Test
    public void chestMoveDropUpgradeAndShop() throws Exception {
        try {
            enterPark();
            final Account a = me();
            short shirt = 30;
            while (a.worn.contains(shirt)) {
                shirt++;
            }
            final short moved = shirt;
            a.bag.clear();
            a.bag.add(moved);
            a.bag.add((short) 200); // a "Bàn" bought at "Nội thất": kept for the house, not in the chest
            // "Giỏ đồ": the chest arrives and the grid shows "Bản thân" / "Rương đồ"
            new BasketCommand(GameController.getInstance()).run();
            until(new GameHarness.Check() {
                public boolean ok() {
                    return GameHarness.screen() instanceof ItemGridScreen && main.GlobalData.chestItems != null
                            && main.GlobalData.chestItems.size() == 1;
                }
            });
            // "Rương đồ", "Di chuyển" on the item, "Có": it moves onto the body, for the server and the avatar
            Thread.sleep(300); // the grid is rebuilt just after the chest arrives
            ItemGridScreen.getInstance().changeTab(1);
            answerYes(ItemGridScreen.getInstance().selectItem);
            until(new GameHarness.Check() {
                public boolean ok() {
                    return a.worn.contains(moved) && ItemRegistry.findRecord(GameUtil.findPlayer(a.id).items, moved) != null;
                }
            });
            main.CanvasState.goBack();
            // "Bỏ" in the chest tab, "Bỏ món đồ này ?", "Có": the item is gone from the chest
            a.bag.clear();
            a.bag.add((short) 35);
            new BasketCommand(GameController.getInstance()).run();
            until(new GameHarness.Check() {
                public boolean ok() {
                    return main.GlobalData.chestItems != null && main.GlobalData.chestItems.size() == 1
                            && ((Record) main.GlobalData.chestItems.elementAt(0)).id == 35;
                }
            });
            Thread.sleep(300);
            ItemGridScreen.getInstance().changeTab(1);
            Thread.sleep(300);
            answerYes(ItemGridScreen.getInstance().leftCommand); // "Bỏ"
            until(new GameHarness.Check() {
                public boolean ok() {
                    return a.bag.isEmpty();
                }
            });
            // "Nâng cấp rương" with its question: 1000 xu taken
            main.CanvasState.goBack();
            int money = a.money;
            answerYes(new MenuItem2("Nâng cấp rương", new UpgradeChestAction2(main.GlobalData.player)));
            final int paid = money - 1000;
            until(new GameHarness.Check() {
                public boolean ok() {
                    return me().money == paid;
                }
            });
            main.CanvasState.goBack();
            // "Khu mua sắm", to its shop keeper with the arrow keys (standing by it selects it), "Giao dịch" (fire):
            // the try-on shop; "Mua", paid in xu: money taken, the item worn
            GameHarness.inGame();
            GameHarness.key(-4); // right: "Khu mua sắm"
            GameHarness.key(Scale.KEY_RIGHT_SOFT); // "Chọn"
            until(new GameHarness.Check() {
                public boolean ok() {
                    return GameHarness.screen() instanceof GameController && GameUtil.mapId == 13 && !main.CanvasState.waiting;
                }
            });
            for (int i = 0; i < 40 && (GameController.selectedPlayer == null || GameController.selectedPlayer.id <= 2000000000); i++) {
                GameHarness.hold(-3, 200); // left
            }
            assertTrue(GameController.selectedPlayer.id > 2000000000);
            GameHarness.key(Scale.KEY_FIRE);
            until(new GameHarness.Check() {
                public boolean ok() {
                    return GameHarness.screen() instanceof ShopPanel;
                }
            });
            DrawableBase onSale = null;
            for (int i = 0; onSale == null || a.worn.contains((short) onSale.baseY); i++) {
                onSale = (DrawableBase) ShopPanel.getInstance().items.elementAt(i);
            }
            final DrawableBase item = onSale;
            assertEquals(String.valueOf(Catalog.item(item.baseY).days), ItemCatalog.getInfo(item)); // "Hạn dùng:"
            final int before = a.money;
            new SelectOptionTask(item).run();
            until(new GameHarness.Check() {
                public boolean ok() {
                    return a.worn.contains((short) item.baseY) && main.GlobalData.player.getMoney() == a.money;
                }
            });
            assertEquals(before - item.offsets[0], a.money);
            // too little money: refused on the client, nothing bought
            a.worn.remove(Short.valueOf((short) item.baseY));
            main.GlobalData.player.setMoney(item.offsets[0] - 1);
            new SelectOptionTask(item).run();
            Thread.sleep(500);
            assertFalse(a.worn.contains((short) item.baseY));
            main.GlobalData.player.setMoney(a.money);
        } finally {
            main.CanvasState.goBack();
            GameHarness.inGame();
        }
    }

    @Test
    public void moneyExchange() throws Exception {
        try {
            GameHarness.inGame();
            CharacterService.getInstance().navigate(CharacterService.PLACE_FARM); // the exchange answers at the farm
            until(new GameHarness.Check() {
                public boolean ok() {
                    return NetworkManager.getInstance().gameHandler instanceof ServerMessageHandler2;
                }
            });
            until(new GameHarness.Check() {
                public boolean ok() {
                    return GameHarness.screen() instanceof FarmScreen2;
                }
            });
            final Account a = me();
            Thread.sleep(1500); // the farm's lists, balances and its re-entry (C2S 50) settle
            a.farm.reset(0); // too little farm xu for a plot
            final int held = main.GlobalData.player.amounts[0], xu = a.money, second = a.farm.money();
            FarmNetwork2.getInstance().requestLandPrice(FarmScreen2.farmId); // "Chọn" past the last plot: its price (69)
            until(new GameHarness.Check() {
                public boolean ok() {
                    return GameHarness.alertText().startsWith("Giá ô đất");
                }
            });
            GameHarness.key(Scale.KEY_LEFT_SOFT); // "xu": not enough; after the farm's refresh the exchange opens
            until(new GameHarness.Check() {
                public boolean ok() {
                    return GameHarness.screen() instanceof TradeScreen;
                }
            });
            Thread.sleep(300); // its soft keys are set by its first frames
            // an empty amount and one larger than the money held are refused
            GameHarness.key(Scale.KEY_LEFT_SOFT); // "Đổi": "Số lượng:"
            GameHarness.key(Scale.KEY_RIGHT_SOFT); // "OK" with nothing typed
            GameHarness.type(String.valueOf(held + 1));
            GameHarness.key(Scale.KEY_FIRE); // "OK" (the right key deletes while there is text)
            until(new GameHarness.Check() {
                public boolean ok() {
                    return main.CanvasState.alert != null; // "Bạn không đủ tiền"
                }
            });
            Thread.sleep(300);
            assertEquals(xu, a.money);
            main.CanvasState.goBack();
            // 300 xu given: both balances change on the server and on the screen
            GameHarness.key(Scale.KEY_LEFT_SOFT);
            GameHarness.type("300");
            GameHarness.key(Scale.KEY_FIRE);
            until(new GameHarness.Check() {
                public boolean ok() {
                    return main.GlobalData.player.amounts[0] == xu - 300 && main.GlobalData.player.amounts[1] == second + 300;
                }
            });
            assertEquals(xu - 300, a.money);
            assertTrue(GameHarness.screen() instanceof TradeScreen);
        } finally {
            main.CanvasState.goBack();
            GameHarness.inGame();
        }
    }
}
