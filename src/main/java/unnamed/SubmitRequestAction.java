/*
 * Action2 that sends an empty packet with command -87 through CharacterService's writer; the
 * editor argument is not kept.
 */
package unnamed;

import calrarel.CalraRel;

final class SubmitRequestAction implements Action2 {
    static {
        CalraRel.classLoaded("baj");
    }

    SubmitRequestAction(LayoutEditor editor) {
    }

    public final void run() {
        PacketWriter2 writer = CharacterService.getWriter();
        writer.open((byte) -87);
        writer.finish();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("baj");
    }

    public static void staticSuperCleaningRoutine() {}
}
