/*
 * Runs a 20 by 20 five-in-a-row board inside a GameTable. onSizeChanged starts a match with empty
 * cells and a first mover, tick turns drags, taps and keys into a cursor cell and a target scroll,
 * and update eases the drawn scroll toward that target. A local move is placed by onHide, checked
 * by checkWin and sent through PacketSender, while moves given to onEvent are stored and checked
 * the same way. cellSize is static, so all instances share the latest layout.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public final class GomokuScreen2 extends GameTable {
    public static GomokuScreen2 instance;

    /**
     * Target scroll in board pixels: drags set it clamped, centerOnCursor sets it unclamped, and
     * update moves scrollX and scrollY toward it.
     */
    private int offsetX;
    private int offsetY;
    private int velocityX;
    private int velocityY;
    /**
     * Leftover sixteenths of a pixel carried between frames; update keeps them in 0 to 15.
     */
    private int subPixelX;
    private int subPixelY;
    private int scrollX;
    private int scrollY;
    private int maxScrollX;
    private int maxScrollY;
    /**
     * Indexed [column][row]; -1 marks an empty cell, any other value is the id of the player whose
     * stone it is.
     */
    private int[][] board = new int[20][20];
    private int timer;
    private int cursorX = 10;
    private int cursorY = 10;
    /**
     * Winning line as its first stone plus a unit direction; winStartX -1 means no line is drawn.
     */
    private int winStartX = -1;
    private int winStartY = -1;
    private int winDirX = -1;
    private int winDirY = -1;
    private int panelX;
    /**
     * Index 0 is drawn for the local player's stones, index 1 for every other id.
     */
    private Image[] stoneImages;
    private static int cellSize;
    private int viewWidth;
    private int viewHeight;
    private int viewX;
    private int viewY;
    private int dragStartScrollX = 0;
    private int dragStartScrollY = 0;
    private boolean dragging = false;

    static {
        CalraRel.classLoaded("wp");
    }

    public GomokuScreen2() {
        this.layoutSeats();
    }

    /**
     * Loads the two stone images from the resource pack and sizes the cells, the viewport and the
     * scroll limits from the current canvas size.
     */
    private void layoutSeats() {
        if(this.stoneImages == null) {
            this.stoneImages = new Image[2];
        }
        ResourceLoader.open("/ongame.av");
        // Canvases narrower than 200 pixels use fixed 12-pixel cells and the smaller images;
        // others use 16 pixels per scale unit.
        if(main.canvas.width < 200) {
            cellSize = 12;
            this.stoneImages[0] = ResourceLoader.loadImage("crs0");
            this.stoneImages[1] = ResourceLoader.loadImage("crs1");
        } else {
            cellSize = 16 * Scale.scaleUnit;
            this.stoneImages[0] = ResourceLoader.loadImage("cr0");
            this.stoneImages[1] = ResourceLoader.loadImage("cr1");
        }
        ResourceLoader.close();
        // The viewport leaves 10 pixels on each side, 25 above it (viewY) and 35 below it.
        this.viewWidth = main.canvas.width - 20;
        this.viewHeight = main.canvas.height - 35 - 25;
        // At scale unit 1 the viewport is capped at 240 by 240.
        if(Scale.scaleUnit == 1) {
            if(this.viewWidth > 240) {
                this.viewWidth = 240;

            }
            if(this.viewHeight > 240) {
                this.viewHeight = 240;
            }
        }
        // Board pixels minus viewport: 16-pixel cells and a 220-pixel view give 320 - 220 = 100 on
        // that axis.
        this.maxScrollX = 20 * cellSize - this.viewWidth;
        this.maxScrollY = 20 * cellSize - this.viewHeight;
        this.panelX = (main.canvas.width - 20 - 240) / 2;
        if(this.panelX < 0) {
            this.panelX = 0;
        }
        this.viewX = (main.canvas.width - this.viewWidth) / 2;
        this.viewY = 25;
    }

    public final void initSeats() {
        super.initSeats();
        this.layoutSeats();
    }

    /**
     * Starts a match: clears the win line and the board, sets the first mover and the per-move
     * time in seconds, and recentres on the middle cell.
     */
    public final void onSizeChanged(int playerId, int seconds) {
        GameTable.finished = true;
        this.rightSoftKey = GameTable.playItem;
        this.leftSoftKey = GameTable.menuItemReady;
        this.winDirY = -1;
        this.winDirX = -1;
        this.winStartY = -1;
        this.winStartX = -1;
        this.currentPlayerId = playerId;
        GameTable.tick = seconds;
        this.cursorX = 10;
        this.cursorY = 10;
        // Only the target is reset; the drawn scroll eases there over later updates.
        this.offsetX = this.cursorX * cellSize - (main.canvas.width >> 1);
        this.offsetY = this.cursorY * cellSize - (main.canvas.height >> 1);
        for(int col = 0; col < 20; ++col) {
            for(int row = 0; row < 20; ++row) {
                // Every cell goes back to -1, the empty marker that onHide and drawing test for.
                this.board[col][row] = -1;
            }
        }
        // Turn deadline in milliseconds: 30 seconds gives now + 30000.
        GameTable.startTime = System.currentTimeMillis() + (long) (seconds * 1000);
        if(this.currentPlayerId == main.engine.player.id) {
            GameTable.showBubble("Bạn đánh trước.", 65, -1);
        } else {
            GameTable.showBubble("Đối thủ đánh trước.", 65, -1);
        }
    }

    public final void tick() {
        int moved = 0;
        // A press inside the viewport, including its one-pixel border, starts a drag.
        if(main.canvas.pointerPressed && main.canvas.isPointerInside(this.viewX, this.viewY, this.viewWidth + 1, this.viewHeight + 1)) {
            this.dragging = true;
            // Copying the drawn scroll into the target stops any easing in progress and fixes the
            // drag origin.
            this.offsetX = this.scrollX;
            this.dragStartScrollX = this.offsetX;
            this.offsetY = this.scrollY;
            this.dragStartScrollY = this.offsetY;
        }
        if(this.dragging) {
            if(main.canvas.pointerHeld) {
                int dy = main.canvas.pointerY - main.canvas.pointerStartY;
                int dx;
                // The target follows the pointer's total movement since the press, clamped to
                // 0..max.
                if((dx = main.canvas.pointerX - main.canvas.pointerStartX) != 0 || dy != 0) {
                    this.offsetY = this.dragStartScrollY + dy;
                    this.offsetX = this.dragStartScrollX + dx;
                    if(this.offsetY < 0) {
                        this.offsetY = 0;
                    }
                    if(this.offsetY > this.maxScrollY) {
                        this.offsetY = this.maxScrollY;
                    }
                    if(this.offsetX < 0) {
                        this.offsetX = 0;
                    }
                    if(this.offsetX > this.maxScrollX) {
                        this.offsetX = this.maxScrollX;
                    }
                    // Scroll is set at once, so drags bypass the easing in update.
                    this.scrollX = this.offsetX;
                    this.scrollY = this.offsetY;
                }
            }
            if(main.canvas.pointerReleased) {
                // Movement under 10 pixels on both axes counts as a tap rather than a drag.
                if(MathUtil.abs(main.canvas.pointerStartX - main.canvas.pointerX) < 10 && MathUtil.abs(main.canvas.pointerStartY - main.canvas.pointerY) < 10) {
                    // Tap to cell: with offsetY 40, pointerStartY 70, viewY 25 and 16-pixel cells,
                    // row = (40 + 70 - 25) / 16 = 5, capped at 19.
                    int row = Math.min(19, (this.offsetY + main.canvas.pointerStartY - this.viewY) / cellSize);
                    int col = Math.min(19, (this.offsetX + main.canvas.pointerStartX - this.viewX) / cellSize);
                    // A second tap on the selected cell plays the move
                    if(this.cursorX == col && this.cursorY == row) {
                        GameTable.playItem.action.run();
                    }
                    // The cursor moves only after the check, so a first tap selects a cell and a
                    // repeated tap on it plays.
                    this.cursorY = row;
                    this.cursorX = col;
                }
                this.dragging = false;
            }
        }
        // Key codes 2 and 8 step the row and wrap at the edges; 4 and 6 step the column, clamp at
        // the edges and call clearKeys.
        if(main.canvas.isKeyPressed(2)) {
            --this.cursorY;
            if(this.cursorY < 0) {
                this.cursorY = 19;
            }
            moved = 1;
        } else if(main.canvas.isKeyPressed(8)) {
            ++this.cursorY;
            if(this.cursorY > 19) {
                this.cursorY = 0;
            }
            moved = 1;
        } else if(main.canvas.keyStates[4]) {
            main.canvas.clearKeys();
            --this.cursorX;
            if(this.cursorX < 0) {
                this.cursorX = 0;
            }
            moved = 1;
        } else if(main.canvas.keyStates[6]) {
            main.canvas.clearKeys();
            ++this.cursorX;
            if(this.cursorX > 19) {
                this.cursorX = 19;
            }
            moved = 1;
        }
        if(moved != 0) {
            this.centerOnCursor();
        }
        super.tick();
    }

    /**
     * Puts the cursor cell's top-left at the screen centre: cursor 10, 16-pixel cells and a
     * 240-pixel canvas give 160 - 120 = 40; update clamps the result.
     */
    private void centerOnCursor() {
        this.offsetX = this.cursorX * cellSize - (main.canvas.width >> 1);
        this.offsetY = this.cursorY * cellSize - (main.canvas.height >> 1);
    }

    // Exactly five in a row wins unless both ends are blocked by the opponent; the winning line is recorded for drawing
    private boolean checkWin(int x, int y) {
        // Each direction walks both ways from (x, y) over stones of this colour, stopping one cell
        // past the run, so the run holds high - low - 1 stones.
        int color = this.board[x][y];
        int openStart = 0;
        int openEnd = 0;
        int lowX = x;
        int highX = x;
        for(; lowX >= 0 && this.board[lowX][y] == color; --lowX) {
        }
        // An end is blocked only by an opponent stone; an empty cell or the board edge leaves it
        // open.
        if(lowX >= 0) {
            openStart = this.board[lowX][y] != color && this.board[lowX][y] != -1 ? 1 : 0;
        }
        for(; highX <= 19 && this.board[highX][y] == color; ++highX) {
        }
        if(highX <= 19) {
            openEnd = this.board[highX][y] != color && this.board[highX][y] != -1 ? 1 : 0;
        }
        // Example: stones in columns 3 to 7 stop at 2 and 8, a difference of 6, so exactly five;
        // longer runs only show a bubble, and a failed direction falls through to the next.
        if(highX - lowX > 6) {
            GameTable.showBubble("6 quân không thắng", 65, -1);
        } else if(highX - lowX == 6) {
            if(openStart == 0 || openEnd == 0) {
                this.winStartX = lowX + 1;
                this.winStartY = y;
                this.winDirX = 1;
                this.winDirY = 0;
                return true;
            }
            GameTable.showBubble("Chặn 2 đầu không thắng", 65, -1);
        }
        int openStartY = 0;
        int openEndY = 0;
        int lowY = y;
        int highY = y;
        for(; lowY >= 0 && this.board[x][lowY] == color; --lowY) {
        }
        if(lowY >= 0) {
            openStartY = this.board[x][lowY] != color && this.board[x][lowY] != -1 ? 1 : 0;
        }
        for(; highY <= 19 && this.board[x][highY] == color; ++highY) {
        }
        if(highY <= 19) {
            openEndY = this.board[x][highY] != color && this.board[x][highY] != -1 ? 1 : 0;
        }
        if(highY - lowY > 6) {
            GameTable.showBubble("6 quân không thắng", 65, -1);
        } else if(highY - lowY == 6) {
            if(openStartY == 0 || openEndY == 0) {
                this.winStartX = x;
                this.winStartY = lowY + 1;
                this.winDirX = 0;
                this.winDirY = 1;
                return true;
            }
            GameTable.showBubble("Chặn 2 đầu không thắng", 65, -1);
        }
        int openStartA = 0;
        int openEndA = 0;
        int lowA = x;
        int highA = x;
        int stepBack = 0;
        // First diagonal: back over (x-k, y-k) and forward over (x+k, y+k), leaving lowA = x -
        // stepBack and highA = x + stepForward.
        for(; lowA >= 0 && y - stepBack >= 0 && this.board[lowA][y - stepBack] == color; ++stepBack) {
            --lowA;
        }
        if(lowA >= 0 && y - stepBack >= 0) {
            openStartA = this.board[lowA][y - stepBack] != color && this.board[lowA][y - stepBack] != -1 ? 1 : 0;
        }
        int stepForward;
        for(stepForward = 0; highA <= 19 && y + stepForward <= 19 && this.board[highA][y + stepForward] == color; ++highA) {
            ++stepForward;
        }
        if(highA <= 19 && y + stepForward <= 19) {
            openEndA = this.board[highA][y + stepForward] != color && this.board[highA][y + stepForward] != -1 ? 1 : 0;
        }
        if(highA - lowA > 6) {
            GameTable.showBubble("6 quân không thắng", 65, -1);
        } else if(highA - lowA == 6) {
            if(openStartA == 0 || openEndA == 0) {
                // The line is recorded from the last stone back toward lower x and y, since
                // drawing adds four steps of the direction.
                this.winStartX = highA - 1;
                this.winStartY = y + stepForward - 1;
                this.winDirX = -1;
                this.winDirY = -1;
                return true;
            }
            GameTable.showBubble("Chặn 2 đầu không thắng", 65, -1);
        }
        int openStartB = 0;
        int openEndB = 0;
        int lowB = x;
        int highB = x;
        int stepBackB = 0;
        // Second diagonal: back over (x-k, y+k) and forward over (x+k, y-k).
        for(; lowB >= 0 && y + stepBackB <= 19 && this.board[lowB][y + stepBackB] == color; ++stepBackB) {
            --lowB;
        }
        if(lowB >= 0 && y + stepBackB <= 19) {
            openStartB = this.board[lowB][y + stepBackB] != color && this.board[lowB][y + stepBackB] != -1 ? 1 : 0;
        }
        int stepForwardB;
        for(stepForwardB = 0; highB <= 19 && y - stepForwardB >= 0 && this.board[highB][y - stepForwardB] == color; ++highB) {
            ++stepForwardB;
        }
        if(highB <= 19 && y - stepForwardB >= 0) {
            openEndB = this.board[highB][y - stepForwardB] != color && this.board[highB][y - stepForwardB] != -1 ? 1 : 0;
        }
        if(highB - lowB > 6) {
            GameTable.showBubble("6 quân không thắng", 65, -1);
        } else if(highB - lowB == 6) {
            if(openStartB == 0 || openEndB == 0) {
                // Recorded from the highest-x stone, stepping toward lower x and higher y.
                this.winStartX = highB - 1;
                this.winStartY = y - stepForwardB + 1;
                this.winDirX = -1;
                this.winDirY = 1;
                return true;
            }
            GameTable.showBubble("Chặn 2 đầu không thắng", 65, -1);
        }
        return false;
    }

    /**
     * Plays the cursor cell for the local player, only on that player's turn and only if the cell
     * is empty.
     */
    public final void onHide() {
        main.canvas.clearKeys();
        if(this.currentPlayerId == main.engine.player.id) {
            if(this.board[this.cursorX][this.cursorY] != -1) {
                return;
            }
            this.board[this.cursorX][this.cursorY] = this.currentPlayerId;
            // Clearing the turn blocks further local moves until onEvent or onSizeChanged sets a
            // player again.
            this.currentPlayerId = -1;
            // A win sends the line start, its direction and the played cell; otherwise only the
            // cell goes out, as two bytes.
            if(this.checkWin(this.cursorX, this.cursorY)) {
                PacketSender.getInstance().sendRect(this.winStartX, this.winStartY, this.winDirX, this.winDirY, this.cursorX, this.cursorY);
                return;
            }
            PacketSender.getInstance().sendPair((byte) this.cursorX, (byte) this.cursorY);
        }
    }

    public final void update() {
        if(this.timer > 0) {
            --this.timer;
        }
        super.update();
        this.updateMenu();
        // Ease the view toward the target offset, keeping the fractional remainder
        if(GameTable.finished && (this.scrollX != this.offsetX || this.scrollY != this.offsetY)) {
            // Moves a quarter of the gap per frame: target 40 from scroll 0 gives 160 sixteenths,
            // so scroll 10 and remainder 0; next frame 120 gives +7 with 8 left over.
            this.velocityX = this.offsetX - this.scrollX << 2;
            this.velocityY = this.offsetY - this.scrollY << 2;
            this.subPixelX += this.velocityX;
            this.scrollX += this.subPixelX >> 4;
            this.subPixelX &= 0xf;
            this.subPixelY += this.velocityY;
            this.scrollY += this.subPixelY >> 4;
            this.subPixelY &= 0xf;
            // Clamped after moving, so a target past the limits leaves the scroll resting at the
            // limit.
            if(this.scrollX > this.maxScrollX) {
                this.scrollX = this.maxScrollX;
            }
            if(this.scrollX < 0) {
                this.scrollX = 0;
            }
            if(this.scrollY > this.maxScrollY) {
                this.scrollY = this.maxScrollY;
            }
            if(this.scrollY < 0) {
                this.scrollY = 0;
            }
        }
    }

    public final void paint(Graphics graphics) {
        this.drawExtra(graphics);
        super.paint(graphics);
    }

    /**
     * Draws the board view when GameTable.finished is set, otherwise the HUD, seats and info, with
     * the table's overlays on top in both cases.
     */
    public final void drawExtra(Graphics graphics) {
        main.canvas.paint(graphics);
        if(GameTable.finished) {
            BaseScreen.drawTiledBackground(graphics);
            // Clip to the viewport plus its border, then translate so board point (scrollX,
            // scrollY) lands at the viewport's top-left.
            graphics.setClip(this.viewX, this.viewY, this.viewWidth + 1, this.viewHeight + 1);
            graphics.translate(this.viewX, this.viewY);
            graphics.translate(-this.scrollX, -this.scrollY);
            Graphics gfx = graphics;
            graphics.setColor(15461355);
            int size = 20 * cellSize;
            gfx.fillRect(0, 0, size, size);
            // Each cell gets grid lines through its centre, plus horizontal lines in a second
            // colour at its top edge and a quarter cell above and below it.
            for(int line = 0; line < 20; ++line) {
                ListBox.fillRect(line * cellSize + cellSize / 2, 0, 1, size, 12829635, gfx);
                gfx.fillRect(0, line * cellSize + cellSize / 2, size, 1);
                ListBox.fillRect(0, line * cellSize, size, 1, 14277119, gfx);
                gfx.fillRect(0, line * cellSize - cellSize / 4, size, 1);
                gfx.fillRect(0, line * cellSize + cellSize / 4, size, 1);
            }
            if(this.winStartX != -1) {
                graphics.setColor(12723746);
                // The line runs through the centres of five cells: start (3, 5) with direction (1,
                // 0) ends at (7, 5).
                graphics.drawLine(this.winStartX * cellSize + cellSize / 2, this.winStartY * cellSize + cellSize / 2, (this.winStartX + (this.winDirX << 2)) * cellSize + cellSize / 2, (this.winStartY + (this.winDirY << 2)) * cellSize + cellSize / 2);
            }
            for(int col = 0; col < 20; ++col) {
                for(int row = 0; row < 20; ++row) {
                    if(this.board[col][row] != -1) {
                        // Anchor 3 centres the stone on its cell, shifted one pixel right and
                        // down.
                        graphics.drawImage(this.stoneImages[this.board[col][row] == main.engine.player.id ? 0 : 1], col * cellSize + cellSize / 2 + 1, row * cellSize + cellSize / 2 + 1, 3);
                    }
                }
                graphics.setColor(12573412);
            }
            graphics.setColor(6250078);
            // The cursor blinks, shown 5 frames of every 10, only while the local player is to
            // move.
            if(this.currentPlayerId != main.engine.player.id || main.canvas.frameCounter % 10 < 5) {
                graphics.drawRect(this.cursorX * cellSize, this.cursorY * cellSize, cellSize, cellSize);
                graphics.drawRect(this.cursorX * cellSize + 1, this.cursorY * cellSize + 1, cellSize - 2, cellSize - 2);
            }
            graphics.translate(-graphics.getTranslateX(), -graphics.getTranslateY());
            graphics.setClip(0, 0, main.canvas.width, main.canvas.height);
            graphics.setColor(3114306);
            graphics.drawRect(this.viewX, this.viewY, this.viewWidth, this.viewHeight);
            graphics.setColor(4365910);
            graphics.drawRect(this.viewX - 1, this.viewY - 1, this.viewWidth + 2, this.viewHeight + 2);
            this.paintPlayers(graphics);
        } else {
            main.canvas.hud.draw(graphics);
            this.paintSeats(graphics);
            this.paintInfo(graphics);
        }
        GameTable.paintOverlays(graphics);
    }

    /**
     * Applies a move given from outside; coordinates off the board are ignored.
     */
    public final void onEvent(int value, byte x, byte y, int playerId) {
        if(x < 0 || x >= this.board.length || y < 0 || y >= this.board[x].length) {
            return;
        }
        this.cursorX = x;
        this.cursorY = y;
        // Restarts the turn deadline from the stored per-move seconds.
        GameTable.startTime = System.currentTimeMillis() + (long) (GameTable.tick * 1000);
        this.board[x][y] = value;
        this.currentPlayerId = playerId;
        // The result is not used; the call records any winning line for drawing and shows the rule
        // bubbles.
        this.checkWin(x, y);
        this.centerOnCursor();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("wp");
    }

    public static void staticSuperCleaningRoutine() {
        instance = null;
        cellSize = 0;
    }
}
