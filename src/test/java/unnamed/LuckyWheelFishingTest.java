package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import main.GameHarness;
import stubs.Account;
import stubs.Msg;

/** Lucky wheel ("Quay số" on a category-99 item, spin, rewards, "Đóng") and fishing in the park. */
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
                return GameHarness.screen() instanceof GameController && !main.CanvasState.waiting;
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
            final int clientMoney = main.GlobalData.player.resources[0];
            // the park "Menu": the server's entry "Quay số" answers with its list of category 99 (SELECTION)
            GameHarness.key(Scale.KEY_LEFT_SOFT);
            GameHarness.choose("Quay số");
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
            assertEquals(clientMoney + win, main.GlobalData.player.resources[0]);
            assertEquals(a.gold, main.GlobalData.player.resources[2]); // the lượng won, on the one known since login
            assertFalse(main.CanvasState.waiting);
        } finally {
            GameHarness.inGame();
        }
    }

    @Test
    public void fishAtThePond() throws Exception {
        try {
            GameHarness.inGame();
            GameHarness.key(-2); // down from the node the city map opens on: "Hồ câu cá"
            GameHarness.key(Scale.KEY_RIGHT_SOFT); // "Chọn": its map, 17, has water in the lower rows
            until(new GameHarness.Check() {
                public boolean ok() {
                    return GameHarness.screen() instanceof GameController && GameUtil.mapId == 17 && !main.CanvasState.waiting;
                }
            });
            final Account a = me();
            final int caught = a.fishCaught;
            // a tap on the water seen on screen, once the view stands still: the first water cell of the middle column
            CameraController cam = CameraController.getInstance();
            int vx, vy;
            do {
                vx = cam.viewX;
                vy = cam.viewY;
                Thread.sleep(300);
            } while (vx != cam.viewX || vy != cam.viewY);
            int cell = GameState.tileSize * Scale.factor, col = (cam.viewX + main.CanvasState.width / 2) / cell, row = 0;
            while (row < GameState.mapHeight - 1 && GameState.groundTiles[row * GameState.mapWidth + col] != 100) {
                row++;
            }
            int ty = Math.min(row * cell + cell / 2 - cam.viewY, main.CanvasState.height - 4);
            GameHarness.tap(main.CanvasState.width / 2, ty); // aim there (86)
            until(new GameHarness.Check() {
                public boolean ok() {
                    return GameHarness.screen() instanceof EffectLookup && !main.CanvasState.waiting;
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
                    MenuItemBase right = EffectLookup.getInstance().rightCommand;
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
            // the lake behind the panel, dimmed once: a second frame paints the same pixels
            javax.microedition.lcdui.Image shot = javax.microedition.lcdui.Image.createImage(main.CanvasState.width, Scale.canvasHeight);
            int[] first = new int[main.CanvasState.width], second = new int[main.CanvasState.width];
            ItemGridScreen.getInstance().paint(shot.getGraphics());
            shot.getRGB(first, 0, main.CanvasState.width, 0, Scale.canvasHeight - Scale.barHeight - 2, main.CanvasState.width, 1);
            ItemGridScreen.getInstance().paint(shot.getGraphics());
            shot.getRGB(second, 0, main.CanvasState.width, 0, Scale.canvasHeight - Scale.barHeight - 2, main.CanvasState.width, 1);
            assertTrue(java.util.Arrays.equals(first, second));
            GameHarness.key(Scale.KEY_RIGHT_SOFT); // "Đóng" the panel
            until(new GameHarness.Check() {
                public boolean ok() {
                    return GameHarness.screen() instanceof EffectLookup;
                }
            });
            GameHarness.key(Scale.KEY_RIGHT_SOFT); // "Đóng" (85): back to the park, standing
            until(new GameHarness.Check() {
                public boolean ok() {
                    return GameHarness.screen() instanceof GameController && !a.fishing && main.GlobalData.player.state == 0;
                }
            });
        } finally {
            GameHarness.inGame();
        }
    }
}
