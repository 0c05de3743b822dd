package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * The form popup (BS name; BC: DialogManager): a titled box with several labelled text fields,
 * a done item (centre soft key / fire) and a close item (left soft key, set by the caller as closeItem).
 * The canvas keeps it as its dialog: it passes raw key codes to onSelect, calls update() each frame
 * and paint(g) after the screen. Up/down (-1/-2) or a tap move the focus between fields.
 */
public class FormManager extends AbstractScreen {
    public static FormManager instance;

    public TextField2[] fields;
    public String title = "";
    public String[] labels;
    public MenuItemBase doneItem;
    public int focusIndex;
    public int boxX, boxY, boxWidth, boxHeight;

    public static FormManager getInstance() {
        if (instance == null) {
            instance = new DialogManager();
        }
        return instance;
    }

    /** Opens the form; labels is a String[] (one per field) or a String, or null. */
    public void showForm(TextField2[] fields, String title, Object labels, MenuItemBase done) {
        this.fields = fields;
        this.title = title == null ? "" : title;
        this.labels = labels instanceof String[] ? (String[]) labels
                : labels instanceof String ? new String[]{(String) labels} : null;
        this.doneItem = done;
        this.closeItem = null;
        this.focusIndex = 0;
        for (int i = 0; fields != null && i < fields.length; i++) {
            if (fields[i].hasFocus()) {
                focusIndex = i;
            }
        }
        focus(focusIndex);
        layout();
    }

    public void open(TextField2[] fields, String title, Object labels, MenuItemBase done) { showForm(fields, title, labels, done); }
    public void show(TextField2[] fields, String title, Object labels, MenuItemBase done) { showForm(fields, title, labels, done); }
    public void a(TextField2[] fields, String title, Object labels, MenuItemBase done) { showForm(fields, title, labels, done); }

    /** Empties the form (the caller drops it from the canvas). */
    public static void clear() {
        FormManager f = getInstance();
        f.fields = null;
        f.labels = null;
        f.doneItem = null;
        f.closeItem = null;
        f.title = "";
    }

    public static void close() { clear(); }

    public void focus(int index) {
        if (fields == null || fields.length == 0) {
            return;
        }
        focusIndex = (index + fields.length) % fields.length;
        for (int i = 0; i < fields.length; i++) {
            fields[i].setFocused(i == focusIndex);
        }
    }

    public void layout() {
        Font font = Font.getDefaultFont();
        int fh = font.getHeight();
        int n = fields == null ? 0 : fields.length;
        boxWidth = Math.min(Scale.canvasWidth - 20, 200 * Scale.factor);
        int row = fh + (fields != null && n > 0 ? fields[0].height : fh + 6) + 6;
        boxHeight = fh + 12 + n * row;
        boxX = (Scale.canvasWidth - boxWidth) / 2;
        boxY = (Scale.canvasHeight - Scale.barHeight - boxHeight) / 2;
        int yy = boxY + fh + 10;
        for (int i = 0; i < n; i++) {
            fields[i].x = boxX + 8;
            fields[i].width = boxWidth - 16;
            fields[i].y = yy + fh + 2;
            yy += row;
        }
    }

    public MenuItemBase softKey(int pos) {
        if (pos == 0) {
            return closeItem;
        }
        if (pos == 1) {
            return doneItem;
        }
        TextField2 f = focusedField();
        return f != null && f.hasCommand() ? f.command : null;
    }

    public TextField2 focusedField() {
        return fields == null || focusIndex >= fields.length ? null : fields[focusIndex];
    }

    /** Raw key codes: up/down move the focus, the rest go to the focused field. */
    public void onSelect(int keyCode) {
        if (fields == null) {
            return;
        }
        if (keyCode == -1) {
            focus(focusIndex - 1);
        } else if (keyCode == -2) {
            focus(focusIndex + 1);
        } else {
            TextField2 f = focusedField();
            if (f != null) {
                f.keyPressed(keyCode);
            }
        }
    }

    public void keyPressed(int keyCode) { onSelect(keyCode); }

    public void update() {
        for (int i = 0; fields != null && i < fields.length; i++) {
            fields[i].update();
            if (main.canvas.pointerPressed && main.canvas.isPointerInRect(fields[i].x, fields[i].y, fields[i].width, fields[i].height)) {
                main.canvas.pointerPressed = false;
                focus(i);
            }
        }
        updateSoftKeys();
    }

    public void paint(Graphics g) {
        if (fields == null) {
            return;
        }
        Font font = Font.getDefaultFont();
        g.translate(-g.getTranslateX(), -g.getTranslateY());
        g.setClip(0, 0, Scale.canvasWidth, Scale.canvasHeight);
        g.setFont(font);
        g.setColor(0xDBBA90);
        g.fillRect(boxX, boxY, boxWidth, boxHeight);
        g.setColor(0x494949);
        g.drawRect(boxX, boxY, boxWidth - 1, boxHeight - 1);
        g.setColor(0);
        g.drawString(title, boxX + boxWidth / 2, boxY + 4, Graphics.TOP | Graphics.HCENTER);
        for (int i = 0; i < fields.length; i++) {
            if (labels != null && i < labels.length && labels[i] != null) {
                g.setColor(0);
                g.drawString(labels[i], fields[i].x, fields[i].y - font.getHeight() - 1, Graphics.TOP | Graphics.LEFT);
            }
            fields[i].paint(g);
        }
        paintSoftKeys(g);
    }
}
