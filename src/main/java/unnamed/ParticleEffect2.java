/*
 * Full-screen particle layer whose byte type picks the behaviour: type 0 streams rectangles across
 * the view, type 2 drifts sprite frames downward, and the other types hold no particles. Positions
 * are in tenths of a pixel and are translated by the viewport when painting, so particles live in
 * world space with a size-based parallax shift. update moves particles and calls respawn when they
 * pass a lower limit; once the inherited visible flag is set, respawn removes them instead and the
 * widget removes itself when none remain.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import main.Display;
import calrarel.CalraRel;

public final class ParticleEffect2 extends Widget {

	/**
	 * Sprite sheet cache kept across instances, so the sheet file is read only once until
	 * staticSuperCleaningRoutine clears it.
	 */
	private static SpriteSheet loadedSheet;
	private static SpriteSheet sheet;
	private byte type;
	/**
	 * Number of particles paint and update walk for type 0; every removal resets it to
	 * particles.size().
	 */
	private int count;
	private Vector particles;

	static {
		CalraRel.classLoaded("in");
	}

	public final void remove() {
		super.remove();
	}

	public ParticleEffect2(byte type, boolean flag) {
		this.type = 0;
		this.count = 0;
		this.particles = new Vector();

		this.type = type;
		this.count = 0;
		// particle positions are kept in tenths of a pixel
		switch (type) {
			case 0 :
				// For a 240x320 screen: 76800 / 1000 = 76, plus 50 gives 126 particles.
				this.count = Display.width * Display.height / 1000 + 50;
				break;

			case 1 :
				return;

			case 2 :
				this.count = Display.width * Display.height / 2000;
				if (loadedSheet == null) {
					ImageLoader.open("/effect.av");
					loadedSheet = SpriteSheet.load("flD", 7 * GameCanvas.unitSize, 4 * GameCanvas.unitSize);
					ImageLoader.close();
				}
				sheet = loadedSheet;
				for (int i = 0; i < this.count; i++) {
					Particle particle = new Particle((Viewport.getInstance().x - Display.offsetX + MathUtil2.randomModulo(Display.width << 1)) * 10, (Viewport.getInstance().y + Display.height - MathUtil2.randomModulo(Display.height << 1)) * 10);
					particle.kind = 1;
					particle.size = 1 + MathUtil2.randomBelow(3);
					particle.speed = MathUtil2.randomBelow(2);
					// Drift is kept nonzero; its sign later picks the sprite frame.
					if (particle.speed == 0) {
						particle.speed = -1;
					}

					this.particles.addElement(particle);
				}

				return;

			case 3 :
				return;

			case 4 :
		}
		// Only type 0 reaches this loop with a nonzero count; type 4 and unlisted types arrive
		// with count 0 and get no particles. Starting points sit on a 5-pixel grid from 20 pixels
		// left of the view.
		for (int i = 0; i < this.count; i++) {
			Particle particle = new Particle((Viewport.getInstance().x - 20 + MathUtil2.randomBelow((Display.width + 40) / 5) * 5) * 10, (Viewport.getInstance().y - 20 + MathUtil2.randomBelow(Display.height / 5) * 5) * 10);

			particle.size = MathUtil2.randomBelow(4);
			particle.speed = 16 + (MathUtil2.randomBelow(3) << 2);
			particle.dir = MathUtil2.randomPick(-1, 1);

			particle.range = MathUtil2.randomBelow(particle.speed);
			this.particles.addElement(particle);
		}

	}

	public final void paint(Graphics g) {
		Display.paintBackground(g);
		g.translate(-Viewport.getInstance().x, -Viewport.getInstance().y);

		Particle particle;
		int shift;
		int i;
		switch (this.type) {
			case 0 :
				g.setColor(14540253);
				for (i = 0; i < this.count; i++) {
					particle = (Particle) this.particles.elementAt(i);
					// parallax: the shift depends on the particle's size layer
					shift = Viewport.getInstance().x * ((2 - particle.size) * 20) / 120;
					// With viewport.x 300, size 0 shifts by 100 pixels, size 2 by 0 and size 3 by
					// -50.
					g.fillRect(shift + particle.x / 10, particle.y / 10, 1, particle.size + 1);
				}
				break;

			default :
				break;

			case 2 :
				for (i = 0; i < this.count; i++) {
					particle = (Particle) this.particles.elementAt(i);
					shift = Viewport.getInstance().x * ((2 - particle.size) * 20) / 120;
					// Frame 0 for leftward drift, frame 1 for rightward; update flips the sign, so
					// the frame flips with it.
					sheet.drawFrame(particle.speed == -1 ? 0 : 1, shift + particle.x / 10, particle.y / 10, 0, g);
				}
				break;

			case 3 :
				break;
		}
	}

	public final void update() {
		Particle particle;
		switch (this.type) {
			case 0 :
				for (int i = 0; i < this.count; i++) {
					particle = (Particle) this.particles.elementAt(i);
					// Bigger particles fall faster: size 0 moves 24 tenths (2.4 px) per update,
					// size 3 moves 60 tenths; x grows by (size + 1) * 4 tenths, since + binds
					// tighter than <<.
					particle.y += (particle.size + 1) * 15 + (3 - particle.size) * 3;
					++particle.age;
					particle.x += particle.size + 1 << 2;

					// The lower limit rises with smaller size: size 0 respawns 200 pixels above
					// the view's bottom, size 3 only 50 above.
					if (particle.y / 10 > Viewport.getInstance().y + Display.height - (4 - particle.size) * 50) {
						this.respawn(particle);
					}

					wrapHorizontal(particle);
				}
				break;

			default :
				break;

			case 2 :
				for (int i = 0; i < this.particles.size(); i++) {
					particle = (Particle) this.particles.elementAt(i);
					particle.y += 20;

					int roll;
					// The drift direction flips when the roll hits 2.
					if ((roll = MathUtil2.randomBelow(5)) == 2) {
						particle.speed = -particle.speed;
					}

					particle.x += particle.speed * 10;
					if (particle.y / 10 > Viewport.getInstance().y + Display.height - (3 - particle.size) * 40) {
						++particle.age;

						// A particle past the limit respawns up to five times; the sixth pass, or
						// a set visible flag, removes it.
						if (particle.age > 5 || this.visible) {
							this.particles.removeElement(particle);
							this.count = this.particles.size();
							if (this.particles.size() == 0) {
								this.remove();
							}
						} else {
							this.respawn(particle);
						}
					}

					wrapHorizontal(particle);
				}

			case 3 :
		}
	}

	// wraps a particle that left the view horizontally to the other side
	private static void wrapHorizontal(Particle particle) {
		int shift = Viewport.getInstance().x * ((2 - particle.size) * 20) / 120;
		if (particle.x / 10 + shift < Viewport.getInstance().x - 10) {
			// Width 240 moves the particle 2600 tenths, that is 260 pixels, to the opposite side.
			particle.x += (Display.width + 20) * 10;
		}

		if (particle.x / 10 + shift > Viewport.getInstance().x + Display.width + 10) {
			particle.x -= (Display.width + 20) * 10;
		}

	}

	private void respawn(Particle particle) {
		if (this.visible) {
			this.particles.removeElement(particle);
			this.count = this.particles.size();
			if (this.particles.size() == 0) {
				this.remove();
			}
		} else {
			// Re-placed on the same 5-pixel grid as at creation, keeping x in tenths.
			particle.x = (Viewport.getInstance().x - 20 + MathUtil2.randomBelow((Display.width + 40) / 5) * 5) * 10;
			particle.y = (Viewport.getInstance().y - Display.offsetY + MathUtil2.randomBelow(Display.height / 5) * 5) * 10;
			if (this.type == 3) {
				particle.size = MathUtil2.randomBelow(3);
			} else {
				particle.size = MathUtil2.randomBelow(4);
			}
		}

	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("in");
	}

	public static void staticSuperCleaningRoutine() {
		// Clearing the cache makes the next type 2 effect load the sheet again.
		loadedSheet = null;
		sheet = null;
	}
}
