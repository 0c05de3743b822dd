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
            assertTrue(m.waitText, m.waitText.startsWith("Đang vào " + unnamed.AreaList.names[3]));
            GameHarness.waitFor(new GameHarness.Check() {
                public boolean ok() {
                    return GameHarness.screen() instanceof unnamed.GameController && a.area == 11;
                }
            }, 5000);
            assertEquals(11, unnamed.GameUtil.mapId);
            GameHarness.key(unnamed.Scale.KEY_LEFT_SOFT); // "Menu"
            GameHarness.key(unnamed.Scale.KEY_LEFT_SOFT); // "Chọn" on "Thoát"
            GameHarness.waitFor(new GameHarness.Check() {
                public boolean ok() {
                    return GameHarness.onCityMap() && a.area == -1;
                }
            }, 5000);
        } finally {
            GameHarness.inGame();
        }
    }
}
