package main;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * The one lcdui canvas of the program and its frame thread (about 20 frames a second): key and pointer events
 * go to the canvas state ({@link CanvasState}), each frame runs {@link CanvasState#step()} and paints {@link CanvasState#render}.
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
                    CanvasState.step();
                    repaint();
                    serviceRepaints();
                }
            } catch (Throwable t) {
                t.printStackTrace();
                CanvasState.endFrame(); // the frame's keys and taps are spent: an action that threw is not run again each frame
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
            CanvasState.render(g);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /** Recomputes the metrics for the new size (screens call sizeChanged(0, 0) after a setting change). */
    public void sizeChanged(int w, int h) {
        CanvasState.layout(getWidth(), getHeight());
    }

    public void refresh() {
        repaint();
    }

    public void resetInput() {
        CanvasState.clearKeys();
    }

    protected void keyPressed(int keyCode) {
        CanvasState.keyEvent(keyCode, true);
    }

    protected void keyRepeated(int keyCode) {
        CanvasState.keyRepeat(keyCode);
    }

    protected void keyReleased(int keyCode) {
        CanvasState.keyEvent(keyCode, false);
    }

    protected void pointerPressed(int x, int y) {
        CanvasState.pointerEvent(x, y, 0);
    }

    protected void pointerDragged(int x, int y) {
        CanvasState.pointerEvent(x, y, 1);
    }

    protected void pointerReleased(int x, int y) {
        CanvasState.pointerEvent(x, y, 2);
    }
}
