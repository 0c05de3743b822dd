package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import main.GameHarness;
import stubs.Account;
import stubs.Msg;

/** Lucky wheel ("Quay số" on a category-99 item, spin, rewards, "Đóng") and fishing in the park (issue 15). */
public class LuckyWheelFishingTest {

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
                return GameHarness.screen() instanceof GameController && !main.m.waiting;
            }
        });
    }

    @Test
    public void spinTheWheelWithATicket() throws Exception {
        try {
            enterPark();
            final Account a = me();
            final int ticket = 24;
            a.bag.add((short) ticket);
            final int moneyBefore = a.money;
            final int clientMoney = main.k.player.resources[0];
            // the server's list of category 99 (SELECTION b 0, i 99, utf title, b 1, s item, i param, b 0, b 0)
            GameHarness.server.world.sendTo(a, new Msg(CharacterService.SELECTION).b(0).i(99).utf("Quay số").b(1)
                    .s(ticket).i(0).b(0).b(0));
            until(new GameHarness.Check() {
                public boolean ok() {
                    return GameHarness.screen() instanceof ItemGridScreen;
                }
            });
            GameHarness.key(Scale.KEY_FIRE); // "Quay số" on the item
            assertTrue(GameHarness.alertText().startsWith("Ban có muốn quay số"));
            GameHarness.key(Scale.KEY_LEFT_SOFT); // "Có"
            until(new GameHarness.Check() {
                public boolean ok() {
                    return GameHarness.screen() instanceof LuckyWheelScreen2;
                }
            });
            GameHarness.key(Scale.KEY_RIGHT_SOFT); // "Quay"
            GameHarness.hold(Scale.KEY_FIRE, 800); // pull the handle, release: SPIN
            until(new GameHarness.Check() {
                public boolean ok() {
                    return !a.bag.contains((short) ticket);
                }
            });
            final int win = a.money - moneyBefore;
            assertTrue(win > 0);
            // the wheel turns, stops, reveals the three rewards, then offers "Đóng"
            GameHarness.waitFor(new GameHarness.Check() {
                public boolean ok() {
                    LuckyWheelScreen2 w = LuckyWheelScreen2.getInstance();
                    return w.activeCommand != null && "\u0110\u00f3ng".equals(w.activeCommand.label);
                }
            }, 15000);
            GameHarness.key(Scale.KEY_RIGHT_SOFT); // "Đóng": back to the park, the rewards are added
            assertTrue(GameHarness.screen() instanceof GameController);
            assertEquals(clientMoney + win, main.k.player.resources[0]);
            assertFalse(main.m.waiting);
        } finally {
            GameHarness.inGame();
        }
    }

    @Test
    public void fishAtThePond() throws Exception {
        try {
            enterPark();
            final Account a = me();
            final int caught = a.fishCaught;
            // the park's ground with a pond in the lower rows (the tree has no map files; a map loader sets these)
            int cols = main.m.width / GameState.tileSize + 1, rows = main.m.height / GameState.tileSize + 1;
            short[] ground = new short[cols * rows];
            for (int i = cols * (rows - 4); i < ground.length; i++) {
                ground[i] = 100;
            }
            GameState.setMap(GameUtil.mapId, cols, rows, ground);
            GameHarness.tap(main.m.width / 4, main.m.height - 50); // a tap on the water: aim there (86)
            until(new GameHarness.Check() {
                public boolean ok() {
                    return GameHarness.screen() instanceof EffectLookup && !main.m.waiting;
                }
            });
            GameHarness.key(Scale.KEY_LEFT_SOFT); // "Quăng câu" (82): the line goes out, a fish bites (91)
            until(new GameHarness.Check() {
                public boolean ok() {
                    Palette p = EffectLookup.find(a.id);
                    return a.fishKeys != null && p != null && p.hooked;
                }
            });
            byte[] want = a.fishKeys;
            for (int i = 0; i < want.length; i++) {
                GameHarness.key("4268".charAt(want[i] - 1)); // the arrow of each frame (84 when all are in)
            }
            until(new GameHarness.Check() {
                public boolean ok() {
                    ck right = EffectLookup.getInstance().rightCommand;
                    return a.fishCaught == caught + 1 && right != null && "Xong".equals(right.label);
                }
            });
            GameHarness.key(Scale.KEY_RIGHT_SOFT); // "Xong" (85): the round ends, the angler's panel (88)
            until(new GameHarness.Check() {
                public boolean ok() {
                    return GameHarness.screen() instanceof ItemGridScreen
                            && ItemGridScreen.getInstance().selectItem instanceof RankingEntryPanel;
                }
            });
            java.lang.reflect.Field count = RankingEntryPanel.class.getDeclaredField("cardsPlayed");
            count.setAccessible(true);
            assertEquals(a.fishCaught, count.getInt(ItemGridScreen.getInstance().selectItem));
            GameHarness.key(Scale.KEY_RIGHT_SOFT); // "Đóng" the panel
            until(new GameHarness.Check() {
                public boolean ok() {
                    return GameHarness.screen() instanceof EffectLookup;
                }
            });
            GameHarness.key(Scale.KEY_RIGHT_SOFT); // "Đóng" (85): back to the park, standing
            until(new GameHarness.Check() {
                public boolean ok() {
                    return GameHarness.screen() instanceof GameController && !a.fishing && main.k.player.state == 0;
                }
            });
        } finally {
            GameHarness.inGame();
        }
    }
}
