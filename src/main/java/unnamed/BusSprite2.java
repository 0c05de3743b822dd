/*
 * Animated bus that enters from 300 units right of owner, slows to a stop, sets the player down
 * and then speeds off to the left. startRun begins a run, and updateRun must be called each frame,
 * with paintBus drawing the bus. Run state is split between instance fields and static ones
 * (direction, phase, honkPlayed, active); active blocks a new run until the bus leaves the view.
 * During a run the player state is -1 and the camera stays locked until the stop.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public final class BusSprite2 {

	private static Image busImage;
	private static byte direction;
	private static byte phase;
	private static boolean honkPlayed;
	private int posX;
	private int posY;
	private int stopFrames;
	private int speed;
	private int tick;
	public static Point2 owner;
	public static boolean active;
	
	static {
        CalraRel.classLoaded("xw");
        active = false;
        honkPlayed = false;
        // The bus image is read from the pack once here, and the pack is closed straight after.
        ResourceLoader.openPack("/home.av");
        busImage = ResourceLoader.loadImage("bus");
        ResourceLoader.closePack();
	}
	
	public final void startRun(byte phase) {
		// Ignored while a run is active or when the player's mapId is -1.
		if (!active && main.controller.player.mapId != -1) {
            BusSprite2.phase = phase;
            if (phase == 1) {
                // Phase 1 moves the camera so owner is centred horizontally.
                CameraController.getInstance().viewX = owner.x * Metrics.scale - main.game.halfWidth;
            }
            // Puts the bus bottom on the ground row, shifted down by shiftY when shiftMode is on.
            this.posY = GameUtil.groundRow * GameUtil.tileSize - busImage.getHeight() / Metrics.scale + (main.game.shiftMode ? main.game.shiftY : 0) / Metrics.scale;
            this.posX = owner.x + 300;
            this.speed = 15;
            // stopFrames is both the leftward step per frame and the countdown to the stop.
            this.stopFrames = 15;
            this.tick = 0;
            direction = 1;
            active = true;
            main.controller.player.setState((byte) -1);
            CameraController.locked = true;
            honkPlayed = false;
            if (BusSprite2.phase == 1) {
                main.controller.player.frozen = true;
            }
        }
	}

	public final void updateRun() {
		// This reduces to direction -1, phase -1 and no honk yet, so command 8 is sent once per
		// run, after the stop.
		if (((direction == 1 && phase == 1) || (direction == -1 && phase == -1)) && phase == -1 && !honkPlayed) {
            Router.getInstance().sendCommand(8);
            honkPlayed = true;
            main.controller.player.frozen = true;
        }
        posX -= stopFrames;
        // E.g. speed 15 and stopFrames 15 add 15-7 = 8, crossing 20 on every third frame.
        tick += MathUtil.abs(speed - stopFrames / 2);
        // slow down by one step every 20 ticks; at zero the bus stops and turns around
        if (tick >= 20) {
            tick = 0;
            // After the turn, direction is -1, so stopFrames grows again and the bus speeds up as
            // it leaves.
            stopFrames -= direction;
            if (stopFrames == 0) {
                direction = -1;
                speed = 8;
                main.controller.player.setPosition(main.controller.player.x, (GameUtil.groundRow - 1) * GameUtil.tileSize - 5);
                main.controller.player.setState((byte) 0);
                CameraController.locked = false;
                main.controller.player.frozen = false;
            }
        }
        // The run ends once posX + 58, scaled, falls left of the camera's viewX; phase -1 also
        // closes the dialog.
        if ((posX + 58) * Metrics.scale < CameraController.getInstance().viewX) {
            active = false;
            if (phase == -1) {
                main.game.closeDialog();
            }
        }
	}

	public final void paintBus(Graphics g) {
		int hoverOffset = 0;
		// While stopFrames is above 1, the bus bobs by one unit every three frames.
		if (stopFrames > 1) {
            hoverOffset = main.game.frameCount % 6 < 3 ? 1 : 0;
        }
        // Anchor 17 is TOP | HCENTER, so posX is the bus's centre.
        g.drawImage(busImage, posX * Metrics.scale, (posY + hoverOffset) * Metrics.scale, 17);
	}

	public static void staticClinitSuperClone() {
        CalraRel.classLoaded("xw");
        active = false;
        honkPlayed = false;
        ResourceLoader.openPack("/home.av");
        busImage = ResourceLoader.loadImage("bus");
        ResourceLoader.closePack();
	}

	/**
	 * Clears every static, including the image; staticClinitSuperClone loads it again.
	 */
	public static void staticSuperCleaningRoutine() {
		busImage = null;
		direction = 0;
		phase = 0;
		owner = null;
		active = false;
		honkPlayed = false;
	}
	
}
