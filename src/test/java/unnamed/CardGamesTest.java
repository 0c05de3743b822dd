package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import main.GameHarness;
import stubs.Account;

/** The two card games against the stand-in's plain opponent, from the game door to the money result. */
public class CardGamesTest {

    private static void until(GameHarness.Check check) throws InterruptedException {
        GameHarness.waitFor(check, 8000);
    }

    private static void keys(int code, int times) throws InterruptedException {
        for (int i = 0; i < times; i++) {
            GameHarness.key(code);
        }
    }

    /** Door `door` of "Khu giải trí" (0: 13 cards, 1: 9 cards), the first room, the first table; then "Bắt đầu". */
    private static void startGame(int door) throws Exception {
        TableGamesTest.walkToDoor(door);
        GameHarness.key(Scale.KEY_LEFT_SOFT); // "Chọn": the first room
        until(new GameHarness.Check() {
            public boolean ok() {
                return GameHarness.screen() instanceof BanGridScreen;
            }
        });
        GameHarness.key(Scale.KEY_FIRE); // "Chọn": table 1; the opponent "Máy" sits down ready
        until(new GameHarness.Check() {
            public boolean ok() {
                return GameHarness.screen() instanceof RemoteTable && botReady() && GameTable.current.softKey(2) != null
                        && GameTable.current.softKey(2).action instanceof ShopResetAction;
            }
        });
        GameHarness.key(Scale.KEY_RIGHT_SOFT); // "Bắt đầu": the deal
    }

    private static Account me() {
        return GameHarness.server.world.account("tester");
    }

    /** The stand-in's opponent "Máy" sits ready at the table. */
    private static boolean botReady() {
        for (int i = 0; i < GameTable.maxSeats; i++) {
            Player p = (Player) GameTable.seats.elementAt(i);
            if (p.id >= stubs.Lobby.BOT_ID && p.ready) {
                return true;
            }
        }
        return false;
    }

    /** The stake has changed hands and the client shows the stand-in's balance. */
    private static boolean settled(int before) {
        return me().money != before && main.GlobalData.player.getMoney() == me().money;
    }

    private static void assertSettled(int before) {
        Account a = me();
        assertTrue("stake won or lost: " + (a.money - before), Math.abs(a.money - before) == 100);
        assertEquals(a.money, main.GlobalData.player.getMoney());
    }

    /** 13 cards: single cards that beat the table (HandRules), else "Tiếp tục"; the first out takes the stake. */
    @Test
    public void thirteenCardsPlayedOutSettleTheStake() throws Exception {
        try {
            GameHarness.inGame();
            final int before = me().money;
            startGame(0);
            final CardGameController g = CardGameController.getInstance();
            until(new GameHarness.Check() { // the deal; four "2"s in a hand ("Tới trắng", S2C 53) end the game at once
                public boolean ok() {
                    return g.inRound && g.hand.size() == 13 || settled(before);
                }
            });
            if (g.inRound) { // the table's "Menu" open: its arrows move only the menu
                GameHarness.key(Scale.KEY_LEFT_SOFT);
                GameHarness.key(-4);
                GameHarness.key(-1);
                GameHarness.key(Scale.KEY_RIGHT_SOFT); // "Đóng"
                assertEquals(0, g.cursor);
                assertTrue(!((Card) g.hand.elementAt(0)).selected);
            }
            while (g.inRound) {
                GameHarness.waitFor(new GameHarness.Check() {
                    public boolean ok() {
                        return !g.inRound || g.currentPlayerId == me().id;
                    }
                }, 8000);
                if (!g.inRound) {
                    break;
                }
                boolean lead = g.table == null || g.tablePlayerId == me().id;
                int pick = -1;
                for (int i = 0; i < g.hand.size() && pick < 0; i++) {
                    byte v = ((Card) g.hand.elementAt(i)).value;
                    if (lead || (g.table.length == 1 && v > g.table[0])) {
                        pick = i;
                    }
                }
                final byte[] seen = g.table;
                final int left = g.hand.size();
                if (pick < 0) {
                    GameHarness.key(Scale.KEY_FIRE); // "Tiếp tục": pass
                } else {
                    keys(-3, g.cursor - pick); // left
                    keys(-4, pick - g.cursor); // right
                    GameHarness.key(-1); // up: pick the card
                    GameHarness.key(Scale.KEY_RIGHT_SOFT); // "Đánh"
                }
                until(new GameHarness.Check() { // own cards played, or the opponent's lead after a pass
                    public boolean ok() {
                        return !g.inRound || g.hand.size() < left || g.table != seen;
                    }
                });
            }
            until(new GameHarness.Check() {
                public boolean ok() {
                    return settled(before);
                }
            });
            assertSettled(before);
        } finally {
            TableGamesTest.leave();
        }
    }

    /** Moves the cursor to card `value` of the hand; `pick`: up picks it. */
    private static void cursorTo(GameSession g, int value, boolean pick) throws InterruptedException {
        for (int i = 0; i < g.hand.size(); i++) {
            if (((Card) g.hand.elementAt(i)).value == value) {
                keys(-3, g.cursor - i); // left
                keys(-4, i - g.cursor); // right
                if (pick) {
                    GameHarness.key(-1);
                }
            }
        }
    }

    /**
     * 9 cards, a stacked deck: four rounds of "Tiếp tục" (draw) and "Đánh" (discard); in round 2 "Ăn" takes the
     * opponent's discard (the third "3") with two picked "3"s, in round 4 "Hạ" lays the three down; the cards left
     * count, fewest points takes the stake.
     */
    @Test
    public void nineCardsFourRoundsSettleTheStake() throws Exception {
        try {
            GameHarness.inGame();
            final int before = me().money;
            stubs.Lobby.nextDeck = new byte[] {0, 1, 5, 10, 15, 16, 21, 26, 31, // own hand: 3♠ 3♣ and loose cards
                    2, 32, 33, 34, 36, 37, 38, 44, 48, // Máy: 3♦ (its highest loose card, discarded first), two sets
                    40, 35, 39, 45, 42, 47, 43}; // the draws
            startGame(1);
            final GameSession g = GameSession.getInstance();
            until(new GameHarness.Check() {
                public boolean ok() {
                    return GameTable.finished && g.hand.size() == 9;
                }
            });
            for (int round = 0; round < 4; round++) {
                until(new GameHarness.Check() {
                    public boolean ok() {
                        return g.currentPlayerId == me().id && g.phase == 0;
                    }
                });
                GameHarness.key(Scale.KEY_RIGHT_SOFT); // "Đánh" before drawing: refused
                if (round == 1) { // "Ăn": 3♦ with the picked 3♠ 3♣
                    cursorTo(g, 0, true);
                    cursorTo(g, 1, true);
                    GameHarness.key(Scale.KEY_RIGHT_SOFT);
                    until(new GameHarness.Check() {
                        public boolean ok() {
                            return g.phase == 1 && g.hand.size() == 10 && g.taken[GameTable.dealerIndex][0] == 2
                                    && ((Card) g.hand.lastElement()).value == 2;
                        }
                    });
                } else {
                    GameHarness.key(Scale.KEY_FIRE); // "Tiếp tục": draw
                    until(new GameHarness.Check() {
                        public boolean ok() {
                            return g.phase == 1 && g.hand.size() == 10;
                        }
                    });
                }
                if (round == 3) { // "Hạ": the three "3"s
                    for (int v = 0; v < 3; v++) {
                        cursorTo(g, v, true);
                    }
                    GameHarness.key(Scale.KEY_RIGHT_SOFT);
                    until(new GameHarness.Check() {
                        public boolean ok() {
                            int[] laid = g.melds[GameTable.dealerIndex];
                            return g.hand.size() == 7 && laid[0] == 0 && laid[1] == 1 && laid[2] == 2;
                        }
                    });
                }
                final int left = g.hand.size();
                cursorTo(g, ((Card) g.hand.elementAt(2)).value, false);
                GameHarness.key(Scale.KEY_RIGHT_SOFT); // "Đánh": discard the card at the cursor
                until(new GameHarness.Check() {
                    public boolean ok() {
                        return g.hand.size() == left - 1 || !GameTable.finished;
                    }
                });
            }
            until(new GameHarness.Check() {
                public boolean ok() {
                    return !GameTable.finished && settled(before);
                }
            });
            assertSettled(before);
        } finally {
            TableGamesTest.leave();
        }
    }
}
