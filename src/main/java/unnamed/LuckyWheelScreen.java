/*
 * Runs a lucky-wheel minigame over a parent screen: the player charges a stick by holding fire,
 * and a tap sends the pull to the server. onResult starts a spin whose length follows that pull,
 * and update slows the ring of slots until it stops on a 30 degree boundary. It then places the
 * rewards at 150, 180 and 210 degrees and reveals them half a second apart with particle bursts.
 * paint draws the parent, the left half of the ring, the revealed rewards and the pointer. Closing
 * resets the screen and adds the rewards to the local player.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import main.GameMidlet;
import main.MainCanvas;

import calrarel.CalraRel;

public final class LuckyWheelScreen extends BaseCanvas {
	
	/**
	 * Passed to sendIntResult together with the pull.
	 */
	private short rewardIndex;
	private BaseCanvas parentScreen;
	private MenuItem startButton, stopButton, closeButton;
	/**
	 * Ring radius in pixels: 80 when anchorX is below 200, 90 otherwise.
	 */
	private int size;
	/**
	 * Ring rotation in twentieths of a degree, kept in 0..7199 so that animTick / 20 is an angle
	 * from 0 to 359.
	 */
	private int animTick;
	private Image imgFrame;
	private TilePos center;
	private int step;
	private Image imgTurn;
	private Image imgStick;
	/**
	 * Spin speed and countdown: each frame the ring turns back by wait twentieths of a degree, and
	 * zero means the ring is still.
	 */
	private int wait;
	private int numFrames;
	private Vector rewards = new Vector();
	/**
	 * Set by onResult and cleared by update once the ring stops, which is what triggers reward
	 * placement.
	 */
	private boolean spin;
	private Vector eff;
	/**
	 * Stick angle captured at the tap, from 93 to 270.
	 */
	private int finalAngle;
	private boolean showResults;
	/**
	 * Start of the reveal clock, in tenths of a second.
	 */
	private long startTime = 0;
	/**
	 * Pointer angle: 90 at rest, pointing up, raised by charging up to 270.
	 */
	private int stickAngle;
	private SpriteSheet efSheet;
	private Image imgSqrt;
	private static LuckyWheelScreen instance;
	/**
	 * One flag per reward slot; the close button appears only after all three are set.
	 */
	private boolean[] rewardRevealed;

	static {
		CalraRel.classLoaded("hr");
	}

	/**
	 * Lazily built singleton; staticSuperCleaningRoutine drops it, so the next call builds a new
	 * screen and loads its images again.
	 */
	public static LuckyWheelScreen getInstance() {
		if (instance == null)
			return instance = new LuckyWheelScreen();
		return instance;
	}

	public void open(BaseCanvas parent, short index) {
		this.parentScreen = parent;
		this.rewardIndex = index;
		// Clearing the held fire flag keeps a key that is already down on entry from charging the
		// stick.
		MainCanvas.keyHeld[5] = false;
		super.enterFullScreen();
	}

	public LuckyWheelScreen() {
		// The images below are loaded while this animation is set, and release follows once the
		// last one is read.
		ImageLoader.setAnimation("/dialLucky.av");
		this.imgTurn = ImageLoader.loadImage("c");
		this.imgSqrt=ImageLoader.loadImage("sq");
		
		this.imgStick = ImageLoader.loadImage("q");
		this.efSheet = SpriteSheet.load("st", 11 * GameCanvas.unit, 11 * GameCanvas.unit);
		this.imgFrame = ImageLoader.loadImage("cb");
		ImageLoader.release();
		if (MainCanvas.anchorX<200) {
			this.size = 80;
		} else {
			this.size =90;
		}
		
		this.center = new TilePos(MainCanvas.anchorX, MainCanvas.anchorY);
		this.step = 30;
		// 360 / 30 gives 12 slots around the ring.
		this.numFrames = 360 / this.step;
		this.startButton = new MenuItem("Quay", new ToggleTask(this));
		this.stopButton = new MenuItem("Xin chờ", new NoOpTask(this));
		this.closeButton = new MenuItem("Đóng", new FlushTask(this));
		this.focusedItem = this.startButton;
		this.stickAngle = 90;
		this.rewardRevealed = new boolean[3];
		eff = new Vector();
	}
  /**
   * Gate for charging and tapping the stick: update clears it when a spin ends and setCanStop sets
   * it.
   */
  private boolean canStop=false;
	/**
	 * Resets the screen for reuse, then applies the kept rewards to the local player and draws
	 * their labels.
	 */
	protected void onClose() {
		this.showResults = false;
		this.focusedItem = this.startButton;
		for (int a= 0; a< 3; a++) {
			this.rewardRevealed[a]= false;
		}
		eff.removeAllElements();
		showRewards(this.rewards, GameMidlet.player, 0);
	}

	/**
	 * For each reward, draws an item image or a floating label above the character and adds gold
	 * (held in attack), xp (exp) or the type 4 amount (level) to it. Text labels stack 20 px
	 * apart: gold 50 then xp 10 draw "+50xu" at offset 20 and "+10 xp" at offset 40. Item images
	 * do not move the offset.
	 */
	private static void showRewards(Vector rwrd, Character player, int yOffset) {
		int yOffset1 = yOffset;
		for (int a= 0; a< rwrd.size(); a++) {
			PlayerData reward = (PlayerData) rwrd.elementAt(a);
			String str = "";
			switch (reward.type) {
			case 1:
				SpriteObject item = ItemTable.getItem(reward.id);
				ItemInfo4 info = ItemTable.items[item.spriteId];
				MainCanvas.drawImage(0, player.x, player.y - 50, -1, MathUtil2.cropImage(info.frameX * GameCanvas.unit, info.frameY * GameCanvas.unit, info.frameWidth * GameCanvas.unit, info.frameHeight * GameCanvas.unit, ItemTable.getSheet((int) info.sourceId).image), yOffset1);
				break;
			case 2:
				str = "+" + reward.attack + "xu";
				player.setGold(player.currency[0] + reward.attack);
				yOffset1 += 20;
				break;
			case 3:
				str = "+" + reward.exp + " xp";
				player.setExp(player.exp + reward.exp);
				yOffset1 += 20;
				break;
			case 4:
				str = "+" + reward.level + "lượng";
				player.currency[2] += reward.level;
				yOffset1 += 20;
			}
			if (!str.equals("")) {
				MainCanvas.drawString(str, player.x, player.y - 50, -1, 1, yOffset1);
			}
		}
	}

	/**
	 * The parent keeps updating underneath the wheel.
	 */
	public void update() {
		this.parentScreen.update();
		if (this.wait > 0) {
			// Wrapping by 7200, which is 360 × 20, keeps the angle taken from animTick in range.
			this.animTick -= this.wait;
			if (this.animTick < 0) {
				this.animTick += 7200;
			}
			// From 10 up, the speed drops by one each frame. Below 10 the ring coasts until
			// animTick / 20 is a multiple of 30, so slots land on the reward angles. Example: wait
			// 160 takes 151 frames to fall to 9, then the ring turns 0.45 degrees a frame until
			// aligned.
			if (this.wait < 10) {
				if (this.animTick / 20 % 30 == 0) {
					this.wait = 0;
				}
			} else {
				this.wait--;
			}
			// Every eighth frame a burst goes off at a random slot on the ring.
			if (MainCanvas.frameCount % 8 == 4) {
				// The base angle is at most 359 and a slot offset at most 330, so one subtraction
				// of 360 folds the sum back.
				int _angle = this.animTick / 20 + MathUtil2.randomBelow(this.numFrames) * this.step;
				if (_angle > 360) {
					_angle -= 360;
				}
				// Offsets are fixed-point values scaled by 1024
				int dx = this.size * MathUtil2.cos(_angle = MathUtil2.normalizeAngle(_angle)) >> 10;
				// Screen y grows downward, so the sine term is negated to put 90 degrees at the
				// top.
				int dy = -(this.size * MathUtil2.sin(_angle)) >> 10;
				spawnParticles(this.center.column + dx, this.center.row + dy);

			}
		} else if (this.spin) {
			// The spin has just ended: start the reveal clock and lock the stick.
			LuckyWheelScreen screen=this;
			this.spin = false;
			screen.showResults = true;
			screen.canStop=false;
			screen.startTime = System.currentTimeMillis() / 100;
			// Rewards sit at 150, 180 and 210 degrees on the left of the ring, and any index past
			// 1 uses 210; their screen x and y are stored in defense and speed.
			for (int a = 0; a < screen.rewards.size(); a++) {
				PlayerData reward= (PlayerData) screen.rewards.elementAt(a);
				int angle = 0;
				if (a == 0) {
					angle = 150;
				} else if (a == 1) {
					angle = 180;
				} else {
					angle = 210;
				}
				angle = MathUtil2.normalizeAngle(angle);
				int dx = screen.size * MathUtil2.cos(angle) >> 10;
				int dy = -(screen.size *MathUtil2.sin(angle)) >> 10;
				reward.defense = screen.center.column + dx;
				reward.speed = screen.center.row +dy;
			}
		}
		// Once all three rewards are revealed, the wait button is swapped for the close button.
		if (this.focusedItem == this.stopButton) {
			int count = 0;
			for (int b = 0; b < this.rewardRevealed.length; b++) {
				if (this.rewardRevealed[b]) {
					count++;
				}
			}
			if (count == 3) {
				this.focusedItem = this.closeButton;
			}

		}
		// Each particle's horizontal speed shrinks by one per frame until its size is at most 1,
		// it falls with one pixel per frame of added downward speed, and it is dropped after 20
		// frames.
		for (int i = 0; i < this.eff.size(); i++) {
			Particle part = (Particle) this.eff.elementAt(i);
			Particle particle = part;
			part.x += particle.vx;
			if (particle.vx > 1 || particle.vx < -1) {
				particle.vx -= (particle.vx / MathUtil2.absValue(particle.vx));
			}
			particle.y += particle.vy;
			particle.vy++;
			particle.life++;
			if (particle.life > 20) {
				this.eff.removeElement(particle);
			}
		}
		if (this.showResults) {
			for (int g = 0; g < this.rewards.size(); g++) {
				if (!this.rewardRevealed[g]) {
					// Reward g is revealed 5 × (g + 1) tenths after the spin ends, so at 0.5, 1.0
					// and 1.5 seconds.
					if(System.currentTimeMillis()/100- this.startTime > 5 * (g+1)){
						this.rewardRevealed[g] = true;
						PlayerData reward = (PlayerData) this.rewards.elementAt(g);
						spawnParticles(reward.defense, reward.speed);
					}
				}
			}
		}
	}

	/**
	 * Ten particles, going left for even m and right for odd m, with horizontal speed
	 * randomBelow(80) / 10 and an upward start of randomBelow(70) / 10, both by integer division.
	 */
	private void spawnParticles(int x, int y) {
		for (int m = 0; m < 10; m++) {
			int dir = 1;
			if (m % 2 == 0) {
				dir = -1;
			}
			Particle part = new Particle(x, y);
			part.life = 0;
			part.vx = dir * (MathUtil2.randomBelow(80) / 10);
			part.vy = -MathUtil2.randomBelow(70) / 10;
			this.eff.addElement(part);
		}
	}

	/**
	 * Fire is handled only before results show; after that only the base class sees keys.
	 */
	public void handleInput() {
		if (!this.showResults) {
			// When pollKey returns 1, the fire states are copied into key slot 5 so the checks
			// below cover both.
			if (MainCanvas.input.pollKey() == 1) {
				if (MainCanvas.fireHeld) {
					MainCanvas.keyHeld[5] = true;
				}
				if (MainCanvas.fireTapped) {
					MainCanvas.keyTapped[5] = true;
				}
			}

			// Holding fire raises the pointer 3 degrees a frame up to 270, and otherwise it falls
			// back to 90 at the same rate. Twenty held frames take it from 90 to 150.
			if (MainCanvas.keyHeld[5] && !this.spin && canStop) {
				if (this.stickAngle < 270) {
					this.stickAngle += 3;
				}
			} else if (this.stickAngle > 90) {
				this.stickAngle -= 3;
			}
			if (MainCanvas.keyTapped[5]) {
				
				// A tap at rest sends nothing. A tap at 150 sends 60, and onResult later sets wait
				// to 160.
				if (this.stickAngle > 90  ) {
					LuckyWheelScreen screen= this;
					if(!screen.spin&&screen.canStop) {
					screen.finalAngle = screen.stickAngle;
					Client.getInstance().sendIntResult(screen.rewardIndex, screen.finalAngle - 90);
					MainCanvas.closeMenu();
					}
				}
				// Cleared here so that one tap is acted on once.
				MainCanvas.keyTapped[5] = false;
			}
		}
		super.handleInput();
	}

	/**
	 * A result for another player is shown above that character if it is found, while the local
	 * player's own result starts the spin.
	 */
	public void onResult(int playerId, int extra, Vector inventory) {
		if (playerId != GameMidlet.player.id) {
			Character character = Navigator.findCharacter(playerId);
			if (character != null) {
				showRewards(inventory, character, 100 + extra + 20);
			}
		} else {
			this.focusedItem = this.stopButton;
			this.rewards = inventory;
			// How far the stick was pulled past its rest angle sets the spin length
			this.wait = 100 + (this.finalAngle -90);
			this.spin = true;
			MainCanvas.refresh();
		}
	}

	/**
	 * Layers, back to front: the parent screen, the canvas overlay, ring frames, revealed rewards,
	 * stick and turn images per slot, the centre piece, the pointer, particles, then the base
	 * class.
	 */
	public void paint(Graphics graphics) {
		this.parentScreen.paintScreen(graphics);
		MainCanvas.paint(graphics);
		int baseAngle = this.animTick / 20;
		for (int i= 0; i< this.numFrames; i++) {
			int j;
			if ((j = baseAngle + i * this.step) > 360) {
				j -= 360;
			}
			// Only slots between 82 and 278 degrees are drawn: the left half of the ring plus a
			// little past the top and bottom.
			if (j >= 82 && j <= 278) {
				j = MathUtil2.normalizeAngle(j);
				int dx = this.size * MathUtil2.cos(j) >> 10;
				int dy = -(this.size * MathUtil2.sin(j)) >> 10;
				graphics.drawImage(this.imgFrame, center.column + dx, this.center.row + dy, 3);
			}
		}
		// Each reward appears on the same schedule update uses to reveal it, as an item sprite
		// with its title or as an amount with its unit.
		if (this.showResults) {
			LuckyWheelScreen screen = this;
			for (int l = 0; l < screen.rewards.size(); l++) {
				if(System.currentTimeMillis()/100- screen.startTime > 5 * (l+1)){
					PlayerData reward = null;
					switch ((reward = (PlayerData) screen.rewards.elementAt(l)).type) {
					case 1:
						SpriteObject itbase = ItemTable.getItem(reward.id);
						itbase.drawFrame(graphics, reward.defense, reward.speed, 3);
						MainCanvas.text.draw(graphics, reward.title, reward.defense-17, reward.speed-7, 1);
						break;
					case 2:
						MainCanvas.text.draw(graphics, "xu", reward.defense, reward.speed - GameCanvas.lineHeight / 2, 2);
						MainCanvas.text.draw(graphics, reward.attack + "", reward.defense-17, reward.speed-8, 1);
						break;
					case 3:
						MainCanvas.text.draw(graphics, "xp", reward.defense,reward.speed -GameCanvas.lineHeight /2, 2);
						MainCanvas.text.draw(graphics, reward.exp + "", reward.defense-17, reward.speed-8, 1);
						break;
					case 4:
						MainCanvas.text.draw(graphics, "lượng", reward.defense, reward.speed - GameCanvas.lineHeight / 2, 2);
						MainCanvas.text.draw(graphics, reward.level + "", reward.defense-17, reward.speed-8, 1);
						break;
					
				
					}
				}
			}
		}
		// Counts the reward slots (150 to 210 degrees) whose stick is hidden. For the k-th such
		// slot the stick shows only while tc is in (5k, 5(k+1)]. For tc in (5, 10] the slot at 150
		// hides its stick and the other two still show it. Past 15 all three are gone, matching
		// the reveal times.
		int skipped = 0;
		for (int i= 0; i< this.numFrames; i++) {
			int angle;
			if ((angle = baseAngle + i * this.step) > 360) {
				angle -= 360;
			}
			if (angle >= 82 && angle <= 278) {
				int normalized = MathUtil2.normalizeAngle(angle);
				int dx = this.size * MathUtil2.cos(normalized) >> 10;
				int dy = -(this.size * MathUtil2.sin(normalized)) >> 10;
				long tc =System.currentTimeMillis()/100-this.startTime;
				if (this.showResults && angle >= 150 && angle <= 210 && (tc > 5 * (skipped + 1) || tc <= 5 * (skipped+1)-5)) {
					skipped++;
				}else{
					graphics.drawImage(this.imgStick, center.column + dx, this.center.row + dy, 3);
				}
				graphics.drawImage(this.imgTurn, center.column + dx, this.center.row + dy, 3);
			}
		}
		// The same region is drawn to the upper left of the centre and, flipped by transform 1, to
		// the lower left, anchored by its right edge.
		graphics.drawRegion(this.imgSqrt, 0, 0, 64, 62, 0, this.center.column, this.center.row, 40);
		graphics.drawRegion(this.imgSqrt, 0, 0, 64, 62, 1, this.center.column,this.center.row, 24);
		int tipAngle = MathUtil2.normalizeAngle(this.stickAngle);
		// The pointer is a triangle with its tip size / 3 + 2 pixels out along stickAngle and its
		// base 6 pixels to either side along the perpendicular. With size 90 at rest, the tip is
		// 32 px above the centre and the base runs from 6 px left to 6 px right.
		int tipX = (this.size / 3 + 2) * MathUtil2.cos(tipAngle) >> 10;
		int tipY = -((this.size / 3 + 2) * MathUtil2.sin(tipAngle)) >> 10;
		LuckyWheelScreen screen = this;
		int side = screen.stickAngle + 90;
		if (side > 360) {
			side -= 360;
		}
		int angle2 = MathUtil2.normalizeAngle(side);
		int leftX = 6 * MathUtil2.cos(angle2) >> 10;
		int leftY = -(6 * MathUtil2.sin(angle2)) >> 10;
		angle2= screen.stickAngle - 90;
		if (angle2 < 0){
			angle2 += 360;
		}
		side = MathUtil2.normalizeAngle(angle2);
		int rightX = 6 * MathUtil2.cos(side) >> 10;
		int rightY = -(6 * MathUtil2.sin(side)) >> 10;
		graphics.setColor(14483456);
		graphics.fillTriangle(screen.center.column + tipX, screen.center.row + tipY, screen.center.column + leftX, screen.center.row + leftY, screen.center.column + rightX, screen.center.row + rightY);
		graphics.fillRoundRect(screen.center.column - 6, screen.center.row - 6, 12, 12, 12, 12);
		// Particles are drawn only while spinning or showing results, and life / 5 picks frames 0
		// to 4.
		if (this.showResults || this.wait > 0) {
			paintParticles(graphics);
		}
		super.paint(graphics);
	}

	private void paintParticles(Graphics g) {
		for (int i = 0; i < this.eff.size(); i++) {
			Particle particle = (Particle) this.eff.elementAt(i);
			this.efSheet.drawFrame(particle.life / 5, particle.x, particle.y, 0, 3, g);
		}
	}

	/**
	 * Turns on charging and tapping in handleInput; a finished spin turns it off again.
	 */
	static void setCanStop(LuckyWheelScreen screen, boolean stop) {
		screen.canStop = true;
	}

	/**
	 * Lets code outside this class reach the screen underneath the wheel.
	 */
	static BaseCanvas getParentScreen(LuckyWheelScreen screen) {
		return screen.parentScreen;
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("hr");
	}

	public static void staticSuperCleaningRoutine() {
		instance = null;
	}
}
