package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.junit.Test;

import main.GameHarness;

/** The caro win rule of GomokuScreen2: exactly five in a row, not six, not blocked at both ends. */
public class CaroRulesTest {

    private static GomokuScreen2 screen;

    private static boolean wins(String row) throws Exception {
        if (screen == null) {
            GameHarness.inGame();
            main.CanvasState.post(new Runnable() { // made on the frame thread, as the game makes it: the archives are shared
                public void run() {
                    screen = new GomokuScreen2();
                }
            });
            GameHarness.waitFor(new GameHarness.Check() {
                public boolean ok() {
                    return screen != null;
                }
            }, 5000);
        }
        Field f = GomokuScreen2.class.getDeclaredField("board");
        f.setAccessible(true);
        int[][] board = (int[][]) f.get(screen);
        for (int x = 0; x < 20; x++) {
            for (int y = 0; y < 20; y++) {
                board[x][y] = -1;
            }
        }
        int last = -1;
        for (int i = 0; i < row.length(); i++) { // along the diagonal from (2,2): x own stone, o the other's
            char c = row.charAt(i);
            if (c != '.') {
                board[2 + i][2 + i] = c == 'x' ? 1 : 2;
            }
            if (c == 'x') {
                last = i;
            }
        }
        Method m = GomokuScreen2.class.getDeclaredMethod("checkWin", int.class, int.class);
        m.setAccessible(true);
        return ((Boolean) m.invoke(screen, 2 + last, 2 + last)).booleanValue();
    }

    @Test
    public void fiveInARowWinsOnlyWhenExactAndOpen() throws Exception {
        assertTrue(wins(".xxxxx."));
        assertTrue(wins("oxxxxx.")); // blocked at one end
        assertFalse(wins("oxxxxxo")); // "Chặn 2 đầu không thắng"
        assertFalse(wins(".xxxxxx.")); // "6 quân không thắng"
        assertFalse(wins(".xxxx.."));
        assertEquals(false, wins("xxxx.x"));
    }
}
