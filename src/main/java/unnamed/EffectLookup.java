/*
 * Runs the fishing screen that sits on top of the park map. A tap on water calls aimAt, which
 * faces the avatar, sends an empty request with code 86 and waits for onFinish. startFrames then
 * hands the local player a row of prompt images. pollKeys and update record one byte per image,
 * either a direction or 0 on timeout, and recordInput sends the whole array once the last one is
 * answered. Each character's line is a Palette kept in the shared GameController.effects vector
 * and looked up by character id. onFishAppear, spawnFish, startFrames, onFishMiss and onFishLeave
 * create, advance and drop those Palettes.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class EffectLookup extends BaseScreen {
    /**
     * Lazily built singleton, cleared by staticSuperCleaningRoutine so the next getInstance builds
     * a fresh screen.
     */
    private static EffectLookup instance;
    private MenuItem     castItem;
    private MenuItem     doneItem;
    private MenuItem     closeItem;
    public  Image    bobberImage;
    public  SpriteSheet3 fishSprites;
    /**
     * The local player's Palette; onFishAppear replaces it. The starting instance only serves so
     * that the hooked checks read false before any session exists.
     */
    private Palette  session           = new Palette();
    /**
     * Screen position of the prompt frame; paint scales frameY by Scale.factor but uses frameX as
     * is.
     */
    private int          frameX;
    private int          frameY;
    private int          maxDistance;
    private Image[]      frames;
    /**
     * Index of the prompt now shown, which also counts the answers recorded so far; it may run one
     * past the end of inputs.
     */
    private int          frameIndex         = 0;
    /**
     * One answer byte per prompt image, allocated in startFrames and sent whole when full.
     */
    private byte[]       inputs;
    private long         lastInputTime;
    /**
     * Milliseconds a prompt may stay unanswered before update records a 0 for it.
     */
    private short        inputTimeout;
    /**
     * Countdown that update runs while the player is in state 2; see update.
     */
    private int          holdTicks;
    private int          hookX;
    private int          hookY;

	static {
		calrarel.CalraRel.classLoaded("bda");
	}
	
    public static EffectLookup getInstance() {
        if (instance == null) {
            // The object built is an ItemList, which must be a subtype of EffectLookup for this
            // assignment to compile.
            instance = new ItemList();
        }
        return instance;
    }

    public EffectLookup() {
        this.castItem = new MenuItem("Quăng câu", new ResetStateAction(this));
        this.doneItem = new MenuItem("Xong", new ShowMenuAction(this));
        this.closeItem = new MenuItem("Đóng", new ExitAction(this));
        this.leftCommand = this.castItem;
        // The two image loads must sit between load and release, since they read from the opened
        // pack.
        ResourceLoader.load("/effect.av");
        this.bobberImage = ResourceLoader.loadImage("cucphao");
        this.fishSprites = SpriteSheet3.load("ca", 14 * Scale.factor, 14 * Scale.factor);
        ResourceLoader.release();
        this.maxDistance = 530;
    }

    protected final void onClose() {
        // Existing comment aside, the avatar is also stepped 18 px sideways, away from the way it
        // faces, and 10 px up, so it stands off the bank.
        main.game.player.state = 0; // stands up: the park's menus work again (buildActionMenu needs state 0)
        main.game.player.stopMoving();
        if (main.game.player.direction == 0) {
            main.game.player.x -= 18;
        }
        else {
            final MovingSprite2 player = main.game.player;
            player.x += 18;
        }
        final MovingSprite2 player = main.game.player;
        player.y -= 10;
        CameraController.setShakeOffset(main.canvas.screenWidth / 10);
        // Only the local session is dropped; other anglers' Palettes stay in effects.
        GameController.effects.removeElement(this.session);
        GameController.getInstance().showScreen();
    }

    /**
     * The park's tap on the map (ParkView): on a water tile (the types the fishing and farm code test: 100, 16, 13,
     * 14) it aims the rod there (aimAt, C2S 86) and the tap is used up; elsewhere false (the avatar walks).
     */
    public static boolean tapWater(final int x, final int y) {
        final int tile = GameUtil.tileAt(x, y);
        return (tile == 100 || tile == 16 || tile == 13 || tile == 14) && getInstance().aimAt(x, y);
    }

    public final boolean aimAt(final int n, final int n2) {
        // Three quarters of the screen height, capped 70·factor above the bottom. Example: height
        // 240, factor 1 gives 180, capped to 170.
        this.hookY = main.canvas.screenHeight - main.canvas.screenHeight / 4;
        if (this.hookY > main.canvas.screenHeight - 70 * Scale.factor) {
            this.hookY = main.canvas.screenHeight - 70 * Scale.factor;
        }
        this.hookX = 60;
        // Keeps hookX at least 50·factor inside the centred map's left edge. Example: width 240,
        // mapWidth 8 gives (240−192)/2+50 = 74.
        if (this.hookX < (main.canvas.screenWidth - GameUtil.mapWidth * 24) / 2 + 50 * Scale.factor) {
            this.hookX = (main.canvas.screenWidth - GameUtil.mapWidth * 24) / 2 + 50 * Scale.factor;
        }
        this.frameIndex = 0;
        final int n3 = GameUtil.tileIndex(n, n2);
        // Water on the tile to the right of the tap (types 100, 16 or 13, not 14) turns the avatar
        // to direction 0 and mirrors hookX to the right side.
        if (GameUtil.tiles[n3 + 1] == 100 || GameUtil.tiles[n3 + 1] == 16 || GameUtil.tiles[n3 + 1] == 13) {
            main.game.player.direction = 0;
            this.hookX = main.canvas.screenWidth - this.hookX;
        }
        else {
            main.game.player.direction = MovingSprite2.defaultMode;
        }
        main.game.player.faceTile(n, n2);
        final PacketWriter2 writer;
        (writer = PacketSender3.getInstance()).open((byte)86);
        writer.finish();
        main.canvas.showLoading();
        this.rightCommand = this.closeItem;
        main.canvas.refreshCommands();
        // Always true, so tapWater's result depends only on its tile test.
        return true;
    }

    public final void update() {
        GameController.getInstance().update();
        if (this.session.hooked && !this.session.finished) {
            // a frame left unanswered past the timeout is recorded as input 0
            if (this.frameIndex < this.inputs.length && System.currentTimeMillis() - this.lastInputTime > this.inputTimeout) {
                this.recordInput(0);
            }
            if (main.game.player.state == 2) {
                // Starting from 2, the third tick drives the Palette once with update(1). From
                // then on holdTicks stays pinned at 0 and the Palette fires on every tick.
                --this.holdTicks;
                if (this.holdTicks < 0) {
                    this.holdTicks = 0;
                    this.session.update(1);
                }
            }
        }
    }

    public final void onSelect(final int n) {
        if (this.session.hooked && !this.session.finished) {
            switch (n) {
                case 50:
                case 52:
                case 54:
                case 56: {
                    // Maps the digit key codes 50, 52, 54 and 56 to keyStates slots 2, 4, 6 and 8.
                    // Example: 52 − 48 = 4. The next pollKeys then consumes them.
                    main.canvas.keyStates[n - 48] = true;
                    break;
                }
            }
        }
        else {
            GameController.getInstance().onSelect(n);
        }
    }

    public final void pollKeys() {
        if (this.session.hooked && !this.session.finished) {
            // The else-if chain records at most one answer per poll. Keys 2, 4, 6 and 8 are stored
            // as codes 2, 1, 3 and 4, and 0 is left for a timeout.
            if (main.canvas.consumeKey(2)) {
                this.recordInput(2);
            }
            else if (main.canvas.consumeKey(4)) {
                this.recordInput(1);
            }
            else if (main.canvas.consumeKey(6)) {
                this.recordInput(3);
            }
            else if (main.canvas.consumeKey(8)) {
                this.recordInput(4);
            }
        }
        super.pollKeys();
    }

    private void recordInput(final int n) {
        this.lastInputTime = System.currentTimeMillis();
        if (this.frameIndex < this.inputs.length) {
            this.inputs[this.frameIndex] = (byte)n;
        }
        ++this.frameIndex;
        // Outside state 2 each answer advances the Palette by hand and rearms holdTicks; in state
        // 2, update's countdown does the advancing instead.
        if (main.game.player.state != 2) {
            this.session.update(0);
            this.holdTicks = 2;
        }
        // all frames answered: send the recorded inputs
        if (this.frameIndex >= this.inputs.length) {
            this.session.update(0);
            // Setting finished before sending stops update and pollKeys from recording into the
            // array again.
            this.session.finished = true;
            PacketSender3.getInstance().sendBytes(true, this.inputs);
            main.canvas.showLoading();
        }
    }

    public final void drawExtra(final Graphics graphics) {
        GameController.getInstance().drawExtra(graphics); // the lake, also under the fish panel (ItemGridScreen)
    }

    public final void paint(final Graphics graphics) {
        GameController.getInstance().drawExtra(graphics);
        if (this.session.hooked && !this.session.finished) {
            final Graphics graphics2;
            final Graphics graphics3 = graphics2 = graphics;
            final EffectLookup effectLookup = this;
            main.canvas.prepareGraphics(graphics2);
            // Shifts drawing by the camera view, so frameX and frameY are map coordinates.
            graphics3.translate(-CameraController.getInstance().viewX, -CameraController.getInstance().viewY);
            graphics3.setColor(8575990);
            if (effectLookup.frames != null && effectLookup.frameIndex < effectLookup.frames.length) {
                // The border colour depends on whether the last answer came within 50 ms. The
                // rounded rectangle is 1 px larger than the frame on every side.
                if (System.currentTimeMillis() - effectLookup.lastInputTime > 50L) {
                    graphics3.setColor(1423411);
                }
                else {
                    graphics3.setColor(15612731);
                }
                graphics3.fillRoundRect(effectLookup.frameX - 1, effectLookup.frameY * Scale.factor - 1, effectLookup.frames[effectLookup.frameIndex].getWidth() + 2, effectLookup.frames[effectLookup.frameIndex].getHeight() + 2, 5, 5);
                graphics3.drawImage(effectLookup.frames[effectLookup.frameIndex], effectLookup.frameX, effectLookup.frameY * Scale.factor, 0);
            }
        }
        super.paint(graphics);
    }

    public final void onFishAppear(final int n) {
        final TargetInfo character;
        if ((character = GameUtil.findCharacter(n)) != null) {
            final TargetInfo target = character;
            final EffectLookup screen = this;
            final Palette existing;
            // Any earlier session for this character is removed first, so effects holds at most
            // one Palette per id from this path.
            if ((existing = findSession(target.id)) != null) {
                GameController.effects.removeElement(existing);
            }
            Palette created = new Palette();
            if (target.id == main.game.player.id) {
                main.canvas.hideLoading();
                screen.session = created;
            }
            else {
                // For another character a second new Palette replaces the first, which is simply
                // dropped.
                created = new Palette();
            }
            GameController.effects.addElement(created);
            // A character not yet in state 2 gets no update; a remote one is only linked and
            // marked passive.
            if (target.state != 2) {
                if (target.id != main.game.player.id) {
                    created.character = target;
                    created.passive = true;
                }
                return;
            }
            created.update(target);
        }
    }

    public final void startFrames(final int n, final int itemId, final short timeout, final byte[][] array) {
        final Palette palette;
        // Ignored unless a session exists with a nonzero stage, its character is in state 13 or 2,
        // and it is not hooked yet; a repeated call is therefore a no-op.
        if ((palette = findSession(n)) != null && palette.stage != 0) {
            if (palette.character.state != 13 && palette.character.state != 2) {
                return;
            }
            if (palette.hooked) {
                return;
            }
            palette.hooked = true;
            palette.update(0);
            palette.character.state = 2;
            palette.caughtItemId = itemId;
            main.canvas.showFloatingText("C\u1eafn c\u00e2u", palette.character.x, palette.character.y - 60, -1, 1, -1);
            if (n == main.game.player.id) {
                this.lastInputTime = System.currentTimeMillis();
                this.frameIndex = 0;
                this.holdTicks = 2;
                this.frames = new Image[array.length];
                this.inputs = new byte[array.length];
                for (int index = 0; index < this.frames.length; ++index) {
                    // Each byte array becomes one prompt image, and inputs gets the same length so
                    // prompts and answers line up.
                    this.frames[index] = MathUtil.createImage(array[index]);
                }
                this.inputTimeout = timeout;
                // The prompt floats 30 units above the second-to-last point of the local line.
                this.frameX = this.session.hookPoints[this.session.pointCount - 2].x;
                this.frameY = this.session.hookPoints[this.session.pointCount - 2].y - 30;
            }
        }
    }

    public final void onFishMiss(final int n, final int itemId) {
        final Palette palette;
        if ((palette = findSession(n)) != null) {
            if (palette.character.state == 2 || palette.character.state == 13) {
                // A negative item id means a miss and shows the miss text; the id is stored either
                // way, and onFishLeave only shows an item for ids above 0.
                if (itemId < 0) {
                    main.canvas.showFloatingText("Trật rồi", palette.character.x, palette.character.y - 60, -1, 1, -1);
                }
                palette.caughtItemId = itemId;
                palette.finished = true;
                palette.update(0);
                if (palette.character.id == main.game.player.id) {
                    this.rightCommand = this.doneItem;
                    main.canvas.hideLoading();
                }
            }
            else {
                // A character no longer in a fishing state just loses its session.
                GameController.effects.removeElement(palette);
            }
        }
    }

    /** "Đóng" (ExitAction) and the task after the result message (ReleaseEffectTask): leave the fishing screen. */
    public void close() {
        this.onClose();
    }

    public void release() {
        this.close();
    }

    /** Names PacketHandler5 and GameController use (twin ClientSync: ItemList.updateItem). */
    public final void onFishUpdate(final int n, final short itemId) {
        this.onFishMiss(n, itemId);
    }

    public static Palette find(final int n) {
        return findSession(n);
    }

    /**
     * Returns the first Palette in effects whose character has id n, or null. Every element is
     * cast to Palette, so effects must hold only Palettes.
     */
    public static Palette findSession(final int n) {
        for (int i = 0; i < GameController.effects.size(); ++i) {
            final Palette palette;
            if ((palette = (Palette) GameController.effects.elementAt(i)).character.id == n) {
                return palette;
            }
        }
        return null;
    }

    public final void onFishLeave(final int n) {
        final Palette palette = findSession(n);
        if (n == main.game.player.id) {
            this.leftCommand = this.castItem;
            this.rightCommand = this.closeItem;
            main.canvas.hideLoading();
        }
        if (palette != null) {
            if (palette.caughtItemId > 0) {
                final DrawableBase item = ItemRegistry.findItem(palette.caughtItemId);
                if (item != null) {
                    final EffectEntry entry = ItemRegistry.entries[item.frameIndex];
                    // Crops the item's icon from its sheet, scaling the clip rectangle by
                    // Scale.factor, and floats it 50 px above the character's bottom edge.
                    main.canvas.showFloatingImage(1, palette.character.x, palette.character.y + palette.character.height - 50, -1, Image.createImage(ItemRegistry.loadSheet((int) entry.sheetId).image, entry.clipX * Scale.factor, entry.clipY * Scale.factor, entry.clipWidth * Scale.factor, entry.clipHeight * Scale.factor, 0), -1);
                }
            }
            GameController.effects.removeElement(palette);
        }
    }

    public final void onFinish(final boolean b, final String message) {
        if (b) {
            // Success also refreshes the session, resets the left command and opens this screen.
            main.game.player.state = 2; // the angler's stance, which "Quăng câu" and the fish handlers test
            this.session.update();
            this.leftCommand = this.castItem;
            this.showScreen();
            CameraController.setShakeOffset(main.canvas.screenWidth / 3);
            main.canvas.hideLoading();
        }
        else {
            // On failure the message is shown, and dismissing it runs ReleaseEffectTask, which
            // closes the screen.
            main.canvas.showMessage(message, new ReleaseEffectTask(this));
        }
    }

    public static void spawnFish(final int n, final int n2) {
        final TargetInfo character;
        if ((character = GameUtil.findCharacter(n)) != null && (character.state == 2 || character.state == 13)) {
            final Palette palette = new Palette();
            GameController.effects.addElement(palette);
            palette.update(character);
            palette.buildLine();
            // The line ends 70 + 35·(factor−1) + random(25) px right of the character. Example:
            // factor 2 gives x + 105 + 0…24.
            palette.linePoints[palette.pointCount - 1].x = character.x + 70 + (Scale.factor - 1) * 35 + MathUtil.randomInt(25);
            palette.linePoints[palette.pointCount - 1].y = character.y;
            palette.stage = 1;
            palette.heading = -1;
            palette.update(1);
            // Status 2 joins an already hooked line, 3 a finished one with result 2, and any other
            // value a line that is only cast.
            if (n2 == 2) {
                palette.hooked = true;
            }
            else if (n2 == 3) {
                palette.hooked = true;
                palette.finished = true;
                palette.result = 2;
            }
        }
    }

    public final void showInfo(final int n, final byte b, final byte b2, final int n2, final short n3) {
        TargetInfo character;
        if ((character = GameUtil.findCharacter(n)) == null && FriendListScreen.friends != null) {
            for (int i = 0; i < FriendListScreen.friends.size(); ++i) {
                final TargetInfo candidate;
                // The loop does not break, so when ids repeat the last match wins.
                if ((candidate = (TargetInfo) FriendListScreen.friends.elementAt(i)).id == n) {
                    character = candidate;
                }
            }
        }
        if (character != null) {
            final Vector vector = new Vector();
            vector.addElement(new RankingEntryPanel(this, null, new NoopAction(this), character, b, b2, n2, n3));
            // One tab titled "Thông tin" with a single-slot Vector array whose entry is null, and
            // the panel as its item.
            ItemGridScreen.getInstance().setItems(new String[] {
                    "Th\u00f4ng tin"
            }, new Vector[1], vector);
            ItemGridScreen.getInstance().showScreen();
        }
        // Loading is hidden even when no character is found and nothing is shown.
        main.canvas.hideLoading();
    }

    
	public static void staticClinitSuperClone() {
		calrarel.CalraRel.classLoaded("bda");
	}
	
    public static void staticSuperCleaningRoutine() {
        instance = null;
    }
}
