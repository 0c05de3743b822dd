package main;

import javax.microedition.lcdui.Graphics;

/** The blinking envelope in the top-right corner that tells of unread messages (alertIcon, notifyIcon). */
public class NotifyIcon {
    public void paint(Graphics g) {
        if ((CanvasState.frameCount / 5 & 1) == 0) {
            return;
        }
        int w = 14 * unnamed.Scale.factor, h = 10 * unnamed.Scale.factor;
        int x = CanvasState.m - w - 4, y = 4;
        g.setColor(0xFFFFFF);
        g.fillRect(x, y, w, h);
        g.setColor(0xC04000);
        g.drawRect(x, y, w, h);
        g.drawLine(x, y, x + w / 2, y + h / 2);
        g.drawLine(x + w, y, x + w / 2, y + h / 2);
    }
}
