package main;

import javax.microedition.lcdui.Graphics;

import unnamed.Action;
import unnamed.Scale;
import unnamed.MenuItemBase;

/**
 * The canvas's own message box: a framed text above the soft-key bar with up to three soft keys
 * (message: OK; confirm: Có / Không; a question with the caller's choices). It is the topmost popup;
 * pressing a key runs its item's action after the box closes.
 */
public class AlertBox extends Scale {
    String[] lines;

    public AlertBox(String text) {
        lines = CanvasState.font.wrapText(text == null ? "" : text, CanvasState.m * 4 / 5 - 16);
    }

    /** An item that closes this box and then runs the caller's action (if any). */
    public MenuItemBase item(String label, final Action action) {
        final AlertBox box = this;
        return new MenuItemBase(label, new Action() {
            public void run() {
                if (CanvasState.alert == box) {
                    CanvasState.alert = null;
                }
                if (action != null) {
                    action.run();
                }
            }
        });
    }

    public void paint(Graphics g) {
        g.translate(-g.getTranslateX(), -g.getTranslateY());
        g.setClip(0, 0, CanvasState.m, CanvasState.n + CanvasState.P);
        int lh = CanvasState.font.getHeight() + 2;
        int w = CanvasState.m * 4 / 5;
        int h = lines.length * lh + 20;
        int x = (CanvasState.m - w) / 2;
        int y = (CanvasState.n - h) / 2;
        CanvasState.O.draw(g, x, y, w, h, 0);
        for (int i = 0; i < lines.length; i++) {
            CanvasState.font.drawString(g, lines[i], CanvasState.o, y + 10 + i * lh, 2);
        }
        paintSoftKeys(g);
    }
}
