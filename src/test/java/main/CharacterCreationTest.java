package main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import stubs.Account;

/** Character creation of a new account ("Tạo nhân vật", "Xong") up to the city map. */
public class CharacterCreationTest {

    @Test
    public void newAccountCreatesItsCharacterAndReachesTheCityMap() throws Exception {
        GameHarness.inGame();
        Account a = GameHarness.server.world.account("tester");
        assertNotNull(a.name);
        assertTrue(a.worn.size() >= 5);
        assertEquals(a.worn.size(), k.player.items.size());
    }
}
