/*
 * Action that sends the chosen Character's id as command 11 via NetworkSender.sendLevel, including
 * the pot and bet header bytes that sendHeader adds.
 */
package unnamed;

import calrarel.CalraRel;

final class SendTargetAction extends Object implements Action {

    static {
        CalraRel.classLoaded("nb");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("nb");
    }

    public static void staticSuperCleaningRoutine() {
    }

    SendTargetAction(GameState2 gamescreen, Character character) {
        target = character;
    }

    public final void run() {
        NetworkSender.getInstance().sendLevel(target.id);
    }

    private final Character target;
}
