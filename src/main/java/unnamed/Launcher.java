package unnamed;

/** Owner type of DelayedAction2 (the "save settings, then run the next action" wrapper); it holds no state. */
public class Launcher {
}
