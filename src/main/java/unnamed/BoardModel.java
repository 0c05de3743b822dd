package unnamed;

/**
 * BC BoardScreen2's name for the xiangqi rules {@link Board}, under the raw (obfuscated) member names:
 * fields a = sides, b = turn, c = cells, d = moveCount; a(String) setup, h applyMove, i isLegal, a() removeCaptured,
 * b() isOver, c() hasWon, k checkLine, j score; statics a(int) isValidCell, a(int,int) cellIndex, b(int) rowOf,
 * c(int) colOf, d mirror, b(int,int) moveCode, e turnMask, f fromOf, g toOf.
 */
public class BoardModel extends Board {

    public static String[] a = Board.sides;
    public int b;
    public byte[] c = cells;
    public int d;

    protected void changed() {
        b = turn;
        d = moveCount;
        c = cells;
    }

    public void a(String fen) { setup(fen); }
    public boolean h(int mv) { return applyMove(mv); }
    public boolean i(int mv) { return isLegal(mv); }
    public void a() { removeCaptured(); }
    public boolean b() { return isOver(); }
    public boolean c() { return hasWon(); }
    public int k(int recur) { return checkLine(recur); }
    public int j(int status) { return score(status); }

    public static boolean a(int sq) { return isValidCell(sq); }
    public static int a(int x, int y) { return cellIndex(x, y); }
    public static int b(int sq) { return rowOf(sq); }
    public static int c(int sq) { return colOf(sq); }
    public static int d(int sq) { return mirror(sq); }
    public static int b(int from, int to) { return moveCode(from, to); }
    public static int e(int sd) { return turnMask(sd); }
    public static int f(int mv) { return fromOf(mv); }
    public static int g(int mv) { return toOf(mv); }
}
