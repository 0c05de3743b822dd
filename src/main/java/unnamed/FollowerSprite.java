/*
 * AI-driven sprite that trails a Player around the map. Each tick, update advances the animation
 * column held in speed. It records a waypoint in trail whenever the owner has moved more than 40
 * units from the last one, and switches between idle waiting (state other than 1) and walking
 * (state 1). chooseTarget takes the oldest waypoint or makes a small random drift, and
 * computeTarget sets the heading. moveAlongTarget then steps toward the target until the planned
 * distance is covered, and resetMove either sets a new idle delay or starts on the next waypoint
 * at once. render and paintWithHealthBar draw one of two static images plus the frame picked by
 * animFrames[state][speed].
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public final class FollowerSprite extends AiPlayer {
    public Player owner;

    /**
     * Queue of owner positions to walk through, oldest first; update appends to it and
     * chooseTarget consumes from the front.
     */
    private Vector trail;
    /**
     * Last waypoint recorded; update measures the owner's movement from this point to decide when
     * to add another.
     */
    private int lastTargetX;
    private int lastTargetY;
    /**
     * Follower level from ItemRegistry. It sets tick pacing through 3 - level, which must not be
     * zero, so level must not be 3. It also weights the idle roll and sets the walk step.
     */
    private int level;
    /**
     * Vertical bob added when drawing; it climbs to 4, flips, falls to -4 and flips again, so it
     * stays within -4..4.
     */
    private int bobOffset;
    private int bobDirection;
    /**
     * Set when the first frame's Y offset is below -20. Such followers bob, are forced to state 2
     * at each idle roll, and draw images[0].
     */
    private boolean airborne;

    /**
     * Two images drawn centred on the follower before its frame: index 0 for airborne followers, 1
     * otherwise.
     */
    public static Image[] images;
    // frame index into the follower's frame table, by state (row) and animation tick (column)
    private static byte[][] animFrames;

    static {
        CalraRel.classLoaded("xy");
        images = new Image[2];
        // Row 0 holds frame 3 throughout; rows 1 and 2 alternate two frames every three columns
        // across the 12 columns that speed runs through (0..11).
        animFrames = new byte[][] {
            {3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3},
            {0, 0, 0, 1, 1, 1, 0, 0, 0, 1, 1, 1},
            {2, 2, 2, 3, 3, 3, 2, 2, 2, 3, 3, 3}
        };
    }

    public FollowerSprite(Player owner) {
        this.trail = new Vector();
        super.flags = 4;
        this.owner = owner;
        super.target = new Hit();
        // Start point is a random spot around the owner, 40 units either side horizontally and 20
        // vertically before randomInt is added.
        super.target.x = this.owner.x - 40 + MathUtil.randomInt(80);
        super.target.y = this.owner.y - 20 + MathUtil.randomInt(40);
        // lastX and lastY start equal to the position, so the first move is measured from here.
        super.x = super.lastX = super.target.x;
        super.y = super.lastY = super.target.y;
        ItemInfo5 info = ItemRegistry.getFollowerInfo(this.owner.followerId);
        this.level = info.level;
        if (info.frameOffsetY[0] < -20) {
            this.airborne = true;
            this.bobDirection = 1;
        }
    }

    /**
     * Pops the oldest trail point as the target. With no waypoint it shifts target x by a small
     * random amount, dropping the shift if the result would be 35 or more from the local player,
     * and keeps the current y.
     */
    public final void chooseTarget() {
        if (this.trail.size() > 0) {
            Hit next = (Hit)this.trail.elementAt(0);
            super.target.x = next.x;
            super.target.y = next.y;
            this.trail.removeElementAt(0);
        } else {
            int shift = MathUtil.randomInt(20) - 10;
            if (MathUtil.abs(super.target.x + shift - main.midlet.player.x) >= 35) {
                shift = 0;
            }

            super.target.x += shift;
            super.target.y = super.y;
        }

        // Only the first failing bound is corrected per call, keeping the target inside a map of
        // 24-unit tiles; for example, mapWidth 50 clamps an x above 1200 to 1195.
        if (super.target.x < 0) {
            super.target.x = 5;
        } else if (super.target.x > GameState.mapWidth * 24) {
            super.target.x = GameState.mapWidth * 24 - 5;
        } else if (super.target.y < 0) {
            super.target.y = 5;
        } else if (super.target.y > GameState.mapHeight * 24 - 24) {
            super.target.y = GameState.mapHeight * 24 - 30;
        }
    }

    public final void onDecide() {
        this.chooseTarget();
    }

    public final void update() {
        // The column advances every (3 - level) canvas ticks and wraps to 0 at 12, so at level 1
        // it moves on every other tick.
        if (main.canvas.tick % (3 - this.level) == 0) {
            super.speed++;
        }

        int tick = main.canvas.tick;
        // Bob only while walking a level path, meaning y has not changed from the move's start y.
        if (super.state == 1 && super.y == super.lastY && this.airborne) {
            if (this.bobDirection == 1) {
                ++this.bobOffset;
                if (this.bobOffset > 3) {
                    this.bobDirection = -1;
                }
            } else {
                --this.bobOffset;
                if (this.bobOffset < -3) {
                    this.bobDirection = 1;
                }
            }
        }

        if (super.speed >= 12) {
            super.speed = 0;
        }

        // remember the owner's positions as waypoints once it has moved far enough
        if (this.lastTargetX != this.owner.x || this.lastTargetY != this.owner.y) {
            int distance = MathUtil.distance(this.lastTargetX, this.lastTargetY, this.owner.x, this.owner.y);
            if (distance > 40) {
                // The waypoint is offset sideways by 10 plus a random amount, to the left when the
                // owner's mode is 0. The offset is kept only if the tile at that point is 39;
                // otherwise the owner's own x is used.
                int shift = 10 + MathUtil.randomInt(20);
                if (this.owner.mode == 0) {
                    shift = -(10 + MathUtil.randomInt(20));
                }

                if (GameState.tileAt(this.owner.x + shift, this.owner.y) != 39) {
                    shift = 0;
                }

                this.trail.addElement(new Hit(this.owner.x + shift, this.owner.y));
                this.lastTargetX = this.owner.x + shift;
                this.lastTargetY = this.owner.y;
            }
        }

        // Idle branch counts delay down. Each time speed wraps to 0 it rerolls state: the state
        // stays 2 only when the roll hits 2, which also picks a random facing, and becomes 0
        // otherwise. Airborne followers are then forced to 2.
        if (super.state != 1) {
            if (super.delay > 0) {
                if (super.speed == 0) {
                    super.state = (byte)MathUtil.randomInt(3 + (this.level << 1));
                    if (super.state != 2) {
                        super.state = 0;
                    } else {
                        super.mode = (byte)MathUtil.pickOne(0, MovingSprite2.defaultMode);
                    }

                    if (this.airborne) {
                        super.state = 2;
                    }
                }

                --super.delay;
                // Falling more than 35 units behind the owner cuts the wait. resetMove may start a
                // waypoint chase, and delay 0 with moveStep 4 makes the next tick pick a target.
                if (MathUtil.distance(super.x, super.y, this.owner.x, this.owner.y) > 35) {
                    super.resetMove();
                    super.delay = 0;
                    super.moveStep = 4;
                }

            } else {
                // Delay used up: pick a target, face mode 0 when it lies to the right and the
                // default mode otherwise, then start walking.
                this.chooseTarget();
                if (super.target.x > super.x) {
                    super.mode = 0;
                } else {
                    super.mode = MovingSprite2.defaultMode;
                }

                super.computeTarget();
                super.state = 1;
            }
        } else {
            this.moveAlongTarget();
        }
    }

    /**
     * Ends a move and sets an idle delay of 50 plus a random amount. If waypoints are queued it
     * instead walks to the next one at once, with delay 0 and moveStep 2 + level. Otherwise it
     * only sets a random step for the next walk.
     */
    public final void resetMove() {
        super.resetMove();
        super.delay = 50 + MathUtil.randomInt(100);
        if (this.trail.size() > 0) {
            this.chooseTarget();
            if (super.target.x > super.x) {
                super.mode = 0;
            } else {
                super.mode = MovingSprite2.defaultMode;
            }

            super.computeTarget();
            super.state = 1;
            super.delay = 0;
            super.moveSpeed = 1;
            super.moveStep = 2 + this.level;
        } else {
            super.moveStep = 1 + MathUtil.randomInt(this.level);
        }
    }

    public final void render(Graphics g) {
        // Nothing is drawn when the follower, widened by 15 units each side, is outside the
        // camera's horizontal view, or when the owner is hidden; world units times
        // BaseEntity.scale give pixels.
        if ((super.x + 15) * BaseEntity.scale < CameraController.getInstance().viewX || (super.x - 15) * BaseEntity.scale > CameraController.getInstance().viewX + main.canvas.width || this.owner.hidden) {
            return;
        }

        ItemInfo5 info = ItemRegistry.getFollowerInfo(this.owner.followerId);
        // The state row and speed column give one index, and the same index picks the frame's X
        // and Y offsets below.
        SpriteFrame frame = ItemRegistry.frames[info.frameIds[animFrames[super.state][super.speed]]];
        g.drawImage(FollowerSprite.images[this.airborne ? 0 : 1], super.x * BaseEntity.scale, (super.y - 1) * BaseEntity.scale, 3);
        g.drawRegion(
            ItemRegistry.getImageSet((int)frame.imageSetId).image,
            frame.srcX * BaseEntity.scale,
            frame.srcY * BaseEntity.scale,
            frame.width * BaseEntity.scale,
            frame.height * BaseEntity.scale,
            super.mode,
            super.x * BaseEntity.scale + info.frameOffsetX[animFrames[super.state][super.speed]] * BaseEntity.scale,
            (super.y + this.bobOffset) * BaseEntity.scale + info.frameOffsetY[animFrames[super.state][super.speed]] * BaseEntity.scale,
            0
        );
    }

    /**
     * Draws the follower at a given screen point with a 20-pixel bar above it, filled in
     * proportion to percent; for example, percent 45 fills 45*20/100 = 9 pixels. The position and
     * bob are used without scaling.
     */
    public final void paintWithHealthBar(Graphics g, int x, int y, int percent) {
        ItemInfo5 info = ItemRegistry.getFollowerInfo(this.owner.followerId);
        SpriteFrame frame = ItemRegistry.frames[info.frameIds[animFrames[super.state][super.speed]]];
        int barY = y + info.frameOffsetY[animFrames[super.state][super.speed]];
        ListBox.fillRect(x - 10, barY - 10, 20, 3, 11381824, g);
        g.setColor(11072024);
        g.drawRect(x - 10, barY - 10, 20, 3);
        ListBox.fillRect(x - 9, barY - 9, percent * 20 / 100, 2, 16644608, g);
        g.drawImage(FollowerSprite.images[this.airborne ? 0 : 1], x, y - 1, 3);
        g.drawRegion(
            ItemRegistry.getImageSet((int)frame.imageSetId).image,
            frame.srcX * BaseEntity.scale,
            frame.srcY * BaseEntity.scale,
            frame.width * BaseEntity.scale,
            frame.height * BaseEntity.scale,
            super.mode,
            x + info.frameOffsetX[animFrames[super.state][super.speed]] * BaseEntity.scale,
            barY + this.bobOffset,
            0
        );
    }

    public final void moveAlongTarget() {
        // Below 70 followerEnergy the step is scaled by energy, with a floor of 1; for example,
        // moveStep 4 at energy 30 gives 4*30/100 = 1. At 70 or more the full moveStep is used.
        int step = super.moveStep * this.owner.followerEnergy / 100;
        if (this.owner.followerEnergy >= 70) {
            step = super.moveStep;
        }

        if (step < 1) {
            step = 1;
        }

        // fixed-point movement along the current angle (10 fractional bits)
        int dx = step * (super.moveSpeed * MathUtil.cos(MathUtil.normalizeAngle(super.angle)) >> 10);
        int dy = -step * (super.moveSpeed * MathUtil.sin(MathUtil.normalizeAngle(super.angle))) >> 10;
        // Position is recomputed from lastX and lastY each tick rather than accumulated. Once the
        // distance from that start exceeds distance, resetMove ends the move.
        super.x = super.lastX + dx;
        super.y = super.lastY + dy;
        int travelled = MathUtil.distance(super.lastX, super.lastY, super.x, super.y);
        super.moveSpeed++;
        if (travelled > super.distance) {
            this.resetMove();
        }
    }

    /**
     * Repeats the static initializer, rebuilding images and animFrames and discarding any images
     * already loaded.
     */
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("xy");
        images = new Image[2];
        animFrames = new byte[][] {
            {3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3},
            {0, 0, 0, 1, 1, 1, 0, 0, 0, 1, 1, 1},
            {2, 2, 2, 3, 3, 3, 2, 2, 2, 3, 3, 3}
        };
    }

    /**
     * Drops the images; animFrames stays until the initializer runs again.
     */
    public static void staticSuperCleaningRoutine() {
        images = null;
    }
}
