package unnamed;

/** Another BC name of the archive loader (CityScreen). */
public class Slot extends ImageLoader {
}
