package unnamed;

/** Another BS name of ZoneData (MapItem). */
public class ManureState extends ZoneData {
}
