package unnamed;

/** BC name of BaseCanvas as TextDialog (the event page) writes its superclass. */
public abstract class DialogScreen extends BaseCanvas {
}
