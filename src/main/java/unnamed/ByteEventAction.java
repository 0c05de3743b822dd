package unnamed;

import calrarel.CalraRel;

/**
 * Menu action that forwards a fixed byte event code to
 * {@link Client#handleEvent(byte)}.
 */
final class ByteEventAction implements Action {

    /**
     * Fixed at construction, so every run sends the same event code.
     */
    private final byte eventCode;

    /**
     * Only the code is kept; the dialog argument is not stored.
     */
    ByteEventAction(TextDialog input, byte code) {
        this.eventCode = code;
    }

    @Override
    public final void run() {
        Client.getInstance().handleEvent(eventCode);
    }

    static {
        calrarel.CalraRel.classLoaded("bh");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("bh");
    }

    public static void staticSuperCleaningRoutine() {
    }

}
