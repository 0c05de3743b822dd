package unnamed;

import java.util.Vector;

/**
 * Chinese chess (cờ tướng) rules of the chess table, in the form its screens use (BoardScreen; BC BoardScreen2
 * through {@link BoardModel}). The board is 16 x 16 cells of which files x 3..11 and ranks y 3..12 are on the board
 * (cell = x + 16 y); black starts at the top, red (moves first) at the bottom, and the second player sees the board
 * turned round (mirror). A cell holds 0 or side (8 red, 16 black) + 1 + type, type 0 king, 1 advisor, 2 elephant,
 * 3 horse, 4 chariot, 5 cannon, 6 pawn: the screens draw frame piece - 9 (red) or piece - 10 (black) and animate
 * type 3 on an L. A move is from + 256 * to.
 */
public class Board {

    public static final int KING = 0, ADVISOR = 1, ELEPHANT = 2, HORSE = 3, CHARIOT = 4, CANNON = 5, PAWN = 6;

    /** Start positions, rank by rank from the top (lower case black, digits = empty cells), then the side to move. */
    public static String[] sides = {
        "rnbakabnr/9/1c5c1/p1p1p1p1p/9/9/P1P1P1P1P/1C5C1/9/RNBAKABNR w",
    };

    public byte[] cells = new byte[256];
    /** Side to move: 0 red, 1 black. */
    public int turn;
    /** Moves played since the start or the last capture (100 ends the game in a draw). */
    public int moveCount;

    /** The positions since the start or the last capture (cells and side as a string) and whether the side to move was in check there. */
    private final Vector positions = new Vector();
    private final Vector checks = new Vector();

    // ---- cells and moves

    public static boolean isValidCell(int cell) {
        int x = cell & 15;
        int y = cell >> 4;
        return cell >= 0 && cell < 256 && x >= 3 && x <= 11 && y >= 3 && y <= 12;
    }

    public static int rowOf(int cell) {
        return cell >> 4;
    }

    public static int colOf(int cell) {
        return cell & 15;
    }

    public static int cellIndex(int x, int y) {
        return x + (y << 4);
    }

    /** The same cell seen by the other player. */
    public static int mirror(int cell) {
        return 254 - cell;
    }

    public static int moveCode(int from, int to) {
        return from + (to << 8);
    }

    public static int fromOf(int move) {
        return move & 255;
    }

    public static int toOf(int move) {
        return move >> 8;
    }

    /** The bit all pieces of a side have: 8 red, 16 black. */
    public static int turnMask(int side) {
        return side == 0 ? 8 : 16;
    }

    private static int sideOf(int piece) {
        return (piece & 8) != 0 ? 0 : 1;
    }

    private static int typeOf(int piece) {
        return (piece & 7) - 1;
    }

    /** Red's half is ranks 8..12, black's 3..7. */
    private static boolean inOwnHalf(int cell, int side) {
        return side == 0 ? rowOf(cell) >= 8 : rowOf(cell) <= 7;
    }

    private static boolean inPalace(int cell, int side) {
        int x = colOf(cell);
        int y = rowOf(cell);
        return x >= 6 && x <= 8 && (side == 0 ? y >= 10 && y <= 12 : y >= 3 && y <= 5);
    }

    // ---- position

    /** Sets up a start position (see {@link #sides}). */
    public void setup(String layout) {
        for (int i = 0; i < 256; i++) {
            cells[i] = 0;
        }
        int x = 3;
        int y = 3;
        int i = 0;
        for (; i < layout.length() && layout.charAt(i) != ' '; i++) {
            char c = layout.charAt(i);
            if (c == '/') {
                x = 3;
                y++;
            } else if (c >= '1' && c <= '9') {
                x += c - '0';
            } else {
                int side = c >= 'a' ? 1 : 0;
                int type = "KABNRCP".indexOf(side == 1 ? c - 32 : c);
                if (type >= 0 && isValidCell(cellIndex(x, y))) {
                    cells[cellIndex(x, y)] = (byte) (turnMask(side) + 1 + type);
                }
                x++;
            }
        }
        turn = i + 1 < layout.length() && layout.charAt(i + 1) == 'b' ? 1 : 0;
        restartHistory();
    }

    /** Hook run whenever turn or moveCount changes (BoardModel copies them to its own fields). */
    protected void changed() {
    }

    // ---- rules

    /** Whether the move follows the way its piece moves, for the side to move (whether it leaves the king safe is applyMove's test). */
    public boolean isLegal(int move) {
        int from = fromOf(move);
        int to = toOf(move);
        if (!isValidCell(from) || !isValidCell(to) || (cells[from] & turnMask(turn)) == 0) {
            return false;
        }
        return reaches(from, to);
    }

    /** Whether the piece on from can move to (or take on) to by its own way of moving. */
    private boolean reaches(int from, int to) {
        int piece = cells[from];
        int side = sideOf(piece);
        if (from == to || (cells[to] != 0 && sideOf(cells[to]) == side)) {
            return false;
        }
        int dx = colOf(to) - colOf(from);
        int dy = rowOf(to) - rowOf(from);
        int ax = Math.abs(dx);
        int ay = Math.abs(dy);
        switch (typeOf(piece)) {
            case KING:
                return inPalace(to, side) && ax + ay == 1;
            case ADVISOR:
                return inPalace(to, side) && ax == 1 && ay == 1;
            case ELEPHANT:
                return inOwnHalf(to, side) && ax == 2 && ay == 2 && cells[(from + to) / 2] == 0;
            case HORSE:
                if (ax == 1 && ay == 2) {
                    return cells[from + (dy > 0 ? 16 : -16)] == 0;
                }
                if (ax == 2 && ay == 1) {
                    return cells[from + (dx > 0 ? 1 : -1)] == 0;
                }
                return false;
            case CHARIOT:
                return (dx == 0 || dy == 0) && piecesBetween(from, to) == 0;
            case CANNON:
                if (dx != 0 && dy != 0) {
                    return false;
                }
                return piecesBetween(from, to) == (cells[to] == 0 ? 0 : 1);
            case PAWN: {
                int forward = side == 0 ? -1 : 1;
                if (dx == 0 && dy == forward) {
                    return true;
                }
                return ay == 0 && ax == 1 && !inOwnHalf(from, side);
            }
            default:
                return false;
        }
    }

    /** Pieces strictly between two cells of one file or rank. */
    private int piecesBetween(int from, int to) {
        int step = colOf(from) == colOf(to) ? 16 : 1;
        if (to < from) {
            step = -step;
        }
        int n = 0;
        for (int c = from + step; c != to; c += step) {
            if (cells[c] != 0) {
                n++;
            }
        }
        return n;
    }

    /** Whether the king of side is attacked, or faces the other king on an open file. */
    private boolean kingAttacked(int side) {
        int king = -1;
        int otherKing = -1;
        for (int c = 0; c < 256; c++) {
            if (cells[c] != 0 && typeOf(cells[c]) == KING) {
                if (sideOf(cells[c]) == side) {
                    king = c;
                } else {
                    otherKing = c;
                }
            }
        }
        if (king < 0) {
            return true;
        }
        if (otherKing >= 0 && colOf(king) == colOf(otherKing) && piecesBetween(king, otherKing) == 0) {
            return true;
        }
        for (int c = 0; c < 256; c++) {
            if (cells[c] != 0 && sideOf(cells[c]) != side && reaches(c, king)) {
                return true;
            }
        }
        return false;
    }

    /** Whether the move would leave the mover's own king attacked; the board is unchanged afterwards. */
    private boolean exposesKing(int from, int to) {
        byte moved = cells[from];
        byte taken = cells[to];
        cells[to] = moved;
        cells[from] = 0;
        boolean attacked = kingAttacked(sideOf(moved));
        cells[from] = moved;
        cells[to] = taken;
        return attacked;
    }

    /** Plays the move for the side to move; false (nothing changes) when it would leave its own king attacked. */
    public boolean applyMove(int move) {
        int from = fromOf(move);
        int to = toOf(move);
        if (cells[from] == 0 || exposesKing(from, to)) {
            return false;
        }
        cells[to] = cells[from];
        cells[from] = 0;
        turn = 1 - turn;
        moveCount++;
        positions.addElement(positionKey());
        checks.addElement(hasWon() ? Boolean.TRUE : Boolean.FALSE);
        changed();
        return true;
    }

    /** Called after a move that took a piece: the earlier positions cannot come back, the move count starts again. */
    public void removeCaptured() {
        restartHistory();
    }

    private void restartHistory() {
        moveCount = 0;
        positions.removeAllElements();
        checks.removeAllElements();
        positions.addElement(positionKey());
        checks.addElement(hasWon() ? Boolean.TRUE : Boolean.FALSE);
        changed();
    }

    private String positionKey() {
        StringBuffer key = new StringBuffer(91);
        for (int c = 0; c < 256; c++) {
            if (isValidCell(c)) {
                key.append((char) ('0' + cells[c]));
            }
        }
        return key.append(turn).toString();
    }

    /** Whether the side to move is in check ("Chiếu tướng"). */
    public boolean hasWon() {
        return kingAttacked(turn);
    }

    /** Whether the side to move has no move that keeps its king safe: it has lost. */
    public boolean isOver() {
        int own = turnMask(turn);
        for (int from = 0; from < 256; from++) {
            if ((cells[from] & own) == 0) {
                continue;
            }
            for (int to = 0; to < 256; to++) {
                if (isValidCell(to) && reaches(from, to) && !exposesKing(from, to)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Repetition: 0 unless the current position has now occurred `times` times since the last capture; else
     * 1, + 2 when the side to move gave check with each of its moves since the first of them, + 4 when the other
     * side did.
     */
    public int checkLine(int times) {
        int last = positions.size() - 1;
        Object now = positions.elementAt(last);
        int seen = 1;
        for (int k = last - 2; k >= 0; k -= 2) {
            if (now.equals(positions.elementAt(k))) {
                seen++;
                if (seen >= times) {
                    boolean moverChecked = true; // positions last-1, last-3, ...: reached by the side to move
                    boolean otherChecked = true; // positions last, last-2, ...: reached by the other side
                    for (int j = k + 1; j <= last; j++) {
                        boolean check = checks.elementAt(j) == Boolean.TRUE;
                        if ((last - j) % 2 == 1) {
                            moverChecked &= check;
                        } else {
                            otherChecked &= check;
                        }
                    }
                    return 1 + (moverChecked ? 2 : 0) + (otherChecked ? 4 : 0);
                }
            }
        }
        return 0;
    }

    /**
     * The worth of a repetition (checkLine's answer) for the side to move: -9900 when only it kept checking
     * (it loses), 9900 when only the other side did (it wins), else 0 (a draw).
     */
    public int score(int status) {
        boolean mover = (status & 2) != 0;
        boolean other = (status & 4) != 0;
        if (mover && !other) {
            return -9900;
        }
        if (other && !mover) {
            return 9900;
        }
        return 0;
    }
}
