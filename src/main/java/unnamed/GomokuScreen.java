/*
 * Runs a five-in-a-row match on a 20x20 board seen through a smaller scrollable viewport.
 * startMatch clears the board and turn timer. placeMove stores the local player's piece on the
 * cursor cell, tests it with checkWin and sends either the winning line or just the cell through
 * NetworkSender, while applyRemoteMove stores incoming moves. update turns touch drags into
 * scrolling, taps into cursor moves or placement, and keys into cursor steps. tick eases
 * viewX/viewY toward targetX/targetY, and paintBoard draws grid, win line, pieces and cursor
 * through a clipped, translated Graphics.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import main.Display;
import main.GameMidlet;

import calrarel.CalraRel;

public final class GomokuScreen extends GameState2 {

    public static GomokuScreen instance;

    /**
     * Scroll position the view eases toward in tick; a drag writes it and the view together.
     */
    private int targetX;

    private int targetY;

    private int velocityX;

    private int velocityY;

    /**
     * Sub-pixel remainders of the easing step, kept in sixteenths of a pixel.
     */
    private int accumulatorX;

    private int accumulatorY;

    private int viewX;

    private int viewY;

    /**
     * Largest scroll offsets, board size minus viewport size; both clamps in update and tick use
     * them.
     */
    private int maxViewX;

    private int maxViewY;

    /**
     * Indexed [col][row] and holds a player id; -1 marks an empty cell once startMatch has filled
     * it, before which every cell is 0.
     */
    private int[][] board = new int[20][20];

    private int moveCooldown;

    private int cursorCol = 10;

    private int cursorRow = 10;

    /**
     * Start cell and per-step direction of the winning line drawn by paintBoard; winStartCol -1
     * means no line is shown.
     */
    private int winStartCol = -1;

    private int winStartRow = -1;

    private int winDirCol = -1;

    private int winDirRow = -1;

    private int boardOffsetX;

    private Image[] pieceImages;

    /**
     * Static, so all instances share the size last chosen by layoutBoard.
     */
    private static int cellSize;

    private int viewWidth;

    private int viewHeight;

    private int viewLeft;

    private int viewTop;

    /**
     * View position when the current drag began; the finger's offset from the press point is added
     * to it.
     */
    private int dragStartViewX = 0;

    private int dragStartViewY = 0;

    private boolean dragging = false;

    static {
        CalraRel.classLoaded("fd");
    }

    public GomokuScreen() {
        layoutBoard();
    }

    /**
     * Worked case: a 320x240 screen at scale 1 gives cellSize 16, viewport 300 wide capped to 240
     * and 240-35-25 = 180 high, so maxViewX 80, maxViewY 140 and viewLeft 40.
     */
    private void layoutBoard() {
        if (pieceImages == null) {
            pieceImages = new Image[2];
        }

        // Images are fetched only between opening and closing the archive.
        ImageLoader.openArchive("/ongame.av");

        // Screens under 200 pixels wide get 12-pixel cells and the small image set whatever the
        // scale.
        if (Display.screenWidth < 200) {
            cellSize = 12;
            pieceImages[0] = ImageLoader.getImage("crs0");
            pieceImages[1] = ImageLoader.getImage("crs1");
        } else {
            cellSize = 16 * GameCanvas.scale;
            pieceImages[0] = ImageLoader.getImage("cr0");
            pieceImages[1] = ImageLoader.getImage("cr1");
        }

        ImageLoader.closeArchive();

        viewWidth = Display.screenWidth - 20;
        viewHeight = Display.screenHeight - 35 - 25;

        // Cap the viewport at 240x240 when the screen is not scaled
        if (GameCanvas.scale == 1) {
            if (viewWidth > 240) viewWidth = 240;
            if (viewHeight > 240) viewHeight = 240;
        }

        maxViewX = 20 * cellSize - viewWidth;
        maxViewY = 20 * cellSize - viewHeight;

        boardOffsetX = (Display.screenWidth - 20 - 240) / 2;
        if (boardOffsetX < 0) boardOffsetX = 0;

        viewLeft = (Display.screenWidth - viewWidth) / 2;
        // viewHeight leaves 25 pixels above the viewport and 35 below it.
        viewTop = 25;
    }

    /**
     * Layout runs after the base reload so images and sizes match the current screen.
     */
    public final void reload() {
        super.reload();
        layoutBoard();
    }

    public final void startMatch(int playerId, int turnTimeSeconds) {
        // With finished true, paintBoard draws the board and tick eases the view; while false it
        // draws the lobby instead.
        finished = true;
        leftCommand = playItem;
        rightCommand = menuItemReady;
        winDirRow = -1;
        winDirCol = -1;
        winStartRow = -1;
        winStartCol = -1;
        this.currentPlayerId = playerId;
        // tick here holds the turn length in seconds, which applyRemoteMove reuses to reset
        // startTime.
        tick = turnTimeSeconds;
        cursorCol = 10;
        cursorRow = 10;
        // Centres on cell (10,10) using full screen size: cellSize 16 on 320x240 gives targetX 0
        // and targetY 40; tick clamps into range.
        targetX = cursorCol * cellSize - (Display.screenWidth >> 1);
        targetY = cursorRow * cellSize - (Display.screenHeight >> 1);

        for (int col = 0; col < 20; col++) {
            for (int row = 0; row < 20; row++) {
                board[col][row] = -1;
            }
        }

        // startTime is the turn deadline in milliseconds.
        startTime = System.currentTimeMillis() + (turnTimeSeconds * 1000);

        if (playerId == GameMidlet.player.id) {
            showNotice("Bạn đánh trước.", 65, -1);
        } else {
            showNotice("Đối thủ đánh trước.", 65, -1);
        }
    }

    public final void update() {
        boolean cursorMoved = false;

        // Start dragging when the board is touched
        if (Display.pointerPressed && Display.isPointerIn(viewLeft, viewTop, viewWidth + 1, viewHeight + 1)) {
            dragging = true;
            dragStartViewX = viewX;
            dragStartViewY = viewY;
            targetX = dragStartViewX;
            targetY = dragStartViewY;
        }

        if (dragging) {
            if (Display.pointerDragged) {
                // Dragging right by 30 from viewX 50 gives targetX 80, then clamped to
                // 0..maxViewX.
                int dragDiffY = Display.pointerY - Display.pressY;
                int dragDiffX = Display.pointerX - Display.pressX;

                if (!(dragDiffX == 0 && dragDiffY == 0)) {
                    targetY = dragStartViewY + dragDiffY;
                    targetX = dragStartViewX + dragDiffX;

                    if (targetY < 0) targetY = 0;
                    if (targetY > maxViewY) targetY = maxViewY;
                    if (targetX < 0) targetX = 0;
                    if (targetX > maxViewX) targetX = maxViewX;

                    viewX = targetX;
                    viewY = targetY;
                }
            }

            if (Display.pointerReleased) {
                // A release within 10 pixels of the press on both axes counts as a tap rather than
                // a drag.
                if (MathUtil2.absValue(Display.pressX - Display.pointerX) < 10 && MathUtil2.absValue(Display.pressY - Display.pointerY) < 10) {
                    // Press point to cell: targetY 40, pressY 100, viewTop 25 and cellSize 16 give
                    // row (40+100-25)/16 = 7; only the upper bound is clamped.
                    int newRow = (targetY + Display.pressY - viewTop) / cellSize;
                    int newCol = (targetX + Display.pressX - viewLeft) / cellSize;
                    if (newRow > 19) newRow = 19;
                    if (newCol > 19) newCol = 19;

                    // Tapping the selected cell again places the piece
                    if (cursorCol == newCol && cursorRow == newRow) {
                        // Runs playItem's action while the cursor is still on the tapped cell, so
                        // a second tap on a cell acts on it.
                        playItem.action.run();
                    }

                    cursorRow = newRow;
                    cursorCol = newCol;
                }

                dragging = false;
            }
        }

        // Keys 2 and 8 step the row and wrap from one edge to the other; keyDown 4 and 6 step the
        // column and stop at the edges, calling clearKeys first.
        if (Display.isKeyPressed(2)) {
            cursorRow--;
            if (cursorRow < 0) cursorRow = 19;
            cursorMoved = true;
        } else if (Display.isKeyPressed(8)) {
            cursorRow++;
            if (cursorRow > 19) cursorRow = 0;
            cursorMoved = true;
        } else if (Display.keyDown[4]) {
            Display.clearKeys();
            cursorCol--;
            if (cursorCol < 0) cursorCol = 0;
            cursorMoved = true;
        } else if (Display.keyDown[6]) {
            Display.clearKeys();
            cursorCol++;
            if (cursorCol > 19) cursorCol = 19;
            cursorMoved = true;
        }

        if (cursorMoved) {
            // Only key moves recentre; a tap leaves the view where the drag put it.
            recenterView();
        }

        // The base update runs after the board's own input handling.
        super.update();
    }

    private void recenterView() {
        // Uses full screen size rather than the viewport, and tick clamps the result to the scroll
        // range.
        targetX = cursorCol * cellSize - (Display.screenWidth >> 1);
        targetY = cursorRow * cellSize - (Display.screenHeight >> 1);
    }

    // Checks the four lines through the cell for a winning run of five that is not blocked at both ends
    private boolean checkWin(int col, int row) {
        // Each run is matched against this value, the id of the player who owns the cell.
        int cellValue = board[col][row];

        int startCol = col;
        int endCol = col;
        int startBlocked = 0;
        int endBlocked = 0;

        // startCol ends on the first non-matching cell to the left, or -1 at the edge.
        while (startCol >= 0 && board[startCol][row] == cellValue) {
            startCol--;
        }

        // An end counts as blocked only by an opponent piece; an empty cell or the board edge
        // leaves it open.
        if (startCol >= 0) {
            startBlocked = (board[startCol][row] != cellValue && board[startCol][row] != -1) ? 1 : 0;
        }

        while (endCol <= 19 && board[endCol][row] == cellValue) {
            endCol++;
        }

        if (endCol <= 19) {
            endBlocked = (board[endCol][row] != cellValue && board[endCol][row] != -1) ? 1 : 0;
        }

        // Both walks include the placed cell, so the span is run length plus one: a run over
        // columns 3..7 gives startCol 2 and endCol 8, span 6, exactly five; a span over 6 (six or
        // more pieces) shows a notice and moves on to the next direction.
        if (endCol - startCol > 6) {
            showNotice("6 quân không thắng", 65, -1);
        } else if (endCol - startCol == 6) {
            if (startBlocked != 0 && endBlocked != 0) {
                showNotice("Chặn 2 đầu không thắng", 65, -1);
            } else {
                // The line starts at the leftmost piece and steps right.
                winStartCol = startCol + 1;
                winStartRow = row;
                winDirCol = 1;
                winDirRow = 0;
                return true;
            }
        }

        int startRow = row;
        int endRow = row;
        startBlocked = 0;
        endBlocked = 0;

        // Same test along the column; a win starts at startRow + 1 and steps down.
        while (startRow >= 0 && board[col][startRow] == cellValue) {
            startRow--;
        }

        if (startRow >= 0) {
            startBlocked = (board[col][startRow] != cellValue && board[col][startRow] != -1) ? 1 : 0;
        }

        while (endRow <= 19 && board[col][endRow] == cellValue) {
            endRow++;
        }

        if (endRow <= 19) {
            endBlocked = (board[col][endRow] != cellValue && board[col][endRow] != -1) ? 1 : 0;
        }

        if (endRow - startRow > 6) {
            showNotice("6 quân không thắng", 65, -1);
        } else if (endRow - startRow == 6) {
            if (startBlocked != 0 && endBlocked != 0) {
                showNotice("Chặn 2 đầu không thắng", 65, -1);
            } else {
                winStartCol = col;
                winStartRow = startRow + 1;
                winDirCol = 0;
                winDirRow = 1;
                return true;
            }
        }

        startBlocked = 0;
        endBlocked = 0;
        // Diagonal where column and row fall together on one side and rise together on the other;
        // offsetUp and offsetDown track the rows walked beside the columns.
        int startColDiag = col;
        int endColDiag = col;
        int offsetUp = 0;
        int offsetDown = 0;

        while (startColDiag >= 0 && row - offsetUp >= 0 && board[startColDiag][row - offsetUp] == cellValue) {
            startColDiag--;
            offsetUp++;
        }

        if (startColDiag >= 0 && row - offsetUp >= 0) {
            startBlocked = (board[startColDiag][row - offsetUp] != cellValue && board[startColDiag][row - offsetUp] != -1) ? 1 : 0;
        }

        offsetDown = 0;

        while (endColDiag <= 19 && row + offsetDown <= 19 && board[endColDiag][row + offsetDown] == cellValue) {
            endColDiag++;
            offsetDown++;
        }

        if (endColDiag <= 19 && row + offsetDown <= 19) {
            endBlocked = (board[endColDiag][row + offsetDown] != cellValue && board[endColDiag][row + offsetDown] != -1) ? 1 : 0;
        }

        if (endColDiag - startColDiag > 6) {
            showNotice("6 quân không thắng", 65, -1);
        } else if (endColDiag - startColDiag == 6) {
            if (startBlocked != 0 && endBlocked != 0) {
                showNotice("Chặn 2 đầu không thắng", 65, -1);
            } else {
                // Line starts at the bottom-right piece, the last matched on the rising walk, and
                // steps up and left.
                winStartCol = endColDiag - 1;
                winStartRow = row + offsetDown - 1;
                winDirCol = -1;
                winDirRow = -1;
                return true;
            }
        }

        // Anti-diagonal: column falls while row rises, and the reverse on the other side.
        startBlocked = 0;
        endBlocked = 0;
        startColDiag = col;
        endColDiag = col;
        offsetDown = 0;
        offsetUp = 0;

        while (startColDiag >= 0 && row + offsetDown <= 19 && board[startColDiag][row + offsetDown] == cellValue) {
            startColDiag--;
            offsetDown++;
        }

        if (startColDiag >= 0 && row + offsetDown <= 19) {
            startBlocked = (board[startColDiag][row + offsetDown] != cellValue && board[startColDiag][row + offsetDown] != -1) ? 1 : 0;
        }

        while (endColDiag <= 19 && row - offsetUp >= 0 && board[endColDiag][row - offsetUp] == cellValue) {
            endColDiag++;
            offsetUp++;
        }

        if (endColDiag <= 19 && row - offsetUp >= 0) {
            endBlocked = (board[endColDiag][row - offsetUp] != cellValue && board[endColDiag][row - offsetUp] != -1) ? 1 : 0;
        }

        if (endColDiag - startColDiag > 6) {
            showNotice("6 quân không thắng", 65, -1);
        } else if (endColDiag - startColDiag == 6) {
            if (startBlocked != 0 && endBlocked != 0) {
                showNotice("Chặn 2 đầu không thắng", 65, -1);
            } else {
                // Line starts at the rightmost piece, which has the smallest row, and steps left
                // and down.
                winStartCol = endColDiag - 1;
                winStartRow = row - offsetUp + 1;
                winDirCol = -1;
                winDirRow = 1;
                return true;
            }
        }

        return false;
    }

    /**
     * Acts only on the local player's turn and on an empty cell; currentPlayerId becomes -1 at
     * once, so further calls do nothing until a remote move sets the next turn.
     */
    public final void placeMove() {
        Display.clearKeys();

        if (currentPlayerId == GameMidlet.player.id) {
            if (board[cursorCol][cursorRow] != -1) {
                return;
            }

            board[cursorCol][cursorRow] = currentPlayerId;
            currentPlayerId = -1;

            // A winning move sends line start, direction and the cell; any other move sends only
            // the cell as two bytes.
            if (checkWin(cursorCol, cursorRow)) {
                NetworkSender.getInstance().sendRect(winStartCol, winStartRow, winDirCol, winDirRow, cursorCol, cursorRow);
            } else {
                NetworkSender.getInstance().sendPair((byte) cursorCol, (byte) cursorRow);
            }
        }
    }

    public final void tick() {
        if (moveCooldown > 0) {
            moveCooldown--;
        }
        super.tick();
        updateCountdown();

        // Each tick moves a quarter of the remaining distance, carrying the remainder in
        // sixteenths: 40 pixels away gives velocity 160, step 160>>4 = 10 and remainder 0.
        if (finished && (viewX != targetX || viewY != targetY)) {
            velocityX = targetX - viewX << 2;
            velocityY = targetY - viewY << 2;
            accumulatorX += velocityX;
            viewX += accumulatorX >> 4;
            accumulatorX &= 0xf;
            accumulatorY += velocityY;
            viewY += accumulatorY >> 4;
            accumulatorY &= 0xf;

            // Clamping after the step keeps the view inside the board even if the target lies
            // outside it.
            if (viewX > maxViewX) viewX = maxViewX;
            if (viewX < 0) viewX = 0;
            if (viewY > maxViewY) viewY = maxViewY;
            if (viewY < 0) viewY = 0;
        }
    }

    public final void paint(Graphics g) {
        paintBoard(g);
        super.paint(g);
    }

    public final void paintBoard(Graphics g) {
        Display.paintBackground(g);

        // When finished is false, the lobby, header and footer are drawn instead of the board.
        if (finished) {
            BaseCanvas.paintBackgroundTiles(g);

            // Set clip to viewport
            g.setClip(viewLeft, viewTop, viewWidth + 1, viewHeight + 1);
            // After both translations, board pixel (viewX, viewY) lands on the viewport's top-left
            // corner.
            g.translate(viewLeft, viewTop);
            g.translate(-viewX, -viewY);

            Graphics canvas = g;
            g.setColor(15461355);
            int boardSize = 20 * cellSize;
            canvas.fillRect(0, 0, boardSize, boardSize);

            // Per index: grid lines through cell centres in one colour, then lines on cell
            // boundaries and a quarter cell either side in another; each fillRect uses the colour
            // the preceding fillArea set.
            for (int line = 0; line < 20; ++line) {
                int lineX = line * cellSize + cellSize / 2;
                int lineY = 0;
                MessageBox.fillArea(lineX, lineY, 1, boardSize, 12829635, canvas);
                lineY = line * cellSize + cellSize / 2;
                canvas.fillRect(0, lineY, boardSize, 1);
                MessageBox.fillArea(0, line * cellSize, boardSize, 1, 14277119, canvas);
                lineY = line * cellSize - cellSize / 4;
                canvas.fillRect(0, lineY, boardSize, 1);
                lineY = line * cellSize + cellSize / 4;
                canvas.fillRect(0, lineY, boardSize, 1);
            }

            if (winStartCol != -1) {
                g.setColor(12723746);
                // Runs from the start cell's centre to the centre four cells along the direction,
                // covering all five winning pieces.
                g.drawLine(winStartCol * cellSize + (cellSize / 2), winStartRow * cellSize + (cellSize / 2), (winStartCol + (winDirCol << 2)) * cellSize + (cellSize / 2), (winStartRow + (winDirRow << 2)) * cellSize + (cellSize / 2));
            }

            for (int col = 0; col < 20; ++col) {
                for (int row = 0; row < 20; ++row) {
                    if (board[col][row] != -1) {
                        // The local player's pieces use image 0, every other id image 1.
                        g.drawImage(pieceImages[board[col][row] == GameMidlet.player.id ? 0 : 1], col * cellSize + (cellSize / 2) + 1, row * cellSize + (cellSize / 2) + 1, 3);
                    }
                }
                g.setColor(12573412);
            }

            g.setColor(6250078);

            // On the local player's turn the cursor blinks, visible 5 frames of every 10;
            // otherwise it is drawn steadily.
            if (currentPlayerId != GameMidlet.player.id || Display.frameCount % 10 < 5) {
                g.drawRect(cursorCol * cellSize, cursorRow * cellSize, cellSize, cellSize);
                g.drawRect(cursorCol * cellSize + 1, cursorRow * cellSize + 1, cellSize - 2, cellSize - 2);
            }

            // Reset translate và clip
            g.translate(-g.getTranslateX(), -g.getTranslateY());
            g.setClip(0, 0, Display.screenWidth, Display.screenHeight);

            // Vẽ khung viền
            g.setColor(3114306);
            g.drawRect(viewLeft, viewTop, viewWidth, viewHeight);

            g.setColor(4365910);
            g.drawRect(viewLeft - 1, viewTop - 1, viewWidth + 2, viewHeight + 2);

            paintHud(g);
        } else {
            Display.lobby.paint(g);
            paintHeader(g);
            paintFooter(g);
        }

        // Overlays are drawn over both the board and the lobby.
        GameState2.paintOverlays(g);
    }

    public final void applyRemoteMove(int playerId, byte col, byte row, int nextTurnPlayerId) {
        // Moves with coordinates outside the board are dropped without changing any state.
        if (col < 0 || col >= board.length || row < 0 || row >= board[col].length) {
            return;
        }
        this.cursorCol = col;
        this.cursorRow = row;
        // Restarts the turn deadline from now using the turn length saved in tick.
        startTime = System.currentTimeMillis() + tick * 1000;
        board[col][row] = playerId;
        this.currentPlayerId = nextTurnPlayerId;
        // The result is unused, but a win still sets the line fields that paintBoard draws, and
        // the six-piece and two-end notices still appear.
        checkWin(col, row);
        recenterView();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("fd");
    }

    public static void staticSuperCleaningRoutine() {
        // cellSize stays 0 until layoutBoard runs again through a new instance or reload.
        instance = null;
        cellSize = 0;
    }
}
