package unnamed;

import java.util.Vector;

/**
 * Owner of ItemSelectCommand: a cache of shop category lists already received (key = category type as text, data =
 * the -40 shop blob of that category). load(blob) shows it again through ItemRegistry.setSecondary; state 1 = loading.
 */
public class CatalogLoader {

    /** The shared cache. */
    public static CatalogLoader cache = new CatalogLoader();

    public int state;
    private final Vector keys = new Vector();
    private final Vector data = new Vector();

    public int indexOf(String key) {
        return keys.indexOf(key);
    }

    /** Keeps the blob of a category (replacing an older one). */
    public void put(String key, byte[] blob) {
        int i = keys.indexOf(key);
        if (i >= 0) {
            data.setElementAt(blob, i);
        } else {
            keys.addElement(key);
            data.addElement(blob);
        }
    }

    /** Applies a cached category blob to the catalogue's shop list. */
    public void load(byte[] blob) {
        ItemRegistry.setSecondary(blob);
        state = 0;
    }

    /** The blobs of a loader, in key order (the shared cache's when o is null). */
    public static Vector dataOf(CatalogLoader o) {
        return (o == null ? cache : o).data;
    }
}
