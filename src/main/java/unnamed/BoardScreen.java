/*
 * Draws and drives a 9-by-10 board game on top of a Board model: it turns cursor and pointer input
 * into moves, slides moved pieces between cells, and tracks the turn through state. Local moves go
 * handleTap to Board.applyMove, with the board before the move copied into markers so the
 * animation and waiting frames can show it; moves from elsewhere enter through makeMove. paint
 * runs each frame, steps the animation, calls update (which can end the turn through finishTurn
 * and checkWin), then draws pieces and markers. Board cells are model indices, mirrored on screen
 * while the static flipped is set.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public final class BoardScreen {
    private Board board;
    /**
     * Static and shared by all instances: it mirrors model cells on screen and inverts the
     * side-to-move test in update. The constructor resets it.
     */
    public static boolean flipped = false;

    /**
     * Packed source and target of the last move, read with Board.fromOf and toOf. While it is
     * positive, paint marks both cells.
     */
    private int moveTarget;
    /**
     * Static. Until makeMove sets it, paint shows a local move frozen at its source cell instead
     * of animating it.
     */
    public static boolean moveDone = false;
	/**
	 * 0 as constructed, 1 after makeMove, 2 once finishTurn has run, 3 once checkWin finds an end.
	 * In state 2 paint draws the markers snapshot and taps are ignored.
	 */
	public volatile int state;
	
	private int cellSize;
	private int screenWidth;
	private int screenHeight;
	private int originX;
	private int originY;
	
	private SpriteSheet3 pieceSprites;
	private Image cursorImage;
	private Image moveImage;
	/**
	 * Model index of the picked piece; 0 means nothing is picked.
	 */
	private int selectedCell;
	/**
	 * Counts kind-1 marker draws to make the bounce.
	 */
	private short animFrame;
	/**
	 * Copy of board.cells taken before a local move and again in finishTurn. It is what paint
	 * shows while a move animates and during state 2.
	 */
	private byte[] markers;

	/**
	 * -1 in both means the current move's animation has not started.
	 */
	private int animX;
	private int animY;
	private boolean moving;
	/**
	 * 6, 4 or 2 after a local move (win, capture, plain) and -999 when there is none. While it
	 * holds one of these, finishTurn runs on the frame after the animation ends.
	 */
	private int pendingMode;
	public static boolean gameOver = false;
	private int cursorCol;
	private int cursorRow;
	/**
	 * Pieces and markers are drawn this many pixels lower, and pointer mapping subtracts it.
	 */
	private int yOffset = 7;
	private int boardWidth;
	private int boardHeight;
	private int drawX;
	private int drawY;
	/**
	 * Length of the corner tick arms drawn at the marked intersections.
	 */
	private int cornerSize;
	private int sizeAdjust = 0;

	/**
	 * After a successful local move, holds its source and target cells as two bytes; it is null
	 * after a refused attempt.
	 */
	public byte[] saveBuffer = null;

	static {
		CalraRel.classLoaded("bfu");
		flipped = false;
	}
	
	public BoardScreen() {
		// -999 marks no pending follow-up.
		this.pendingMode = -999;
		this.moving = false;
		// The static flags are reset here through this, so a new board clears the previous game's
		// flags.
		this.moveDone = false;
		this.flipped = false;
		this.gameOver = false;
		this.animY = -1;
		this.animX = -1;
		this.cursorCol = 0;
		// The cursor starts at column 0, row 9, the bottom-left intersection on screen.
		this.cursorRow = 9;
		this.markers = new byte[256];
		this.animFrame = 0;
		this.board = new Board();
		this.state = 0;
        this.board.setup(Board.sides[0]);
        
        // Every image load sits between open and release; layout opens the same file again for its
        // own loads.
        ResourceLoader.open("/img.av");
        this.moveImage = ResourceLoader.loadImage("p");
        ResourceLoader.release();
        
        this.layout();
	}
	
	public final void layout() {
		ResourceLoader.open("/img.av");
		
		this.screenWidth = main.instance.width;
		// 30 pixels beyond extraHeight are kept free. A 240x320 screen with extraHeight 30 leaves
		// 260, so cellSize = min(240/9, 260/10) = 26.
		this.screenHeight = main.instance.height - BaseScreen.extraHeight - 30;
		this.cellSize = Math.min(this.screenWidth / 9, this.screenHeight / 10);
		
		int scale = 0;
		int spriteSize;
		
		// Large cells snap to 26 per scale factor and use 22-pixel sprites. Otherwise cells become
		// 13 at factor 1 (at other factors they keep the computed size) and sprites are 12. At
		// factor 2 the sprite size and scale are then overridden.
		if (this.cellSize >= 26 * Scale.factor) {
			scale = 1;
			this.cellSize = 26 * Scale.factor;
			spriteSize = 22;
			this.cornerSize = 6;
			this.sizeAdjust = 2;
		} else {
			this.cornerSize = 4;
			scale = 3;
			if (Scale.factor == 1) {
				this.cellSize = 13;
			}
			spriteSize = 12;
			this.sizeAdjust = 0;
		}
		
		if (Scale.factor == 2) {
			spriteSize = 20;
			scale = 1;
		}
		
        // Eight cell gaps across and nine down, plus an 8-pixel border: cellSize 26 gives 216 by
        // 242.
        this.boardWidth = (this.cellSize << 3) + 8;
        this.boardHeight = this.cellSize * 9 + 8;
        this.pieceSprites = SpriteSheet3.load("p" + scale, spriteSize * Scale.factor, spriteSize * Scale.factor);
        this.cursorImage = ResourceLoader.loadImage("s" + scale);
        ResourceLoader.release();
        int w = this.cellSize * 9;
        int h = this.cellSize * 10;
        // The origin centres a 9-by-10-cell area, and pieces are drawn at cell centres, so line
        // intersections fall half a cell in from the origin.
        this.originX = (this.screenWidth - w) / 2;
        this.originY = (this.screenHeight - h) / 2;
        // paintFrame puts the first lines at drawX+3 and drawY+3. That is the first cell centre
        // across, and 6 pixels below it down, near the yOffset-shifted pieces.
        this.drawX = this.originX + this.cellSize / 2 - 3;
        this.drawY = this.originY + this.cellSize / 2 + 3;
	}
	
	public final void update() {
        // Ends the turn on its own while state is 0 and the side to move differs from the one
        // flipped selects: turn 0 with flipped set, or any other turn without it.
        if (this.state == 0 && (this.board.turn == 0 ? flipped : !flipped)) {
            this.finishTurn();
        }
    }
	
	public final void paint(Graphics g) {

		// While a move is in progress, one of two branches runs. The first returns on every frame;
		// the second returns until the piece arrives.
		if (this.moving) {
			// Before makeMove has ever set moveDone, the board is drawn from the markers snapshot
			// with the moved piece still at its source, without animation, and the frame ends
			// here.
			if (!moveDone) {
				int from = Board.fromOf(moveTarget);
				int cell = (flipped) ? Board.mirror(from) : from;
				int x = originX + (Board.colOf(cell) - 3) * cellSize + this.cellSize / 2;
                int y = originY + (Board.rowOf(cell) - 3) * cellSize + this.cellSize / 2;
                for (int j = 0; j < 256; ++j) {
					if (Board.isValidCell(j)) {
						if (j != from) {
							byte piece = markers[j];
							// Codes 9-15 map to sprite frames 0-6 and codes above 16 to frames
							// from 7 up (17 gives 7); other positive codes are not drawn.
							if (piece > 0) {
								if (piece > 8 && piece < 16)
									this.drawPiece(piece - 9, j, g);
								if (piece > 16)
									this.drawPiece(piece - 10, j, g);
							}
						}
					}
				}
                // The same mapping for the moving piece, except that codes outside both ranges
                // pass through unchanged.
                int piece = markers[from];
                if (piece > 0) {
                    if (piece > 8) {
                        if (piece < 16)
                            piece -= 9;
                    }
                    if (piece > 16)
                        piece -= 10;
                }
                pieceSprites.drawFrame(piece, x + 1, y + 1 + this.yOffset, 0, 3, g);
                return;
            } else {
                int src = Board.fromOf(moveTarget);
                int dest = Board.toOf(moveTarget);
                int srcCell = (flipped) ? Board.mirror(src) : src;
    			int srcX = originX + (Board.colOf(srcCell) - 3) * this.cellSize;
    			int srcY = originY + (Board.rowOf(srcCell) - 3) * this.cellSize;
    			int destCell = (flipped) ? Board.mirror(dest) : dest;
    			int destX = originX + (Board.colOf(destCell) - 3) * this.cellSize;
    			int destY = originY + (Board.rowOf(destCell) - 3) * this.cellSize;
                // The animation starts at the source cell's corner the first time this branch runs
                // for a move.
                if (this.animX == -1) {
                    this.animX = srcX;
                    this.animY = srcY;
                }
                // The step pattern is chosen from the piece now at the target in the updated
                // board. Both code ranges reduce to types 0-6, so 9 and 17 both give 0.
                int pieceType = this.board.cells[dest];
                if (pieceType > 8) {
                    if (pieceType < 16) {
                        pieceType -= 9;
                    }
                }
                if (pieceType > 16) {
                    pieceType -= 17;
                }
                // Each frame moves a quarter cell per axis and snaps to the target once the next
                // step would reach it. With cellSize 26 the step is 6, so a one-cell move goes 6,
                // 12, 18, 24, then 26: five frames.
                int step = this.cellSize / 4;
                switch (pieceType) {
                    case 0:
                    case 1:
                    case 2:
                    case 4:
                    case 5:
                    case 6: {
                        if (srcX < destX) {
                            if (this.animX + step < destX) {
                                this.animX += step;
                            }
                            else {
                                this.animX = destX;
                            }
                        }
                        else if (srcX > destX) {
                            if (this.animX - step > destX) {
                                this.animX -= step;
                            }
                            else {
                                this.animX = destX;
                            }
                        }
                        if (srcY < destY) {
                            if (this.animY + step < destY) {
                                this.animY += step;
                            }
                            else {
                                this.animY = destY;
                            }
                            break;
                        }
                        if (srcY > destY) {
                            if (this.animY - step > destY) {
                                this.animY -= step;
                            }
                            else {
                                this.animY = destY;
                            }
                            break;
                        }
                        break;
                    }
                    // When the two distances are equal, the second branch runs, so X gets the
                    // doubled step.
                    case 3: {
                    	// moves twice as fast along the longer axis
                    	if (Math.abs(destX - srcX) < Math.abs(destY - srcY)) {
                    		if (srcX < destX) {
                                if (this.animX + step < destX) {
                                    this.animX += step;
                                }
                                else {
                                    this.animX = destX;
                                }
                            }
                            else if (srcX > destX) {
                                if (this.animX - step > destX) {
                                    this.animX -= step;
                                }
                                else {
                                    this.animX = destX;
                                }
                            }
                            if (srcY < destY) {
                                if (this.animY + step < destY) {
                                    this.animY += step * 2;
                                }
                                else {
                                    this.animY = destY;
                                }
                                break;
                            }
                            if (srcY > destY) {
                                if (this.animY - step > destY) {
                                    this.animY -= step * 2;
                                }
                                else {
                                    this.animY = destY;
                                }
                                break;
                            }
                            break;
                    	} else {
                    		if (srcX < destX) {
                                if (this.animX + step < destX) {
                                    this.animX += step * 2;
                                }
                                else {
                                    this.animX = destX;
                                }
                            }
                            else if (srcX > destX) {
                                if (this.animX - step > destX) {
                                    this.animX -= step * 2;
                                }
                                else {
                                    this.animX = destX;
                                }
                            }
                            if (srcY < destY) {
                                if (this.animY + step < destY) {
                                    this.animY += step;
                                }
                                else {
                                    this.animY = destY;
                                }
                                break;
                            }
                            if (srcY > destY) {
                                if (this.animY - step > destY) {
                                    this.animY -= step;
                                }
                                else {
                                    this.animY = destY;
                                }
                                break;
                            }
                    	}
                    	break;
                    }
                }
				// Everything else comes from the snapshot, so a captured piece stays visible at
				// the target until the mover arrives.
				for (int k = 0; k < 256; ++k) {
					if (Board.isValidCell(k)) {
						if (k != src) {
							byte piece = this.markers[k];
							if (piece > 0) {
								if (piece > 8 && piece < 16)
									this.drawPiece(piece - 9, k, g);
								if (piece > 16)
									this.drawPiece(piece - 10, k, g);
							}
						}
					}
				}
				int n = this.markers[src];
				if (n > 0) {
                    if (n > 8) {
                        if (n < 16)
                            n -= 9;
                    }
                    if (n > 16)
                        n -= 10;
                }
				this.pieceSprites.drawFrame(n, this.animX + 1, this.animY + 1 + this.yOffset, 0, g);
				// The cursor image is drawn over the moving piece.
				g.drawImage(this.cursorImage, this.animX + 1, this.animY + 1 + this.yOffset, 0);
                boolean arrived = false;
                // On arrival, local-move modes 2, 4 and 6 are kept for the next frame and any
                // other value is cleared. The animation is then reset, and this frame goes on to a
                // full redraw.
                if (this.animX == destX && this.animY == destY) {
                    if (this.pendingMode != 2 && this.pendingMode != 4 && this.pendingMode != 6) {
                        this.pendingMode = -999;
                    }
                    this.animX = -1;
                    this.animY = -1;
                    this.moving = false;
                    arrived = true;
                }
                if (!arrived) {
                	return;
                }
            }
		}
		else if (this.pendingMode == 2 || this.pendingMode == 4 || this.pendingMode == 6) {
			// The frame after a local move finishes animating ends the turn.
			this.finishTurn();
            this.pendingMode = -999;
		}
		// update can also end the turn, so state is settled before the board source is picked
		// below.
		this.update();
		
		for (int j = 0; j < 256; ++j) {
			if (Board.isValidCell(j)) {
				byte piece;
				// In state 2 the snapshot from finishTurn is drawn; otherwise the live board is
				// drawn.
				if (state != 2) {
					piece = this.board.cells[j];
				} else {
					piece = this.markers[j];
				}
				if (piece > 0) {
					if (piece > 8 && piece < 16)
						this.drawPiece(piece - 9, j, g);
					if (piece > 16)
						this.drawPiece(piece - 10, j, g);
				}
			}
		}
		
		int moveFrom = 0;
		int moveTo = 0;
		// The last move's source gets a filled square and its target an outline. When there is no
		// last move, a selection gets the outline.
		if (this.moveTarget > 0) {
            moveFrom = Board.fromOf(this.moveTarget);
            moveTo = Board.toOf(this.moveTarget);
            this.drawMarker(g, (short)3, moveFrom);
			this.drawMarker(g, (short)2, moveTo);
		}
		else if (this.selectedCell > 0) {
			this.drawMarker(g, (short)2, this.selectedCell);
		}
		// The cursor is kept in screen columns and rows. Converting to a model cell and mirroring
		// here is undone by drawMarker's own mirror, so the marker lands where the cursor is
		// shown, while the comparisons and the piece test below use the model cell.
		int cursorCell = Board.cellIndex(this.cursorCol + 3, this.cursorRow + 3);
		if (flipped) {
			cursorCell = Board.mirror(cursorCell);
		}
		// Over an already marked cell, the cursor uses the still marker.
		if (cursorCell == moveFrom || cursorCell == moveTo || cursorCell == this.selectedCell) {
			this.drawMarker(g, (short)0, cursorCell);
			return;
		}
		// Otherwise the cursor bounces over cells whose code has the 8 bit set (codes 9-15) when
		// not flipped. When flipped, it bounces over cells without that bit, empty ones included.
		if (flipped) {
			if ((this.board.cells[cursorCell] & 0x8) != 0x0) {
				this.drawMarker(g, (short)0, cursorCell);
				return;
			}
			this.drawMarker(g, (short)1, cursorCell);
			return;
		}
		else {
			if ((this.board.cells[cursorCell] & 0x8) == 0x0) {
				this.drawMarker(g, (short)0, cursorCell);
				return;
			}
			this.drawMarker(g, (short)1, cursorCell);
			return;
		}
	}

    public final void paintFrame(Graphics g) {
        // translate is relative, so this undoes any translation left on g and drawing uses screen
        // coordinates.
        g.translate(-g.getTranslateX(), -g.getTranslateY());
        // Two passes draw every line twice: pass 1 one pixel right and down in one colour, then
        // pass 0 in the other colour. i also picks the half of the board for the ticks, dot and
        // diagonals below: 0 is the upper half and 1 the lower.
        for (int i = 1; i >= 0; --i) {
        	boolean b = false;
        	if(i == 0) {
        		g.setColor(6629892);
        		b = true;
        	} else g.setColor(13399567);
            g.drawRect(this.drawX + i, this.drawY + i, this.boardWidth - this.sizeAdjust, this.boardHeight - this.sizeAdjust);
            g.drawRect(this.drawX + 1 + i, this.drawY + 1 + i, this.boardWidth - 1 - this.sizeAdjust - (b ? 1: 0), this.boardHeight - 1 - this.sizeAdjust - (b ? 1 : 0));
            // Single segments at columns 0 and 8 across the gap between rows 4 and 5, where the
            // inner vertical lines stop.
            g.fillRect(this.drawX + 3 + i, this.drawY + 3 + this.cellSize * 4, 1, this.cellSize);
            g.fillRect(this.drawX + 3 + i + this.cellSize * 8, this.drawY + 3 + this.cellSize * 4, 1, this.cellSize);
            // Each half, j = 0 from row 0 and j = 1 from row 5, gets nine verticals four cells
            // long and five horizontals.
            for (int j = 0; j < 2; ++j) {
                for (int k = 0; k < 9; ++k) {
                	g.fillRect(this.drawX + 3 + i + k * this.cellSize, this.drawY + 3 + i + j * 5 * this.cellSize, 1, this.cellSize << 2);
                }
                for (int l = 0; l < 5; ++l) {
                	g.fillRect(this.drawX + 3 + i, this.drawY + 3 + i + l * this.cellSize + j * 5 * this.cellSize, this.boardWidth - 5 - sizeAdjust, 1);
                }
            }
            // Clipping to inside the outer lines cuts the ticks at columns 0 and 8 down to their
            // inner side.
            g.setClip(this.drawX + 3, 0, this.boardWidth - 6, this.boardHeight);
            // Ticks at columns 0, 2, 4, 6 and 8, on row 3 in pass 0 or row 6 in pass 1.
            for (int i2 = 0; i2 < 5; ++i2) {
                this.drawCorners(g, this.drawX + 3 + (i2 << 1) * this.cellSize, this.drawY + 3 + this.cellSize * 3 + i * 3 * this.cellSize);
            }
            // drawCorners leaves the colour of its last pass set, so the dot and diagonals that
            // follow use that colour in both passes.
            g.setClip(0, 0, main.instance.width, main.instance.height);
            // A 3-pixel dot at column 4, on row 1 or row 8, where the diagonals cross.
            g.fillRect(this.drawX + 2 + this.cellSize * 4, this.drawY + 2 + this.cellSize + i * 7 * this.cellSize, 3, 3);
            // Crossed diagonals over columns 3-5, on rows 0-2 or rows 7-9.
            g.drawLine(this.drawX + 3 + this.cellSize * 3, this.drawY + 3 + i * 7 * this.cellSize, this.drawX + 3 + this.cellSize * 5, this.drawY + 3 + this.cellSize * 2 + i * 7 * this.cellSize);
            g.drawLine(this.drawX + 3 + this.cellSize * 3, this.drawY + 3 + this.cellSize * 2 + i * 7 * this.cellSize, this.drawX + 3 + this.cellSize * 5, this.drawY + 3 + i * 7 * this.cellSize);
            // Ticks at columns 1 and 7, on row 2 or row 7.
            this.drawCorners(g, this.drawX + 3 + this.cellSize, this.drawY + 3 + (this.cellSize << 1) + i * 5 * this.cellSize);
            this.drawCorners(g, this.drawX + 3 + this.cellSize + 6 * this.cellSize, this.drawY + 3 + (this.cellSize << 1) + i * 5 * this.cellSize);
        }
    }
    
    /**
     * Draws four L-shaped brackets around the point (x, y). Each arm is cornerSize long and starts
     * 2 pixels from the point, using the same two offset colour passes as paintFrame.
     */
    private void drawCorners(Graphics g, int x, int y) {
        for (int i = 1; i >= 0; --i) {
        	if(i == 0) {
        		g.setColor(6629892);
        	} 
        	else g.setColor(13399567);
            for (int j = 0; j < 2; ++j) {
                for (int k = 0; k < 2; ++k) {
                    g.fillRect(x - 1 - this.cornerSize + i + j * (this.cornerSize + 3), y - 2 + i + (k << 2), this.cornerSize, 1);
                    g.fillRect(x - 2 + i + (j << 2), y - 1 - this.cornerSize + i + k * (this.cornerSize + 3), 1, this.cornerSize);
                }
            }
        }
    }
	
	/**
	 * Turns the cursor into a model cell, then either selects a piece there or tries to move the
	 * selected piece to it.
	 */
	private void handleTap() {
        int b = Board.cellIndex(this.cursorCol + 3, this.cursorRow + 3);
        if (flipped) {
            b = Board.mirror(b);
        }
        // A cell holding a piece of the side to move picks that piece and clears the last-move
        // highlight; picking another such piece just replaces the selection.
        if ((this.board.cells[b] & Board.turnMask(this.board.turn)) != 0x0) {
            this.moveTarget = 0;
            this.selectedCell = b;
        } else {
            boolean b2 = false;
            // The attempted source and target are recorded before legality is known. The buffer is
            // dropped again below if no move happens.
            saveBuffer = new byte[2];
            saveBuffer[0] = (byte)this.selectedCell;
            saveBuffer[1] = (byte)b;
            if (this.selectedCell > 0) {
                int move = Board.moveCode(this.selectedCell, b);
                if(this.board.isLegal(move)) {
                	// The target's code is read before applyMove overwrites it, to tell whether
                	// the move captures.
                	byte captured = this.board.cells[Board.toOf(move)];
            		byte pendingMode;
            		// The pre-move board goes into markers for the animation in paint.
            		System.arraycopy(this.board.cells, 0, this.markers, 0, 256);
            		if (this.board.applyMove(move)) {
            			if (captured > 0) {
            				this.board.removeCaptured();
            			}
            			this.moving = true;
            			// The win test comes first, so a winning capture gets 6, not 4.
            			if (this.board.hasWon()) {
            				pendingMode = 6;
            			} else if (captured > 0) {
            				pendingMode = 4;
            			} else {
            				pendingMode = 2;
            			}
            			this.pendingMode = pendingMode;
            			if (pendingMode == 6) {
            				GameTable.showBubble("Chiếu tướng", 65, -1);
            			}
            			// Clearing the selection and setting moveTarget make paint mark the move's
            			// two cells instead of the selection.
            			this.selectedCell = 0;
            			this.moveTarget = move;
            			b2 = true;
            		} else {
            			GameTable.showBubble("Nước này không đi được", 65, -1);
            		}
                }
            }
            // No selection, an illegal move or a refused applyMove all end here: the bubble is
            // shown and saveBuffer is cleared.
            if (!b2) {
            	GameTable.showBubble("Nước này không đi được", 65, -1);
            	this.saveBuffer = null;
            }
        }
    }
	
	/**
	 * Draws one of four markers at a model cell: 0 a still image near the cell centre, 1 that
	 * image bouncing, 2 a double outline of the cell, 3 a filled square half a cell wide in the
	 * cell's middle.
	 */
	private void drawMarker(final Graphics g, final short n, final int index) {
        int cell = index;
        if (flipped) {
            cell = Board.mirror(cell);
        }
        final int x = this.originX + (Board.colOf(cell) - 3) * this.cellSize;
        final int y = this.originY + (Board.rowOf(cell) - 3) * this.cellSize;
        switch (n) {
            case 0:
                // In MIDP Graphics, anchor 20 is TOP|LEFT, so the image's top-left corner is
                // placed 3 pixels left of the cell centre.
                g.drawImage(this.moveImage, x + this.cellSize / 2 - 3, y + this.cellSize / 2 + this.yOffset, 20);
                break;
            case 1:
                // bouncing marker
                this.animFrame = (short)((this.animFrame + 1) % 6);
                if (this.animFrame < 3) {
                    g.drawImage(this.moveImage, x + this.cellSize / 2 - 3, y + this.cellSize / 2 + this.yOffset, 20);
                    break;
                }
                g.drawImage(this.moveImage, x + this.cellSize / 2 - 3, y + this.cellSize / 2 + 3 + this.yOffset, 20);
                break;
            case 2:
                g.setColor(14811136);
                g.drawRect(x, y + this.yOffset, this.cellSize, this.cellSize);
                g.drawRect(x + 1, y + 1 + this.yOffset, this.cellSize - 2, this.cellSize - 2);
                break;
            case 3:
                g.setColor(6629892);
                g.fillRect(x + this.cellSize / 4, y + this.cellSize / 4 + this.yOffset, this.cellSize / 2, this.cellSize / 2);
        }
    }
	
	 /**
	  * Draws a sprite frame centred on a model cell, mirrored when flipped and shifted down by
	  * yOffset.
	  */
	 private void drawPiece(final int frame, int cell, final Graphics g) {
	        if (flipped) {
	            cell = Board.mirror(cell);
	        }
	        final int x = this.originX + (Board.colOf(cell) - 3) * this.cellSize + this.cellSize / 2;
	        final int y = this.originY + (Board.rowOf(cell) - 3) * this.cellSize + this.cellSize / 2;
	        // At cellSize 18 the one-pixel nudge right and down is left out.
	        if (this.cellSize == 18) {
		        this.pieceSprites.drawFrame(frame, x, y + this.yOffset, 0, 3, g);
		        return;
			}
	        this.pieceSprites.drawFrame(frame, x + 1, y + 1 + this.yOffset, 0, 3, g);
	    }
	
	/** BattleScreen's name of paintFrame: the board grid drawn once into the cached background. */
	public final void paintBoard(Graphics g) { this.paintFrame(g); }

	/**
	 * Checks in this order. If the board is over, gameOver is set. If checkLine(3) is positive,
	 * gameOver is set only when its score is below -9800. Reaching 100 moves ends the game without
	 * setting gameOver. Each end sets state 3 and returns true.
	 */
	public final boolean checkWin() {
        int n = -1;
        if (this.board.isOver()) {
            gameOver = true;
            this.state = 3;
            return true;
        }
        if ((n = this.board.checkLine(3)) > 0) {
            final int b = this.board.score(n);
            if (b < -9800) {
                gameOver = true;
            }
            this.state = 3;
            return true;
        }
        if (this.board.moveCount == 100) {
            this.state = 3;
            return true;
        }
        return false;
    }
    
    /**
     * Unless the game has ended, moves to state 2 and snapshots the board. paint then draws that
     * snapshot, and the next makeMove animates from it.
     */
    private void finishTurn() {
        if (this.checkWin()) {
            return;
        }
        this.state = 2;
        System.arraycopy(this.board.cells, 0, this.markers, 0, 256);
    }
	
	/**
	 * Applies a move that arrives from outside the local cursor. Cells may come as signed bytes:
	 * 200 stored in a byte reads -56, and adding 256 restores 200.
	 */
	public final void makeMove(int n, int n2) {
		if (n < 0) {
            n += 256;
        }
        if (n2 < 0) {
            n2 += 256;
        }
        if (this.pendingMode > 0) { // the answer came before the own move's animation ended: that move ends first, as in paint
            this.finishTurn();
            this.pendingMode = -999;
            this.animX = this.animY = -1; // its animation is cut short: the answer's starts at its own source
        }
        final byte b;
        // As in handleTap, the target's code is read before the move to detect a capture.
        final int moveCode = Board.moveCode(n, n2);
        b = this.board.cells[Board.toOf(moveCode)];
        this.board.applyMove(moveCode);
        if (b > 0) {
        	this.board.removeCaptured();
        }
        if (this.board.hasWon()) {
			GameTable.showBubble("Chiếu tướng", 65, -1);
		}
        // Setting moveTarget, moving and moveDone starts the animating branch of paint. markers
        // still hold the board as of the last finishTurn.
        this.moveTarget = moveCode;
        this.state = 1;
        if (this.state == 3) {
            this.animY = 0;
        }
        this.moving = true;
        this.moveDone = true;
	}
	
	public final void handleInput() {
        // No input is taken while a move animates.
        if (this.moving) {
            return;
        }
        int x2 = 0;
        int x3 = 0;
        // The select key taps at the cursor before this call's cursor movement is applied.
        if (this.state != 2 && main.instance.keys[5]) {
            this.handleTap();
        }
        if (main.instance.keys[2]) {
            x3 = -1;
        }
        if (main.instance.keys[8]) {
            x3 = 1;
        }
        if (main.instance.keys[4]) {
            x2 = -1;
        }
        if (main.instance.keys[6]) {
            x2 = 1;
        }
        // The cursor wraps around: column 0 moved left gives (0-1+9)%9 = 8, and rows wrap over 10
        // the same way.
        this.cursorCol = (this.cursorCol + x2 + 9) % 9;
        this.cursorRow = (this.cursorRow + x3 + 10) % 10;
        // Pointer input counts only when there is no drag target and the menu is not active.
        if (main.instance.pointerDown && main.instance.dragTarget == null && !main.instance.menu.isActive) {
            int n = 0;
            int n2 = 0;
            if (main.instance.width > 200) {
                n = 8;
                n2 = 8;
            } else {
                n = 4;
                n2 = 4;
            }
            final int n3 = this.cellSize;
            final int n4 = this.cellSize;
            // The hit area reaches half a cell beyond the grid on each side, plus a margin of 8 on
            // screens wider than 200 and 4 on others.
            if (main.instance.pointerInRect(this.originX - this.cellSize / 2,
            		this.originY + n2 + this.yOffset - this.cellSize / 2, this.boardWidth + n + this.cellSize, this.boardHeight + 10 + this.cellSize)) {
                // Division truncates toward zero, so a point up to half a cell left of originX
                // gives column 0 rather than -1; min keeps the far side at 8 and 9.
                this.cursorCol = Math.min(8, (main.instance.pointerX - this.originX) / n3);
                this.cursorRow = Math.min(9, (main.instance.pointerY - this.originY - this.yOffset) / n4); // the pieces are drawn yOffset lower
                // In state 2 a touch only moves the cursor.
                if (this.state != 2) {
                	this.handleTap();
                    GameTable.playItem.action.run();
                }
            }
        }
    }

	/**
	 * Runs the class-load hook again and resets flipped, as the static initialiser does.
	 */
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("bfu");
		flipped = false;
	}

	/**
	 * Resets the three static flags to false.
	 */
	public static void staticSuperCleaningRoutine() {
		flipped = false;
		moveDone = false;
		gameOver = false;
	}
}
