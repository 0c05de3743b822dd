/*
 * Menu action that shows a waiting message on the display, then sends a select request through
 * PacketSender. The request carries mode2 of the owner screen, which it reaches through the
 * builder it was given.
 */
package unnamed;

import calrarel.CalraRel;

final class UpdateAction implements Action2 {

    private GameMenuBuilder menu;

    UpdateAction(GameMenuBuilder gameMenuBuilder) {
        this.menu = gameMenuBuilder;
    }

    @Override
    public final void run() {
        main.display.showWaiting("Xin ch\u1edd");
        PacketSender.getInstance().sendSelect(menu.owner.mode2);
    }

    static {
        calrarel.CalraRel.classLoaded("bhc");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("bhc");
    }

    public static void staticSuperCleaningRoutine() {
    }

}
