package calrarel;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/** The packer's display lookup: standalone, the MIDlet's own lcdui Display. */
public final class FakeDisplay {
	public static Display getDisplay(MIDlet midlet) {
		return Display.getDisplay(midlet);
	}
}
