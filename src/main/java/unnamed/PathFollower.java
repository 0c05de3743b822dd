/*
 * WanderingSprite that either carries a pickup toward a random particle in its feed slot or
 * follows another PathFollower whose typeId equals its targetId. levelIndex selects the slot in
 * GameUi.feedSlots. onIdle derives carrying from the slot contents, and onStart chooses the next
 * goal. reset collects a particle lying within 2 pixels, reports it to GameUi, and sets the next
 * wait time. moveTo has an empty body in this class.
 */
package unnamed;

import calrarel.CalraRel;

public class PathFollower extends WanderingSprite {
    public int targetId = 0;
    public byte levelIndex;

    static {
        CalraRel.classLoaded("px");
    }

    /**
     * Picks a uniform random particle from this level's slot; onStart calls it only after checking
     * that the slot is non-empty.
     */
    public Particle pickRandomTarget() {
        return (Particle)GameUi.feedSlots[this.levelIndex].elementAt(MathUtil2.randomBelow(GameUi.feedSlots[this.levelIndex].size()));
    }

    public final void onStart() {
        // A follower that targets its own typeId and carries nothing just wanders through
        // pickTarget.
        if (!this.carrying && this.targetId == this.typeId) {
            this.pickTarget();
        } else {
            TilePos goal = new TilePos();
            // While carrying, the goal is a random particle, approached at stepSize 2. The goal is
            // stored in position directly and moveTo is not called.
            if (this.carrying && GameUi.feedSlots[this.levelIndex].size() > 0) {
                Particle target;
                if ((target = this.pickRandomTarget()) != null) {
                    goal.column = target.posX;
                    goal.row = target.posY;
                    this.stepSize = 2;
                    this.position = goal;
                    return;
                } else {
                    this.pickTarget();
                    return;
                }
            } else {
                // Otherwise the goal is the first PathFollower in Navigator.sprites with typeId
                // equal to targetId; if none matches, goal stays a default TilePos.
                int n = Navigator.sprites.size();

                for(int i = 0; i < n; ++i) {
                    MovingSprite actor;
                    if ((actor = (MovingSprite)Navigator.sprites.elementAt(i)) instanceof PathFollower && actor.typeId == this.targetId) {
                        goal = new TilePos(actor.posX, actor.posY);
                        break;
                    }
                }

                // Outside level 1, standing on an unwalkable spot falls back to pickTarget instead
                // of moving.
                if (this.levelIndex != 1 && !Navigator.isWalkable(this.posX, this.posY)) {
                    this.pickTarget();
                    return;
                }
            }

            this.moveTo(goal);
        }
    }

    public final void reset() {
        int n = GameUi.feedSlots[this.levelIndex].size();
        // Only the first particle within 2 pixels on both axes is taken. It is removed from the
        // slot and from Navigator.pickups, the carry flags are cleared and stepSize returns to 1.
        // The slots are then refreshed before the item type and this typeId are reported.
        if (this.collecting && this.carrying && n > 0) {
            for(int i = 0; i < n; ++i) {
                Particle pickup;
                if (MathUtil2.absValue((pickup = (Particle)GameUi.feedSlots[this.levelIndex].elementAt(i)).posX - this.posX) <= 2 && MathUtil2.absValue(pickup.posY - this.posY) <= 2) {
                    GameUi.feedSlots[this.levelIndex].removeElement(pickup);
                    Navigator.pickups.removeElement(pickup);
                    this.collecting = false;
                    this.carrying = false;
                    this.stepSize = 1;
                    GameUi.refreshSlots();
                    GameUi.collect(pickup.itemType, this.typeId);
                    break;
                }
            }
        }

        super.reset();
        // Self-targeting followers wait 100. Others wait 100 minus levelIndex times a random value
        // below 70; for example, level 2 with a draw of 30 gives 40.
        this.waitTime = 100 - (this.targetId != this.typeId ? this.levelIndex * MathUtil2.randomBelow(70) : 0);
    }

    public final void onIdle() {
        // An empty slot clears carrying, and a collecting sprite starts carrying once the slot has
        // particles.
        if (GameUi.feedSlots[this.levelIndex].size() == 0) {
            this.carrying = false;
        } else if (this.collecting && !this.carrying) {
            this.carrying = true;
        }
    }

    public void update() {
        super.update();
    }

    public final void advance() {
        super.advance();
        // After the base advance, targetDistance is capped at 150 for self-targeting followers
        // that carry nothing.
        if (!this.carrying && this.typeId == this.targetId && this.targetDistance > 150) {
            this.targetDistance = 150;
        }
    }

    public PathFollower(int x, int y, int id, byte variant) {
        super(x, y, id, variant);
    }

    public void moveTo(TilePos dest) {
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("px");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
