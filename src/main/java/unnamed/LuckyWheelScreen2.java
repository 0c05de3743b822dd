/*
 * Lucky-wheel screen drawn over a parent screen and kept as a lazy singleton. Holding key 5 swings
 * a pointer from 90 up to 270 degrees, and on release its excess over 90 is sent as the spin
 * strength. onSpinResult starts a slowing spin; when the wheel stops, update enters the reveal
 * phase (spinning true), uncovering up to three rewards half a second apart at fixed slots while
 * paint lights them and particles burst. The wait button stays until all three are revealed, then
 * close is offered; reset credits the stored rewards to the player.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public final class LuckyWheelScreen2 extends BaseScreen
{
    private static LuckyWheelScreen2 instance;
    private Image spokeImage;
    private Image pegImage;
    private Image hubImage;
    private Image lightImage;
    private SpriteSheet3 effectSprite;
    private int radius;
    /**
     * Wheel rotation in twentieths of a degree, kept in 0..7199; angle / 20 gives whole degrees
     * for drawing.
     */
    private int angle;
    private int sectorSize;
    /**
     * Per-frame rotation step, starting at 100 + strength and counting down to stop the wheel; 0
     * when still.
     */
    private int spinTicks;
    /**
     * Pointer direction in degrees: 90 at rest, charged up to 270 while key 5 is held.
     */
    private int pointerAngle;
    private int sectorCount;
    /**
     * pointerAngle captured at release; resultAngle - 90 is the strength sent and added to the
     * spin.
     */
    private int resultAngle;
    private Hit center;
    /**
     * Set by onSpinResult and consumed once spinTicks reaches 0 to start the reveal phase.
     */
    private boolean spinRequested;
    /**
     * True during the reveal phase after the wheel stops, not while it turns; blocks input and
     * enables reward drawing.
     */
    private boolean spinning;
    /**
     * Gates charging and sending; set through setReady and cleared when a reveal starts.
     */
    private boolean ready = false;
    private BaseScreen parentScreen;
    private short callbackId;
    private MenuItem2 spinButton;
    private MenuItem2 waitButton;
    private MenuItem2 closeButton;
    private Vector rewards = new Vector();
    /**
     * Start of the reveal in tenths of a second (currentTimeMillis / 100).
     */
    private long spinStartTime = 0L;
    /**
     * One flag per reward slot; only three slots exist.
     */
    private boolean[] rewardRevealed;
    /**
     * Live particles as FramedView objects: posX/posY is the position, x2 and height are the
     * velocities, and opacity is the age in frames.
     */
    private Vector particles;
    
    static {
        CalraRel.classLoaded("zf");
    }
    /**
     * Builds the one screen on the first call, loading its images then.
     */
    public static LuckyWheelScreen2 getInstance() {
        if (LuckyWheelScreen2.instance == null) {
            return LuckyWheelScreen2.instance = new LuckyWheelScreen2();
        }
        return LuckyWheelScreen2.instance;
    }
    
    public final void open(final BaseScreen nextScreen, final short callbackId) {
        this.parentScreen = nextScreen;
        this.callbackId = callbackId;
        // Clearing keyHeld[5] keeps a press left over from the previous screen from charging the
        // pointer at once.
        main.canvas.keyHeld[5] = false;
        super.showScreen();
    }
    
    public LuckyWheelScreen2() {
        ResourceLoader.open("/dialLucky.av");
        this.spokeImage = ResourceLoader.getImage("c");
        this.hubImage = ResourceLoader.getImage("sq");
        this.lightImage = ResourceLoader.getImage("q");
        this.effectSprite = SpriteSheet3.load("st", 11 * Scale.unit, 11 * Scale.unit);
        this.pegImage = ResourceLoader.getImage("cb");
        ResourceLoader.close();
        if (main.canvas.centerX < 200) {
            this.radius = 80;
        }
        else {
            this.radius = 90;
        }
        this.center = new Hit(main.canvas.centerX, main.canvas.centerY);
        // Sectors of 30 degrees give 12 pegs around the full circle; paint shows only those on the
        // left half.
        this.sectorCount = 360 / (this.sectorSize = 30);
        this.spinButton = new MenuItem2("Quay", new ApplyAction(this));
        this.waitButton = new MenuItem2("Xin ch\u1edd", new NoOpAction6(this));
        this.closeButton = new MenuItem2("\u0110\u00f3ng", new ReleaseAction2(this));
        this.activeCommand = this.spinButton;
        this.pointerAngle = 90;
        this.rewardRevealed = new boolean[3];
        this.particles = new Vector();
    }
    
    /**
     * Returns to the charging state and credits the current reward list to the local player;
     * before any spin the list is empty and nothing is credited.
     */
    protected final void reset() {
        this.spinning = false;
        this.activeCommand = this.spinButton;
        for (int i = 0; i < 3; ++i) {
            this.rewardRevealed[i] = false;
        }
        this.particles.removeAllElements();
        showRewards(this.rewards, main.game.player, 0);
    }
    
    /**
     * Plays out each reward above the player: kind 1 floats the item's icon, cropped from its
     * atlas at Scale.unit scale; kinds 2, 3 and 4 add value1 coins, value4 exp or value5 to
     * resources[2] and float a "+amount unit" text. n rises by 20 before each text, so starting
     * from 0 the texts get 20, 40, 60, while an icon takes the current n; other kinds are skipped.
     */
    private static void showRewards(final Vector vector, final Player player, int n) {
        for (int i = 0; i < vector.size(); ++i) {
            final ItemInfo itemInfo = (ItemInfo)vector.elementAt(i);
            String concat = "";
            switch (itemInfo.kind) {
                case 1: {
                    final IconRegion icon = ItemRegistry.icons[ItemRegistry.getItem(itemInfo.id).frameIndex];
                    main.canvas.addFloatingImage(0, player.x, player.y - 50, -1, MathUtil.cropImage(icon.x * Scale.unit, icon.y * Scale.unit, icon.width * Scale.unit, icon.height * Scale.unit, ItemRegistry.getItem((int)icon.sourceId).image), n);
                    break;
                }
                case 2: {
                    concat = new StringBuffer("+").append(itemInfo.value1).append("xu").toString();
                    player.setCoins(player.resources[0] + itemInfo.value1);
                    n += 20;
                    break;
                }
                case 3: {
                    concat = new StringBuffer("+").append(itemInfo.value4).append(" xp").toString();
                    player.setExp(player.exp + itemInfo.value4);
                    n += 20;
                    break;
                }
                case 4: {
                    concat = new StringBuffer("+").append(itemInfo.value5).append("l\u01b0\u1ee3ng").toString();
                    player.resources[2] += itemInfo.value5;
                    n += 20;
                    break;
                }
            }
            if (!concat.equals("")) {
                main.canvas.addFloatingText(concat, player.x, player.y - 50, -1, 1, n);
            }
        }
    }
    
    public final void update() {
        // The parent updates first so it keeps running underneath; then spin, reveal, button and
        // particles advance in that order.
        this.parentScreen.update();
        if (this.spinTicks > 0) {
            this.angle -= this.spinTicks;
            if (this.angle < 0) {
                this.angle += 7200;
            }
            // Below 10 the step stays at 9 until the wheel reaches a 30-degree boundary (angle /
            // 20 % 30 == 0), so the pegs come to rest on the 150/180/210 reward slots; a 9-unit
            // step cannot skip that 20-unit window. Example: strength 60 gives spinTicks 160,
            // falling by 1 per frame to 9.
            if (this.spinTicks < 10) {
                if (this.angle / 20 % 30 == 0) {
                    this.spinTicks = 0;
                }
            }
            else {
                --this.spinTicks;
            }
            // Every 8th frame a burst appears at a random peg; the >> 10 removes the 1024
            // fixed-point scale of MathUtil.cos/sin, and y is negated because screen y grows
            // downward.
            if (main.canvas.frameCount % 8 == 4) {
                final int randomInt = MathUtil.randomInt(this.sectorCount);
                int n;
                if ((n = this.angle / 20 + randomInt * this.sectorSize) > 360) {
                    n -= 360;
                }
                final int normalizeAngle = MathUtil.normalizeAngle(n);
                this.spawnParticles(this.center.x + (this.radius * MathUtil.cos(normalizeAngle) >> 10), this.center.y + (-(this.radius * MathUtil.sin(normalizeAngle)) >> 10));
            }
        }
        else if (this.spinRequested) {
            // The wheel has stopped after a result: start the reveal clock and pin rewards 0, 1
            // and any later ones at 150, 180 and 210 degrees, storing their screen coordinates in
            // value2/value3.
            final LuckyWheelScreen2 luckyWheelScreen2 = this;
            this.spinRequested = false;
            luckyWheelScreen2.spinning = true;
            luckyWheelScreen2.ready = false;
            final long spinStartTime = System.currentTimeMillis() / 100L;
            luckyWheelScreen2.spinStartTime = spinStartTime;
            for (int i = 0; i < luckyWheelScreen2.rewards.size(); ++i) {
                final ItemInfo itemInfo = (ItemInfo)luckyWheelScreen2.rewards.elementAt(i);
                int n2;
                if (i == 0) {
                    n2 = 150;
                }
                else if (i == 1) {
                    n2 = 180;
                }
                else {
                    n2 = 210;
                }
                final int normalizeAngle2 = MathUtil.normalizeAngle(n2);
                itemInfo.value2 = luckyWheelScreen2.center.x + (luckyWheelScreen2.radius * MathUtil.cos(normalizeAngle2) >> 10);
                itemInfo.value3 = luckyWheelScreen2.center.y + (-(luckyWheelScreen2.radius * MathUtil.sin(normalizeAngle2)) >> 10);
            }
        }
        // Wait switches to close only when all three reveal flags are set.
        if (this.activeCommand == this.waitButton) {
            int n3 = 0;
            for (int j = 0; j < this.rewardRevealed.length; ++j) {
                if (this.rewardRevealed[j]) {
                    ++n3;
                }
            }
            if (n3 == 3) {
                this.activeCommand = this.closeButton;
            }
        }
        // Particle step: the x velocity loses 1 per frame toward ±1, the y velocity grows by 1 as
        // gravity, and an age past 20 removes the particle.
        for (int k = 0; k < this.particles.size(); ++k) {
            final FramedView framedView = (FramedView)this.particles.elementAt(k);
            framedView.posX += framedView.x2;
            if (framedView.x2 > 1 || framedView.x2 < -1) {
                framedView.x2 -= framedView.x2 / MathUtil.abs(framedView.x2);
            }
            framedView.posY += framedView.height;
            ++framedView.height;
            ++framedView.opacity;
            if (framedView.opacity > 20) {
                this.particles.removeElement(framedView);
            }
        }
        if (this.spinning) {
            for (int l = 0; l < this.rewards.size(); ++l) {
                if (!this.rewardRevealed[l]) {
                    // Reward l appears once more than (l + 1) * 5 tenths have passed, that is 0.5
                    // s, 1.0 s and 1.5 s after the stop, each with a burst at its slot.
                    if (System.currentTimeMillis() / 100L - this.spinStartTime > (l + 1) * 5) {
                        this.rewardRevealed[l] = true;
                        final ItemInfo itemInfo2 = (ItemInfo)this.rewards.elementAt(l);
                        this.spawnParticles(itemInfo2.value2, itemInfo2.value3);
                    }
                }
            }
        }
    }
    
    /**
     * Adds ten particles at one point, even ones moving left and odd ones right, each with a
     * random speed cut by integer division and an upward start (negative y velocity).
     */
    private void spawnParticles(final int n, final int n2) {
        for (int i = 0; i < 10; ++i) {
            int n3 = 1;
            if (i % 2 == 0) {
                n3 = -1;
            }
            final FramedView framedView;
            (framedView = new FramedView(n, n2)).opacity = 0;
            framedView.x2 = n3 * (MathUtil.randomInt(80) / 10);
            framedView.height = -MathUtil.randomInt(70) / 10;
            this.particles.addElement(framedView);
        }
    }
    
    public final void processInput() {
        // Input is ignored during the reveal phase; touch down and up are mapped onto key 5 held
        // and released, so both input modes share one path.
        if (!this.spinning) {
            if (main.canvas.input.getMode() == 1) {
                if (main.canvas.touchDown) {
                    main.canvas.keyHeld[5] = true;
                }
                if (main.canvas.touchUp) {
                    main.canvas.keyReleased[5] = true;
                }
            }
            // Holding charges the pointer 3 degrees per frame up to 270, but only when ready with
            // no spin pending; otherwise it sinks back 3 degrees toward 90. For example, 20 frames
            // held from rest give 150.
            if (main.canvas.keyHeld[5] && !this.spinRequested && this.ready) {
                if (this.pointerAngle < 270) {
                    this.pointerAngle += 3;
                }
            }
            else if (this.pointerAngle > 90) {
                this.pointerAngle -= 3;
            }
            // A release past 90 sends strength pointerAngle - 90 (0..180) with callbackId; the
            // release flag is cleared every time, so one release acts only once.
            if (main.canvas.keyReleased[5]) {
                if (this.pointerAngle > 90) {
                    final LuckyWheelScreen2 luckyWheelScreen2 = this;
                    if (!luckyWheelScreen2.spinRequested && luckyWheelScreen2.ready) {
                        luckyWheelScreen2.resultAngle = luckyWheelScreen2.pointerAngle;
                        CharacterService.getInstance().sendSpin(luckyWheelScreen2.callbackId, luckyWheelScreen2.resultAngle - 90);
                        main.canvas.closeDialog();
                    }
                }
                main.canvas.keyReleased[5] = false;
            }
        }
        super.processInput();
    }
    
    /**
     * Results for other players play over their avatar with offset n2 + 120 and are dropped if
     * that player is not found; the local player's result stores the rewards, shows the wait
     * button and starts a spin of 100 + strength.
     */
    public final void onSpinResult(final int n, final int n2, final Vector vector) {
        if (n != main.game.player.id) {
            Player player;
            if ((player = GameState.findPlayer(n)) == null) {
                return;
            }
            showRewards(vector, player, n2 + 100 + 20);
        }
        else {
            this.activeCommand = this.waitButton;
            this.rewards = vector;
            this.spinTicks = 100 + (this.resultAngle - 90);
            this.spinRequested = true;
            main.canvas.closeDialog();
        }
    }
    
    public final void paint(final Graphics graphics) {
        // Draws the parent and backdrop, pegs on the left half (82..278 degrees, with 90 at the
        // top), revealed rewards, lights and spokes, the hub and the pointer, then particles and
        // the base screen last.
        this.parentScreen.drawExtra(graphics);
        main.canvas.paintBackdrop(graphics);
        final int n = this.angle / 20;
        for (int i = 0; i < this.sectorCount; ++i) {
            int n2;
            // Peg angles are wrapped once by 360; normalizeAngle handles the rest.
            if ((n2 = n + i * this.sectorSize) > 360) {
                n2 -= 360;
            }
            if (n2 >= 82 && n2 <= 278) {
                final int normalizeAngle = MathUtil.normalizeAngle(n2);
                graphics.drawImage(this.pegImage, this.center.x + (this.radius * MathUtil.cos(normalizeAngle) >> 10), this.center.y + (-(this.radius * MathUtil.sin(normalizeAngle)) >> 10), 3);
            }
        }
        // Draws each reward whose reveal time has passed at its slot: kind 1 shows the item image
        // and description, and kinds 2 to 4 show the amount with a unit label.
        if (this.spinning) {
            final Graphics graphics2 = graphics;
            final LuckyWheelScreen2 luckyWheelScreen2 = this;
            for (int j = 0; j < luckyWheelScreen2.rewards.size(); ++j) {
                final long n3 = System.currentTimeMillis() / 100L;
                if (n3 - luckyWheelScreen2.spinStartTime > (j + 1) * 5) {
                    final ItemInfo itemInfo;
                    switch ((itemInfo = (ItemInfo)luckyWheelScreen2.rewards.elementAt(j)).kind) {
                        case 1: {
                            final DrawableBase item;
                            (item = ItemRegistry.getItem(itemInfo.id)).drawFrame(graphics2, itemInfo.value2, itemInfo.value3, 3);
                            main.canvas.font.drawString(graphics2, itemInfo.description, itemInfo.value2 - 17, itemInfo.value3 - 7, 1);
                            continue;
                        }
                        case 2: {
                            main.canvas.font.drawString(graphics2, "xu", itemInfo.value2, itemInfo.value3 - Scale.lineHeight / 2, 2);
                            main.canvas.font.drawString(graphics2, new StringBuffer(String.valueOf(itemInfo.value1)).toString(), itemInfo.value2 - 17, itemInfo.value3 - 8, 1);
                            continue;
                        }
                        case 3: {
                            main.canvas.font.drawString(graphics2, "xp", itemInfo.value2, itemInfo.value3 - Scale.lineHeight / 2, 2);
                            main.canvas.font.drawString(graphics2, new StringBuffer(String.valueOf(itemInfo.value4)).toString(), itemInfo.value2 - 17, itemInfo.value3 - 8, 1);
                            continue;
                        }
                        case 4: {
                            main.canvas.font.drawString(graphics2, "l\u01b0\u1ee3ng", itemInfo.value2, itemInfo.value3 - Scale.lineHeight / 2, 2);
                            main.canvas.font.drawString(graphics2, new StringBuffer(String.valueOf(itemInfo.value5)).toString(), itemInfo.value2 - 17, itemInfo.value3 - 8, 1);
                            continue;
                        }
                    }
                }
            }
        }
        // n4 counts reward slots left dark so far in this frame, so each later slot is tested
        // against the next reward's window. With angle 0 the slots come in the order 150, 180,
        // 210: in tenths 1-5 all three glow, in 6-10 the 150 slot goes dark, in 11-15 only 210
        // glows, and after that none do.
        int n4 = 0;
        for (int k = 0; k < this.sectorCount; ++k) {
            int n5;
            if ((n5 = n + k * this.sectorSize) > 360) {
                n5 -= 360;
            }
            if (n5 >= 82 && n5 <= 278) {
                final int normalizeAngle2 = MathUtil.normalizeAngle(n5);
                final int n6 = this.radius * MathUtil.cos(normalizeAngle2) >> 10;
                final int n7 = -(this.radius * MathUtil.sin(normalizeAngle2)) >> 10;
                final long n8 = System.currentTimeMillis() / 100L;
                final long n9 = n8 - this.spinStartTime;
                // lights at the reward slots stay off except while that reward is being revealed
                if (!this.spinning || n5 < 150 || n5 > 210 || (n9 <= (n4 + 1) * 5 && n9 > (n4 + 1) * 5 - 5)) {
                    graphics.drawImage(this.lightImage, this.center.x + n6, this.center.y + n7, 3);
                }
                else {
                    ++n4;
                }
                graphics.drawImage(this.spokeImage, this.center.x + n6, this.center.y + n7, 3);
            }
        }
        // Two copies of the 64x62 hub region meet at the centre to form the hub's left half: one
        // anchored BOTTOM|RIGHT (40), the other flipped vertically by transform 1 and anchored
        // TOP|RIGHT (24).
        graphics.drawRegion(this.hubImage, 0, 0, 64, 62, 0, this.center.x, this.center.y, 40);
        graphics.drawRegion(this.hubImage, 0, 0, 64, 62, 1, this.center.x, this.center.y, 24);
        final Graphics graphics3 = graphics;
        final LuckyWheelScreen2 luckyWheelScreen3 = this;
        // The pointer is a triangle with its tip at radius / 3 + 2 along pointerAngle and its base
        // corners 6 px out at pointerAngle ± 90, wrapped into 0..360, drawn over a 12-px round
        // knob.
        final int normalizeAngle3 = MathUtil.normalizeAngle(luckyWheelScreen3.pointerAngle);
        final int n10 = (luckyWheelScreen3.radius / 3 + 2) * MathUtil.cos(normalizeAngle3) >> 10;
        final int n11 = -((luckyWheelScreen3.radius / 3 + 2) * MathUtil.sin(normalizeAngle3)) >> 10;
        int n12;
        if ((n12 = luckyWheelScreen3.pointerAngle + 90) > 360) {
            n12 -= 360;
        }
        final int normalizeAngle4 = MathUtil.normalizeAngle(n12);
        final int n13 = 6 * MathUtil.cos(normalizeAngle4) >> 10;
        final int n14 = -(6 * MathUtil.sin(normalizeAngle4)) >> 10;
        int n15;
        if ((n15 = luckyWheelScreen3.pointerAngle - 90) < 0) {
            n15 += 360;
        }
        final int normalizeAngle5 = MathUtil.normalizeAngle(n15);
        final int n16 = 6 * MathUtil.cos(normalizeAngle5) >> 10;
        final int n17 = -(6 * MathUtil.sin(normalizeAngle5)) >> 10;
        graphics3.setColor(14483456);
        graphics3.fillTriangle(luckyWheelScreen3.center.x + n10, luckyWheelScreen3.center.y + n11, luckyWheelScreen3.center.x + n13, luckyWheelScreen3.center.y + n14, luckyWheelScreen3.center.x + n16, luckyWheelScreen3.center.y + n17);
        graphics3.fillRoundRect(luckyWheelScreen3.center.x - 6, luckyWheelScreen3.center.y - 6, 12, 12, 12, 12);
        // Particles are drawn only during the spin and the reveal; age / 5 picks sprite frames 0
        // to 4.
        if (this.spinning || this.spinTicks > 0) {
            this.drawParticles(graphics);
        }
        super.paint(graphics);
    }
    
    private void drawParticles(final Graphics graphics) {
        for (int i = 0; i < this.particles.size(); ++i) {
            final FramedView framedView = (FramedView)this.particles.elementAt(i);
            this.effectSprite.drawFrame(framedView.opacity / 5, framedView.posX, framedView.posY, 0, 3, graphics);
        }
    }
    
    /**
     * Lets other classes mark the wheel ready for charging; ready goes back to false when a reveal
     * starts.
     */
    static void setReady(final LuckyWheelScreen2 luckyWheelScreen2, final boolean b) {
        luckyWheelScreen2.ready = true;
    }
    
    /**
     * Gives other classes in the package access to the parent screen.
     */
    static BaseScreen getParentScreen(final LuckyWheelScreen2 luckyWheelScreen2) {
        return luckyWheelScreen2.parentScreen;
    }
    
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("zf");
    }
    
    /**
     * Drops the singleton, so the next getInstance constructs a new screen and reloads its images.
     */
    public static void staticSuperCleaningRoutine() {
        LuckyWheelScreen2.instance = null;
    }
}
