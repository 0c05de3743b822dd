/*
 * Command listener that ends the MIDlet when a command labelled OK fires, unless CalraRel's
 * preview hook claims the command first.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

import main.GameMidlet;

import calrarel.CalraRel;

final class ExitCommandListener2 implements CommandListener {

    static {
        CalraRel.classLoaded("mg");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("mg");
    }

    public static void staticSuperCleaningRoutine() {
    }

    ExitCommandListener2(SplashScreen2 splashscreen) {
    }

    public final void commandAction(Command command, Displayable displayable) {
        // When previewCommandAction returns true, nothing else runs. The label match is exact and
        // case-sensitive, so any other label is ignored.
        if (!CalraRel.previewCommandAction(this, command, displayable)
                && command.getLabel().equals("OK")) {
            GameMidlet.instance.notifyDestroyed();
        }
    }
}
