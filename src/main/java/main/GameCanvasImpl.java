package main;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * The one lcdui canvas of the program and its frame thread (about 20 frames a second): key and pointer events
 * go to the canvas state ({@link m}), each frame runs {@link m#step()} and paints {@link m#render}.
 */
public class GameCanvasImpl extends Canvas implements Runnable {
    volatile boolean running = true;

    public GameCanvasImpl() {
        setFullScreenMode(true);
    }

    public void run() {
        while (running) {
            long start = System.currentTimeMillis();
            try {
                if (isShown()) {
                    m.step();
                    repaint();
                    serviceRepaints();
                }
            } catch (Throwable t) {
                t.printStackTrace();
                m.endFrame(); // the frame's keys and taps are spent: an action that threw is not run again each frame
            }
            long wait = 50 - (System.currentTimeMillis() - start);
            try {
                Thread.sleep(wait > 5 ? wait : 5);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    protected void paint(Graphics g) {
        try {
            m.render(g);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /** Recomputes the metrics for the new size (screens call sizeChanged(0, 0) after a setting change). */
    public void sizeChanged(int w, int h) {
        m.layout(getWidth(), getHeight());
    }

    public void refresh() {
        repaint();
    }

    public void resetInput() {
        m.clearKeys();
    }

    protected void keyPressed(int keyCode) {
        m.keyEvent(keyCode, true);
    }

    protected void keyRepeated(int keyCode) {
        m.keyRepeat(keyCode);
    }

    protected void keyReleased(int keyCode) {
        m.keyEvent(keyCode, false);
    }

    protected void pointerPressed(int x, int y) {
        m.pointerEvent(x, y, 0);
    }

    protected void pointerDragged(int x, int y) {
        m.pointerEvent(x, y, 1);
    }

    protected void pointerReleased(int x, int y) {
        m.pointerEvent(x, y, 2);
    }
}
