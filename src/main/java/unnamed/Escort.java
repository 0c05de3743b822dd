package unnamed;

/** Another BS name of ZoneData (SetRegionAction). */
public class Escort extends ZoneData {
}
