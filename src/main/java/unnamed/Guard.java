/*
 * An AI player that wanders the farm and, while enabled is set on a farm whose id differs from the
 * local player's, chases that player. decide fires a single message with a ReturnToMenuTask and a
 * feedback trigger once the player is within 24 pixels on both axes. The paused state walks the
 * guard back to savedPosition, and resetMove ends it within 18 pixels by calling
 * FarmScreen2.tryEat with lastMapId. All state flags are static, shared by every guard.
 */
package unnamed;

import calrarel.CalraRel;

public class Guard extends AiPlayer {
    static {
        CalraRel.classLoaded("su");
    }

    public static boolean enabled = false;
    public static boolean warned = false;
    public static Hit savedPosition;
    public static byte spawnCount = 0;
    public static short lastMapId = -1;

    public Guard() {
    }

    public Guard(int id, byte kind) {
        super(0, 0, id, kind);
        spawnCount++;
    }

    public final void onInit() {
        // Spawn x uses the same band as Companion; y is 48 plus a multiple of 4.
        setPosition((FarmScreen2.offsetX + 3) * 24 + (MathUtil.randomInt((GameState.columns - FarmScreen2.offsetY - FarmScreen2.offsetX - 5) * 6) << 2), 48 + (MathUtil.randomInt(30) << 2));
    }

    public final void decide() {
        if (enabled && FarmScreen2.farmId != main.account.player.id) {
            // chooseTarget sets moveStep 6 or 8 while chasing, so a value under 3 means the move
            // is restarted.
            if (moveStep < 3)
                resetMove();
            // warned makes the message fire once until a static reset clears it.
            if (!warned && MathUtil.abs(main.account.player.x - x) <= 24 && MathUtil.abs(main.account.player.y - y) <= 24) {
                warned = true;
                main.game.showMessage("Bạn bị chó cắn", new ReturnToMenuTask(this));
                main.game.feedback.trigger(20);
            }
        }
        // While lastMapId is -1 the guard is kept unpaused.
        if (lastMapId == -1) {
            paused = false;
            return;
        }
        if (finished && !paused) {
            paused = true;
            return;
        }
    }

    public final void onDecide() {
        target = new Hit();
        chooseTarget();
    }

    public final void chooseTarget() {
        if (enabled && FarmScreen2.farmId != main.account.player.id) {
            // Chase speed rises from 6 to 8 once progress passes 20 and finished is false.
            if (progress > 20 && !finished)
                moveStep = 8;
            else
                moveStep = 6;
            target = new Hit(main.account.player.x, main.account.player.y);
            return;
        }
        // A paused guard heads back to savedPosition at step 2.
        if (paused) {
            moveStep = 2;
            target = savedPosition;
            return;
        }
        // Wander target: x is 288 plus a multiple of 4, y is 24 plus a multiple of 4.
        target = new Hit(288 + (MathUtil.randomInt(126) << 2), 24 + (MathUtil.randomInt(36) << 2));
    }

    public final void resetMove() {
        // An unpaused guard waits 200 when MathUtil.randomSigned(2) returns 0.
        if (!paused && MathUtil.randomSigned(2) == 0)
            delay = 200;
        // Getting within 18 pixels of savedPosition ends the pause and calls tryEat with this
        // guard's id.
        if (paused && MathUtil.distance(savedPosition.x, savedPosition.y, x, y) < 18) {
            paused = false;
            finished = false;
            delay = 200;
            FarmScreen2.getInstance();
            FarmScreen2.tryEat(lastMapId, id);
        }
        super.resetMove();
        // Runs after super.resetMove so a chasing guard's delay ends at 0.
        if (enabled && FarmScreen2.farmId != main.account.player.id)
            delay = 0;
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("su");
        enabled = false;
        warned = false;
        spawnCount = 0;
        lastMapId = -1;
    }

    public static void staticSuperCleaningRoutine() {
        enabled = false;
        warned = false;
        savedPosition = null;
        spawnCount = 0;
        // Leaves lastMapId at 0, not -1, so decide skips the branch that clears paused.
        lastMapId = 0;
    }
}
