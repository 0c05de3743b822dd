package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import main.GameHarness;
import stubs.Account;

/** Rankings "Xem thành tích" in the game lobby, and the server's event pages with "Chọn". */
public class RankingAndPagesTest {

    private static void until(GameHarness.Check check) throws InterruptedException {
        GameHarness.waitFor(check, 8000);
    }

    @Test
    public void achievementsFromTheLobbyListThePlayersByWins() throws Exception {
        try {
            GameHarness.inGame();
            final Account a = GameHarness.server.world.account("tester");
            a.level = 7;
            new main.Peer("rankpeer").close(); // a second ranked player (its account is made at its first login)
            until(new GameHarness.Check() {
                public boolean ok() {
                    return GameHarness.server.world.account("rankpeer") != null;
                }
            });
            // "Khu giải trí", the caro door: the room list
            CharacterService.getInstance().enterArea(10);
            until(new GameHarness.Check() {
                public boolean ok() {
                    return GameHarness.screen() instanceof GameController && GameController.areaId == 10;
                }
            });
            main.GlobalData.player.setPosition(227 + 3 * 48, 90);
            until(new GameHarness.Check() {
                public boolean ok() {
                    return GameHarness.screen() instanceof ParentScreen;
                }
            });
            final BaseScreen rooms = GameHarness.screen();
            // "Menu" -> "Xem thành tích": the ranking list over the room list
            new MainMenuBuilder(null).execute();
            GameHarness.choose("Xem thành tích");
            until(new GameHarness.Check() {
                public boolean ok() {
                    return GameHarness.screen() instanceof FriendListScreen && FriendListScreen.entries != null
                            && FriendListScreen.entries.size() > 0;
                }
            });
            Character first = (Character) FriendListScreen.entries.elementAt(0);
            final Character second = (Character) FriendListScreen.entries.elementAt(1);
            assertEquals(a.id, first.id);
            assertTrue(first.statusText, first.statusText.startsWith("Thắng: 7"));
            // Down, "Chọn" on row 2: a page with that player's achievements; its "Đóng" returns to the list
            GameHarness.key(-2);
            GameHarness.key(Scale.KEY_FIRE);
            until(new GameHarness.Check() {
                public boolean ok() {
                    return main.CanvasState.v instanceof TextDialog && second.name.equals("2. "
                            + ((ScrollingText) ((TextDialog) main.CanvasState.v).lines.elementAt(0)).text);
                }
            });
            GameHarness.key(Scale.KEY_RIGHT_SOFT);
            assertTrue(main.CanvasState.v == null && GameHarness.screen() instanceof FriendListScreen);
            // "Đóng": back to the room list
            GameHarness.screen().rightCommand.action.run();
            assertTrue(GameHarness.screen() == rooms);
        } finally {
            GameHarness.server.world.account("tester").level = 0;
            GameHarness.inGame();
        }
    }

    @Test
    public void eventPageChooseGivesThePresentOnce() throws Exception {
        try {
            GameHarness.inGame();
            final Account a = GameHarness.server.world.account("tester");
            a.eventTaken = false;
            final int money = a.money;
            // city map "Thông tin": the event page with "Chọn"
            new SendCharacterCommandCallback(null).run();
            until(new GameHarness.Check() {
                public boolean ok() {
                    return main.CanvasState.v instanceof TextDialog && main.CanvasState.v.centerCommand != null;
                }
            });
            assertEquals("Chọn", main.CanvasState.v.centerCommand.label);
            main.CanvasState.v.centerCommand.action.run(); // "Chọn": TAB 10, the next page tells the present
            until(new GameHarness.Check() {
                public boolean ok() {
                    return a.money == money + 100 && main.GlobalData.player.getMoney() == a.money && main.CanvasState.v instanceof TextDialog
                            && main.CanvasState.v.centerCommand == null;
                }
            });
            main.CanvasState.v.rightCommand.action.run(); // "Đóng"
            assertTrue(main.CanvasState.v == null);
            // the same page again: "Chọn" gives nothing more
            new SendCharacterCommandCallback(null).run();
            until(new GameHarness.Check() {
                public boolean ok() {
                    return main.CanvasState.v instanceof TextDialog && main.CanvasState.v.centerCommand != null;
                }
            });
            main.CanvasState.v.centerCommand.action.run();
            until(new GameHarness.Check() {
                public boolean ok() {
                    return GameHarness.alertText().indexOf("đã nhận quà") >= 0;
                }
            });
            assertEquals(money + 100, a.money);
            main.CanvasState.closeDialog();
        } finally {
            GameHarness.inGame();
        }
    }
}
