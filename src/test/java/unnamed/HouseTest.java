package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import main.GameHarness;
import stubs.Account;

/** The house (issue 21): enter the own house, place, move and take away furniture, edit the floor, the chest. */
public class HouseTest {

    private static Account me() {
        return GameHarness.server.world.account("tester");
    }

    private static void until(GameHarness.Check check) throws InterruptedException {
        GameHarness.waitFor(check, 8000);
    }

    private static MapItemSprite furnitureAt(int item, int tx, int ty) {
        for (int i = 0; i < GameState.objects.size(); i++) {
            Object o = GameState.objects.elementAt(i);
            if (o instanceof MapItemSprite && ((MapItemSprite) o).itemId == item && ((MapItemSprite) o).x == tx * 24
                    && ((MapItemSprite) o).y == ty * 24) {
                return (MapItemSprite) o;
            }
        }
        return null;
    }

    /** "Chọn" (fire) beside a piece of furniture: its menu (pressed again if a frame missed the key). */
    private static void choose() throws InterruptedException {
        for (int i = 0; i < 5 && !main.m.menu.isActive; i++) {
            GameHarness.key(Scale.KEY_FIRE);
        }
        assertTrue(main.m.menu.isActive);
    }

    /** From the city map into the own house, as the city map's "Chọn" on the house does (ChooseListener, mode 0). */
    private static PlacementScreen enterOwnHouse() throws Exception {
        GameHarness.inGame();
        CityMap.getInstance().mode = 0;
        new ChooseListener(CityMap.getInstance()).execute();
        until(new GameHarness.Check() {
            public boolean ok() {
                return GameHarness.screen() instanceof PlacementScreen && !main.m.waiting;
            }
        });
        main.m.goBack();
        PlacementScreen house = (PlacementScreen) GameHarness.screen();
        assertEquals(main.k.player.id, house.ownerId);
        return house;
    }

    @Test
    public void placeMoveAndTakeAwayFurniture() throws Exception {
        try {
            final short table = 200; // "Bàn" of the stand-in's catalogue
            GameHarness.inGame();
            me().bag.add(table);
            final PlacementScreen house = enterOwnHouse();
            // "Menu" -> "Đặt đồ": the owner's furniture; "Bàn", cursor on (3, 4), "Đặt"
            house.leftCommand.action.run();
            GameHarness.choose("Đặt đồ");
            GameHarness.choose("Bàn");
            PlacementScreen.setGridX(house, 3);
            PlacementScreen.setGridY(house, 4);
            assertEquals("Đặt", house.leftCommand.label);
            house.leftCommand.action.run();
            until(new GameHarness.Check() {
                public boolean ok() {
                    return furnitureAt(table, 3, 4) != null && !main.m.waiting;
                }
            });
            assertTrue(!me().bag.contains(Short.valueOf(table)));
            main.m.goBack(); // "Đã đặt Bàn."
            // stand at it, "Chọn": its menu; "Di chuyển", cursor on (5, 2), "Đặt"
            main.k.player.x = main.k.player.targetX = 3 * 24;
            main.k.player.y = main.k.player.targetY = 4 * 24;
            choose();
            GameHarness.choose("Di chuyển");
            PlacementScreen.setGridX(house, 5);
            PlacementScreen.setGridY(house, 2);
            house.leftCommand.action.run();
            until(new GameHarness.Check() {
                public boolean ok() {
                    return furnitureAt(table, 5, 2) != null && furnitureAt(table, 3, 4) == null && !main.m.waiting;
                }
            });
            main.m.goBack();
            // "Hướng 2": the piece turns (drawn with frame 2); "Cất đi": back with the owner
            main.k.player.x = main.k.player.targetX = 5 * 24;
            main.k.player.y = main.k.player.targetY = 2 * 24;
            choose();
            GameHarness.choose("Hướng 2");
            assertEquals(2, furnitureAt(table, 5, 2).tint);
            choose();
            GameHarness.choose("Cất đi");
            until(new GameHarness.Check() {
                public boolean ok() {
                    return furnitureAt(table, 5, 2) == null && me().bag.contains(Short.valueOf(table));
                }
            });
            assertNull(furnitureAt(table, 3, 4));
        } finally {
            me().bag.remove(Short.valueOf((short) 200));
            GameHarness.inGame();
        }
    }

    @Test
    public void chestUpgradeTakesMoneyOnlyWhenEnough() throws Exception {
        try {
            enterOwnHouse();
            final Account a = me();
            final int money = a.money = 1500;
            // "Menu" -> "Rương đồ" -> "Nâng cấp rương" -> "Bạn có muốn nâng cấp rương không ?" -> yes
            ((PlacementScreen) GameHarness.screen()).leftCommand.action.run();
            GameHarness.choose("Rương đồ");
            GameHarness.choose("Nâng cấp rương");
            assertTrue(GameHarness.alertText().indexOf("nâng cấp rương") >= 0);
            new DeclineAction(null).run();
            until(new GameHarness.Check() {
                public boolean ok() {
                    return GameHarness.alertText().indexOf("Rương đã được nâng cấp") >= 0;
                }
            });
            assertEquals(money - 1000, a.money);
            main.m.goBack();
            new DeclineAction(null).run(); // again: 500 xu is too little
            until(new GameHarness.Check() {
                public boolean ok() {
                    return GameHarness.alertText().indexOf("không đủ tiền") >= 0;
                }
            });
            assertEquals(money - 1000, a.money);
            main.m.goBack();
        } finally {
            me().money = 5000;
            GameHarness.inGame();
        }
    }

    /** "Menu" -> "Đuổi khách" lists the visitors the server sends (C2S -87, S2C -67); choosing one sends it away. */
    @Test
    public void ownerListsTheVisitorsAndSendsOneAway() throws Exception {
        main.Peer visitor = new main.Peer("housevisitor");
        try {
            PlacementScreen house = enterOwnHouse();
            visitor.send(CharacterService.NAVIGATE, main.Peer.body().b(CharacterService.PLACE_HOME).i(me().id));
            until(new GameHarness.Check() {
                public boolean ok() {
                    Account v = GameHarness.server.world.account("housevisitor");
                    return v != null && GameUtil.findCharacter(v.id) != null;
                }
            });
            final int id = GameHarness.server.world.account("housevisitor").id;
            house.leftCommand.action.run();
            GameHarness.choose("Đuổi khách");
            until(new GameHarness.Check() {
                public boolean ok() {
                    return main.m.menu.isActive;
                }
            });
            GameHarness.choose("housevisitor");
            assertNotNull(visitor.await(-69, null, 8000)); // "Bạn bị chủ nhà đuổi."
            assertTrue(GameHarness.server.world.account(id).area != me().area);
        } finally {
            visitor.close();
            GameHarness.inGame();
        }
    }

    /**
     * A locked house: the owner's chest "Đặt mật khẩu" locks it; a visitor is asked "Mật khẩu:", let in only with it;
     * then the owner sends the visitor away.
     */
    @Test
    public void lockedHouseAsksForThePasswordAndTheOwnerSendsTheVisitorAway() throws Exception {
        main.Peer owner = new main.Peer("houseowner");
        try {
            GameHarness.inGame();
            until(new GameHarness.Check() {
                public boolean ok() {
                    return GameHarness.server.world.account("houseowner") != null;
                }
            });
            final int id = GameHarness.server.world.account("houseowner").id;
            owner.send(CharacterService.NAVIGATE, main.Peer.body().b(CharacterService.PLACE_HOME).i(-1));
            owner.send(CharacterService.PASSWORD, main.Peer.body().utf("pw12").utf("1234")); // the chest form's "Xong"
            for (int attempt = 0; attempt < 2; attempt++) {
                CharacterService.getInstance().navigate(CharacterService.PLACE_HOME, id);
                until(new GameHarness.Check() {
                    public boolean ok() {
                        return GameHarness.screen() instanceof PlacementScreen && main.m.activeDialog == main.m.inputDialog;
                    }
                });
                assertEquals(id, ((PlacementScreen) GameHarness.screen()).ownerId);
                main.m.inputDialog.textField.setText(attempt == 0 ? "999" : "1234");
                main.m.inputDialog.rightCommand.action.run(); // "OK": C2S 108
                if (attempt == 0) {
                    until(new GameHarness.Check() {
                        public boolean ok() {
                            return GameHarness.screen() instanceof CityMap && GameHarness.alertText().indexOf("Sai mật khẩu") >= 0;
                        }
                    });
                    main.m.goBack();
                }
            }
            until(new GameHarness.Check() {
                public boolean ok() {
                    return me().area == 1000 + id && main.m.activeDialog != main.m.inputDialog;
                }
            });
            // the owner's "Đuổi khách" on the tester: "Bạn bị chủ nhà đuổi.", its "OK" leads into park map 21
            owner.send(CharacterService.HOUSE_REMOVE, main.Peer.body().i(me().id));
            until(new GameHarness.Check() {
                public boolean ok() {
                    return GameHarness.alertText().indexOf("Bạn bị chủ nhà đuổi.") >= 0;
                }
            });
            GameHarness.key(Scale.KEY_FIRE);
            until(new GameHarness.Check() {
                public boolean ok() {
                    return GameHarness.screen() instanceof GameController && GameController.areaId == 21 && me().area == 21;
                }
            });
        } finally {
            owner.close();
            GameHarness.inGame();
        }
    }
}
