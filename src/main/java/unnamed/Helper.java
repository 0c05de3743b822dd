package unnamed;

/**
 * A farm animal of kind 2 (PlayerData2.flags == 2, created by ServerMessageHandler2 beside Companion, Guard and
 * FlyingSprite): it roams the pasture freely and does not chase feed. `count` is the number of helpers on the farm.
 */
public class Helper extends AiPlayer {

    public static int count = 0;

    public Helper(int id, byte kind) {
        super(0, 0, id, kind);
        count++;
    }

    /** Starts at a random spot of the pasture, right of the plots. */
    public void onInit() {
        target = new Hit(pastureX(), 72 + (MathUtil.randomInt(24) << 2));
        x = lastX = target.x;
        y = lastY = target.y;
    }

    public void onDecide() {
        chooseTarget();
    }

    /** Picks the next free spot of the pasture to walk to. */
    public void chooseTarget() {
        Hit next = new Hit(pastureX(), 72 + (MathUtil.randomInt(24) << 2));
        if (!GameState.isFree(next.x, next.y)) {
            next = new Hit(x, y);
        }
        target = next;
        moveStep = 1 + MathUtil.randomInt(2);
    }

    private static int pastureX() {
        int span = (GameState.columns - FarmScreen2.offsetY - FarmScreen2.offsetX - 5) * 6;
        return (FarmScreen2.offsetX + 3) * 24 + (span > 0 ? MathUtil.randomInt(span) << 2 : 0);
    }
}
