/*
 * MapSprite that carries a text string and a horizontal scroll position. The constructors set the
 * text plus either a scroll limit or an x/y position, and scroll advances scrollPos by step on
 * each call.
 */
package unnamed;

import calrarel.CalraRel;

public final class ScrollingText extends MapSprite {

    static {
        CalraRel.classLoaded("nd");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("nd");
    }

    public static void staticSuperCleaningRoutine() {
    }

    public ScrollingText() {
        step = 1;
        scrollPos = 0;
        offset = 0;
    }

    public ScrollingText(String s, int i) {
        step = 1;
        scrollPos = 0;
        offset = 0;
        text = s;
        // Only this constructor sets maxValue; elsewhere it stays 0, and scroll then wraps as soon
        // as scrollPos exceeds -i.
        maxValue = i;
    }

    public ScrollingText(int i, int j, String s) {
        step = 1;
        scrollPos = 0;
        offset = 0;
        posX = i;
        posY = j;
        text = s;
    }

    // wraps back to just before the start once the text has scrolled past the visible width
    public final void scroll(int i) {
        scrollPos += step;
        // With maxValue 200 and width 120, scrollPos wraps once it passes 80 and restarts at -20.
        if (scrollPos > maxValue - i) {
            scrollPos = -20;
        }
    }

    public String text;
    public String hint;
    public int maxValue;
    /**
     * Every constructor sets step to 1, and nothing here changes it.
     */
    private int step;
    public int scrollPos;
    public int offset;
}
