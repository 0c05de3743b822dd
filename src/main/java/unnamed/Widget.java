package unnamed;

/** BC name of ScreenElement (a per-frame element in the canvas widget list); remove() is removeSelf(). */
public abstract class Widget extends ScreenElement {
    public void remove() {
        removeSelf();
    }
}
