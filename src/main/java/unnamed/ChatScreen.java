/*
 * A single chat overlay that draws one text field near the bottom of the screen, with three
 * soft-key commands on it. showInput passes the first key to the field. If that key put text in
 * the field, showInput stores the callback and sets the static inputActive flag. Later keys go
 * through updateInput, which clears the flag once the field is empty again. onHide resets the
 * field, and staticSuperCleaningRoutine drops the instance and the flag so that getInstance builds
 * a new screen.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class ChatScreen extends Scale {
    /**
     * Created lazily by getInstance and set back to null by staticSuperCleaningRoutine.
     */
    public static ChatScreen instance;
    public InputField inputBox;
    /**
     * Static, so it outlives any one instance; while it is false, updateInput does not pass keys
     * to the field.
     */
    public static boolean inputActive;
    public GameCallback callback;
    long lastTime;

    protected ChatScreen() {

        this.leftCommand = new MenuItem("Đóng", new ResumeAction3(this));
        this.centerCommand = new MenuItem("Chat", new ChatSendAction(this));
        this.rightCommand = new MenuItem("Xóa", new ChatClearAction(this));
        this.inputBox = new InputField();
        this.inputBox.visible = false;
        this.inputBox.setFocused(true);
        // Must run before centring, because x depends on the width set here; for example, a
        // 240-pixel display gives width 230 and x 5.
        this.updateLayout();
        this.inputBox.x = (main.instance.width - this.inputBox.width) / 2;
        this.inputBox.setMaxLength(40);
    }

    @Override
    public final void updateLayout() {
        this.inputBox.y = main.instance.height - BaseScreen.extraHeight - this.inputBox.height - 5
                - main.instance.bottomMargin / 2;
        this.inputBox.width = main.instance.width - 10;
    }

    public final void updateInput(int i) {
        if (ChatScreen.inputActive) {
            this.inputBox.keyPressed(i);
        }
        // Checked after the key is applied, so a key that deletes the last character ends input
        // straight away.
        if (this.inputBox.getText().equals("")) {
            ChatScreen.inputActive = false;
        }
    }

    public static ChatScreen getInstance() {
        if (ChatScreen.instance == null) {
            ChatScreen.instance = new ChatScreen();
        }
        return ChatScreen.instance;
    }

    public final void showInput(int i, GameCallback gamecallback) {
        // Keys are ignored while a popup is open.
        if (main.instance.popup != null) {
            return;
        }
        this.inputBox.keyPressed(i);
        if (!this.inputBox.getText().equals("")) {
            this.callback = gamecallback;
            ChatScreen.inputActive = true;
        }
    }

    @Override
    public final void onHide() {
        this.inputBox.reset();
        super.onHide();
    }

    @Override
    public final void paint(Graphics graphics) {
        super.paint(graphics);
        this.inputBox.paint(graphics);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("bas");
        ChatScreen.inputActive = false;
    }

    /**
     * After this, the next getInstance call builds a new screen with an empty field.
     */
    public static void staticSuperCleaningRoutine() {
        ChatScreen.instance = null;
        ChatScreen.inputActive = false;
    }

    static {
        CalraRel.classLoaded("bas");
        ChatScreen.inputActive = false;
    }
}
