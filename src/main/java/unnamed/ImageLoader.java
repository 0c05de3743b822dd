package unnamed;

import calrarel.CalraRel;

import javax.microedition.lcdui.Image;

/**
 * BC name of the `.av` archive loader (twin of ResourceArchive, original probably "ed"). Not a subclass of ResourceArchive because BC's
 * load(String) returns an Image while ResourceArchive.load(String) opens an archive; every method delegates to ResourceArchive.
 */
public class ImageLoader {

    /** Opens and decodes an archive. */
    public static void open(String path) {
        ResourceArchive.load(path);
    }

    public static void openPack(String path) {
        ResourceArchive.load(path);
    }

    public static void openArchive(String path) {
        ResourceArchive.load(path);
    }

    public static void loadArchive(String path) {
        ResourceArchive.load(path);
    }

    public static void preload(String path) {
        ResourceArchive.load(path);
    }

    public static void setAnimation(String path) {
        ResourceArchive.load(path);
    }

    /** Raw name of open. */
    public static void b(String path) {
        ResourceArchive.load(path);
    }

    /** The image of entry name + ".png" in the open archive, or null. */
    public static Image loadImage(String name) {
        return ResourceArchive.loadImage(name);
    }

    public static Image getImage(String name) {
        return ResourceArchive.loadImage(name);
    }

    public static Image load(String name) {
        return ResourceArchive.loadImage(name);
    }

    /** Raw name of loadImage. */
    public static Image a(String name) {
        return ResourceArchive.loadImage(name);
    }

    /** Releases the open archive; does nothing when none is open. */
    public static void close() {
        if (ResourceArchive.instance != null) {
            ResourceArchive.release();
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
