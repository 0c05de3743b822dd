package unnamed;

import javax.microedition.lcdui.Image;

/** BS name of the `.av` archive loader ResourceArchive: the call sites' open/close/image names, delegating to ResourceArchive. */
public class ResourceLoader extends ResourceArchive {

    /** Opens and decodes an archive (ResourceArchive.load). */
    public static void open(String path) {
        load(path);
    }

    public static void openPack(String path) {
        load(path);
    }

    public static void openArchive(String path) {
        load(path);
    }

    public static void begin(String path) {
        load(path);
    }

    /** The image of entry name + ".png" in the open archive, or null. */
    public static Image getImage(String name) {
        return loadImage(name);
    }

    /** Releases the open archive; does nothing when none is open. */
    public static void close() {
        if (ResourceArchive.instance != null) {
            release();
        }
    }

    public static void closePack() {
        close();
    }

    public static void closeArchive() {
        close();
    }

    public static void releaseArchive() {
        close();
    }

    public static void end() {
        close();
    }
}
