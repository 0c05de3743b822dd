/*
 * Handles the phone-number form's commands. OK with a non-empty number sends request code 2 with
 * that text through CharacterService. Any other command just leaves the form. Both paths switch
 * the game canvas back to full screen and make it current.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextField;

import calrarel.FakeDisplay;
import calrarel.CalraRel;

final class PhoneInputListener implements CommandListener {

    private final Command okCommand;
    private final TextField phoneField;

    static {
        CalraRel.classLoaded("bbb");
    }

    PhoneInputListener(PhoneInputFormAction action, Command okCommand, TextField phoneField) {
        this.okCommand = okCommand;
        this.phoneField = phoneField;
    }

    public final void commandAction(final Command command, final Displayable displayable) {
        // The listener acts only when previewCommandAction returns false.
        if (!CalraRel.previewCommandAction(this, command, displayable)) {
            if (command == okCommand) {

                // OK with an empty number returns early, leaving the form on screen.
                if (phoneField.getString().equals("")) {
                    return;
                }
                
                CharacterService.getInstance().request((byte)2, phoneField.getString());
            }

            ((Canvas)main.game.canvas).setFullScreenMode(true);
            FakeDisplay.getDisplay(main.app.midlet).setCurrent(main.game.canvas);
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("bbb");
    }

    public static void staticSuperCleaningRoutine() {}
}
