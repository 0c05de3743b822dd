package unnamed;

/** BC name of ZoneData (MapSprite: the pen selection marker). */
public class TeamState extends ZoneData {
}
