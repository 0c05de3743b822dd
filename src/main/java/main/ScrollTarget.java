package main;

import unnamed.BaseCanvas;
import unnamed.BaseScreen;
import unnamed.GameCanvas;

/**
 * What the camera scrollers (BS CameraScroller, BC ScrollController) report to: the current screen. The cell index
 * they moved the cursor to goes to the screen's setMode(index, activate) (ParentScreen, BanGridScreen, ShopDialog,
 * ItemGridScreen ...: a second tap on the selected cell activates it), and whether a drag is in progress goes to its
 * setActive (BS) / setAutoClose (BC) and to the "hide the selection box" flags the lists read while dragging.
 * The last values stay readable as index/dragging.
 */
public class ScrollTarget {
    public int index;
    public boolean animate, dragging;

    public void setIndex(int i, boolean animated) {
        index = i;
        animate = animated;
        BaseScreen s = CanvasState.currentScreen;
        if (s != null) {
            s.setMode(i, animated);
        }
    }

    public void scrollTo(int i, boolean animated) {
        setIndex(i, animated);
    }

    public void setDragging(boolean d) {
        dragging = d;
        BaseScreen s = CanvasState.currentScreen;
        if (s == null) {
            return;
        }
        s.hideSelection = s.menuOpen = d;
        if (s instanceof GameCanvas) {
            ((GameCanvas) s).selectionHidden = ((GameCanvas) s).hideCursor = d;
        }
        if (s instanceof BaseCanvas) {
            ((BaseCanvas) s).setAutoClose(d);
        } else {
            s.setActive(d);
        }
    }
}
