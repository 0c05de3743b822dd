/*
 * An AiPlayer steered by its team's feed list in FarmScreen2.feedSlots and by targetId. While
 * paused it walks to a random feed item and, in resetMove, eats one it reaches within 2 pixels.
 * Otherwise it heads for the unit whose id matches targetId, and a unit whose targetId is its own
 * id picks fresh targets, with its distance capped at 150.
 */
package unnamed;

import calrarel.CalraRel;

public class TargetingUnit
        extends AiPlayer {

    static {
        CalraRel.classLoaded("qq");
    }

    public TargetingUnit(int x, int y, int id, byte type) {
        super(x, y, id, type);
    }

    public void update() {
        super.update();
    }

    public final void computeTarget() {
        super.computeTarget();
        if (!paused && id == targetId && distance > 150) {
            distance = 150;
        }
    }

    /**
     * onDecide calls this only when the team's feed list holds at least one item.
     */
    public FramedView pickRandomUnit() {
        FramedView food = null;
        food = (FramedView) FarmScreen2.feedSlots[team].elementAt(MathUtil.randomInt(FarmScreen2.feedSlots[team].size()));
        return food;
    }

    public final void onDecide() {
        if (!paused && targetId == id) {
            chooseTarget();
            return;
        }
        Hit hit = new Hit();
        if (paused && FarmScreen2.feedSlots[team].size() > 0) {
            FramedView food = null;
            food = pickRandomUnit();
            if (food != null) {
                hit.x = food.x;
                hit.y = food.y;
                moveStep = 2;
                super.target = hit;
            } else {
                chooseTarget();
            }
            return;
        }
        // If no TargetingUnit in GameState.entities has id targetId, hit stays the
        // default-constructed Hit.
        int total_team = GameState.entities.size();
        for (int i = 0; i < total_team; i++) {
            MovingSprite2 other = (MovingSprite2) GameState.entities.elementAt(i);
            if (other instanceof TargetingUnit && other.id == targetId) {
                hit = new Hit(other.x, other.y);
                break;
            }
        }

        // A unit outside team 1 standing where isFree fails picks a new target instead.
        if (team != 1 && !GameState.isFree(x, y)) {
            chooseTarget();
        } else {
            onTargetChosen(hit);
        }
    }

    public void onTargetChosen(Hit hit) {

    }

    public final void resetMove() {
        int len = FarmScreen2.feedSlots[team].size();
        if (finished && paused && len > 0) {
            for (int i = 0;; i++) {
                if (i >= len) {
                    break;
                }
                FramedView food = (FramedView) FarmScreen2.feedSlots[team].elementAt(i);
                if (MathUtil.abs(food.x - x) <= 2 && MathUtil.abs(food.y - y) <= 2) {
                    FarmScreen2.feedSlots[team].removeElement(food);
                    GameState.visible.removeElement(food);
                    GameState.effects.removeElement(food); // FarmScreen2.dropFeed draws it there
                    finished = false;
                    paused = false;
                    moveStep = 1;
                    FarmScreen2.getInstance().tryEat(food.priority, id);
                    break;
                }
            }
        }
        super.resetMove();
        // Units chasing another lose team times a random amount; team 1 with randomInt(70) giving
        // 30 gets a delay of 70, and a self-targeting unit always gets 100.
        delay = 100 - (targetId != id ? team * MathUtil.randomInt(70) : 0);
    }

    /**
     * Only flips paused: off when the feed list is empty, on once the current move has finished.
     */
    public final void decide() {
        if (FarmScreen2.feedSlots[team].size() == 0) {
            paused = false;
            return;
        }
        if (finished && !paused) {
            paused = true;
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("qq");
    }

    public static void staticSuperCleaningRoutine() {
    }

    public int targetId = 0;
    public byte team;
}
