package main;

/** A position/box the canvas publishes: soft-key bar tops (commandBars, softKeys, bars) and the version label. */
public class Rect {
    public int x, y, top, width, height, anchor;

    public Rect(int x, int y, int width, int height, int anchor) {
        this.x = x;
        this.y = this.top = y;
        this.width = width;
        this.height = height;
        this.anchor = anchor;
    }
}
