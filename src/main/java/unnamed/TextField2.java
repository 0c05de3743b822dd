package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Text input field of both families (login account/password, chat line, form fields).
 * Takes characters from key presses: keypad digits by multi-tap (first press gives the digit,
 * further presses within a short time cycle through the letters) and any other key code above 32
 * as the character itself (MicroEmulator's keyboard); 8/-8/127 delete. Input mode 2 masks the text.
 * BC names: ChatBox, PasswordField; BS: InputField.
 */
public class TextField2 implements Action2 {
    /** Input modes (setInputMode / setInputType / setMaxLength with a small value). */
    public static final int MODE_ANY = 0, MODE_NUMERIC = 1, MODE_PASSWORD = 2, MODE_ACCOUNT = 3;
    static final String[] KEY_CHARS = {"0 ", "1.,@?!_-", "2abc", "3def", "4ghi", "5jkl", "6mno", "7pqrs", "8tuv", "9wxyz"};
    static final long MULTI_TAP_MS = 800;

    public int x, y, width, height;
    /** Shows the input-mode box (BS visible, BC active). */
    public boolean visible = true, active = true;
    /** Draws the frame around the text (BS framed, BC drawBorder). */
    public boolean framed = true, drawBorder = true;
    /** The field's "Xóa" (delete) item, under each caller's name. */
    public MenuItem menuItem, inputCommand, command, cancelItem;

    private final StringBuffer text = new StringBuffer();
    private boolean focused;
    private int mode = MODE_ANY;
    private int maxLength = 40;
    private int lastKey = -1;
    private long lastKeyTime;
    private int tapIndex;
    private boolean pending;
    private int tick;

    public TextField2() {
        Font font = Font.getDefaultFont();
        height = font.getHeight() + 6;
        width = 100 * Scale.factor;
        menuItem = inputCommand = command = cancelItem = new MenuItem("Xóa", this);
    }

    /** The "Xóa" item: deletes the last character. */
    public void run() {
        deleteChar();
    }

    public String getText() {
        return text.toString();
    }

    /** The typed text as a number (quantity and id dialogs: getValue, getId); 0 when it is not a number. */
    public int getValue() {
        try {
            return Integer.parseInt(getText().trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public int getId() {
        return getValue();
    }

    /** Raw BC name of getText() (main.BaseCanvasState.u.a.e()). */
    public String e() {
        return getText();
    }

    public void setText(String s) {
        text.setLength(0);
        if (s != null) {
            text.append(s);
        }
        commit();
    }

    public void clear() {
        setText("");
    }

    public void reset() {
        setText("");
    }

    public void setFocused(boolean b) {
        focused = b;
        if (!b) {
            commit();
        }
    }

    public void setActive(boolean b) { setFocused(b); }
    public void setFocus(boolean b) { setFocused(b); }
    public void setEnabled(boolean b) { setFocused(b); }
    public void setEditable(boolean b) { setFocused(b); }
    public void setRequired(boolean b) { setFocused(b); }
    public void setVisible(boolean b) { setFocused(b); }
    public void a(boolean b) { setFocused(b); }
    public void setOpen(boolean b) { setFocused(b); }

    /** Leaves the field (CloseCommand). */
    public void close() {
        setFocused(false);
    }

    public boolean hasFocus() {
        return focused;
    }

    public boolean isFocused() {
        return focused;
    }

    public void setInputMode(int m) {
        mode = m;
    }

    public void setInputType(int m) { setInputMode(m); }
    public void d(int m) { setInputMode(m); }

    public int getInputMode() {
        return mode;
    }

    /** A small value is an input mode (the login and password forms pass 2 and 3), a larger one the length limit. */
    public void setMaxLength(int n) {
        if (n <= MODE_ACCOUNT) {
            setInputMode(n);
        } else {
            maxLength = n;
        }
    }

    public void setWidth(int n) { setMaxLength(n); }

    /** True while the field has text its "Xóa" item can delete. */
    public boolean hasCommand() {
        return focused && text.length() > 0;
    }

    /** Ends the multi-tap cycle of the last key. */
    public void commit() {
        pending = false;
        lastKey = -1;
    }

    public void deleteChar() {
        commit();
        if (text.length() > 0) {
            text.setLength(text.length() - 1);
        }
    }

    /** Set when a field used a key press; the canvas then does not also count that key as a direction (CanvasState.applyKey). */
    public static boolean took;

    /** Handles a raw key code; returns true if the field used it. */
    public boolean keyPressed(int keyCode) {
        boolean used = take(keyCode);
        took |= used;
        return used;
    }

    private boolean take(int keyCode) {
        if (!focused) {
            return false;
        }
        if (keyCode == 8 || keyCode == -8 || keyCode == 127) {
            deleteChar();
            return true;
        }
        long now = System.currentTimeMillis();
        if (keyCode >= '0' && keyCode <= '9' && mode != MODE_NUMERIC) {
            String chars = KEY_CHARS[keyCode - '0'];
            if (pending && keyCode == lastKey && now - lastKeyTime < MULTI_TAP_MS && text.length() > 0) {
                tapIndex = (tapIndex + 1) % chars.length();
                text.setCharAt(text.length() - 1, chars.charAt(tapIndex));
            } else {
                commit();
                if (!append(chars.charAt(0))) {
                    return true;
                }
                tapIndex = 0;
                pending = true;
                lastKey = keyCode;
            }
            lastKeyTime = now;
            return true;
        }
        if (keyCode >= 32 && keyCode < 0xFFFF) {
            commit();
            append((char) keyCode);
            return true;
        }
        return false;
    }

    public boolean handleKey(int keyCode) { return keyPressed(keyCode); }
    public boolean scroll(int keyCode) { return keyPressed(keyCode); }

    private boolean append(char c) {
        if (text.length() >= maxLength) {
            return false;
        }
        if (mode == MODE_NUMERIC && (c < '0' || c > '9')) {
            return false;
        }
        if (mode == MODE_ACCOUNT && !(c >= '0' && c <= '9' || (c | 0x20) >= 'a' && (c | 0x20) <= 'z' || c == '_' || c == '.' || c == '@')) {
            return false;
        }
        text.append(c);
        return true;
    }

    /** Per frame: ends a multi-tap cycle after its time-out and blinks the caret. */
    public void update() {
        tick++;
        if (pending && System.currentTimeMillis() - lastKeyTime >= MULTI_TAP_MS) {
            commit();
        }
    }

    /** The shown text: masked in password mode (the character being typed stays visible). */
    public String getDisplayText() {
        if (mode != MODE_PASSWORD) {
            return text.toString();
        }
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < text.length(); i++) {
            sb.append(pending && i == text.length() - 1 ? text.charAt(i) : '*');
        }
        return sb.toString();
    }

    public void paint(Graphics g) {
        Font font = Font.getDefaultFont();
        int cx = g.getClipX(), cy = g.getClipY(), cw = g.getClipWidth(), ch = g.getClipHeight();
        if (framed && drawBorder) {
            g.setColor(0xFFFFFF);
            g.fillRect(x, y, width, height);
            g.setColor(focused ? 0xE08000 : 0x494949);
            g.drawRect(x, y, width - 1, height - 1);
        } else {
            g.setColor(0x494949);
            g.drawLine(x, y + height - 1, x + width - 1, y + height - 1);
        }
        String shown = getDisplayText();
        int textX = x + 3;
        int tw = font.stringWidth(shown);
        if (tw > width - 8) {
            textX -= tw - (width - 8);
        }
        g.clipRect(x + 2, y, width - 4, height);
        g.setFont(font);
        g.setColor(0);
        g.drawString(shown, textX, y + (height - font.getHeight()) / 2, Graphics.TOP | Graphics.LEFT);
        if (focused && (tick / 5) % 2 == 0) {
            g.drawLine(textX + tw + 1, y + 3, textX + tw + 1, y + height - 4);
        }
        g.setClip(cx, cy, cw, ch);
        if (focused && visible && active && framed && drawBorder) {
            String m = mode == MODE_NUMERIC ? "123" : mode == MODE_PASSWORD ? "***" : "abc";
            int mw = font.stringWidth(m) + 4;
            g.setColor(0x2F2F2F);
            g.fillRect(x + width - mw, y - font.getHeight() - 2, mw, font.getHeight() + 2);
            g.setColor(0xFFFFFF);
            g.drawString(m, x + width - mw + 2, y - font.getHeight() - 1, Graphics.TOP | Graphics.LEFT);
        }
    }
}
