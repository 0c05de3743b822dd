/*
 * An Action2 that empties a ChatScreen's input box, clears the static ChatScreen.inputActive flag,
 * then reactivates the box with setActive(true).
 */
package unnamed;

import calrarel.CalraRel;

final class ResumeAction3
        implements Action2 {

    static {
        CalraRel.classLoaded("qi");
    }

    ResumeAction3(ChatScreen e) {
        owner = e;
    }

    public final void execute() {
        owner.inputBox.setText("");
        ChatScreen.inputActive = false;
        owner.inputBox.setActive(true);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("qi");
    }

    public static void staticSuperCleaningRoutine() {
    }

    private ChatScreen owner;
}
