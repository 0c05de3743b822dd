package unnamed;

/**
 * Chinese chess (xiangqi) rules for the chess table (BoardScreen): a 16x16 mailbox board (cells, files 3..11,
 * ranks 3..12, red at the bottom), piece codes side tag (8 red, 16 black) + type (0 king, 1 advisor, 2 elephant,
 * 3 horse, 4 chariot, 5 cannon, 6 pawn), moves coded from + to * 256. Checks legality, check, mate and
 * repetition (perpetual check). BC's BoardScreen2 uses the same rules under raw names ({@link BoardModel}).
 */
public class Board {

    public static final int KING = 0, ADVISOR = 1, BISHOP = 2, KNIGHT = 3, ROOK = 4, CANNON = 5, PAWN = 6;

    /** Start positions (FEN); sides[0] is the normal start. */
    public static String[] sides = {
        "rnbakabnr/9/1c5c1/p1p1p1p1p/9/9/P1P1P1P1P/1C5C1/9/RNBAKABNR w",
    };

    private static final int[] KING_DELTA = { -16, -1, 1, 16 };
    private static final int[] ADVISOR_DELTA = { -17, -15, 15, 17 };
    private static final int[][] KNIGHT_CHECK_DELTA = { { -33, -18 }, { -31, -14 }, { 14, 31 }, { 18, 33 } };
    private static final int MAX_MOVES = 512;

    public byte[] cells = new byte[256];
    /** Side to move: 0 red, 1 black. */
    public int turn;
    /** Moves since the last capture (the history length; 100 ends the game). */
    public int moveCount;

    private final int[] moveList = new int[MAX_MOVES];
    private final int[] capturedList = new int[MAX_MOVES];
    private final boolean[] checkList = new boolean[MAX_MOVES];
    private final int[] keyList = new int[MAX_MOVES];
    private int key;
    private static final int[][] ZOBRIST = new int[23][256];
    private static final int ZOBRIST_SIDE;

    static {
        int seed = 0x2545F491;
        for (int p = 0; p < 23; p++) {
            for (int s = 0; s < 256; s++) {
                seed = seed * 1103515245 + 12345;
                ZOBRIST[p][s] = seed ^ (seed >>> 15);
            }
        }
        seed = seed * 1103515245 + 12345;
        ZOBRIST_SIDE = seed ^ (seed >>> 15);
    }

    // ------------------------------------------------------------------ square and move arithmetic

    public static boolean isValidCell(int sq) {
        int x = sq & 15;
        int y = sq >> 4;
        return sq >= 0 && sq < 256 && x >= 3 && x <= 11 && y >= 3 && y <= 12;
    }

    static boolean inFort(int sq) {
        int x = sq & 15;
        int y = sq >> 4;
        return x >= 6 && x <= 8 && ((y >= 3 && y <= 5) || (y >= 10 && y <= 12));
    }

    public static int rowOf(int sq) {
        return sq >> 4;
    }

    public static int colOf(int sq) {
        return sq & 15;
    }

    public static int cellIndex(int x, int y) {
        return x + (y << 4);
    }

    /** The same square seen from the other side. */
    public static int mirror(int sq) {
        return 254 - sq;
    }

    public static int fromOf(int mv) {
        return mv & 255;
    }

    public static int toOf(int mv) {
        return mv >> 8;
    }

    public static int moveCode(int from, int to) {
        return from + (to << 8);
    }

    /** The bit shared by the pieces of side sd (8 red, 16 black). */
    public static int turnMask(int sd) {
        return 8 + (sd << 3);
    }

    private static int forward(int sq, int sd) {
        return sq - 16 + (sd << 5);
    }

    private static boolean awayHalf(int sq, int sd) {
        return (sq & 0x80) == (sd << 7);
    }

    private static boolean sameHalf(int a, int b) {
        return ((a ^ b) & 0x80) == 0;
    }

    // ------------------------------------------------------------------ position

    /** Sets up a position from a FEN string (pieces, then "w" or "b" for the side to move). */
    public void setup(String fen) {
        for (int i = 0; i < 256; i++) {
            cells[i] = 0;
        }
        turn = 0;
        key = 0;
        int x = 3;
        int y = 3;
        int i = 0;
        for (; i < fen.length(); i++) {
            char c = fen.charAt(i);
            if (c == ' ') {
                break;
            }
            if (c == '/') {
                x = 3;
                y++;
            } else if (c >= '1' && c <= '9') {
                x += c - '0';
            } else {
                int side = c >= 'a' ? 16 : 8;
                int type = pieceType(c >= 'a' ? (char) (c - 32) : c);
                if (type >= 0 && x <= 11 && y <= 12) {
                    addPiece(cellIndex(x, y), side + type);
                }
                x++;
            }
        }
        if (i + 1 < fen.length() && fen.charAt(i + 1) == 'b') {
            changeSide();
        }
        moveList[0] = capturedList[0] = 0;
        checkList[0] = checked();
        moveCount = 1;
        changed();
    }

    private static int pieceType(char c) {
        switch (c) {
            case 'K': return KING;
            case 'A': return ADVISOR;
            case 'B': case 'E': return BISHOP;
            case 'N': case 'H': return KNIGHT;
            case 'R': return ROOK;
            case 'C': return CANNON;
            case 'P': return PAWN;
            default: return -1;
        }
    }

    private void addPiece(int sq, int pc) {
        cells[sq] = (byte) pc;
        key ^= ZOBRIST[pc][sq];
    }

    private void delPiece(int sq) {
        int pc = cells[sq];
        if (pc > 0) {
            key ^= ZOBRIST[pc][sq];
        }
        cells[sq] = 0;
    }

    private void changeSide() {
        turn = 1 - turn;
        key ^= ZOBRIST_SIDE;
    }

    private int movePiece(int mv) {
        int src = fromOf(mv);
        int dst = toOf(mv);
        int captured = cells[dst];
        delPiece(dst);
        int pc = cells[src];
        delPiece(src);
        addPiece(dst, pc);
        return captured;
    }

    private void undoMovePiece(int mv, int captured) {
        int src = fromOf(mv);
        int dst = toOf(mv);
        int pc = cells[dst];
        delPiece(dst);
        addPiece(src, pc);
        if (captured > 0) {
            addPiece(dst, captured);
        }
    }

    /** Hook run after every change of turn or moveCount (BoardModel copies them to its raw fields). */
    protected void changed() {
    }

    // ------------------------------------------------------------------ rules

    /** Whether mv obeys the piece rules for the side to move (own king safety is checked by applyMove). */
    public boolean isLegal(int mv) {
        int src = fromOf(mv);
        int dst = toOf(mv);
        if (!isValidCell(src) || !isValidCell(dst)) {
            return false;
        }
        int self = turnMask(turn);
        int pcSrc = cells[src];
        if ((pcSrc & self) == 0) {
            return false;
        }
        int pcDst = cells[dst];
        if ((pcDst & self) != 0) {
            return false;
        }
        int d = dst - src;
        int ad = d < 0 ? -d : d;
        switch (pcSrc - self) {
            case KING:
                return inFort(dst) && (ad == 1 || ad == 16);
            case ADVISOR:
                return inFort(dst) && (ad == 15 || ad == 17);
            case BISHOP:
                return sameHalf(src, dst) && (ad == 30 || ad == 34) && cells[(src + dst) >> 1] == 0;
            case KNIGHT: {
                int pin;
                if (ad == 33 || ad == 31) {
                    pin = src + (d > 0 ? 16 : -16);
                } else if (ad == 18 || ad == 14) {
                    pin = src + (colOf(dst) > colOf(src) ? 1 : -1);
                } else {
                    return false;
                }
                return cells[pin] == 0;
            }
            case ROOK:
            case CANNON: {
                int delta;
                if (((src ^ dst) & 0xf0) == 0) {
                    delta = dst < src ? -1 : 1;
                } else if (((src ^ dst) & 0x0f) == 0) {
                    delta = dst < src ? -16 : 16;
                } else {
                    return false;
                }
                int pin = src + delta;
                while (pin != dst && cells[pin] == 0) {
                    pin += delta;
                }
                if (pin == dst) {
                    return pcDst == 0 || pcSrc - self == ROOK;
                }
                if (pcDst == 0 || pcSrc - self == ROOK) {
                    return false;
                }
                pin += delta;
                while (pin != dst && cells[pin] == 0) {
                    pin += delta;
                }
                return pin == dst;
            }
            case PAWN:
                if (awayHalf(dst, turn) && (dst == src - 1 || dst == src + 1)) {
                    return true;
                }
                return dst == forward(src, turn);
            default:
                return false;
        }
    }

    /** Whether the side to move is in check (also counts the two kings facing each other). */
    public boolean checked() {
        int self = turnMask(turn);
        int opp = 24 - self;
        for (int sq = 0; sq < 256; sq++) {
            if (cells[sq] != self + KING) {
                continue;
            }
            if (cells[forward(sq, turn)] == opp + PAWN || cells[sq - 1] == opp + PAWN || cells[sq + 1] == opp + PAWN) {
                return true;
            }
            for (int i = 0; i < 4; i++) {
                if (cells[sq + ADVISOR_DELTA[i]] != 0) {
                    continue;
                }
                for (int j = 0; j < 2; j++) {
                    if (cells[sq + KNIGHT_CHECK_DELTA[i][j]] == opp + KNIGHT) {
                        return true;
                    }
                }
            }
            for (int i = 0; i < 4; i++) {
                int delta = KING_DELTA[i];
                int dst = sq + delta;
                while (isValidCell(dst)) {
                    int pc = cells[dst];
                    if (pc > 0) {
                        if (pc == opp + ROOK || pc == opp + KING) {
                            return true;
                        }
                        break;
                    }
                    dst += delta;
                }
                dst += delta;
                while (isValidCell(dst)) {
                    int pc = cells[dst];
                    if (pc > 0) {
                        if (pc == opp + CANNON) {
                            return true;
                        }
                        break;
                    }
                    dst += delta;
                }
            }
            return false;
        }
        return false;
    }

    /** Plays mv; false (and nothing changes) when it would leave the mover in check. */
    public boolean applyMove(int mv) {
        int oldKey = key;
        int captured = movePiece(mv);
        if (checked()) {
            undoMovePiece(mv, captured);
            return false;
        }
        changeSide();
        if (moveCount >= MAX_MOVES) {
            removeCaptured();
        }
        moveList[moveCount] = mv;
        capturedList[moveCount] = captured;
        checkList[moveCount] = checked();
        keyList[moveCount] = oldKey;
        moveCount++;
        changed();
        return true;
    }

    /** After a capture the history is irreversible: it restarts (repetition and the 100-move count). */
    public void removeCaptured() {
        moveList[0] = capturedList[0] = 0;
        checkList[0] = checked();
        moveCount = 1;
        changed();
    }

    /** Whether the last move captured a piece. */
    public boolean captured() {
        return moveCount > 0 && capturedList[moveCount - 1] > 0;
    }

    /** Whether the side to move is in check ("Chiếu tướng"). */
    public boolean hasWon() {
        return checked();
    }

    /** Whether the side to move has no move that leaves its king safe (checkmate or stalemate: it lost). */
    public boolean isOver() {
        int self = turnMask(turn);
        for (int src = 0; src < 256; src++) {
            if ((cells[src] & self) == 0) {
                continue;
            }
            for (int dst = 0; dst < 256; dst++) {
                int mv = moveCode(src, dst);
                if (isLegal(mv)) {
                    int captured = movePiece(mv);
                    boolean chk = checked();
                    undoMovePiece(mv, captured);
                    if (!chk) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Repetition: 0 if the position has not occurred `recur` times since the last capture, else
     * 1 + 2 (the side to move checked all the time) + 4 (the other side did).
     */
    public int checkLine(int recur) {
        boolean selfSide = false;
        boolean perpCheck = true;
        boolean oppPerpCheck = true;
        int index = moveCount - 1;
        while (index > 0 && moveList[index] > 0 && capturedList[index] == 0) {
            if (selfSide) {
                perpCheck = perpCheck && checkList[index];
                if (keyList[index] == key) {
                    recur--;
                    if (recur == 0) {
                        return 1 + (perpCheck ? 2 : 0) + (oppPerpCheck ? 4 : 0);
                    }
                }
            } else {
                oppPerpCheck = oppPerpCheck && checkList[index];
            }
            selfSide = !selfSide;
            index--;
        }
        return 0;
    }

    /** Value of a repetition for the side to move: -9900 if it gave perpetual check (it loses), +9900 if the other side did, else a draw (-20). */
    public int score(int status) {
        int v = ((status & 2) == 0 ? 0 : -9900) + ((status & 4) == 0 ? 0 : 9900);
        return v == 0 ? -20 : v;
    }
}
