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

    SendTargetAction(GameScreen gamescreen, Character character) {
        target = character;
    }

    public final void run() {
        NetworkSender.getInstance().sendLevel(target.userId);
    }

    private final Character target;
}
