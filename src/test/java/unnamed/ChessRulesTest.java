package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The Chinese chess rules the chess table rests on (Board): moves, the king's safety, check, mate, repetition. */
public class ChessRulesTest {

    private static int mv(int x1, int y1, int x2, int y2) {
        return Board.moveCode(Board.cellIndex(x1, y1), Board.cellIndex(x2, y2));
    }

    private static Board board(String layout) {
        Board b = new Board();
        b.setup(layout);
        return b;
    }

    @Test
    public void piecesMoveTheirOwnWay() {
        Board b = board(Board.sides[0]);
        assertEquals(9, b.cells[Board.cellIndex(7, 12)]); // red king, drawn as frame 0
        assertEquals(17, b.cells[Board.cellIndex(7, 3)]); // black king, frame 7
        assertTrue(b.isLegal(mv(4, 12, 5, 10))); // horse
        assertFalse(b.isLegal(mv(4, 12, 6, 11))); // horse with its leg blocked by the elephant
        assertTrue(b.isLegal(mv(4, 10, 4, 3))); // cannon takes over one screen
        assertFalse(b.isLegal(mv(4, 10, 4, 5))); // ... not without one
        assertTrue(b.isLegal(mv(3, 9, 3, 8))); // pawn forward
        assertFalse(b.isLegal(mv(3, 9, 4, 9))); // not sideways before the river
        assertFalse(b.isLegal(mv(7, 3, 7, 4))); // not black's turn
        assertTrue(b.applyMove(mv(4, 10, 4, 3)));
        b.removeCaptured();
        assertEquals(1, b.turn);
        assertEquals(0, b.moveCount);
        Board e = board("4k4/9/9/9/2b6/9/9/9/9/5K3 b");
        assertTrue(e.isLegal(mv(5, 7, 3, 5)));
        assertFalse(e.isLegal(mv(5, 7, 7, 9))); // an elephant does not cross the river
    }

    @Test
    public void kingSafetyCheckAndMate() {
        Board facing = board("4k4/9/9/9/9/9/9/9/4R4/4K4 w");
        assertTrue(facing.isLegal(mv(7, 11, 3, 11)));
        assertFalse(facing.applyMove(mv(7, 11, 3, 11))); // the kings would face each other
        assertEquals(0, facing.turn);

        Board b = board("3k5/8R/9/9/9/9/9/R8/9/5K3 w");
        assertTrue(b.applyMove(mv(3, 10, 3, 3)));
        assertTrue(b.hasWon()); // "Chiếu tướng"
        assertTrue(b.isOver()); // no escape: mate
    }

    @Test
    public void perpetualCheckIsARepetitionTheCheckerLoses() {
        Board b = board("9/4k4/R8/9/9/9/9/9/9/5K3 w");
        assertTrue(b.applyMove(mv(3, 5, 3, 4)));
        int[] cycle = {mv(7, 4, 7, 3), mv(3, 4, 3, 3), mv(7, 3, 7, 4), mv(3, 3, 3, 4)};
        for (int i = 0; i < 8; i++) {
            assertTrue(b.applyMove(cycle[i % 4]));
            if (i == 3) {
                assertEquals(0, b.checkLine(3)); // the second time only
            }
        }
        int status = b.checkLine(3);
        assertEquals(1 + 4, status); // red checked with every move
        assertEquals(9900, b.score(status)); // black, to move, wins
    }
}
