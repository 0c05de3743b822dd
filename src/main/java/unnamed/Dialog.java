package unnamed;

/** BC name of the fishing screen EffectLookup (also written Screen and ItemList); close() is onClose(). */
public class Dialog extends EffectLookup {
    /** Written null by the exit action after it closes the canvas dialog (BS twin: Scale.currentDialog). */
    public static Object dialog;

    public void close() {
        onClose();
    }
}
