package calrarel;

import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/** The small runtime of the tool that packed the jar: the MIDlet runs standalone, so each call goes straight to MIDP. */
public final class CalraRel {
	public static PrintStream out = System.out;

	public static void classLoaded(String origName) {
	}

	public static Image createImage(String path, String caller) throws IOException {
		return Image.createImage(path);
	}

	public static InputStream getResourceAsStream(Class c, String path, String caller) {
		return CalraRel.class.getResourceAsStream(path);
	}

	public static RecordStore openRecordStore(String name, boolean create, String caller) throws RecordStoreException {
		return RecordStore.openRecordStore(name, create);
	}

	/** True when the host consumed the command; standalone, it never does. */
	public static boolean previewCommandAction(CommandListener listener, Command command, Displayable displayable) {
		return false;
	}
}
