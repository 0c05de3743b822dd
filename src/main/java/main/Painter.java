package main;

import javax.microedition.lcdui.Graphics;

import unnamed.Card;
import unnamed.Card2;
import unnamed.LoginScreen;

/**
 * Draws the canvas's boxes: framed panels, selection highlights, list frames, dialog frames, arrows, cards and
 * labels. The files reach one painter under many field names (raw O, frame, panelFrame, frameRenderer, skin,
 * highlight, selectionBox, listBox, menuPainter, cardRenderer ...) and one body under several method names.
 */
public class Painter {
    public static final int FILL = 0xFFF3D6, BORDER = 0x7A4A1C, DARK = 0x3D2410, HIGHLIGHT = 0xFFC440, TEXT = 0x3D2410;

    // ---- frames and panels ----
    /** A framed panel (raw a / draw / drawBox / drawFrame); style 1 is a darker panel. */
    public void draw(Graphics g, int x, int y, int w, int h, int style) {
        g.setColor(style == 1 ? 0xE8C890 : FILL);
        g.fillRoundRect(x, y, w, h, 8, 8);
        g.setColor(BORDER);
        g.drawRoundRect(x, y, w - 1, h - 1, 8, 8);
        g.setColor(DARK);
        g.drawRoundRect(x + 1, y + 1, w - 3, h - 3, 6, 6);
    }

    public void draw(Graphics g, int x, int y, int w, int h) {
        draw(g, x, y, w, h, 0);
    }

    public void a(Graphics g, int x, int y, int w, int h, int style) {
        draw(g, x, y, w, h, style);
    }

    public void a(Graphics g, int x, int y, int w, int h) {
        draw(g, x, y, w, h, 0);
    }

    public void drawBox(Graphics g, int x, int y, int w, int h) {
        draw(g, x, y, w, h, 0);
    }

    public void drawFrame(Graphics g, int x, int y, int w, int h) {
        draw(g, x, y, w, h, 0);
    }

    /** A framed panel in the given fill and border colours. */
    public void drawBox(Graphics g, int x, int y, int w, int h, int fill, int border, int style) {
        g.setColor(fill);
        g.fillRoundRect(x, y, w, h, 8, 8);
        g.setColor(border);
        g.drawRoundRect(x, y, w - 1, h - 1, 8, 8);
    }

    public void drawPanel(Graphics g, int x, int y, int w, int h, int fill, int border, int style) {
        drawBox(g, x, y, w, h, fill, border, style);
    }

    /** A grid cell; glow (0..4) brightens the selected one. */
    public void paint(Graphics g, int x, int y, int w, int h, int glow) {
        g.setColor(glow > 0 ? HIGHLIGHT : 0xE8C890);
        g.fillRect(x + 1, y + 1, w - 2, h - 2);
        g.setColor(BORDER);
        g.drawRect(x, y, w - 1, h - 1);
    }

    // ---- highlights ----
    /** The selection bar of a list row (raw d, drawHighlight, fillBox, paintHighlight, drawBar). */
    public void drawHighlight(Graphics g, int x, int y, int w, int h) {
        g.setColor(HIGHLIGHT);
        g.fillRoundRect(x, y, w, h, 6, 6);
        g.setColor(BORDER);
        g.drawRoundRect(x, y, w - 1, h - 1, 6, 6);
    }

    public void d(Graphics g, int x, int y, int w, int h) {
        drawHighlight(g, x, y, w, h);
    }

    public void fillBox(Graphics g, int x, int y, int w, int h) {
        drawHighlight(g, x, y, w, h);
    }

    public void paintHighlight(Graphics g, int x, int y, int w, int h) {
        drawHighlight(g, x, y, w, h);
    }

    public void drawBar(Graphics g, int x, int y, int w, int h) {
        drawHighlight(g, x, y, w, h);
    }

    public void draw(Graphics g, int x, int y, int w, int h, boolean selected) {
        if (selected) {
            drawHighlight(g, x, y, w, h);
        } else {
            draw(g, x, y, w, h, 0);
        }
    }

    // ---- text ----
    /** A label in the main font (raw a(g, s, x, y, anchor), drawText, drawString). */
    public void drawText(Graphics g, String s, int x, int y, int anchor) {
        CanvasState.font.drawString(g, s, x, y, anchor);
    }

    public void a(Graphics g, String s, int x, int y, int anchor) {
        drawText(g, s, x, y, anchor);
    }

    public void drawString(Graphics g, String s, int x, int y, int anchor) {
        drawText(g, s, x, y, anchor);
    }

    // ---- composite boxes ----
    /** A dialog with a title bar: x, y, then height and width (the callers' order). */
    public void drawDialog(Graphics g, int x, int y, int h, int w, int a, int b, int frameColor, int titleWidth,
                           int titleHeight, int c, int d, int textColor, int shadowColor, String title) {
        drawBox(g, x, y, w, h, FILL, frameColor, 0);
        g.setColor(frameColor);
        g.fillRect(x + 2, y + 2, w - 4, titleHeight - 2);
        if (title != null) {
            g.setFont(CanvasState.font.font);
            g.setColor(shadowColor);
            g.drawString(title, x + w / 2 + 1, y + 3, Graphics.TOP | Graphics.HCENTER);
            g.setColor(textColor);
            g.drawString(title, x + w / 2, y + 2, Graphics.TOP | Graphics.HCENTER);
        }
    }

    /**
     * A box with tabs along its top (ListBox / MessageBox): the frame, a small tab (rowHeight wide) for each other
     * page, marked while values[i] > 0 (news), and the selected page's tab with the title, labelWidth wide; the
     * places ChatScreen2 taps. x, y, then height and width (the callers' order). The box's rows are the screen's.
     */
    public void drawList(Graphics g, int x, int y, int h, int w, int selected, int scroll, int rowHeight, int labelWidth,
                         int lineHeight, int count, int visibleRows, int[] states, int[] values, String title) {
        int top = y + lineHeight;
        draw(g, x, top, w, h - lineHeight, 0);
        for (int i = scroll; i < count && i - scroll < visibleRows; i++) {
            if (i != selected) {
                int tx = x + 3 + (i - scroll) * rowHeight + (i > selected ? labelWidth - rowHeight : 0);
                if (values != null && i < values.length && values[i] > 0) {
                    drawHighlight(g, tx, y, rowHeight, lineHeight + 4);
                } else {
                    draw(g, tx, y, rowHeight, lineHeight + 4, 0);
                }
            }
        }
        if (title != null) {
            int tw = labelWidth > 0 ? labelWidth : CanvasState.font.stringWidth(title) + 10;
            int tx = x + 3 + (selected > scroll ? (selected - scroll) * rowHeight : 0);
            draw(g, tx, y, tw, lineHeight + 4, 1);
            CanvasState.font.drawString(g, title, tx + tw / 2, y + 2, 2);
        }
    }

    public void paintMenu(Graphics g, int x, int y, int h, int w, int selected, int first, int lineHeight, int textWidth,
                          int style, int count, int visibleRows, int[] timers, int[] flags, String title) {
        drawList(g, x, y, h, w, selected, first, lineHeight, textWidth, style, count, visibleRows, timers, flags, title);
    }

    /** Left and right arrows around a choice: style, left x, centre y, distance between them. */
    public void drawArrows(Graphics g, int style, int x, int y, int width) {
        int s = arrowWidth();
        g.setColor(DARK);
        g.fillTriangle(x, y, x + s, y - s, x + s, y + s);
        g.fillTriangle(x + width, y, x + width - s, y - s, x + width - s, y + s);
    }

    public int arrowWidth() {
        return 5 * unnamed.Scale.factor;
    }

    /** LoginScreen's check box: position, focused row, checked. */
    public void a(Graphics g, int x, int y, int focus, boolean checked) {
        int s = 10 * unnamed.Scale.factor;
        g.setColor(0xFFFFFF);
        g.fillRect(x, y, s, s);
        g.setColor(focus == 2 ? HIGHLIGHT : BORDER);
        g.drawRect(x, y, s, s);
        if (checked) {
            g.setColor(DARK);
            g.drawLine(x + 2, y + s / 2, x + s / 2, y + s - 2);
            g.drawLine(x + s / 2, y + s - 2, x + s - 2, y + 2);
        }
        CanvasState.font.drawString(g, "Nhớ mật khẩu", x + s + 4, y + s / 2 - CanvasState.font.getHeight() / 2, 0);
    }

    /** Lays out LoginScreen's panel, its text fields and the check box from fieldX / fieldWidth. */
    public void a(LoginScreen s) {
        int row = CanvasState.font.getHeight() + 8 * unnamed.Scale.factor;
        s.areaWidth = s.fieldWidth + (s.fieldX - (CanvasState.m - s.fieldWidth) / 2) * 2 + 20;
        if (s.areaWidth > CanvasState.m - 8) {
            s.areaWidth = CanvasState.m - 8;
        }
        s.areaX = (CanvasState.m - s.areaWidth) / 2;
        s.areaHeight = row * 4 + 20;
        s.areaY = CanvasState.n - s.areaHeight - 10;
        int y = s.areaY + 10;
        s.usernameField.x = s.passwordField.x = s.confirmField.x = s.fieldX;
        s.usernameField.width = s.passwordField.width = s.confirmField.width = s.fieldWidth;
        s.usernameField.y = y;
        s.passwordField.y = y + row;
        s.confirmField.y = y + row * 2;
        s.hotlineX = s.fieldX;
        s.hotlineY = y + row * 2;
    }

    // ---- cards ----
    static final String RANKS = "34567891JQKA2";
    static final String[] SUITS = {"\u2660", "\u2663", "\u2666", "\u2665"};

    /** A card face at its current position (BS Card). */
    public void draw(Graphics g, Card c) {
        face(g, c.curX, c.curY, c.rank, c.suit, c.color, c.selected);
    }

    public void draw(Graphics g, Card c, boolean faceUp) {
        if (faceUp) {
            draw(g, c);
        } else {
            drawBack(g, c);
        }
    }

    public void drawBack(Graphics g, Card c) {
        back(g, c.curX, c.curY);
    }

    public void drawHighlight(Graphics g, Card c) {
        face(g, c.curX, c.curY, c.rank, c.suit, c.color, true);
    }

    /** The same for BC Card2. */
    public void drawCard(Graphics g, Card2 c) {
        face(g, c.x, c.y, c.rank, c.suit, c.color, c.selected);
    }

    public void drawCardFront(Graphics g, Card2 c) {
        drawCard(g, c);
    }

    public void drawCardBack(Graphics g, Card2 c) {
        back(g, c.x, c.y);
    }

    public void drawCardFace(Graphics g, Card2 c, boolean faceUp) {
        if (faceUp) {
            drawCard(g, c);
        } else {
            drawCardBack(g, c);
        }
    }

    public static int cardWidth() {
        return 22 * unnamed.Scale.factor;
    }

    void face(Graphics g, int x, int y, int rank, int suit, int color, boolean selected) {
        int w = cardWidth(), h = w * 4 / 3;
        if (selected) {
            y -= 6;
        }
        g.setColor(0xFFFFFF);
        g.fillRoundRect(x, y, w, h, 4, 4);
        g.setColor(selected ? HIGHLIGHT : 0x000000);
        g.drawRoundRect(x, y, w - 1, h - 1, 4, 4);
        g.setColor(color == 1 ? 0xCC0000 : 0x000000);
        g.setFont(CanvasState.smallFont.font);
        String r = rank >= 0 && rank < RANKS.length() ? (rank == 7 ? "10" : RANKS.substring(rank, rank + 1)) : "?";
        g.drawString(r, x + 2, y + 1, Graphics.TOP | Graphics.LEFT);
        g.drawString(SUITS[suit & 3], x + w / 2, y + h / 2, Graphics.TOP | Graphics.HCENTER);
    }

    void back(Graphics g, int x, int y) {
        int w = cardWidth(), h = w * 4 / 3;
        g.setColor(0x2050A0);
        g.fillRoundRect(x, y, w, h, 4, 4);
        g.setColor(0xFFFFFF);
        g.drawRoundRect(x + 2, y + 2, w - 5, h - 5, 3, 3);
    }
}
