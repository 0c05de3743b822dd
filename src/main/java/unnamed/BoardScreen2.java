/*
 * Draws and drives a 9-column, 10-row board. layout sizes the board to the screen, paintFrame
 * rules the grid, paint draws the pieces, the move slide and the markers, and update turns input
 * into cursor steps and selectMove calls. A local move is checked and applied on the BoardModel in
 * selectMove and slid by paint; finishTurn then snapshots the board and sets gameState to 2. The
 * other side's move arrives through moveTo and slides from the snapshot last taken. The public
 * static flags are reset by staticSuperCleaningRoutine.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public final class BoardScreen2 {

    private BoardModel board;
    private int cursorX;
    private int cursorY;
    /**
     * Board index of the piece picked for the next move; 0 means no piece is picked.
     */
    private int selectedPos;
    /**
     * Packed move most recently made by either side, used for the from/to markers and the slide; 0
     * hides the move markers.
     */
    private int pendingMove;
    /**
     * 0 at start, 1 after moveTo, 2 after finishTurn (selection is ignored and the snapshot is
     * drawn), 3 once checkGameEnd reports an end.
     */
    public volatile int gameState;
    private int cellSize;
    private int screenWidth;
    private int screenHeight;
    private int boardX;
    private int boardY;
    private SpriteSheet pieceSprites;
    private Image selectImage;
    private Image cursorImage;
    private short animFrame;
    /**
     * Copy of the 256-entry board taken before a local move and again in finishTurn. The slide
     * draws the resting pieces from it, and state 2 draws the whole board from it.
     */
    private byte[] boardSnapshot;
    /**
     * Top-left pixel of the sliding piece; -1 means the slide has not started, and paint then
     * seeds it from the from square.
     */
    private int animX;
    private int animY;
    private boolean moving;
    /**
     * -999 when idle; 2, 4 or 6 after a local move. Any of those three values makes the first
     * paint after the slide call finishTurn.
     */
    private int moveState;
    public static boolean flipBoard;
    public static boolean animatingMove;
    public static boolean gameOver;
    /**
     * Vertical pixel shift added to every piece and marker and subtracted from the input row, so
     * they all line up with the ruled grid.
     */
    private int pieceYOffset = 7;
    private int boxWidth;
    private int boxHeight;
    private int boxX;
    private int boxY;
    /**
     * Length of each tick drawn by paintCorner: 6 in the large layout and 4 in the small one.
     */
    private int markSize;
    private int borderInset = 0;
    /**
     * The two squares of the last attempted local move as bytes. It stays set after a legal move
     * and is cleared after a refused one.
     */
    public byte[] pendingPath = null;

    static {
        CalraRel.classLoaded("o");
        flipBoard = false;
    }

    public BoardScreen2() {
        moveState = -999;
        moving = false;
        animatingMove = false;
        flipBoard = false;
        gameOver = false;
        animY = -1;
        animX = -1;
        cursorX = 0;
        // The cursor starts on column 0 of row 9, the last of the 10 rows.
        cursorY = 9;
        boardSnapshot = new byte[256];
        animFrame = 0;
        board = new BoardModel();
        gameState = 0;
        board.a(BoardModel.a[0]);
        // The cursor image is loaded only here. layout, called last, loads the images that depend
        // on the cell size.
        ImageLoader.b("/img.av");
        cursorImage = ImageLoader.a("p");
        ImageLoader.a();
        layout();
    }

    public final void layout() {
        ImageLoader.b("/img.av");
        screenWidth = main.BaseCanvasState.m;
        screenHeight = main.BaseCanvasState.n - BaseCanvas.screenPad - 30;
        // Cells are square and sized so that 9 columns and 10 rows fit; for example, 240 wide and
        // 260 high gives min(26, 26) = 26.
        cellSize = Math.min(screenWidth / 9, screenHeight / 10);
        int spriteSet;
        int pieceSize;
        // With U = 1, a cell of 26 or more is capped at 26 with 22-pixel pieces, and anything
        // smaller is forced to 13 with 12-pixel pieces, so a 176-wide screen (176 / 9 = 19) gets
        // 13. With U = 2, the piece size and sprite set become 20 and 1 in both branches.
        if (cellSize >= 26 * Config.U) {
            spriteSet = 1;
            cellSize = 26 * Config.U;
            pieceSize = 22;
            markSize = 6;
            borderInset = 2;
        } else {
            markSize = 4;
            spriteSet = 3;
            if (Config.U == 1) {
                cellSize = 13;
            }
            pieceSize = 12;
            borderInset = 0;
        }
        if (Config.U == 2) {
            pieceSize = 20;
            spriteSet = 1;
        }
        // The frame spans the 8 gaps between 9 columns and the 9 gaps between 10 rows, plus 8
        // pixels for the double border.
        boxWidth = (cellSize << 3) + 8;
        boxHeight = cellSize * 9 + 8;
        pieceSprites = SpriteSheet.a(new StringBuffer("p").append(spriteSet).toString(), pieceSize * Config.U, pieceSize * Config.U);
        selectImage = ImageLoader.a(new StringBuffer("s").append(spriteSet).toString());
        ImageLoader.a();
        int boardWidth = cellSize * 9;
        int boardHeight = cellSize * 10;
        // The 9 by 10 cell area is centred on the screen. The frame starts half a cell in because
        // the grid lines run through the cell centres, where the pieces are drawn.
        boardX = (screenWidth - boardWidth) / 2;
        boardY = (screenHeight - boardHeight) / 2;
        boxX = boardX + cellSize / 2 - 3;
        boxY = boardY + cellSize / 2 + 3;
    }

    public final void tryAutoMove() {
        // Only in state 0, and only when flipBoard is true with b equal to 0 or false with b
        // nonzero, does this hand over the turn through finishTurn. paint calls it on every frame
        // that is not mid-slide.
        if (gameState == 0 && (board.b == 0 ? flipBoard : !flipBoard)) {
            finishTurn();
        }
    }

    public final void paint(Graphics graphics) {
        if (moving) {
            // Without animatingMove, the moving piece stays drawn on its from square and the
            // method returns. Nothing in this branch clears moving; only the sliding branch below
            // does.
            if (!animatingMove) {
                int from = BoardModel.f(pendingMove);
                int shownFrom = flipBoard ? BoardModel.d(from) : from;
                int pieceX = boardX + (BoardModel.c(shownFrom) - 3) * cellSize + cellSize / 2;
                int pieceY = boardY + (BoardModel.b(shownFrom) - 3) * cellSize + cellSize / 2;
                // Piece codes 9 to 15 map to sprite frames 0 to 6, and codes above 16 map to
                // frames 7 and up (17 gives 7). The from square is skipped because the moving
                // piece is drawn last, on top.
                for (int pos = 0; pos < 256; pos++) {
                    byte piece;
                    if (BoardModel.a(pos) && pos != from && (piece = boardSnapshot[pos]) > 0) {
                        if (piece > 8 && piece < 16) {
                            paintPiece(piece - 9, pos, graphics);
                        }
                        if (piece > 16) {
                            paintPiece(piece - 10, pos, graphics);
                        }
                    }
                }
                int movingPiece;
                if ((movingPiece = boardSnapshot[from]) > 0) {
                    if (movingPiece > 8 && movingPiece < 16) {
                        movingPiece -= 9;
                    }
                    if (movingPiece > 16) {
                        movingPiece -= 10;
                    }
                }
                pieceSprites.a(movingPiece, pieceX + 1, pieceY + 1 + pieceYOffset, 0, 3, graphics);
                return;
            }

            // Pixel corners of the from and to squares, passed through BoardModel.d when flipBoard
            // is set, as in paintPiece.
            int from = BoardModel.f(pendingMove);
            int to = BoardModel.g(pendingMove);
            int shownFrom = flipBoard ? BoardModel.d(from) : from;
            int fromX = boardX + (BoardModel.c(shownFrom) - 3) * cellSize;
            int fromY = boardY + (BoardModel.b(shownFrom) - 3) * cellSize;
            int shownTo = flipBoard ? BoardModel.d(to) : to;
            int toX = boardX + (BoardModel.c(shownTo) - 3) * cellSize;
            int toY = boardY + (BoardModel.b(shownTo) - 3) * cellSize;
            // First frame of a slide: the piece starts at the from square.
            if (animX == -1) {
                animX = fromX;
                animY = fromY;
            }

            // The kind is read from the to square of the live board, which already holds the moved
            // piece, and is reduced to 0 to 6 by subtracting 9 or 17.
            byte kind;
            if ((kind = board.c[to]) > 8 && kind < 16) {
                kind -= 9;
            }
            if (kind > 16) {
                kind -= 17;
            }

            // Each frame moves a quarter cell per axis and snaps to the target when less than a
            // step remains. With cellSize 26 the step is 6, so a one-cell slide takes five frames:
            // 6, 12, 18, 24, then a snap to 26.
            int step = cellSize / 4;
            switch (kind) {
                case 0:
                case 1:
                case 2:
                case 4:
                case 5:
                case 6:
                    if (fromX < toX) {
                        if (animX + step < toX) {
                            animX += step;
                        } else {
                            animX = toX;
                        }
                    } else if (fromX > toX) {
                        if (animX - step > toX) {
                            animX -= step;
                        } else {
                            animX = toX;
                        }
                    }
                    if (fromY < toY) {
                        if (animY + step < toY) {
                            animY += step;
                            break;
                        }
                        animY = toY;
                        break;
                    }
                    if (fromY > toY) {
                        if (animY - step > toY) {
                            animY -= step;
                            break;
                        }
                        animY = toY;
                    }
                    break;
                case 3:
                    // this piece moves faster along its longer axis
                    if (Math.abs(toX - fromX) < Math.abs(toY - fromY)) {
                        if (fromX < toX) {
                            if (animX + step < toX) {
                                animX += step;
                            } else {
                                animX = toX;
                            }
                        } else if (fromX > toX) {
                            if (animX - step > toX) {
                                animX -= step;
                            } else {
                                animX = toX;
                            }
                        }
                        if (fromY < toY) {
                            if (animY + step < toY) {
                                // The doubled step is added after a single-step test, so it can
                                // carry the piece past the target for one frame. The next frame's
                                // test then snaps it back to the target.
                                animY += step * 2;
                                break;
                            }
                            animY = toY;
                            break;
                        }
                        if (fromY > toY) {
                            if (animY - step > toY) {
                                animY -= step * 2;
                                break;
                            }
                            animY = toY;
                        }
                        break;
                    }
                    if (fromX < toX) {
                        if (animX + step < toX) {
                            animX += step * 2;
                        } else {
                            animX = toX;
                        }
                    } else if (fromX > toX) {
                        if (animX - step > toX) {
                            animX -= step * 2;
                        } else {
                            animX = toX;
                        }
                    }
                    if (fromY < toY) {
                        if (animY + step < toY) {
                            animY += step;
                            break;
                        }
                        animY = toY;
                        break;
                    }
                    if (fromY > toY) {
                        if (animY - step > toY) {
                            animY -= step;
                            break;
                        }
                        animY = toY;
                    }
                    break;
                default:
                    break;
            }

            for (int pos = 0; pos < 256; pos++) {
                byte piece;
                if (BoardModel.a(pos) && pos != from && (piece = boardSnapshot[pos]) > 0) {
                    if (piece > 8 && piece < 16) {
                        paintPiece(piece - 9, pos, graphics);
                    }
                    if (piece > 16) {
                        paintPiece(piece - 10, pos, graphics);
                    }
                }
            }

            int movingPiece;
            if ((movingPiece = boardSnapshot[from]) > 0) {
                if (movingPiece > 8 && movingPiece < 16) {
                    movingPiece -= 9;
                }
                if (movingPiece > 16) {
                    movingPiece -= 10;
                }
            }

            // The sliding piece is drawn after the resting ones, with the selection image over it,
            // so it passes above them.
            pieceSprites.a(movingPiece, animX + 1, animY + 1 + pieceYOffset, 0, graphics);
            graphics.drawImage(selectImage, animX + 1, animY + 1 + pieceYOffset, 0);
            // On landing the slide resets and this frame goes on to draw the full board. moveState
            // 2, 4 or 6 is kept so that the next paint finishes the local turn; any other value
            // returns to -999.
            if (animX == toX && animY == toY) {
                if (moveState != 2 && moveState != 4 && moveState != 6) {
                    moveState = -999;
                }

                animX = -1;
                animY = -1;
                moving = false;
            } else {
                return;
            }
        } else if (moveState == 2 || moveState == 4 || moveState == 6) {
            finishTurn();
            moveState = -999;
        }

        tryAutoMove();

        for (int pos = 0; pos < 256; pos++) {
            if (BoardModel.a(pos)) {
                byte piece;
                // In state 2 the snapshot is drawn, so changes to the live board do not show until
                // the state changes.
                if (gameState != 2) {
                    piece = board.c[pos];
                } else {
                    piece = boardSnapshot[pos];
                }

                if (piece > 0) {
                    if (piece > 8 && piece < 16) {
                        paintPiece(piece - 9, pos, graphics);
                    }

                    if (piece > 16) {
                        paintPiece(piece - 10, pos, graphics);
                    }
                }
            }
        }

        int markFrom = 0;
        int markTo = 0;
        // A made move marks its from square with a filled square and its to square with an
        // outline. Otherwise, a selected piece gets the outline.
        if (pendingMove > 0) {
            markFrom = BoardModel.f(pendingMove);
            markTo = BoardModel.g(pendingMove);
            paintMarker(graphics, (short) 3, markFrom);
            paintMarker(graphics, (short) 2, markTo);
        } else if (selectedPos > 0) {
            paintMarker(graphics, (short) 2, selectedPos);
        }

        // The cursor is kept in screen columns and rows and converted to a board index, which is
        // flipped when the board is.
        int cursorPos = BoardModel.a(cursorX + 3, cursorY + 3);
        if (flipBoard) {
            cursorPos = BoardModel.d(cursorPos);
        }

        // Over an unmarked square, the cursor bobs when bit 8 of the piece code is set on an
        // unflipped board, or clear on a flipped one. An empty square therefore bobs only when the
        // board is flipped, and over a marked square the cursor stays still.
        if (cursorPos != markFrom && cursorPos != markTo && cursorPos != selectedPos) {
            if (flipBoard) {
                if ((board.c[cursorPos] & 8) != 0) {
                    paintMarker(graphics, (short) 0, cursorPos);
                } else {
                    paintMarker(graphics, (short) 1, cursorPos);
                }
            } else if ((board.c[cursorPos] & 8) == 0) {
                paintMarker(graphics, (short) 0, cursorPos);
            } else {
                paintMarker(graphics, (short) 1, cursorPos);
            }
        } else {
            paintMarker(graphics, (short) 0, cursorPos);
        }
    }

    public final void paintFrame(Graphics graphics) {
        // Cancels any translation left by earlier drawing, so the frame coordinates are absolute.
        graphics.translate(-graphics.getTranslateX(), -graphics.getTranslateY());

        // Two passes: the first is shifted one pixel right and down in a second colour, and the
        // second is drawn on top of it, giving every line an offset edge.
        for (int layer = 1; layer >= 0; layer--) {
            int shrink = 0;
            if (layer == 0) {
                graphics.setColor(6629892);
                shrink = 1;
            } else {
                graphics.setColor(13399567);
            }

            graphics.drawRect(boxX + layer, boxY + layer, boxWidth - borderInset, boxHeight - borderInset);
            graphics.drawRect(boxX + 1 + layer, boxY + 1 + layer, boxWidth - 1 - borderInset - shrink, boxHeight - 1 - borderInset - shrink);
            // Only the outer columns 0 and 8 cross the band between the two halves; these two
            // strips fill that band.
            graphics.fillRect(boxX + 3 + layer, boxY + 3 + 4 * cellSize, 1, cellSize);
            graphics.fillRect(boxX + 3 + layer + 8 * cellSize, boxY + 3 + 4 * cellSize, 1, cellSize);

            for (int half = 0; half < 2; half++) {
                for (int col = 0; col < 9; col++) {
                    int x = boxX + 3 + layer + col * cellSize;
                    int y = boxY + 3 + layer + half * 5 * cellSize;
                    graphics.fillRect(x, y, 1, cellSize << 2);
                }

                for (int row = 0; row < 5; row++) {
                    int x = boxX + 3 + layer;
                    int y = boxY + 3 + layer + row * cellSize + half * 5 * cellSize;
                    graphics.fillRect(x, y, boxWidth - 5 - borderInset, 1);
                }
            }

            // The clip trims the ticks at columns 0 and 8 so they stay inside the frame.
            graphics.setClip(boxX + 3, 0, boxWidth - 6, boxHeight);

            // Ticks sit on the even columns, on row 3 in pass 0 and on row 6 in pass 1. The two
            // calls further down add ticks at columns 1 and 7 of row 2 or row 7.
            for (int col = 0; col < 5; col++) {
                int x = boxX + 3 + (col << 1) * cellSize;
                int y = boxY + 3 + cellSize * 3 + layer * 3 * cellSize;
                paintCorner(graphics, x, y);
            }

            graphics.setClip(0, 0, main.BaseCanvasState.m, main.BaseCanvasState.n);
            // paintCorner ends on its second colour, so this dot and the two diagonals use that
            // colour on both passes. Pass 0 draws the top set (dot near row 1, diagonals across
            // columns 3 to 5 of rows 0 to 2), and pass 1 draws the same set 7 rows lower.
            graphics.fillRect(boxX + 2 + 4 * cellSize, boxY + 2 + cellSize + layer * 7 * cellSize, 3, 3);
            graphics.drawLine(boxX + 3 + 3 * cellSize, boxY + 3 + layer * 7 * cellSize, boxX + 3 + 5 * cellSize, boxY + 3 + 2 * cellSize + layer * 7 * cellSize);
            graphics.drawLine(boxX + 3 + 3 * cellSize, boxY + 3 + 2 * cellSize + layer * 7 * cellSize, boxX + 3 + 5 * cellSize, boxY + 3 + layer * 7 * cellSize);
            paintCorner(graphics, boxX + 3 + cellSize, boxY + 3 + (cellSize << 1) + layer * 5 * cellSize);
            paintCorner(graphics, boxX + 3 + cellSize + 6 * cellSize, boxY + 3 + (cellSize << 1) + layer * 5 * cellSize);
        }
    }

    private void paintCorner(Graphics graphics, int x, int y) {
        // Same two-pass colouring as paintFrame, with the first pass one pixel right and down of
        // the second.
        for (int layer = 1; layer >= 0; layer--) {
            if (layer == 0) {
                graphics.setColor(6629892);
            } else {
                graphics.setColor(13399567);
            }

            for (int sideX = 0; sideX < 2; sideX++) {
                for (int sideY = 0; sideY < 2; sideY++) {
                    // Each quadrant gets a horizontal and a vertical tick of markSize pixels,
                    // starting 2 pixels from the point. With markSize 4, the horizontal ticks span
                    // x - 5 to x - 2 and x + 2 to x + 5.
                    graphics.fillRect(x - 1 - markSize + sideX * (markSize + 3) + layer, y - 2 + (sideY << 2) + layer, markSize, 1);
                    graphics.fillRect(x - 2 + (sideX << 2) + layer, y - 1 - markSize + sideY * (markSize + 3) + layer, 1, markSize);
                }
            }
        }
    }

    private void paintMarker(Graphics graphics, short type, int pos) {
        // Marker types: 0 draws the cursor image, 1 draws the same image bobbing, 2 draws a double
        // outline round the cell, and 3 draws a filled square half a cell wide, inset a quarter
        // cell.
        int shownPos = flipBoard ? BoardModel.d(pos) : pos;
        int x = boardX + (BoardModel.c(shownPos) - 3) * cellSize;
        int y = boardY + (BoardModel.b(shownPos) - 3) * cellSize;
        switch (type) {
            case 0:
                // Anchor 20 is Graphics.TOP | Graphics.LEFT.
                graphics.drawImage(cursorImage, x + cellSize / 2 - 3, y + cellSize / 2 + pieceYOffset, 20);
                break;
            case 1:
                // animFrame advances once per call, so the image sits 3 pixels lower on three
                // calls out of every six.
                animFrame = (short) ((animFrame + 1) % 6);
                if (animFrame < 3) {
                    graphics.drawImage(cursorImage, x + cellSize / 2 - 3, y + cellSize / 2 + pieceYOffset, 20);
                } else {
                    graphics.drawImage(cursorImage, x + cellSize / 2 - 3, y + cellSize / 2 + 3 + pieceYOffset, 20);
                }
                break;
            case 2:
                graphics.setColor(14811136);
                graphics.drawRect(x, y + pieceYOffset, cellSize, cellSize);
                graphics.drawRect(x + 1, y + 1 + pieceYOffset, cellSize - 2, cellSize - 2);
                break;
            case 3:
                graphics.setColor(6629892);
                graphics.fillRect(x + cellSize / 4, y + cellSize / 4 + pieceYOffset, cellSize / 2, cellSize / 2);
                break;
            default:
                break;
        }
    }

    private void paintPiece(int frame, int pos, Graphics graphics) {
        int shownPos = flipBoard ? BoardModel.d(pos) : pos;
        int x = boardX + (BoardModel.c(shownPos) - 3) * cellSize + cellSize / 2;
        int y = boardY + (BoardModel.b(shownPos) - 3) * cellSize + cellSize / 2;
        // At cellSize 18, pieces are drawn at the cell centre; every other size shifts them one
        // pixel right and down.
        if (cellSize == 18) {
            pieceSprites.a(frame, x, y + pieceYOffset, 0, 3, graphics);
        } else {
            pieceSprites.a(frame, x + 1, y + 1 + pieceYOffset, 0, 3, graphics);
        }
    }

    /** BattleScreen2's names: paintBoard = paintFrame (grid into the background), isWinningMove = checkGameEnd,
     *  applyMove = moveTo (the opponent's move). */
    public final void paintBoard(Graphics graphics) { paintFrame(graphics); }

    public final boolean isWinningMove() { return checkGameEnd(); }

    public final void applyMove(int from, int to) { moveTo(from, to); }

    /**
     * Returns true and sets state 3 on the first of three cases. If b() is true, gameOver is also
     * set. If k(3) is positive, gameOver is set only when j of that value is below -9800. If d
     * equals 100, gameOver is left alone.
     */
    public final boolean checkGameEnd() {
        int loser;
        if (board.b()) {
            gameOver = true;
            gameState = 3;
            return true;
        } else if ((loser = board.k(3)) > 0) {
            if (board.j(loser) < -9800) {
                gameOver = true;
            }

            gameState = 3;
            return true;
        } else if (board.d == 100) {
            gameState = 3;
            return true;
        } else {
            return false;
        }
    }

    /**
     * If the game goes on, the board is frozen into the snapshot, and state 2 blocks selection
     * until moveTo sets state 1.
     */
    private void finishTurn() {
        if (!checkGameEnd()) {
            gameState = 2;
            System.arraycopy(board.c, 0, boardSnapshot, 0, 256);
        }
    }

    public final void moveTo(int from, int to) {
        // Squares may arrive negative, as a byte cast of a square above 127 gives; for example,
        // -56 is mapped back to 200.
        if (from < 0) {
            from += 256;
        }

        if (to < 0) {
            to += 256;
        }

        // The captured code is read before the move is applied, while the to square still holds
        // it.
        int move = BoardModel.b(from, to);
        byte captured = board.c[BoardModel.g(move)];
        board.h(move);
        if (captured > 0) {
            board.a();
        }

        if (board.c()) {
            GameState2.a("Chiếu tướng", 65, -1);
        }

        pendingMove = move;
        gameState = 1;
        if (gameState == 3) {
            animY = 0;
        }

        // Both flags route paint into the sliding branch, which takes the resting pieces from the
        // snapshot last taken.
        moving = true;
        animatingMove = true;
    }

    public final void update() {
        // Input is ignored while a move is on screen.
        if (!moving) {
            int dx = 0;
            int dy = 0;
            // Entry 5 of b selects unless the state is 2. Entries 2 and 8 step the cursor up and
            // down, and 4 and 6 step it left and right; the later entry wins when both of a pair
            // are set.
            if (gameState != 2 && main.BaseCanvasState.b[5]) {
                selectMove();
            }

            if (main.BaseCanvasState.b[2]) {
                dy = -1;
            }

            if (main.BaseCanvasState.b[8]) {
                dy = 1;
            }

            if (main.BaseCanvasState.b[4]) {
                dx = -1;
            }

            if (main.BaseCanvasState.b[6]) {
                dx = 1;
            }

            // Adding 9 or 10 before the modulo wraps the cursor, so stepping left from column 0
            // lands on column 8.
            cursorX = (cursorX + dx + 9) % 9;
            cursorY = (cursorY + dy + 10) % 10;
            if (main.BaseCanvasState.f_2 && main.BaseCanvasState.v == null && !main.BaseCanvasState.t.active) {
                int extraWidth;
                int extraTop;
                if (main.BaseCanvasState.m > 200) {
                    extraWidth = 8;
                    extraTop = 8;
                } else {
                    extraWidth = 4;
                    extraTop = 4;
                }

                // The area tested reaches half a cell beyond the board, so an h left of boardX
                // still gives column 0 because integer division truncates toward zero (-10 / 26 =
                // 0). Points past the last column or row clamp to 8 and 9.
                if (main.BaseCanvasState.a(boardX - cellSize / 2, boardY + extraTop + pieceYOffset - cellSize / 2, boxWidth + extraWidth + cellSize, boxHeight + 10 + cellSize)) {
                    int col = Math.min(8, (main.BaseCanvasState.h - boardX) / cellSize);
                    int row = Math.min(9, (main.BaseCanvasState.i - boardY - pieceYOffset) / cellSize);
                    cursorX = col;
                    cursorY = row;
                    if (gameState != 2) {
                        selectMove();
                        GameState2.playItem.action.run();
                    }
                }
            }
        }
    }

    private void selectMove() {
        int pos = BoardModel.a(cursorX + 3, cursorY + 3);
        if (flipBoard) {
            pos = BoardModel.d(pos);
        }

        // A square whose piece matches the mask e(b) becomes the selection and clears the
        // made-move markers. Any other square is taken as the target of a move from selectedPos.
        if ((board.c[pos] & BoardModel.e(board.b)) != 0) {
            pendingMove = 0;
            selectedPos = pos;
        } else {
            // The byte casts turn squares above 127 negative; for example, 200 becomes -56.
            pendingPath = new byte[2];
            pendingPath[0] = (byte) selectedPos;
            pendingPath[1] = (byte) pos;
            if (selectedPos > 0) {
                int move = BoardModel.b(selectedPos, pos);
                boolean moved = false;
                // The snapshot is copied after i accepts the move and before h applies it, so the
                // slide can draw the position from before the move.
                if (board.i(move)) {
                    byte captured = board.c[BoardModel.g(move)];
                    System.arraycopy(board.c, 0, boardSnapshot, 0, 256);
                    if (board.h(move)) {
                        moved = true;
                        if (captured > 0) {
                            board.a();
                        }

                        moving = true;
                        // 6 when c() is true after the move, else 4 for a capture and 2 otherwise.
                        // paint calls finishTurn once the slide ends.
                        moveState = board.c() ? 6 : (captured > 0 ? 4 : 2);
                        if (moveState == 6) {
                            GameState2.a("Chiếu tướng", 65, -1);
                        }

                        selectedPos = 0;
                        pendingMove = move;
                    } else {
                        GameState2.a("Nước này không đi được", 65, -1);
                    }
                }

                if (moved) {
                    return;
                }
            }

            // Reached when nothing is selected, when i refuses the move, or when h fails; the path
            // is dropped.
            GameState2.a("Nước này không đi được", 65, -1);
            pendingPath = null;
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("o");
        flipBoard = false;
    }

    /**
     * Resets the static flags, so the next board starts unflipped and not over.
     */
    public static void staticSuperCleaningRoutine() {
        flipBoard = false;
        animatingMove = false;
        gameOver = false;
    }
}
