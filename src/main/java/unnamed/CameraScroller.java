/*
 * Keeps a cursor index over a grid of cells and the scroll offsets that keep that cell in view.
 * configure derives the grid shape and scroll limits from pixel sizes. update then moves the
 * cursor with four direction keys or a touch drag, reports each choice to main.engine.scroller,
 * and recenters through applyScroll after key moves. The four offsets are static, so all instances
 * share them, and configure, reset and staticSuperCleaningRoutine zero them for every instance.
 */
package unnamed;

import calrarel.CalraRel;

public final class CameraScroller {

    static {
        CalraRel.classLoaded("qu");
    }

    public CameraScroller() {
        dirty = false;
        dragging = false;
        dragPending = false;
    }

    /**
     * drawX and drawY are the offsets used for drawing. During a drag, scrollX and scrollY may
     * pass the limits while the draw offsets keep their last in-range value.
     */
    public static int drawX = 0;
    public static int scrollX = 0;
    public static int drawY = 0;
    public static int scrollY = 0;
    public boolean dirty;
    public int viewWidth;
    public int viewHeight;
    public int cursorIndex;
    public int tileCount;
    public int maxScrollX;
    public int startY;
    /** ParentScreen's name of startY (the top of the view); set with it in configure. */
    public int top;
    public int maxScrollY;
    private int index;
    private int originX;
    private int viewWidthPx;
    private int viewHeightPx;
    private int tileWidth;
    private int tileHeight;
    private int mapHeight;
    private int columnCount;
    private int stepSize;
    private int frameCount;
    private long dragStartTime;
    private boolean moved;
    private int dragStartScrollX = 0;
    private int dragStartScrollY = 0;
    private boolean dragging = false;
    private boolean dragPending = false;

    public final void configure(int originX, int startY, int tileWidth, int tileHeight, int mapHeight,
            int totalHeight, int viewHeightPx, int viewWidthPx, int frameCount) {
        this.originX = originX;
        this.startY = this.top = startY;
        // Example: totalHeight 400 and tileHeight 40 give columnCount 10; mapHeight 120 and
        // tileWidth 40 give stepSize 3. Index 7 then sits at 7/3 = 2 along x and 7%3 = 1 along y.
        // stepSize must not be 0, or applyScroll throws ArithmeticException.
        columnCount = totalHeight / tileHeight;
        stepSize = mapHeight / tileWidth;
        this.frameCount = frameCount;
        this.tileWidth = tileWidth;
        this.tileHeight = tileHeight;
        this.mapHeight = mapHeight;
        this.viewWidthPx = viewWidthPx;
        this.viewHeightPx = viewHeightPx;
        index = 0;
        scrollX = 0;
        drawX = 0;
        // Each limit is the content size minus the view size, floored at 0 when the content fits;
        // totalHeight 400 with viewWidthPx 100 gives maxScrollX 300.
        maxScrollX = totalHeight - this.viewWidthPx;
        if (maxScrollX < 0) {
            maxScrollX = 0;
        }
        scrollY = 0;
        drawY = 0;
        maxScrollY = mapHeight - this.viewHeightPx;
        if (maxScrollY < 0) {
            maxScrollY = 0;
        }
        dirty = true;
    }

    public final void setIndex(int i) {
        index = i;
        applyScroll();
    }

    /** Other names of configure / setIndex at the call sites (twin ScrollController: init, setFrame). */
    public final void setup(int originX, int startY, int tileWidth, int tileHeight, int mapHeight,
            int totalHeight, int viewHeightPx, int viewWidthPx, int frameCount) {
        configure(originX, startY, tileWidth, tileHeight, mapHeight, totalHeight, viewHeightPx, viewWidthPx, frameCount);
    }

    public final void select(int i) {
        setIndex(i);
    }

    /** Cursor on a cell, view back at the top-left (before the screen lays the grid out again). */
    public final void reset(int i) {
        index = i;
        scrollX = drawX = scrollY = drawY = 0;
    }

    public final void update() {
        int drag_dx;
        int drag_dy;
        // No keys or touches are consumed while input is locked or a dialog is open.
        if (main.engine.input.locked || main.engine.activeDialog != null) {
            return;
        }
        moved = false;

        // Keys 8 and 2 jump a whole stepSize and keys 6 and 4 step by one. Each wraps to 0 or
        // frameCount-1 at the ends, and only the first pressed key in this order counts.
        if (main.engine.keys[8]) {
            index += stepSize;
            if (index >= frameCount) {
                index = 0;
            }
        } else if (main.engine.keys[2]) {
            index -= stepSize;
            if (index < 0) {
                index = frameCount - 1;
            }
        } else if (main.engine.keys[6]) {
            index++;
            if (index >= frameCount) {
                index = 0;
            }
        } else if (main.engine.keys[4]) {
            index--;
            if (index < 0) {
                index = frameCount - 1;
            }
        }

        // All four key flags are cleared after a move, so a flag that is still set does not move
        // the cursor again next frame.
        if (main.engine.keys[4] || main.engine.keys[6] || main.engine.keys[8] || main.engine.keys[2]) {
            moved = true;
            main.engine.scroller.setIndex(index, true);
            main.engine.keys[4] = false;
            main.engine.keys[6] = false;
            main.engine.keys[8] = false;
            main.engine.keys[2] = false;
        }

        if (main.engine.touchActive) {
            // Vertical touch travel feeds the x offset and horizontal travel feeds the y offset,
            // matching how applyScroll lays index/stepSize along x.
            drag_dx = main.engine.touchY - main.engine.touchStartY;
            drag_dy = main.engine.touchX - main.engine.touchStartX;
            if (main.engine.touchDown) {
                if (main.engine.pressPending
                        && main.engine.hitTest(originX, startY, mapHeight, viewWidthPx)) {
                    main.engine.pressPending = false;
                    // Times are kept in 10 ms units, so 20 below means 200 ms.
                    dragStartTime = System.currentTimeMillis() / 10L;
                    dragStartScrollX = drawX;
                    dragStartScrollY = drawY;
                    dragging = true;
                }

                if (dragging) {
                    // During the first 200 ms the touched cell becomes the cursor. With scrollX 0,
                    // touchStartY - startY 85, tileHeight 40 and stepSize 3, the row part is
                    // 85/40*3 = 6; the touch x column is added, and the result is clamped to
                    // 0..columnCount*stepSize-1.
                    if (System.currentTimeMillis() / 10L - dragStartTime < 20L) {
                        index = (scrollX + main.engine.touchStartY - startY) / tileHeight * stepSize;
                        if (stepSize > 1) {
                            index += (scrollY + main.engine.touchStartX - originX) / tileWidth;
                        }

                        if (index < 0) {
                            index = 0;
                        }

                        if (index >= columnCount * stepSize) {
                            index = columnCount * stepSize - 1;
                        }

                        dragPending = true;
                        main.engine.scroller.setIndex(index, false);
                    }

                    if (MathUtil.abs(drag_dx) < 20 * Scale.factor
                            && MathUtil.abs(drag_dy) < 20 * Scale.factor) {
                        // A small movement held between 100 and 200 ms clears the scroller's drag
                        // state, while moving past 20 pixels times Scale.factor sets it.
                        if (System.currentTimeMillis() / 10L - dragStartTime > 10L
                                && System.currentTimeMillis() / 10L - dragStartTime < 20L) {

                            main.engine.scroller.setDragging(false);
                        }
                    } else {
                        main.engine.scroller.setDragging(true);
                    }

                    scrollX = dragStartScrollX + drag_dx;
                    scrollY = dragStartScrollY + drag_dy;
                    // A drag may overshoot by 40 pixels on x and by 5 on y.
                    if (scrollX < -40) {
                        scrollX = -40;
                    } else if (scrollX > maxScrollX + 40) {
                        scrollX = maxScrollX + 40;
                    } else {
                        drawX = scrollX;
                    }

                    if (scrollY < -5) {
                        scrollY = -5;
                    } else if (scrollY > maxScrollY + 5) {
                        scrollY = maxScrollY + 5;
                    } else {
                        drawY = scrollY;
                    }
                }
            }

            if (main.engine.touchReleased && dragging) {
                dragging = false;
                if (MathUtil.abs(drag_dx) < 20 * Scale.factor
                        && MathUtil.abs(drag_dy) < 20 * Scale.factor) {
                    // A tap released within 100 ms is reported with false, even if the
                    // early-selection step had set dragPending.
                    if (System.currentTimeMillis() / 10L - dragStartTime <= 10L) {
                        dragPending = false;
                    }

                    main.engine.scroller.setIndex(index, dragPending);
                    main.engine.scroller.setDragging(false);
                    dragPending = false;
                }
            }
        }

        if (moved) {
            applyScroll();
        }
    }

    /**
     * Centers the cursor's cell. With index 7, stepSize 3, tileHeight 40 and viewWidthPx 100,
     * scrollX = 2*40 - 50 = 30, then it is clamped to 0..maxScrollX. drawX follows only on the
     * first column or past the last column, and drawY only when index % stepSize is 0.
     */
    private void applyScroll() {
        scrollX = index / stepSize * tileHeight - viewWidthPx / 2;
        if (scrollX < 0) {
            scrollX = 0;
        }

        if (scrollX > maxScrollX) {
            scrollX = maxScrollX;
        }

        if (index / stepSize > columnCount - 1 || index / stepSize == 0) {
            drawX = scrollX;
        }

        scrollY = index % stepSize * tileWidth - viewHeightPx / 2;
        if (scrollY < 0) {
            scrollY = 0;
        }

        if (scrollY > maxScrollY) {
            scrollY = maxScrollY;
        }

        if (index % stepSize > stepSize - 1 || index % stepSize == 0) {
            drawY = scrollY;
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("qu");
    }

    public static void staticSuperCleaningRoutine() {
        drawX = 0;
        scrollX = 0;
        drawY = 0;
        scrollY = 0;
    }
}
