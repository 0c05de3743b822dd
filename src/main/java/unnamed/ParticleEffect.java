/*
 * Screen-wide particle layer drawn in world space around CameraController's view. The constructor
 * picks a type: 0 builds falling one-pixel streaks with a count scaled to screen area, 2 loads a
 * two-frame sprite and builds drifting particles, and 1 and 3 create nothing. update moves
 * particles in tenths of a pixel, wraps them horizontally and hands those past a floor line to
 * recycle. paint draws them with a parallax shift that depends on each particle's height.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class ParticleEffect extends ScreenElement {
    private byte type = 0;
    /**
     * Number of particles the loops walk; it is reset to particles.size() after each removal.
     */
    private int count = 0;
    private Vector particles = new Vector();
    /**
     * Loaded once from the archive and kept across instances; paint draws type 2 from sharedImage.
     */
    private static SpriteSheet3 effectImage;
    private static SpriteSheet3 sharedImage;

    static {
        CalraRel.classLoaded("bac");
    }

    public final void removeSelf() {
        super.removeSelf();
    }

    public ParticleEffect(byte type, boolean flag) {
        this.type = type;
        this.count = 0;
        int i;
        switch (type) {
            case 0:
                // Type 0 scales with screen area: a 240x320 screen gives 76800/1000 + 50 = 126
                // particles.
                this.count = main.MainCanvas.width * main.MainCanvas.height / 1000 + 50;
                break;
            case 1:
                return;
            case 2:
                // Type 2 is sparser: 240x320 gives 38, and any screen under 2000 pixels in area
                // gives 0.
                this.count = main.MainCanvas.width * main.MainCanvas.height / 2000;
                if (effectImage == null) {
                    ResourceLoader.openArchive("/effect.av");
                    // Called with 7 and 4, each multiplied by Scale.factor; the archive is open
                    // only around the load.
                    effectImage = SpriteSheet3.load("flD", 7 * Scale.factor, 4 * Scale.factor);
                    ResourceLoader.closeArchive();
                }

                sharedImage = effectImage;

                for (i = 0; i < this.count; ++i) {
                    // Positions are kept in tenths of a pixel, hence the factor 10, and spread
                    // around the camera view using MathUtil's random helpers.
                    FramedView particle = new FramedView((CameraController.getInstance().viewX - main.MainCanvas.offsetX + MathUtil.randomSigned(main.MainCanvas.width << 1)) * 10, (CameraController.getInstance().viewY + main.MainCanvas.height - MathUtil.randomSigned(main.MainCanvas.height << 1)) * 10);
                    particle.width = 1;
                    particle.height = 1 + MathUtil.randomInt(3);
                    // depth becomes -1 when the draw is 0. update adds depth*10 to posX each tick
                    // and may flip its sign, and paint uses frame 0 for -1 and frame 1 otherwise.
                    particle.depth = MathUtil.randomInt(2);
                    if (particle.depth == 0) {
                        particle.depth = -1;
                    }

                    this.particles.addElement(particle);
                }

                return;
            case 3:
                return;
            default:
                break;
        }

        // Reached only by type 0 and unknown types; unknown types keep count 0 and so build no
        // particles.
        for (i = 0; i < this.count; ++i) {
            Object previous = null;
            FramedView particle;
            (particle = new FramedView((CameraController.getInstance().viewX - 20 + MathUtil.randomInt((main.MainCanvas.width + 40) / 5) * 5) * 10, (CameraController.getInstance().viewY - 20 + MathUtil.randomInt(main.MainCanvas.height / 5) * 5) * 10)).height = MathUtil.randomInt(4);
            particle.depth = 16 + (MathUtil.randomInt(3) << 2);
            particle.direction = MathUtil.pickOne(-1, 1);
            particle.phase = MathUtil.randomInt(particle.depth);
            this.particles.addElement(particle);
        }
    }

    public final void paint(Graphics graphics) {
        main.MainCanvas.paintBackground(graphics);
        // Shifts drawing into world coordinates so the stored positions can be drawn without
        // subtracting the camera.
        graphics.translate(-CameraController.getInstance().viewX, -CameraController.getInstance().viewY);
        switch (this.type) {
            case 0:
                // Type 0 streaks are light grey (0xDDDDDD) rectangles, one pixel wide and height+1
                // tall.
                graphics.setColor(14540253);

                for (int i = 0; i < this.count; ++i) {
                    FramedView particle = (FramedView) this.particles.elementAt(i);
                    // Parallax is viewX*(2-height)*20/120: height 0 with viewX 300 shifts by 100,
                    // height 2 by nothing, and height 3 moves the other way.
                    int parallax = CameraController.getInstance().viewX * ((2 - particle.height) * 20) / 120;
                    graphics.fillRect(parallax + particle.posX / 10, particle.posY / 10, 1, particle.height + 1);
                }

                return;
            case 2:
                for (int i = 0; i < this.count; ++i) {
                    FramedView particle = (FramedView) this.particles.elementAt(i);
                    int parallax = CameraController.getInstance().viewX * ((2 - particle.height) * 20) / 120;
                    sharedImage.drawFrame(particle.depth == -1 ? 0 : 1, parallax + particle.posX / 10, particle.posY / 10, 0, graphics);
                }
                break;
            default:
                break;
        }

    }

    public final void update() {
        switch (this.type) {
            case 0:
                for (int i = 0; i < this.count; ++i) {
                    FramedView particle = (FramedView) this.particles.elementAt(i);
                    // Fall speed grows with height: height 0 adds 15 + 9 = 24 tenths per tick,
                    // height 3 adds 60.
                    particle.posY += (particle.height + 1) * 15 + (3 - particle.height) * 3;
                    ++particle.x2;
                    // The shift binds after the addition, so this adds (height+1)*4 tenths: 4 for
                    // height 0, 16 for height 3.
                    particle.posX += particle.height + 1 << 2;
                    // Shorter heights hit a higher floor line: height 0 is handed to recycle 200
                    // pixels above the view bottom, height 3 at 50.
                    if (particle.posY / 10 > CameraController.getInstance().viewY + main.MainCanvas.height - (4 - particle.height) * 50) {
                        this.recycle(particle);
                    }

                    wrap(particle);
                }
                break;
            case 2:
                // Uses particles.size() because removals below shrink the list during the loop.
                for (int i = 0; i < this.particles.size(); ++i) {
                    FramedView particle = (FramedView) this.particles.elementAt(i);
                    particle.posY += 20;
                    // When randomInt(5) returns 2 the direction flips, giving a zig-zag drift.
                    if (MathUtil.randomInt(5) == 2) {
                        particle.depth = -particle.depth;
                    }

                    particle.posX += particle.depth * 10;
                    // The floor line sits (3-height)*40 pixels above the view bottom; x2 counts
                    // how often a particle has reached it.
                    if (particle.posY / 10 > CameraController.getInstance().viewY + main.MainCanvas.height - (3 - particle.height) * 40) {
                        ++particle.x2;
                        // While visible is false, a particle is reused for its first five floor
                        // hits and removed on the sixth; the effect removes itself once none
                        // remain.
                        if (particle.x2 <= 5 && !this.visible) {
                            this.recycle(particle);
                        } else {
                            this.particles.removeElement(particle);
                            this.count = this.particles.size();
                            if (this.particles.size() == 0) {
                                super.removeSelf();
                            }
                        }
                    }

                    wrap(particle);
                }
                break;
            default:
                break;
        }

    }

    // Keeps a particle inside the view horizontally, taking its parallax shift into account.
    private static void wrap(FramedView particle) {
        // Same parallax as paint, so the bounds are checked against the drawn x, not the stored
        // one.
        int parallax = CameraController.getInstance().viewX * ((2 - particle.height) * 20) / 120;
        if (particle.posX / 10 + parallax < CameraController.getInstance().viewX - 10) {
            // The band runs from 10 pixels left of the view to 10 pixels past its right edge,
            // width+20 pixels in all, so moving by that width (in tenths) makes a particle leaving
            // one edge reappear at the other.
            particle.posX += (main.MainCanvas.width + 20) * 10;
        }

        if (particle.posX / 10 + parallax > CameraController.getInstance().viewX + main.MainCanvas.width + 10) {
            particle.posX -= (main.MainCanvas.width + 20) * 10;
        }

    }

    /**
     * With visible set, the particle is retired and the effect ends once the list is empty;
     * otherwise it moves to a fresh random spot with a new height and keeps its x2 count.
     */
    private void recycle(FramedView particle) {
        if (this.visible) {
            this.particles.removeElement(particle);
            this.count = this.particles.size();
            if (this.particles.size() == 0) {
                super.removeSelf();
            }
        } else {
            particle.posX = (CameraController.getInstance().viewX - 20 + MathUtil.randomInt((main.MainCanvas.width + 40) / 5) * 5) * 10;
            particle.posY = (CameraController.getInstance().viewY - main.MainCanvas.offsetY + MathUtil.randomInt(main.MainCanvas.height / 5) * 5) * 10;
            if (this.type == 3) {
                particle.height = MathUtil.randomInt(3);
            } else {
                particle.height = MathUtil.randomInt(4);
            }
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("bac");
    }

    /**
     * Releases the cached sprite; the next type 2 effect loads it from the archive again.
     */
    public static void staticSuperCleaningRoutine() {
        effectImage = null;
        sharedImage = null;
    }
}
