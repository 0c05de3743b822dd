package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The rules of the 13-card game ("Tới trắng"): cards are rank * 4 + suit, rank 12 is the two ("Heo"). */
public class HandRulesTest {

    private static byte[] cards(int... c) {
        byte[] b = new byte[c.length];
        for (int i = 0; i < c.length; i++) {
            b[i] = (byte) c[i];
        }
        HandRules.sortCards(b);
        return b;
    }

    @Test
    public void classifiesEachKindOfHand() {
        assertEquals(0, HandRules.classifyHand(cards(17)));
        assertEquals(2, HandRules.classifyHand(cards(9, 8)));
        assertEquals(3, HandRules.classifyHand(cards(8, 9, 10)));
        assertEquals(1, HandRules.classifyHand(cards(0, 5, 10)));
        assertEquals(4, HandRules.classifyHand(cards(0, 1, 4, 5, 8, 9)));
        assertEquals(5, HandRules.classifyHand(cards(0, 1, 4, 5, 8, 9, 12, 13)));
        assertEquals(6, HandRules.classifyHand(cards(20, 21, 22, 23)));
        assertEquals(-1, HandRules.classifyHand(cards(0, 4)));
        // a run may not end with a two
        assertEquals(-1, HandRules.classifyHand(cards(40, 44, 48)));
    }

    @Test
    public void higherCardsOfTheSameKindWin() {
        assertTrue(HandRules.beats(cards(9), (byte) 0, cards(8), (byte) 0));
        assertFalse(HandRules.beats(cards(8), (byte) 0, cards(9), (byte) 0));
        assertTrue(HandRules.beats(cards(12, 13), (byte) 2, cards(8, 9), (byte) 2));
        assertFalse(HandRules.beats(cards(12, 13), (byte) 2, cards(8), (byte) 0));
        assertFalse(HandRules.beats(cards(4, 9, 14), (byte) 1, cards(0, 5, 10, 15), (byte) 1));
    }

    @Test
    public void bombsBeatTwos() {
        byte[] two = cards(48);
        assertTrue(HandRules.beats(cards(0, 1, 4, 5, 8, 9), (byte) 4, two, (byte) 0));
        assertTrue(HandRules.beats(cards(20, 21, 22, 23), (byte) 6, two, (byte) 0));
        assertFalse(HandRules.beats(cards(0, 1, 4, 5, 8, 9), (byte) 4, cards(20), (byte) 0));
        assertTrue(HandRules.beats(cards(20, 21, 22, 23), (byte) 6, cards(48, 49), (byte) 2));
    }
}
