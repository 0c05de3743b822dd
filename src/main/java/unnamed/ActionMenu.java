package unnamed;

/** BC name of the park screen used as an action owner (ConfirmAction); the same class as Engine. */
public class ActionMenu extends Engine {
}
