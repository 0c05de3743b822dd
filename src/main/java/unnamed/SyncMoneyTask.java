/*
 * An Action that sends a money sync for GameMidlet.player's id through Client.sendMoneySync,
 * reading the player when perform runs; the Engine argument is not stored.
 */
package unnamed;

import main.GameMidlet;

import calrarel.CalraRel;

final class SyncMoneyTask implements Action {

    static {
        CalraRel.classLoaded("ah");
    }

    SyncMoneyTask(final Engine engine) {
    }
    
    public final void perform() {
        Client.getInstance().sendMoneySync(GameMidlet.player.id);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ah");
    }

    public static void staticSuperCleaningRoutine() {}
    
}
