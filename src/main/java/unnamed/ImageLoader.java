package unnamed;

import calrarel.CalraRel;

import javax.microedition.lcdui.Image;

/**
 * BC name of the `.av` archive loader (twin of vo, original probably "ed"). Not a subclass of vo because BC's
 * load(String) returns an Image while vo.load(String) opens an archive; every method delegates to vo.
 */
public class ImageLoader {

    /** Opens and decodes an archive. */
    public static void open(String path) {
        vo.load(path);
    }

    public static void openPack(String path) {
        vo.load(path);
    }

    public static void openArchive(String path) {
        vo.load(path);
    }

    public static void loadArchive(String path) {
        vo.load(path);
    }

    public static void preload(String path) {
        vo.load(path);
    }

    public static void setAnimation(String path) {
        vo.load(path);
    }

    /** Raw name of open. */
    public static void b(String path) {
        vo.load(path);
    }

    /** The image of entry name + ".png" in the open archive, or null. */
    public static Image loadImage(String name) {
        return vo.loadImage(name);
    }

    public static Image getImage(String name) {
        return vo.loadImage(name);
    }

    public static Image load(String name) {
        return vo.loadImage(name);
    }

    /** Raw name of loadImage. */
    public static Image a(String name) {
        return vo.loadImage(name);
    }

    /** Releases the open archive; does nothing when none is open. */
    public static void close() {
        if (vo.instance != null) {
            vo.release();
        }
    }

    public static void closePack() {
        close();
    }

    public static void closeArchive() {
        close();
    }

    public static void release() {
        close();
    }

    /** Raw name of close. */
    public static void a() {
        close();
    }

    static {
        CalraRel.classLoaded("ed");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ed");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
