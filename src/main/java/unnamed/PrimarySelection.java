package unnamed;

/** BC name of Guard's farm state (AssignValueCommand). */
public class PrimarySelection extends PlayerState {
}
