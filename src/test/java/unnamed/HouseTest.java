package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import main.GameHarness;
import main.Peer;
import stubs.Account;

/**
 * The house as a user reaches it, keys and taps only: the city map's "Nhà riêng", furniture, the floor,
 * the chest, the visitors, a locked house entered from the friend list, an invitation.
 */
public class HouseTest {
    private static final int LEFT = -3, RIGHT = -4, UP = -1, DOWN = -2;

    private static Account me() {
        return GameHarness.server.world.account("tester");
    }

    private static void until(GameHarness.Check check) throws InterruptedException {
        GameHarness.waitFor(check, 8000);
    }

    private static void key(int code) throws InterruptedException {
        GameHarness.key(code);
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

    /** The house on screen, its snapshot applied, no box over it. */
    private static void untilInHouse(final int owner) throws InterruptedException {
        until(new GameHarness.Check() {
            public boolean ok() {
                return GameHarness.screen() instanceof PlacementScreen && !main.CanvasState.waiting
                        && ((PlacementScreen) GameHarness.screen()).ownerId == owner;
            }
        });
    }

    /** City map: left, up (node 0, "Nhà riêng"), "Chọn": the own house with the own avatar at its door. */
    private static PlacementScreen enterOwnHouse() throws Exception {
        GameHarness.inGame();
        key(LEFT);
        key(UP);
        assertEquals("Nhà riêng", AreaList.names[CityMap.getInstance().mode]);
        key(Scale.KEY_RIGHT_SOFT);
        untilInHouse(main.GlobalData.player.id);
        assertTrue(GameUtil.entities.contains(main.GlobalData.player));
        assertEquals(GameState.mapWidth * 12, main.GlobalData.player.x);
        return (PlacementScreen) GameHarness.screen();
    }

    /** "Menu" -> "Thoát": the city map. */
    private static void leaveHouse() throws Exception {
        key(Scale.KEY_LEFT_SOFT);
        GameHarness.choose("Thoát");
        until(new GameHarness.Check() {
            public boolean ok() {
                return GameHarness.screen() instanceof CityMap;
            }
        });
    }

    /** Fire beside a piece of furniture: its menu. */
    private static void chooseFurniture() throws InterruptedException {
        key(Scale.KEY_FIRE);
        until(new GameHarness.Check() {
            public boolean ok() {
                return main.CanvasState.menu.isActive;
            }
        });
    }

    /** A bought table is placed, moved, kept after leaving, turned and taken away. */
    @Test
    public void placeMoveTurnAndTakeAwayFurniture() throws Exception {
        final short table = 200; // "Bàn" of the stand-in's catalogue
        try {
            GameHarness.inGame();
            // bought in the park: "Khu mua sắm", "Menu" -> "Nội thất" (the furniture shop), "Mua" on "Bàn", "Có"
            key(RIGHT);
            key(Scale.KEY_RIGHT_SOFT);
            until(new GameHarness.Check() {
                public boolean ok() {
                    return GameHarness.screen() instanceof GameController && !main.CanvasState.waiting;
                }
            });
            key(Scale.KEY_LEFT_SOFT);
            GameHarness.choose("Nội thất");
            until(new GameHarness.Check() {
                public boolean ok() {
                    return GameHarness.screen() instanceof ItemGridScreen;
                }
            });
            key(Scale.KEY_FIRE);
            assertEquals("Bạn có muốn mua không?", GameHarness.alertText());
            key(Scale.KEY_LEFT_SOFT);
            until(new GameHarness.Check() {
                public boolean ok() {
                    return me().bag.contains(Short.valueOf(table)) && !main.CanvasState.waiting;
                }
            });
            key(Scale.KEY_RIGHT_SOFT); // "Đóng"
            final PlacementScreen house = enterOwnHouse();
            // "Menu" -> "Đặt đồ" -> "Bàn": the cursor starts under the avatar; up one cell, "Đặt"
            key(Scale.KEY_LEFT_SOFT);
            GameHarness.choose("Đặt đồ");
            GameHarness.choose("Bàn");
            final int tx = PlacementScreen.getX(house), ty = PlacementScreen.getY(house) - 1;
            key(UP);
            assertEquals(ty, PlacementScreen.getY(house));
            assertEquals("Đặt", house.leftCommand.label);
            key(Scale.KEY_LEFT_SOFT);
            until(new GameHarness.Check() {
                public boolean ok() {
                    return furnitureAt(table, tx, ty) != null && !main.CanvasState.waiting && main.CanvasState.alert != null;
                }
            });
            assertTrue(!me().bag.contains(Short.valueOf(table)));
            key(Scale.KEY_FIRE); // "Đã đặt Bàn." OK
            // fire beside it: its menu; "Di chuyển", left one cell, "Đặt"
            chooseFurniture();
            GameHarness.choose("Di chuyển");
            key(LEFT);
            key(Scale.KEY_LEFT_SOFT);
            until(new GameHarness.Check() {
                public boolean ok() {
                    return furnitureAt(table, tx - 1, ty) != null && furnitureAt(table, tx, ty) == null && main.CanvasState.alert != null;
                }
            });
            key(Scale.KEY_FIRE);
            // still there after leaving and coming back
            leaveHouse();
            enterOwnHouse();
            assertNotNull(furnitureAt(table, tx - 1, ty));
            // "Hướng 2": the piece turns; "Cất đi": back in the bag
            chooseFurniture();
            GameHarness.choose("Hướng 2");
            assertEquals(2, furnitureAt(table, tx - 1, ty).tint);
            chooseFurniture();
            GameHarness.choose("Cất đi");
            until(new GameHarness.Check() {
                public boolean ok() {
                    return furnitureAt(table, tx - 1, ty) == null && me().bag.contains(Short.valueOf(table));
                }
            });
        } finally {
            me().bag.remove(Short.valueOf(table));
            GameHarness.inGame();
        }
    }

    /** "Lát nền": a cell changed with "Đổi", "Xong" asks the price; "Có" pays and keeps it, "Không" puts it back. */
    @Test
    public void floorIsChangedPaidForAndKept() throws Exception {
        try {
            enterOwnHouse();
            final byte before = GameState.layout[1];
            final byte after = (byte) ((before + 1) % 8);
            final int money = me().money;
            for (int round = 0; round < 2; round++) {
                key(Scale.KEY_LEFT_SOFT);
                GameHarness.choose("Lát nền");
                key(RIGHT); // cell (1, 0)
                key(Scale.KEY_FIRE); // "Đổi"
                key(Scale.KEY_LEFT_SOFT); // "Xong"
                until(new GameHarness.Check() {
                    public boolean ok() {
                        return GameHarness.alertText().indexOf("Bạn có đồng ý không?") >= 0;
                    }
                });
                if (round == 0) {
                    assertEquals(after, GameState.layout[1]);
                    assertEquals(after, GameState.groundTiles[1]);
                    key(Scale.KEY_LEFT_SOFT); // "Có"
                    until(new GameHarness.Check() {
                        public boolean ok() {
                            return GameHarness.alertText().indexOf("Đã lát nền mới") >= 0;
                        }
                    });
                    assertEquals(money - 20, me().money);
                    key(Scale.KEY_FIRE);
                    leaveHouse();
                    enterOwnHouse();
                    assertEquals(after, GameState.layout[1]);
                } else {
                    key(Scale.KEY_RIGHT_SOFT); // "Không": the paid floor again
                    until(new GameHarness.Check() {
                        public boolean ok() {
                            return main.CanvasState.alert == null && GameState.layout[1] == after && GameState.groundTiles[1] == after;
                        }
                    });
                    assertEquals(money - 20, me().money);
                }
            }
        } finally {
            GameHarness.inGame();
        }
    }

    /** The chest: "Rương đồ" -> "Nâng cấp rương" -> "Có" takes 1000 xu. */
    @Test
    public void chestUpgrade() throws Exception {
        try {
            enterOwnHouse();
            final int money = me().money;
            key(Scale.KEY_LEFT_SOFT);
            GameHarness.choose("Rương đồ");
            GameHarness.choose("Nâng cấp rương");
            assertTrue(GameHarness.alertText().indexOf("nâng cấp rương") >= 0);
            key(Scale.KEY_LEFT_SOFT); // "Có"
            until(new GameHarness.Check() {
                public boolean ok() {
                    return GameHarness.alertText().indexOf("Rương đã được nâng cấp") >= 0;
                }
            });
            assertEquals(money - 1000, me().money);
            key(Scale.KEY_FIRE);
        } finally {
            GameHarness.inGame();
        }
    }

    /** "Đuổi khách" lists the visitors; the one chosen is told "Bạn bị chủ nhà đuổi." and leaves the owner's screen. */
    @Test
    public void ownerListsTheVisitorsAndSendsOneAway() throws Exception {
        Peer visitor = new Peer("housevisitor");
        try {
            enterOwnHouse();
            until(new GameHarness.Check() {
                public boolean ok() {
                    return GameHarness.server.world.account("housevisitor") != null;
                }
            });
            final int id = GameHarness.server.world.account("housevisitor").id;
            visitor.send(CharacterService.HOUSE_EVENT_REMOVE, Peer.body().i(me().id)); // its "Thăm nhà bạn"
            until(new GameHarness.Check() {
                public boolean ok() {
                    return GameUtil.findPlayer(id) != null;
                }
            });
            key(Scale.KEY_LEFT_SOFT);
            GameHarness.choose("Đuổi khách");
            until(new GameHarness.Check() {
                public boolean ok() {
                    return main.CanvasState.menu.isActive;
                }
            });
            GameHarness.choose("housevisitor");
            assertNotNull(visitor.await(-69, null, 8000)); // "Bạn bị chủ nhà đuổi."
            until(new GameHarness.Check() {
                public boolean ok() {
                    return GameUtil.findPlayer(id) == null;
                }
            });
        } finally {
            visitor.close();
            GameHarness.inGame();
        }
    }

    /** Own house "Menu" -> "Thăm nhà bạn": the friend list; returns the house. */
    private static PlacementScreen openFriendList() throws Exception {
        PlacementScreen house = enterOwnHouse();
        key(Scale.KEY_LEFT_SOFT);
        GameHarness.choose("Thăm nhà bạn");
        until(new GameHarness.Check() {
            public boolean ok() {
                return GameHarness.screen() == FriendListScreen.instance && SoundController.entries != null
                        && !main.CanvasState.waiting && SoundController.entries.size() > 0;
            }
        });
        return house;
    }

    /** The friend list (own house "Thăm nhà bạn") on the friend, "Chọn": a house locked by its owner asks "Mật khẩu:". */
    private static void visitFriend(final int friend) throws Exception {
        openFriendList();
        for (int i = 0; i < 10 && ((Character) SoundController.entries.elementAt(FriendListScreen.instance.selectedIndex)).id != friend; i++) {
            key(DOWN);
        }
        assertEquals("Chọn", FriendListScreen.instance.centerCommand.label);
        key(Scale.KEY_FIRE);
        until(new GameHarness.Check() {
            public boolean ok() {
                return GameHarness.screen() instanceof PlacementScreen && main.CanvasState.activeDialog == main.CanvasState.inputDialog
                        && ((PlacementScreen) GameHarness.screen()).ownerId == friend;
            }
        });
    }

    /**
     * A friend's locked house entered from the friend list: a wrong password is refused, the right one lets in; the
     * owner sends the visitor away ("Bạn bị chủ nhà đuổi.", its "OK" leads into park map 21).
     */
    @Test
    public void lockedHouseOfAFriendAsksForThePassword() throws Exception {
        // the owner: the first of the tester's friends (the list opens on it), else a new player who asks to be one
        GameHarness.inGame();
        final String user = me().friends.isEmpty() ? "houseowner"
                : GameHarness.server.world.account(me().friends.iterator().next().intValue()).user;
        Peer owner = new Peer(user);
        try {
            enterOwnHouse();
            until(new GameHarness.Check() {
                public boolean ok() {
                    return GameHarness.server.world.account(user) != null;
                }
            });
            final int id = GameHarness.server.world.account(user).id;
            owner.send(CharacterService.NAVIGATE, Peer.body().b(CharacterService.PLACE_HOME).i(-1));
            owner.send(CharacterService.PASSWORD, Peer.body().utf("pw12").utf("1234")); // its chest form's "Xong"
            if (!me().friends.contains(id)) { // its friend request: on the city map the message centre, "Đồng ý"
                owner.send(-21, Peer.body().i(me().id));
                until(new GameHarness.Check() {
                    public boolean ok() {
                        return BaseScreen.alertCount > 0;
                    }
                });
                key(Scale.KEY_LEFT_SOFT);
                GameHarness.choose("Thoát");
                until(new GameHarness.Check() {
                    public boolean ok() {
                        return GameHarness.screen() == ChatScreen2.instance;
                    }
                });
                key(Scale.KEY_FIRE);
                until(new GameHarness.Check() {
                    public boolean ok() {
                        return me().friends.contains(id);
                    }
                });
                main.CanvasState.goBack();
                GameHarness.inGame();
            }
            // the house's friend list, "Menu" -> "Cập nhật", "Nhắn tin": the message centre over the house, "Đóng" back in
            PlacementScreen house = openFriendList();
            key(Scale.KEY_LEFT_SOFT);
            key(Scale.KEY_LEFT_SOFT);
            until(new GameHarness.Check() {
                public boolean ok() {
                    return "Nhắn tin".equals(FriendListScreen.instance.centerCommand.label);
                }
            });
            key(Scale.KEY_FIRE);
            assertTrue(GameHarness.screen() == ChatScreen2.instance);
            int[] pixel = new int[2];
            javax.microedition.lcdui.Image shot = javax.microedition.lcdui.Image.createImage(main.CanvasState.width, Scale.canvasHeight);
            house.paint(shot.getGraphics());
            shot.getRGB(pixel, 0, 1, 1, Scale.canvasHeight - Scale.barHeight - 2, 1, 1);
            shot = javax.microedition.lcdui.Image.createImage(main.CanvasState.width, Scale.canvasHeight);
            ChatScreen2.instance.paint(shot.getGraphics());
            shot.getRGB(pixel, 1, 1, 1, Scale.canvasHeight - Scale.barHeight - 2, 1, 1);
            assertEquals(pixel[0], pixel[1]);
            key(Scale.KEY_LEFT_SOFT); // "Menu" -> "Đóng"
            key(DOWN);
            key(Scale.KEY_LEFT_SOFT);
            assertTrue(GameHarness.screen() == house);
            for (int attempt = 0; attempt < 2; attempt++) {
                visitFriend(id);
                GameHarness.type(attempt == 0 ? "56" : "1234");
                key(Scale.KEY_FIRE); // "OK": C2S 108
                if (attempt == 0) {
                    until(new GameHarness.Check() {
                        public boolean ok() {
                            return GameHarness.screen() instanceof CityMap && GameHarness.alertText().indexOf("Sai mật khẩu") >= 0;
                        }
                    });
                    key(Scale.KEY_FIRE);
                }
            }
            until(new GameHarness.Check() {
                public boolean ok() {
                    return me().area == 1000 + id && me().zone == 0 && main.CanvasState.activeDialog != main.CanvasState.inputDialog;
                }
            });
            owner.send(CharacterService.HOUSE_REMOVE, Peer.body().i(me().id)); // the owner's "Đuổi khách"
            until(new GameHarness.Check() {
                public boolean ok() {
                    return GameHarness.alertText().indexOf("Bạn bị chủ nhà đuổi.") >= 0;
                }
            });
            key(Scale.KEY_FIRE);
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

    /** An invitation ("Mời đến nhà" of a player in the park): "Có" leads into its house; none unasked; "Về nhà". */
    @Test
    public void invitedPlayerComesIn() throws Exception {
        Peer owner = new Peer("houseinviter");
        try {
            final int id = ChatTest.bothInPark(owner, "houseinviter");
            owner.send(-68, Peer.body().b(1).i(me().id)); // an answer to an invitation never sent: not let in
            Thread.sleep(500);
            assertTrue(GameHarness.server.world.account("houseinviter").area != 1000 + me().id);
            owner.send(-68, Peer.body().b(0).i(me().id));
            until(new GameHarness.Check() {
                public boolean ok() {
                    return GameHarness.alertText().indexOf("mời về nhà") >= 0;
                }
            });
            key(Scale.KEY_LEFT_SOFT); // "Có"
            untilInHouse(id);
            assertTrue(main.CanvasState.activeDialog != main.CanvasState.inputDialog);
            assertEquals(1000 + id, me().area);
            // a visitor's "Menu" -> "Về nhà": the own house
            key(Scale.KEY_LEFT_SOFT);
            GameHarness.choose("Về nhà");
            untilInHouse(me().id);
        } finally {
            owner.close();
            GameHarness.inGame();
        }
    }
}
