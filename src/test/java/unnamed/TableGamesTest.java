package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import main.GameHarness;
import stubs.Account;

/** Game lobby, a table with the stand-in's plain opponent, caro and Chinese chess. */
public class TableGamesTest {

    private static Account me() {
        return GameHarness.server.world.account("tester");
    }

    private static void until(GameHarness.Check check) throws InterruptedException {
        GameHarness.waitFor(check, 8000);
    }

    /**
     * From the city map to "Khu giải trí" and through door `door` of the game (3 caro, 2 chess): the room list,
     * "Chọn" on the first room, "Chọn" on the first table; the stand-in's opponent sits down ready.
     */
    static void sitAtTable(int door) throws Exception {
        walkToDoor(door);
        GameHarness.key(Scale.KEY_LEFT_SOFT); // "Chọn": the first room
        until(new GameHarness.Check() {
            public boolean ok() {
                return GameHarness.screen() instanceof BanGridScreen;
            }
        });
        GameHarness.key(Scale.KEY_FIRE); // "Chọn": table 1
        until(new GameHarness.Check() {
            public boolean ok() {
                return GameHarness.screen() instanceof GameTable && GameTable.seats.size() == 2
                        && ((Player) GameTable.seats.elementAt(1)).ready && GameTable.current.softKey(2) != null
                        && GameTable.current.softKey(2).action instanceof ShopResetAction; // "Bắt đầu"
            }
        });
    }

    /**
     * From the city map to "Khu giải trí" (down and right from the node the map opens on, "Chọn"), then
     * with the arrows along the ground below the doors to door `door` (at x 227 + 48 door) and up into it: its room list.
     */
    static void walkToDoor(int door) throws Exception {
        GameHarness.inGame();
        GameHarness.key(-2);
        GameHarness.key(-4);
        GameHarness.key(Scale.KEY_RIGHT_SOFT); // "Chọn"
        until(new GameHarness.Check() {
            public boolean ok() {
                return GameHarness.screen() instanceof GameController && GameController.areaId == 10 && !main.CanvasState.waiting;
            }
        });
        int doorX = 227 + door * 48;
        for (int i = 0; i < 100 && Math.abs(main.GlobalData.player.x - doorX) > 12; i++) {
            GameHarness.hold(main.GlobalData.player.x < doorX ? -4 : -3, 100); // right / left arrow
        }
        for (int i = 0; i < 100 && main.GlobalData.player.y > 100; i++) { // up into the door (no key once there: the list takes keys)
            GameHarness.hold(-1, 100); // up arrow
        }
        until(new GameHarness.Check() {
            public boolean ok() {
                return GameHarness.screen() instanceof ParentScreen;
            }
        });
    }

    /** Back to the city map from wherever the test stopped: boxes closed, NAVIGATE 8 (the lobby's "Đóng" leads away too). */
    static void leave() throws Exception {
        main.CanvasState.goBack();
        CharacterService.getInstance().sendRequest(8);
        GameHarness.inGame();
    }

    /** An int field of the caro screen, as the screen holds it. */
    private static int board(String name) throws Exception {
        java.lang.reflect.Field field = GomokuScreen2.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.getInt(GomokuScreen2.instance);
    }

    @Test
    public void caroFiveInARowWinsTheStake() throws Exception {
        try {
            sitAtTable(3);
            final Account a = me();
            final int before = a.money;
            GameHarness.key(Scale.KEY_RIGHT_SOFT); // "Bắt đầu"
            until(new GameHarness.Check() {
                public boolean ok() {
                    return GameTable.finished && GameHarness.screen() instanceof GomokuScreen2;
                }
            });
            // the board dragged to its lower right end, then a tap on the view's last pixel: the last cell (19,19)
            int left = board("viewX"), top = board("viewY"), right = left + board("viewWidth"), bottom = top + board("viewHeight");
            GameHarness.drag(left + 5, top + 5, right - 5, bottom - 5);
            GameHarness.tap(right, bottom);
            assertEquals(19, board("cursorX"));
            assertEquals(19, board("cursorY"));
            // five in a row (0,1) .. (4,1); the cursor starts at (19,19), then stands on the opponent's last
            // stone: (0,0), (2,0), (4,0), (6,0)
            int x = 19, y = 19;
            for (int i = 0; i < 5; i++) {
                until(new GameHarness.Check() {
                    public boolean ok() {
                        return GomokuScreen2.instance.currentPlayerId == a.id;
                    }
                });
                for (; x > i; x--) {
                    GameHarness.key(-3); // left
                }
                for (; x < i; x++) {
                    GameHarness.key(-4); // right
                }
                for (; y > 1; y--) {
                    GameHarness.key(-1); // up
                }
                for (; y < 1; y++) {
                    GameHarness.key(-2); // down
                }
                GameHarness.key(Scale.KEY_RIGHT_SOFT); // "Đánh"
                x = 2 * i;
                y = 0;
            }
            until(new GameHarness.Check() {
                public boolean ok() {
                    return a.money == before + 100 && GameHarness.alertText().endsWith("đã chiến thắng");
                }
            });
            GameHarness.key(Scale.KEY_FIRE); // "OK": the table again, the results over it
            until(new GameHarness.Check() {
                public boolean ok() {
                    return main.CanvasState.v instanceof MessagePanel && !GameTable.finished;
                }
            });
            GameHarness.key(Scale.KEY_FIRE); // "OK": the next game's "Bắt đầu"
            until(new GameHarness.Check() {
                public boolean ok() {
                    return main.CanvasState.v == null && GameTable.current.softKey(2).action instanceof ShopResetAction;
                }
            });
        } finally {
            leave();
        }
    }

    /** The owner's seat menu at a caro table: "Cài đặt" bet and password (stand-in's table), "Đuổi" the opponent. */
    @Test
    public void ownerSetsBetPasswordAndKicks() throws Exception {
        try {
            sitAtTable(3);
            final stubs.Lobby.Table t = me().table;
            GameTable.current.showSeatMenu();
            GameHarness.choose("Cài đặt");
            GameHarness.choose("Đặt tiền cược");
            Thread.sleep(300);
            GameHarness.type("400");
            GameHarness.key(Scale.KEY_FIRE); // "OK"
            until(new GameHarness.Check() {
                public boolean ok() {
                    return t.stake == 400;
                }
            });
            GameTable.current.showSeatMenu();
            GameHarness.choose("Cài đặt");
            GameHarness.choose("Đặt mật khẩu");
            Thread.sleep(300);
            GameHarness.type("abc");
            GameHarness.key(Scale.KEY_FIRE);
            until(new GameHarness.Check() {
                public boolean ok() {
                    return t.password.equals("abc");
                }
            });
            main.CanvasState.goBack();
            final Player bot = (Player) GameTable.seats.elementAt(1);
            GameTable.current.showSeatMenu();
            GameHarness.choose("Đuổi");
            GameHarness.choose(bot.nick);
            until(new GameHarness.Check() {
                public boolean ok() {
                    return bot.id == -1;
                }
            });
            GameTable.current.onBack(); // "Rời bàn": back to the room list
            until(new GameHarness.Check() {
                public boolean ok() {
                    return GameHarness.screen() instanceof ParentScreen;
                }
            });
        } finally {
            leave();
        }
    }

    private static void keys(int code, int times) throws InterruptedException {
        for (int i = 0; i < times; i++) {
            GameHarness.key(code);
        }
    }

    /** The chess board's move has landed (it takes keys again). */
    private static boolean boardStill() {
        try {
            java.lang.reflect.Field b = BattleScreen.class.getDeclaredField("battle"), m = BoardScreen.class.getDeclaredField("moving");
            b.setAccessible(true);
            m.setAccessible(true);
            return !m.getBoolean(b.get(null));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void chessRefusesIllegalMovesAndLeavingForfeits() throws Exception {
        try {
            sitAtTable(2);
            final Account a = me();
            final int before = a.money;
            GameHarness.key(Scale.KEY_RIGHT_SOFT); // "Bắt đầu": red, first to move
            final GameTable table = BattleScreen.layoutSeats();
            until(new GameHarness.Check() {
                public boolean ok() {
                    return GameTable.finished && table.currentPlayerId == a.id;
                }
            });
            // the cursor starts on the left chariot; up to the cannon (4,10) and pick it
            keys(-4, 1);
            keys(-1, 2);
            GameHarness.key(-5);
            keys(-4, 1); // (5,11): a cannon does not go sideways
            keys(-2, 1);
            GameHarness.key(-5);
            keys(-1, 1); // (7,10): central cannon
            keys(-4, 2);
            GameHarness.key(-5);
            GameHarness.key(Scale.KEY_RIGHT_SOFT); // "Đánh"
            until(new GameHarness.Check() { // the opponent's answer comes back and lands: our turn again
                public boolean ok() {
                    return table.currentPlayerId == a.id && BoardScreen.moveDone && boardStill();
                }
            });
            keys(-3, 3); // the second move: the horse (4,12) to (5,10)
            keys(-2, 2);
            GameHarness.key(-5);
            keys(-4, 1);
            keys(-1, 2);
            GameHarness.key(-5);
            final long turn = GameTable.startTime;
            GameHarness.key(Scale.KEY_RIGHT_SOFT); // "Đánh"
            until(new GameHarness.Check() { // sent, and answered
                public boolean ok() {
                    return table.currentPlayerId == a.id && GameTable.startTime != turn && boardStill();
                }
            });
            table.onBack(); // "Rời bàn": "Nếu thoát bạn sẽ bị xử thua. Bạn có muốn thoát?"
            GameHarness.key(Scale.KEY_LEFT_SOFT);
            until(new GameHarness.Check() {
                public boolean ok() {
                    return a.money == before - 100;
                }
            });
        } finally {
            leave();
        }
    }
}
