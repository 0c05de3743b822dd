/*
 * Handles LCDUI commands. CalraRel.previewCommandAction is asked first, and only when it returns
 * false does a command whose label is exactly "OK" end the MIDlet through notifyDestroyed.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

import calrarel.CalraRel;

final class ExitCommandListener implements CommandListener {
	
	static {
		CalraRel.classLoaded("bdz");
	}
	
	ExitCommandListener(SplashScreen screen) {
		super();
	}
	
	public final void commandAction(Command c, Displayable d) {
		if (CalraRel.previewCommandAction(this, c, d)) {
		} else if (c.getLabel().equals("OK")) {
			main.app.midlet.notifyDestroyed();
		}
	}
	
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("bdz");
	}
	
	public static void staticSuperCleaningRoutine() {
	}
}
