/*
 * Draws a timed speech bubble with wrapped text above a point, in normal or alert style. Corner
 * sprites and tail images are shared and load from a resource pack when the class initializes.
 * setText sizes the bubble and starts its countdown, and tick counts down and keeps the bubble on
 * screen during GameState2 play. paint assembles the bubble from corners, filled strips, borders,
 * the tail and centred lines. The cleaning routine drops the shared images, so they must be
 * reloaded before the next paint.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public final class SpeechBubble {
	/**
	 * Set to 8 at load; the corners are this size square, and a bubble is never shorter than twice
	 * this value.
	 */
	private static short EDGE_SIZE; // Corner image dimension
	private static SpriteSheet corners[]; // Corner images: one normal, one alert
	private static Image tails[]; // Center "tail" images
	public static final byte SPEECH_BUBBLE_NORMAL = 0;
	public static final byte SPEECH_BUBBLE_ALERT = 1;
	private byte style = SPEECH_BUBBLE_NORMAL;

	static {
		CalraRel.classLoaded("el");
		corners = new SpriteSheet[2];
		tails = new Image[2];
		ImageLoader.openPack("/main.av");
		EDGE_SIZE = 8;
		corners[0] = SpriteSheet.load("c", EDGE_SIZE, EDGE_SIZE);
		corners[1] = SpriteSheet.load("cB", EDGE_SIZE, EDGE_SIZE);
		tails[0] = ImageLoader.loadImage("ar");
		tails[1] = ImageLoader.loadImage("ara");
		ImageLoader.closePack();
	}

	/**
	 * size is the width in pixels; x and y mark the tail point in unscaled coordinates.
	 */
	private int size;
	private int timer;
	private int x;
	private int y;
	public int height;
	String[] lines; // Wrapped text lines

	public SpeechBubble() {
	}

	public SpeechBubble(int duration, String text, byte style) {
		this.style = style;
		setText(duration, text);
	}

	public final void setPosition(int x, int y) {
		this.x = x;
		this.y = y;
	}

	/**
	 * Returns true once the timer reaches 0: a duration of 3 gives false, false, true. A negative
	 * duration never counts down, so that bubble never expires.
	 */
	public final boolean tick() {
		if (this.timer > 0) {
			this.timer--;
		}
		if (this.timer == 0) {
			return true;
		}

		// Keep bubble on screen
		if (main.display.screen instanceof GameState2 && (GameState2.finished || GameState2.inProgress)) {
			// The horizontal checks use a fixed half width of 30, not the bubble's size.
			if (this.y - this.height < 0)
				this.y = this.height + 10;
			if (this.x - 30 < 0)
				this.x = 32;
			if (this.x + 30 > main.display.width)
				this.x = main.display.width - 40;
		}
		return false;
	}

	public final void setText(int duration, String text) {
		// At scale 1 with a 12-pixel line height, the wrap width is 55, and three lines give a
		// height of 4 + 36 + 4 = 44.
		this.size = 80 * GameCanvas.scale;
		this.lines = main.display.font.wrapText(text, this.size - 25);
		this.height = 4 + GameCanvas.lineHeight * this.lines.length + 4;

		if (this.height < EDGE_SIZE << 1) {
			this.height = EDGE_SIZE << 1;
		}

		// Adjust width for single-line text
		if (this.lines.length == 1) {
			// A single line shrinks the width to the text width plus 20, and then the minimum of
			// 30 × scale applies: at scale 2, a 25-pixel line gives 45, which is raised to 60.
			this.size = 20 + main.display.font.stringWidth(this.lines[0]);
		}

		if (this.size < 30 * GameCanvas.scale) {
			this.size = 30 * GameCanvas.scale;
		}
		this.timer = duration;
	}

	public final void paint(Graphics g) {
		int screenScale = GameCanvas.scale;
		// Scaling is off while a GameState2 game runs or has finished, so x and y are then used
		// directly as pixels.
		if (main.display.screen == GameState2.current && (GameState2.finished || GameState2.inProgress)) {
			screenScale = 1;
		}

		// Calculate bubble bounds
		int bubbleX = this.x * screenScale - this.size / 2;
		// With x 50, scale 2 and size 60, bubbleX is 100 - 30 = 70.
		int bubbleY = this.y * screenScale - this.height;
		int bubbleWidth = this.size;
		int bubbleHeight = this.height;

		// Alert style: cream fill with orange border; normal: white fill with black border
		int borderColor = (this.style == SPEECH_BUBBLE_ALERT) ? 0xFFF1CC : 0xFFFFFF;
		int borderColorMid = (this.style == SPEECH_BUBBLE_ALERT) ? 0xE43A00 : 1;

		// Draw corners using the image
		corners[this.style].drawFrame(0, bubbleX, bubbleY, 0, g);
		// Frame 0 goes top-left, 1 top-right, 3 bottom-left and 2 bottom-right.
		corners[this.style].drawFrame(1, bubbleX + bubbleWidth - EDGE_SIZE, bubbleY, 0, g);
		corners[this.style].drawFrame(3, bubbleX, bubbleY + bubbleHeight - EDGE_SIZE, 0, g);
		corners[this.style].drawFrame(2, bubbleX + bubbleWidth - EDGE_SIZE, bubbleY + bubbleHeight - EDGE_SIZE, 0, g);

		// Fill main bubble body
		g.setColor(borderColor);
		g.fillRect(bubbleX + EDGE_SIZE, bubbleY, bubbleWidth - (EDGE_SIZE << 1), EDGE_SIZE);
		g.fillRect(bubbleX + EDGE_SIZE, bubbleY + bubbleHeight - EDGE_SIZE, bubbleWidth - (EDGE_SIZE << 1),
				EDGE_SIZE - 1);
		g.fillRect(bubbleX, bubbleY + EDGE_SIZE, bubbleWidth, bubbleHeight - (EDGE_SIZE << 1));

		// Draw borders
		g.setColor(borderColorMid);
		g.fillRect(bubbleX + EDGE_SIZE, bubbleY, bubbleWidth - (EDGE_SIZE << 1), 1);
		g.fillRect(bubbleX + EDGE_SIZE, bubbleY + bubbleHeight - 1, bubbleWidth - (EDGE_SIZE << 1), 1);
		g.fillRect(bubbleX, bubbleY + EDGE_SIZE, 1, bubbleHeight - (EDGE_SIZE << 1));
		g.fillRect(bubbleX + bubbleWidth - 1, bubbleY + EDGE_SIZE, 1, bubbleHeight - (EDGE_SIZE << 1));

		// Draw the center image (the "tail")
		g.drawImage(tails[this.style], this.x * screenScale, this.y * screenScale - 1, 17);

		// Draw text lines
		int lineHeight = GameCanvas.lineHeight;
		// The two size/2 terms cancel, so the text is centred on the tail's x. Vertically, the
		// first of two 12-pixel lines in a 32-high bubble sits 28 pixels above the point.
		for (int i = 0; i < this.lines.length; i++) {
			main.display.font.drawString(g, this.lines[i], this.x * screenScale - this.size / 2 + this.size / 2,
					this.y * screenScale - this.height / 2 + i * lineHeight - this.lines.length * lineHeight / 2, 2);
		}
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("el");
		corners = new SpriteSheet[2];
		tails = new Image[2];
		ImageLoader.openPack("/main.av");
		EDGE_SIZE = 8;
		corners[0] = SpriteSheet.load("c", EDGE_SIZE, EDGE_SIZE);
		corners[1] = SpriteSheet.load("cB", EDGE_SIZE, EDGE_SIZE);
		tails[0] = ImageLoader.loadImage("ar");
		tails[1] = ImageLoader.loadImage("ara");
		ImageLoader.closePack();
	}

	public static void staticSuperCleaningRoutine() {
		EDGE_SIZE = 0;
		corners = null;
		tails = null;
	}
}
