/*
 * Keeps a cursor over a grid of cells laid out column by column and scrolls the view to follow it,
 * using keys or touch. init records the geometry and scroll limits. update runs each frame: it
 * moves the cursor with key codes 2, 4, 6 and 8 (wrapping at the ends) or with a press and drag.
 * updateScrollOffsets then centres the view on the cursor's cell. The offsets are static, so all
 * instances share them, and mirror copies two of them into scrollY and targetY after each change.
 * Touch axes are swapped: pointer y moves shiftX and pointer x moves shiftY.
 */
package unnamed;

import main.Display;
import calrarel.CalraRel;

public class ScrollController {
    public int tileMapColumns;
    public int tileMapRows;
    private int pixelHeight;
    private int viewWidth;
    private int viewHeight;
    private int viewY;
    public int viewX;
    private int tileColumns;
    private int tileRows;
    private int frameCount;
    private int tileHeight;
    private int tileWidth;
    private int currentFrame;
    public int maxScrollY;
    public int maxScrollX;
    public int scrollStep;
    public int panOffset;
    /**
     * During a drag, clampedX follows shiftX only while the raw value lies within -40 to
     * maxScrollX+40, so it holds the last in-range value. clampedY works the same way with a
     * margin of 5.
     */
    public static int clampedX;
    public static int shiftX;
    public static int clampedY;
    public static int shiftY;
    /** FriendListScreen's names of the vertical offsets: drawn (clampedX) and target (shiftX); see mirror(). */
    public static int scrollY, targetY;
    /** Top of the view (RoomList's name of viewX, which holds the y origin). */
    public int originY;
    private long dragStartTime;
    public boolean initialized = false;
    private int dragOriginX = 0;
    private int dragOriginY = 0;
    private boolean dragging = false;
    private boolean scrolledDuringDrag = false;
    private boolean needsRedraw;

    static {
        CalraRel.classLoaded("qa");
    }

    /**
     * ct and fc are the cell height and width, mh and mw the content height and width, gs and tm
     * the view height and width, and bg the cell count. For example, mw 480 and fc 48 give 10
     * columns, and tm 240 gives maxScrollX 240. A content height smaller than ct makes tileRows 0,
     * and later divisions by tileRows then throw.
     */
    public final void init(int y, int x, int ct, int fc, int mh, int mw, int gs, int tm, int bg) {
        this.viewY = y;
        this.viewX = this.originY = x;
        this.tileColumns = mw / fc;
        this.tileRows = mh / ct;
        this.frameCount = bg;
        this.tileHeight = ct;
        this.tileWidth = fc;
        this.pixelHeight = mh;
        this.viewWidth = tm;
        this.viewHeight = gs;
        this.currentFrame = 0;
        shiftX = 0;
        clampedX = 0;
        this.maxScrollX = mw - this.viewWidth;
        if (this.maxScrollX < 0) {
            this.maxScrollX = 0;
        }

        shiftY = 0;
        clampedY = 0;
        this.maxScrollY = mh - this.viewHeight;
        if (this.maxScrollY < 0) {
            this.maxScrollY = 0;
        }

        this.initialized = true;
        mirror();
    }

    /** Other names of init(x, y, cellWidth, cellHeight, contentWidth, contentHeight, viewWidth, viewHeight, count). */
    public final void setLayout(int x, int y, int cw, int ch, int w, int h, int vw, int vh, int count) {
        init(x, y, cw, ch, w, h, vw, vh, count);
    }

    /**
     * configure and a are pass-throughs to init with the same argument order as setLayout.
     */
    public final void configure(int x, int y, int cw, int ch, int w, int h, int vw, int vh, int count) {
        init(x, y, cw, ch, w, h, vw, vh, count);
    }

    public final void a(int x, int y, int cw, int ch, int w, int h, int vw, int vh, int count) {
        init(x, y, cw, ch, w, h, vw, vh, count);
    }

    /** RoomList's name of setFrame: moves the cursor to a cell and scrolls it into view. */
    public final void setIndex(int frame) {
        setFrame(frame);
    }

    /** Cursor on a cell, view back at the top-left (before the screen lays the grid out again). */
    public final void reset(int frame) {
        this.currentFrame = frame;
        shiftX = clampedX = shiftY = clampedY = 0;
        mirror();
    }

    /**
     * Has to run after every change to clampedX or shiftX, or else scrollY and targetY lag behind.
     */
    private static void mirror() {
        scrollY = clampedX;
        targetY = shiftX;
    }

    public final void setFrame(int frame) {
        this.currentFrame = frame;
        this.updateScrollOffsets();
        mirror();
    }

    public final void update() {
        // Input is ignored while a transition runs or a menu is open, but mirror still runs at the
        // end.
        if (!Display.transitionState.active && Display.activeMenu == null) {
            this.needsRedraw = false;
            // Keys 8 and 2 jump a whole column of tileRows cells, and keys 6 and 4 move one cell.
            // Going past the end wraps to 0, and going below 0 wraps to the last cell; with
            // frameCount 10 and tileRows 2, frame 9 plus 2 gives 11, which becomes 0.
            if (Display.keys[8]) {
                this.currentFrame += this.tileRows;
                if (this.currentFrame >= this.frameCount) {
                    this.currentFrame = 0;
                }
            } else if (Display.keys[2]) {
                this.currentFrame -= this.tileRows;
                if (this.currentFrame < 0) {
                    this.currentFrame = this.frameCount - 1;
                }
            } else if (Display.keys[6]) {
                ++this.currentFrame;
                if (this.currentFrame >= this.frameCount) {
                    this.currentFrame = 0;
                }
            } else if (Display.keys[4]) {
                --this.currentFrame;
                if (this.currentFrame < 0) {
                    this.currentFrame = this.frameCount - 1;
                }
            }

            // The keys are cleared so that each press moves the cursor only once, and the list
            // scrolls with the flag set to true.
            if (Display.keys[4] || Display.keys[6] || Display.keys[8] || Display.keys[2]) {
                this.needsRedraw = true;
                Display.list.scrollTo(this.currentFrame, true);
                Display.keys[4] = false;
                Display.keys[6] = false;
                Display.keys[8] = false;
                Display.keys[2] = false;
            }

            if (Display.touching) {
                int dx = Display.pointerY - Display.pressY;
                int dy = Display.pointerX - Display.pressX;
                if (Display.touchHeld) {
                    // A drag starts only on the first tapped frame inside the view. That frame
                    // consumes the tap flag and records the current drawn offsets as the drag
                    // origin.
                    if (Display.tapped && Display.isInside(this.viewY, this.viewX, this.pixelHeight, this.viewWidth)) {
                        Display.tapped = false;
                        this.dragStartTime = System.currentTimeMillis() / 10L;
                        this.dragOriginX = clampedX;
                        this.dragOriginY = clampedY;
                        this.dragging = true;
                    }

                    if (this.dragging) {
                        // Within the first 200 ms the press selects the frame under the pointer.
                        if (System.currentTimeMillis() / 10L - this.dragStartTime < 20L) {
                            // For example, with tileWidth 48, tileRows 2, shiftX 0 and a press 100
                            // pixels into the view, the column is 2 and the frame is 4. A vertical
                            // position 60 pixels in adds row 1, giving frame 5, and the result is
                            // clamped to the grid.
                            this.currentFrame = (shiftX + Display.pressY - this.viewX) / this.tileWidth * this.tileRows;
                            if (this.tileRows > 1) {
                                this.currentFrame += (shiftY + Display.pressX - this.viewY) / this.tileHeight;
                            }

                            if (this.currentFrame < 0) {
                                this.currentFrame = 0;
                            }

                            if (this.currentFrame >= this.tileColumns * this.tileRows) {
                                this.currentFrame = this.tileColumns * this.tileRows - 1;
                            }

                            this.scrolledDuringDrag = true;
                            Display.list.scrollTo(this.currentFrame, false);
                        }

                        // Movement under 20 times Config.dragThreshold on both axes counts as a
                        // tap, and between 100 and 200 ms the list leaves drag mode. Larger
                        // movement switches the list into drag mode.
                        if (MathUtil2.absValue(dx) < 20 * Config.dragThreshold && MathUtil2.absValue(dy) < 20 * Config.dragThreshold) {
                            if (System.currentTimeMillis() / 10L - this.dragStartTime > 10L && System.currentTimeMillis() / 10L - this.dragStartTime < 20L) {
                                Display.list.setDragging(false);
                            }
                        } else {
                            Display.list.setDragging(true);
                        }

                        // Dragging may overshoot the scroll range slightly.
                        shiftX = this.dragOriginX + dx;
                        shiftY = this.dragOriginY + dy;
                        // shiftX is pinned at the overshoot margin, but clampedX is only updated
                        // on the in-range branch.
                        if (shiftX < -40) {
                            shiftX = -40;
                        } else if (shiftX > this.maxScrollX + 40) {
                            shiftX = this.maxScrollX + 40;
                        } else {
                            clampedX = shiftX;
                        }

                        if (shiftY < -5) {
                            shiftY = -5;
                        } else if (shiftY > this.maxScrollY + 5) {
                            shiftY = this.maxScrollY + 5;
                        } else {
                            clampedY = shiftY;
                        }
                    }
                }

                // On release after a near-still press, a press of 100 ms or less clears
                // scrolledDuringDrag. The final scrollTo then gets false for a quick tap, and true
                // if the cursor was set during the first 200 ms of a longer press.
                if (Display.released && this.dragging) {
                    this.dragging = false;
                    if (MathUtil2.absValue(dx) < 20 * Config.dragThreshold && MathUtil2.absValue(dy) < 20 * Config.dragThreshold) {
                        if (System.currentTimeMillis() / 10L - this.dragStartTime <= 10L) {
                            this.scrolledDuringDrag = false;
                        }

                        Display.list.scrollTo(this.currentFrame, this.scrolledDuringDrag);
                        Display.list.setDragging(false);
                        this.scrolledDuringDrag = false;
                    }
                }
            }

            // needsRedraw is set only by key moves, so a touch leaves the offsets where the drag
            // put them.
            if (this.needsRedraw) {
                this.updateScrollOffsets();
            }

        }
        mirror();
    }

    private void updateScrollOffsets() {
        // Centres the cursor's column: column times tileWidth minus half the view width, clamped
        // to the range 0 to maxScrollX. Frame 7 with tileRows 2, width 48 and view 240 gives 3
        // times 48 minus 120, which is 24. clampedX jumps to that value only for column 0 or past
        // the last column.
        shiftX = this.currentFrame / this.tileRows * this.tileWidth - this.viewWidth / 2;
        if (shiftX < 0) {
            shiftX = 0;
        }

        if (shiftX > this.maxScrollX) {
            shiftX = this.maxScrollX;
        }

        if (this.currentFrame / this.tileRows > this.tileColumns - 1 || this.currentFrame / this.tileRows == 0) {
            clampedX = shiftX;
        }

        shiftY = this.currentFrame % this.tileRows * this.tileHeight - this.viewHeight / 2;
        if (shiftY < 0) {
            shiftY = 0;
        }

        if (shiftY > this.maxScrollY) {
            shiftY = this.maxScrollY;
        }

        // A remainder never exceeds tileRows - 1, so clampedY takes the new target only when the
        // cursor is in row 0.
        if (this.currentFrame % this.tileRows > this.tileRows - 1 || this.currentFrame % this.tileRows == 0) {
            clampedY = shiftY;
        }

    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("qa");
    }

    /**
     * Clears all shared offsets and mirrors the cleared values.
     */
    public static void staticSuperCleaningRoutine() {
        clampedX = 0;
        shiftX = 0;
        clampedY = 0;
        shiftY = 0;
        mirror();
    }
}
