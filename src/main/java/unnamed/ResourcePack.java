package unnamed;

/** Another BS name of the archive loader (BanGridScreen). */
public class ResourcePack extends ResourceLoader {
}
