package unnamed;

/** Owner of ZeroFieldCallback: a value that the callback resets to 0 (like a menu's selected index). */
public class ValueHolder {
    public int value;
}
