/*
 * Action that opens the canvas text input with a message-entry title; it is the action handed to
 * the dialog built by ItemUseAction5.
 */
package unnamed;

import calrarel.CalraRel;

final class MessageAction2 implements Action2
{
    static {
        CalraRel.classLoaded("zb");
    }
    MessageAction2(final ItemUseAction5 itemUseAction5) {
    }
    
    public final void run() {
        main.canvas.showInput("Nh\u1eafn tin");
    }
    
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("zb");
    }
    
    public static void staticSuperCleaningRoutine() {
    }
}
