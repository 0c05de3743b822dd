package unnamed;

/** Owner type of DelayedAction (the "save settings, then run the next action" wrapper); it holds no state. */
public class OptionsMenu {
}
