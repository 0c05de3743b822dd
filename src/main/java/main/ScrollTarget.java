package main;

/**
 * What the camera scrollers (BS CameraScroller, BC ScrollController) report to: the cell index they moved the
 * cursor to (setIndex ≡ scrollTo, animated or not) and whether a drag is in progress. Screens read index/dragging.
 */
public class ScrollTarget {
    public int index;
    public boolean animate, dragging;

    public void setIndex(int i, boolean animated) {
        index = i;
        animate = animated;
    }

    public void scrollTo(int i, boolean animated) {
        setIndex(i, animated);
    }

    public void setDragging(boolean d) {
        dragging = d;
    }
}
