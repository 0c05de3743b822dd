/*
 * A wandering farm sprite. Each update either waits out a 10-second freeze, or advances a 12-step
 * animation counter kept in speed. While idle (state not 1), it sometimes picks a random pose,
 * waits out delay, then chooses a random target point, faces it and switches to state 1. In state
 * 1, moveAlongTarget pushes it away from (lastX, lastY) with growing speed until the walk ends,
 * and resetMove returns it to state 0. render draws row animFrames[state][speed] of its image and,
 * when it is GameState.hookedFish, adds button icons, a progress bar and a countdown.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public class AiPlayer extends MovingSprite2 {

    public byte type;
    /**
     * Destination set by chooseTarget; computeTarget turns it into angle and distance.
     */
    public Hit target;
    /**
     * Idle ticks left before a new target is chosen; update returns early while it counts down.
     */
    public int delay;
    public int moveSpeed;
    public int angle;
    public int distance;
    public byte offsetY;
    public byte regionY;
    public int waitTicks = 0;
    public boolean paused = false;
    public boolean frozen = false;
    /**
     * Seconds since the epoch, compared in update against the current time divided by 1000.
     */
    public int frozenAt = 0;
    /**
     * Picks the image from data.frames and widens the hooked-fish bar by 5 units per step.
     */
    public int frame = 0;
    /** Height of one animation row of the animal image, computed on the first render. */
    public short frameHeight;
    public int elapsed;
    /**
     * Percentage from 0 to 100, scaled onto the inner bar width in render.
     */
    public int progress;
    public boolean finished;
    /**
     * Index 0 draws an icon to the left above the sprite, index 1 to the right.
     */
    public boolean[] buttonsHeld = new boolean[2];

    static {
        CalraRel.classLoaded("bcy");
    }

    public AiPlayer() {
        this.flags = 2;
    }

    public void onInit() {
    }

    /** Places the animal on the farm when it is entered (FarmScreen2.enter): onInit. */
    public final void prepare() {
        onInit();
    }

    public AiPlayer(int x, int y, int id, byte type) {
        this.text = GameData.get(type).name;
        this.flags = 2;
        this.setPosition(x, y);
        this.mode = 0;
        this.state = 0;
        this.id = id;
        this.frame = 0;
        this.baseSpeed = 4;
        this.velocityY = this.baseSpeed;
        this.moveStep = 1;
        this.type = type;
        // Random start for the 12-step counter, so sprites do not animate in step.
        this.speed = MathUtil.randomInt(12);
    }

    public void render(Graphics g) {
        // Skips drawing when the scaled x lies more than 30 pixels outside the camera's visible
        // width.
        if ((this.x * BaseEntity.scale + 30 < CameraController.getInstance().viewX) || (this.x * BaseEntity.scale - 30 > CameraController.getInstance().viewX + main.canvas.width)) {
            return;
        }
        PlayerData2 data = GameData.get(this.type);
        Image image = ItemRegistry.getImage(data.frames[this.frame]);
        if (image == null) {
            return;
        }
        // The sheet holds data.level rows stacked vertically, so one row is the image height
        // divided by data.level.
        if (this.frameHeight == 0) {
            this.frameHeight = (short) (image.getHeight() / data.level);
        }
        image.getWidth();
        if (this.flags != 7) {
            // With flags 7 the row stays whatever regionY already holds.
            this.regionY = data.animFrames[this.state][this.speed];
        }
        // The anchors are MIDP BOTTOM|HCENTER (33) or TOP|HCENTER (17), so x is the horizontal
        // centre.
        g.drawRegion(image, 0, this.regionY * this.frameHeight, image.getWidth(), this.frameHeight, this.mode, this.x * BaseEntity.scale, this.y * BaseEntity.scale + this.offsetY, data.flags != 4 ? 33 : 17);
        super.render(g);
        // Vertical clearance for the overlay above the sprite; with flags 7 a fixed 10 is used
        // instead.
        int h = this.frameHeight + 2;
        if (GameState.hookedFish == this) {
            if (this.flags == 7) {
                h = 10;
            }

            int barWidth = this.frame * 5;
            if (this.buttonsHeld[0]) {
                FarmScreen2.itemSprite.drawFrame(0, (this.x - 10) * BaseEntity.scale, (this.y - h - 22 + this.offsetY) * BaseEntity.scale, 0, 3, g);
            }

            if (this.buttonsHeld[1]) {
                FarmScreen2.itemSprite.drawFrame(1, (this.x + 10) * BaseEntity.scale, (this.y - h - 22 + this.offsetY) * BaseEntity.scale, 0, 3, g);
            }

            ListBox.fillRect((this.x - 10 - barWidth / 2) * BaseEntity.scale, (this.y - h - 18 + this.offsetY) * BaseEntity.scale, (barWidth + 22) * BaseEntity.scale, 4 * BaseEntity.scale, 1, g);
            // Example: frame 2 gives barWidth 10, an outer box 32 wide, and progress 50 fills
            // 30*50/100 = 15 units.
            ListBox.fillRect((this.x - 9 - barWidth / 2) * BaseEntity.scale, (this.y - h - 17 + this.offsetY) * BaseEntity.scale, this.progress * (barWidth + 20) / 100 * BaseEntity.scale, 2 * BaseEntity.scale, 0x00FF00, g);
            // Limit is experience*60; the rest is shown as a whole part and remainder of 60, e.g.
            // experience 2, elapsed 45 gives 75, drawn "1:15".
            int remaining = GameData.get(this.type).experience * 60 - this.elapsed;
            if (this.elapsed <= GameData.get(this.type).experience * 60) {
                main.canvas.smallFont.drawString(g, remaining / 60 + ":" + (remaining - remaining / 60 * 60), this.x * BaseEntity.scale, (this.y - h - 13 + this.offsetY) * BaseEntity.scale, 2);
            }
        }

    }

    public void update() {
        // While frozen nothing moves and super.update is skipped; the freeze ends once more than
        // 10 seconds have passed.
        if (this.frozen) {
            if (System.currentTimeMillis() / 1000L - (long) this.frozenAt > 10L) {
                this.frozen = false;
            }

        } else {
            ++this.speed;
            if (this.speed >= 12) {
                this.speed = 0;
            }

            this.decide();
            if (this.state != 1) {
                if (this.speed == 0) {
                    // Only a draw of 2 is kept as a pose; every other result resets to 0, and the
                    // range grows by 5 for each type step above 50.
                    this.state = (byte) MathUtil.randomInt(5 + (this.type - 50) * 5);
                    if (this.state != 2) {
                        this.state = 0;
                    } else {
                        this.mode = (byte) MathUtil.pickOne(0, MovingSprite2.defaultMode);
                    }
                }

                if (this.delay > 0) {
                    --this.delay;
                    return;
                }

                // Once delay reaches 0, a target is picked; mode 0 faces right, and mode is the
                // drawRegion transform used in render.
                this.onDecide();
                if (this.target.x > this.x) {
                    this.mode = 0;
                } else {
                    this.mode = MovingSprite2.defaultMode;
                }

                this.computeTarget();
                this.state = 1;
            } else {
                this.moveAlongTarget();
            }

            // Not reached while frozen or during the delay countdown.
            super.update();
        }
    }

    public void onDecide() {
        this.chooseTarget();
    }

    public void decide() {
    }

    public void moveAlongTarget() {
        // Shifting right by 10 divides by 1024, treating the trig results as fixed-point values.
        int dx = this.moveStep * (this.moveSpeed * MathUtil.cos(MathUtil.normalizeAngle(this.angle)) >> 10);
        int dy = -this.moveStep * (this.moveSpeed * MathUtil.sin(MathUtil.normalizeAngle(this.angle))) >> 10;
        // When tryMove reports true, the walk ends here: tryTurn may add the velocity, then
        // resetMove stops it.
        if (this.tryMove(dx, dy)) {
            if (this.tryTurn(dx, dy)) {
                this.x += this.velocityX;
                this.y += this.velocityY;
            }

            this.resetMove();
        } else {
            // Position is recomputed from the walk's start each tick, and moveSpeed grows by 1 per
            // tick, so the sprite accelerates along angle until it has gone farther than distance.
            this.x = this.lastX + dx;
            this.y = this.lastY + dy;
            int d = MathUtil.distance(this.lastX, this.lastY, this.x, this.y);
            ++this.moveSpeed;
            if (d > this.distance) {
                this.resetMove();
            }

        }
    }

    public void computeTarget() {
        this.distance = MathUtil.distance(this.x, this.y, this.target.x, this.target.y);
        // The y difference is negated, matching the negated dy in moveAlongTarget.
        this.angle = MathUtil.atan2(this.target.x - this.x, -(this.target.y - this.y));
    }

    public void chooseTarget() {
        // Both coordinates are random values shifted left by 2, so they are multiples of 4.
        this.target = new Hit(MathUtil.randomInt(GameState.areaWidth * 6) << 2, MathUtil.randomInt(GameState.areaHeight * 6) << 2);
    }

    /**
     * Ends a walk: back to state 0, with the current position as the start of the next one.
     */
    public void resetMove() {
        this.state = 0;
        this.lastX = this.x;
        this.lastY = this.y;
        this.velocityX = 0;
        this.velocityY = 0;
        this.moveSpeed = 0;
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("bcy");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
