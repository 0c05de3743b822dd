package main;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * A text style of the canvas (one lcdui font and a colour): draws, measures, wraps and splits text.
 * The files reach it under several method names (drawString, drawText, draw, raw a; stringWidth, getWidth, textWidth,
 * measure, raw a(String)); they are one body each. Anchor: 0 left, 1 right, 2 centre (the files' convention).
 */
public class TextFont {
    public final Font font;
    public int color;
    /** Outline colour drawn around the glyphs, or -1 for none. */
    public int outline;

    public TextFont(int style, int size, int color, int outline) {
        this.font = Font.getFont(Font.FACE_SYSTEM, style, size);
        this.color = color;
        this.outline = outline;
    }

    /** Draws text at x, y (top); anchor 0 left, 1 right, 2 centre. */
    public void drawString(Graphics g, String s, int x, int y, int anchor) {
        if (s == null) {
            return;
        }
        int a = anchor == 1 ? Graphics.TOP | Graphics.RIGHT : anchor == 2 ? Graphics.TOP | Graphics.HCENTER : Graphics.TOP | Graphics.LEFT;
        g.setFont(font);
        if (outline >= 0) {
            g.setColor(outline);
            g.drawString(s, x + 1, y, a);
            g.drawString(s, x - 1, y, a);
            g.drawString(s, x, y + 1, a);
            g.drawString(s, x, y - 1, a);
        }
        g.setColor(color);
        g.drawString(s, x, y, a);
    }

    public void drawText(Graphics g, String s, int x, int y, int anchor) {
        drawString(g, s, x, y, anchor);
    }

    public void draw(Graphics g, String s, int x, int y, int anchor) {
        drawString(g, s, x, y, anchor);
    }

    public void a(Graphics g, String s, int x, int y, int anchor) {
        drawString(g, s, x, y, anchor);
    }

    /** Width of a string in pixels. */
    public int stringWidth(String s) {
        return s == null ? 0 : font.stringWidth(s);
    }

    public int getWidth(String s) {
        return stringWidth(s);
    }

    public int textWidth(String s) {
        return stringWidth(s);
    }

    public int measure(String s) {
        return stringWidth(s);
    }

    public int a(String s) {
        return stringWidth(s);
    }

    public int getHeight() {
        return font.getHeight();
    }

    public int lineHeight() {
        return font.getHeight() + 2;
    }

    /** Breaks text into lines no wider than width (at spaces, or inside a word longer than a line; '\n' breaks). */
    public Vector wrap(String text, int width) {
        Vector out = new Vector();
        if (text == null) {
            return out;
        }
        String[] paras = split(text, "\n");
        for (int p = 0; p < paras.length; p++) {
            String rest = paras[p];
            while (stringWidth(rest) > width && rest.length() > 1) {
                int cut = rest.length() - 1;
                while (cut > 1 && stringWidth(rest.substring(0, cut)) > width) {
                    cut--;
                }
                int space = rest.lastIndexOf(' ', cut);
                if (space > 0) {
                    cut = space;
                }
                out.addElement(rest.substring(0, cut));
                rest = rest.substring(cut).trim();
            }
            out.addElement(rest);
        }
        return out;
    }

    public String[] wrapText(String text, int width) {
        Vector v = wrap(text, width);
        String[] lines = new String[v.size()];
        v.copyInto(lines);
        return lines;
    }

    public String[] splitLines(String text, int width) {
        return wrapText(text, width);
    }

    /** Splits s at every occurrence of sep (empty pieces kept). */
    public String[] split(String s, String sep) {
        Vector parts = new Vector();
        int start = 0;
        int at;
        while ((at = s.indexOf(sep, start)) >= 0) {
            parts.addElement(s.substring(start, at));
            start = at + sep.length();
        }
        parts.addElement(s.substring(start));
        String[] out = new String[parts.size()];
        parts.copyInto(out);
        return out;
    }
}
