package main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import stubs.Account;

/** World map: move between places with the arrows, "Chọn" -> "Đang vào <name>..." -> park; "Menu" -> "Thoát" back. */
public class WorldMapTest {

    @Test
    public void choosingAPlaceEntersItsMapAndThoatReturns() throws Exception {
        GameHarness.inGame();
        final Account a = GameHarness.server.world.account("tester");
        try {
            GameHarness.key(-3); // left: node 2 -> node 3 (map 11)
            GameHarness.key(unnamed.Scale.KEY_RIGHT_SOFT); // "Chọn"
            assertTrue(CanvasState.waitText, CanvasState.waitText.startsWith("Đang vào " + unnamed.AreaList.names[3]));
            GameHarness.waitFor(new GameHarness.Check() {
                public boolean ok() {
                    return GameHarness.screen() instanceof unnamed.GameController && a.area == 11;
                }
            }, 5000);
            assertEquals(11, unnamed.GameUtil.mapId);
            GameHarness.key(unnamed.Scale.KEY_LEFT_SOFT); // "Menu"
            GameHarness.choose("Thoát"); // after the server's entries
            GameHarness.waitFor(new GameHarness.Check() {
                public boolean ok() {
                    return GameHarness.onCityMap() && a.area == -1;
                }
            }, 5000);
        } finally {
            GameHarness.inGame();
        }
    }

    /** The park's answer comes after the cursor moved on to "Khu giải trí" (a slow line): a park map still opens. */
    @Test
    public void theParkAnswerAfterTheCursorMovedOnStillOpensAMap() throws Exception {
        GameHarness.inGame();
        final Account a = GameHarness.server.world.account("tester");
        try {
            synchronized (GameHarness.server.world) { // the stand-in answers once these keys are in
                GameHarness.key(-2); // down: node 2 -> node 5 ("Hồ câu cá")
                GameHarness.key(unnamed.Scale.KEY_RIGHT_SOFT); // "Chọn": area 9
                GameHarness.key(-4); // right: node 5 -> node 6
            }
            GameHarness.waitFor(new GameHarness.Check() {
                public boolean ok() {
                    return GameHarness.screen() instanceof unnamed.GameController && a.area >= 0 && !CanvasState.waiting;
                }
            }, 5000);
        } finally {
            GameHarness.inGame();
        }
    }

    /** "Menu" entries reach their actions; a full area says "Khu vực đã đầy."; the park's "Sự kiện" opens messages. */
    @Test
    public void menuEntriesFullAreaAndParkEvents() throws Exception {
        GameHarness.inGame();
        final Account a = GameHarness.server.world.account("tester");
        try {
            GameHarness.key(unnamed.Scale.KEY_LEFT_SOFT); // "Menu"
            GameHarness.choose("Sự kiện");
            assertTrue(GameHarness.screen() instanceof unnamed.ChatScreen2);
            GameHarness.inGame();
            GameHarness.key(unnamed.Scale.KEY_LEFT_SOFT);
            GameHarness.choose("Game khác"); // SERVICE 3: the server's answer
            GameHarness.waitFor(new GameHarness.Check() {
                public boolean ok() {
                    return GameHarness.alertText().length() > 0;
                }
            }, 5000);
            GameHarness.inGame();
            GameHarness.key(unnamed.Scale.KEY_LEFT_SOFT);
            GameHarness.choose("Tặng game cho.."); // the phone-number form
            GameHarness.waitFor(new GameHarness.Check() {
                public boolean ok() {
                    return calrarel.FakeDisplay.getDisplay(app.midlet).getCurrent() instanceof javax.microedition.lcdui.Form;
                }
            }, 5000);
            ((javax.microedition.lcdui.Canvas) game.canvas).setFullScreenMode(true); // as its "Đóng" does
            calrarel.FakeDisplay.getDisplay(app.midlet).setCurrent(game.canvas);
            GameHarness.inGame();
            stubs.World.ZONE_SIZE = 0; // every zone full
            GameHarness.key(unnamed.Scale.KEY_RIGHT_SOFT); // "Chọn": map 9
            GameHarness.waitFor(new GameHarness.Check() {
                public boolean ok() {
                    return GameHarness.alertText().indexOf("Khu vực đã đầy.") >= 0;
                }
            }, 5000);
            stubs.World.ZONE_SIZE = 20;
            GameHarness.inGame();
            GameHarness.key(unnamed.Scale.KEY_RIGHT_SOFT);
            GameHarness.waitFor(new GameHarness.Check() {
                public boolean ok() {
                    return GameHarness.screen() instanceof unnamed.GameController && a.area == 9 && !CanvasState.waiting;
                }
            }, 5000);
            unnamed.GameController.getInstance().chooseButton.action.run(); // centre "Chọn": the park's action menu
            java.lang.reflect.Field items = unnamed.MenuBuilder.class.getDeclaredField("items");
            items.setAccessible(true);
            java.util.Vector v = (java.util.Vector) items.get(unnamed.MenuBuilder.getInstance());
            assertTrue(v.contains(unnamed.GameController.getInstance().eventButton));
            unnamed.GameController.getInstance().eventButton.action.run(); // "Sự kiện"
            assertTrue(GameHarness.screen() instanceof unnamed.ChatScreen2);
        } finally {
            stubs.World.ZONE_SIZE = 20;
            GameHarness.inGame();
        }
    }
}
