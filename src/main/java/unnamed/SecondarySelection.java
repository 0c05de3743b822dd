package unnamed;

/** BC name of ZoneData (AssignValueCommand). */
public class SecondarySelection extends TeamState {
}
