/*
 * Modal prompt with wrapped text above a single input field. show resets the field, sets its input
 * mode, wraps the text and makes a fresh Close and OK command pair. Callers then make it
 * main.canvas.activeDialog. Keys and scroll go to the field, and update promotes a command
 * reported by the field to activeCommand.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class MessageDialog extends AbstractScreen {

    private String[] lines;
    public InputField panel;
    /** Other names of the text field at the call sites; set once, with panel. */
    public InputField textField, field, profile, selection;
    private Action2 callback;
    private Action2 closeListener;
    /**
     * The box scales with Scale.factor, so a factor of 2 gives 220 x 140.
     */
    private int width = (110 * Scale.factor);
    private int height = (70 * Scale.factor);

    static {
        CalraRel.classLoaded("uj");
    }

    public MessageDialog() {
        panel = new InputField();
        textField = field = profile = selection = panel;
        panel.framed = false;
        panel.width = width - 10;
        layout();
        panel.setFocused(true);
    }

    public final void layout() {
        panel.x = main.canvas.centerX - panel.width / 2;
        // The field sits 8 px above the band reserved for the command bar (its height below the
        // bar's top plus 5). Example: height 320 and bar top 300 give y = 295 - fieldHeight - 8.
        panel.y = main.canvas.height - (main.canvas.height - main.canvas.commandBars[0].top + 5) - panel.height - 8;
    }

    public final void show(String text, Action2 callback, int inputMode) {
        panel.setText("");
        panel.setInputMode(inputMode);
        // Text is wrapped 20 px narrower than the box; paint uses lines, so show must run before
        // the first paint.
        lines = main.canvas.textFont.wrapText(text, width - 20);
        this.callback = callback;
        closeListener = new CloseListener(this);
        leftCommand = new MenuItem("Đóng", closeListener);
        // OK runs the caller's callback directly; Close gets a new CloseListener on every show.
        rightCommand = new MenuItem("OK", this.callback);
    }

    /** Keys typed while the dialog is open (CanvasState.keyEvent) go to its field: "Số lượng:", account name ... */
    public void onSelect(int keyCode) {
        panel.handleKey(keyCode);
    }

    public final void paint(Graphics g) {
        main.canvas.drawBackground(g);
        main.canvas.panelFrame.draw(g, main.canvas.centerX - width / 2, main.canvas.height - height - (main.canvas.height - main.canvas.commandBars[0].top + 5), width, height, 0);
        // vertically centre the wrapped text above the input field
        int y = main.canvas.height - height - (main.canvas.height - main.canvas.commandBars[0].top + 5) + (height - panel.height - 8) / 2 - (lines.length >> 1) * Scale.lineHeight - Scale.lineHeight / 2;
        int i = 0;
        for (int l = y; i < lines.length; i++) {
            main.canvas.textFont.drawString(g, lines[i], main.canvas.centerX, l, 2);
            l += Scale.lineHeight;
        }

        panel.paint(g);
        super.paint(g);
    }

    public final void setScroll(int key) {
        panel.scroll(key);
    }

    public final void update() {
        panel.update();
        // The field's command becomes the active command before the base update runs.
        if (panel.hasCommand()) {
            activeCommand = panel.command;
        }
        super.update();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("uj");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
