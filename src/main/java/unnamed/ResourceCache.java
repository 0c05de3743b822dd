package unnamed;

/** BaseCanvas name of the catalogue {@link ItemRegistry} for clearing its image cache. */
public class ResourceCache extends ItemRegistry {

    public static void clear() {
        clearCache();
    }
}
