package main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import stubs.Account;

/** Character creation of a new account ("Tạo nhân vật": rows and choices, "Xong") up to the city map. */
public class CharacterCreationTest {

    @Test
    public void newAccountChoosesItsHairAndReachesTheCityMap() throws Exception {
        final String user = "maker" + Long.toString(System.currentTimeMillis() % 100000, 36).replaceAll("[0-9]", "x");
        try {
            GameHarness.login(user, "pw12");
            GameHarness.waitFor(new GameHarness.Check() {
                public boolean ok() {
                    return GameHarness.screen() instanceof unnamed.GameScreen;
                }
            }, 10000);
            byte gender = GlobalData.player.gender;
            unnamed.ItemInfo5 first = unnamed.ItemRegistry.findInfo(GlobalData.player.items, 50);
            for (int i = 0; i < 5 && unnamed.ItemRegistry.findInfo(GlobalData.player.items, 50) == first; i++) {
                GameHarness.key(-4); // right: the next choice of the row
                if (GlobalData.player.gender != gender) {
                    GameHarness.key(-4); // that was the gender row: back
                }
                if (unnamed.ItemRegistry.findInfo(GlobalData.player.items, 50) == first) {
                    GameHarness.key(-2); // down: the next row, until the hair row
                }
            }
            unnamed.ItemInfo5 hair = unnamed.ItemRegistry.findInfo(GlobalData.player.items, 50);
            assertTrue(hair != first && hair.gender == gender);
            GameHarness.key(unnamed.Scale.KEY_LEFT_SOFT); // "Xong"
            GameHarness.waitFor(new GameHarness.Check() {
                public boolean ok() {
                    return GameHarness.onCityMap();
                }
            }, 10000);
            Account a = GameHarness.server.world.account(user);
            assertEquals(user, a.name);
            assertEquals(5, a.worn.size()); // hand, trousers, shirt, face, hair
            assertTrue(a.worn.contains(hair.id));
        } finally {
            GameHarness.inGame();
        }
    }
}
