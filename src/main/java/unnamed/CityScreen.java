/*
 * Runs the city map screen. It reads a grid of tile bytes from a localized resource, turns each
 * '1' byte into a selectable city node, makes the nodes bob and the clouds drift each frame, and
 * paints tiles, markers, city names and clouds through a scrolling Viewport. enterFullScreen must
 * run before update or paint: it loads the static sprites and fills mapData and nodes, and those
 * methods use them without checks. The selected node is held in modeIndex. Touch, key input and
 * sendNodeAction all read it, and focusSelectedNode moves the camera toward it.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import main.Display;
import main.GameMidlet;

import calrarel.CalraRel;

/**
 * A single shared instance, built by getInstance. Its static sprites and cloud list outlive the
 * instance until releaseResources or staticSuperCleaningRoutine clears them.
 */
public final class CityScreen extends BaseCanvas {
    public static CityScreen instance;
    /**
     * Left soft command (EnterAreaAction). handleInput also runs its action directly when the
     * selected node is tapped.
     */
    private MenuItem chooseItem;
    private MenuItem menuItem;

    /**
     * Map width in tiles. The constructor raises it to 34 (and rows to 26) when Display.screenSize
     * > 0. The map resource is read as exactly mapColumns * mapRows bytes, so these must match
     * that file.
     */
    private int mapColumns = 24;
    /**
     * The static sprites are loaded in the non-zero-phase branch of enterFullScreen and nulled
     * here or in staticSuperCleaningRoutine.
     */
    private static SpriteSheet tileSprite;
    private static SpriteSheet selectSprite;
    public static SpriteSheet upSprite;
    private static Image markerImage;
    private static Image selectedMarkerImage;
    /**
     * Two cloud images, indexed by each cloud's kind, which is set from MathUtil2.randomBelow(2).
     * Nothing here fills the array.
     */
    public static Image[] cloudImages;

    /**
     * Drops four of the images but keeps upSprite, cloudImages and clouds;
     * staticSuperCleaningRoutine clears everything.
     */
    public static void releaseResources() {
        tileSprite = null;
        selectSprite = null;
        markerImage = null;
        selectedMarkerImage = null;
    }

    private int mapRows = 24;
    /**
     * Current position x/y plus targetX/targetY and scroll limits maxX/maxY. update() advances it
     * every frame.
     */
    private Viewport camera = new Viewport();

    /**
     * Row-major tile bytes, indexed row * mapColumns + column. Each byte is used directly as a
     * tileSprite frame number.
     */
    private byte[] mapData;
    /**
     * One entry per '1' byte in the map, in reading order. column/row hold pixel coordinates, and
     * kind holds the current bob offset. update and paint walk all NODE_COUNT entries, so the map
     * needs that many '1' bytes.
     */
    private TilePos[] nodes = new TilePos[NODE_COUNT];
    /**
     * Bob direction for each node, +1 or -1. update flips it at the ends of the range.
     */
    private int[] nodeDirections = new int[NODE_COUNT];
    private static Vector clouds;
    /**
     * Camera position saved when a drag begins, so the pan is computed from the total pointer
     * movement and does not build up frame to frame.
     */
    private int dragStartX = 0;
    private int dragStartY;
    private boolean dragging = false;

    /**
     * Lazy creation. The constructor reads Display.screenSize, so the first call must come after
     * the display is set up.
     */
    public static CityScreen getInstance() {
        if (instance == null) {
            instance = new CityScreen();
        }

        return instance;
    }

    /**
     * In phase 0 this hands off to GameScreen, unless CityMenu is active, in which case it does
     * nothing. Otherwise it loads assets, parses the map, seeds the clouds and focuses the camera.
     */
    public final void enterFullScreen() {
    	if(GameMidlet.gameState.phase == 0) {
        	if(CityMenu.active) {
    			return;
    		}
        	
    		GameScreen.getInstance().showScreen();
    		Display.refreshScreen();
    		
    	}else {
    		// Tile edge in pixels: 16 at scale 1, 32 at scale 2. centerCamera later writes the
    		// same value as scale << 4.
    		this.tileSize = 16 * GameCanvas.scale;
        	// Each load runs between Slot.open and Slot.close on the same archive, so loads from
        	// main.av and effect.av must not be mixed.
        	Slot.open("/main.av");
            upSprite = SpriteSheet.load("up", 13 * GameCanvas.scale, 11 * GameCanvas.scale);
            tileSprite = SpriteSheet.load("ct", this.tileSize, this.tileSize);
            Slot.close();
            Slot.open("/effect.av");
            selectSprite = SpriteSheet.load("k", 40 * GameCanvas.scale, 40 * GameCanvas.scale);
            markerImage = Slot.loadImage("sIc");
            selectedMarkerImage = Slot.loadImage("b_p");
            Slot.close();
            Display.iconX = 0;
            Display.canvas.repaint();
            // The game mode is kept when coming from ChatScreen4 or AvatarMenu. Otherwise it is
            // reset to 0, and the end of this method raises 0 to 1.
            if((Display.currentScreen instanceof ChatScreen4) || Display.currentScreen == AvatarMenu.instance) {
            	;
            }else 
            	{
            	Display.gameMode = 0;
            }
            this.modeIndex = 2;
            ScrollController scroll;
            (scroll = Display.scroll).initialized = false;
            Display.menu.active = false;
            GameMidlet.gameState.setState((byte)0);
            // A new buffer on every entry, and nodeIndex restarts at 0, so nodes are overwritten
            // rather than appended.
            this.mapData = new byte[this.mapColumns * this.mapRows];
            int nodeIndex = 0;
            // Path is the localization folder followed by "/citiMap", so each language can ship
            // its own layout.
            InputStream in = CalraRel.getResourceAsStream("".getClass(), (new StringBuffer()).append(Localization.getFolder()).append("/citiMap").toString(), "jn");
            try {
                for (int row = 0; row < this.mapRows; ++row) {
                    for (int column = 0; column < this.mapColumns; ++column) {
                        this.mapData[row * this.mapColumns + column] = (byte) in.read();
                        // '1' in the map data marks a city node
                        if (this.mapData[row * this.mapColumns + column] == 49) {
                            this.nodes[nodeIndex] = new TilePos();
                            // Stored in pixels, not tile units. At tileSize 16, tile column 5
                            // gives x = 80.
                            this.nodes[nodeIndex].column = column * this.tileSize;
                            this.nodes[nodeIndex].row = row * this.tileSize;
                            // A random starting bob offset and direction, so the nodes do not move
                            // in step.
                            this.nodes[nodeIndex].kind = MathUtil2.randomBelow(6);
                            this.nodeDirections[nodeIndex] = MathUtil2.randomPick(1, -1);
                            ++nodeIndex;
                        }
                    }
                }
                in.close();
            } catch (IOException ex) {
                IOException error = ex;
                ex.printStackTrace();
            }

            this.camera.setPosition(0, 0);
            Viewport.locked = false;
            GameMidlet.gameState.setRound(0);
            Navigator.selectedIndex = -1;
            Navigator.reset();
            
            // Reseeds seven clouds spread across the map width. For a 384-pixel map (24 × 16),
            // cloud i gets x = i*384/10 + 50 (50, 88, 126…) and y = randomBelow(10) * 38 + 20.
            clouds.removeAllElements();
            int i = 0;
            for (; i < 7; ++i) {
                clouds.addElement(new TilePos(i * (this.mapColumns * this.tileSize) / 10 + 50, MathUtil2.randomBelow(10) * ((this.mapColumns * this.tileSize) / 10) + 20, MathUtil2.randomBelow(2)));
            }

            // The left command is only set here; the right command (Menu) is fixed in the
            // constructor.
            leftCommand = chooseItem;
        	if(CityMenu.active) {
    			;
    		} else {
    			Display.refreshScreen();
    		}
        	
            // The base class runs first; centerCamera then only applies when this screen is
            // current or under the chat overlay.
            super.enterFullScreen();
            this.centerCamera();
            // Pending chat messages open ChatScreen4 over whatever screen is current.
            if (BaseCanvas.pendingCount > 0) {
                ChatScreen4.getInstance().show(Display.currentScreen);
            }

            BusSprite.active = false;
            this.focusSelectedNode();
            if (Display.gameMode == 0) {
                Display.gameMode = 1;
            }
        }
    	
    }

    /**
     * Scroll limits are map pixels minus screen size, floored at 0. A 384-pixel map on a
     * 240-pixel-wide screen allows maxX = 144. The tileSize reset at the end runs even when the
     * guard fails.
     */
    public final void centerCamera() {
        if (Display.currentScreen == getInstance() || ChatScreen4.getInstance().previousScreen == this) {
            this.camera.maxX = this.mapColumns * this.tileSize - Display.screenWidth;
            this.camera.maxY = this.mapRows * this.tileSize - Display.screenHeight;
            if (this.camera.maxX < 0) {
                this.camera.maxX = 0;
            }

            if (this.camera.maxY < 0) {
                this.camera.maxY = 0;
            }
            this.clampCamera();
            this.focusSelectedNode();
        }
        this.tileSize = GameCanvas.scale << 4;
    }

    /**
     * Soft commands: Chọn on the left, set in enterFullScreen, and Menu on the right, which runs
     * GameStepCommand.
     */
    public CityScreen() {
        this.chooseItem = new MenuItem("Chọn", new EnterAreaAction(this));
        this.menuItem = new MenuItem("Menu", new GameStepCommand(this));
        this.rightCommand = this.menuItem;
        if (Display.screenSize > 0) {
            this.mapColumns = 34;
            this.mapRows = 26;
        }

    }

    /**
     * Builds the Menu popup: the shared home item first, then six items, each bound to a command
     * holding this screen. Index 0 is highlighted.
     */
    protected final void showMainMenu() {
        Vector items;
        (items = new Vector()).addElement(Engine.getInstance().homeItem);
        items.addElement(new MenuItem("Cài đặt", new ShowRankingCommand(this)));
        items.addElement(new MenuItem("Thông tin", new SendChatCommand(this)));
        items.addElement(new MenuItem("Đổi mật khẩu", new RefreshCommand(this)));
        items.addElement(new MenuItem("Tặng game cho..", new GiftGameCommand(this)));
        items.addElement(new MenuItem("Game khác", new OtherGameCommand(this)));
        items.addElement(new MenuItem("Thoát", new CityExitCommand(this)));
        Display.menu.setItems(items, 0);
    }

    /** Call-site names (twins ChangePasswordCallback, BuildOptionsCallback): refresh = the password form,
     *  step = the main menu. */
    public final void refresh() {
        this.showChangePasswordForm();
    }

    public final void step() {
        this.showMainMenu();
    }

    /**
     * Three fields, each with max length 2; only the first is marked required. Xong hands all
     * three to ConfirmTradeAction, and the dialog manager is stored as the active Display dialog.
     */
    protected final void showChangePasswordForm() {
        PasswordField[] fields = new PasswordField[3];

        for (int i = 0; i < 3; ++i) {
            fields[i] = new PasswordField();
            fields[i].setMaxLength(2);
        }

        fields[0].setRequired(true);
        MenuItem doneItem = new MenuItem("Xong", new ConfirmTradeAction(this, fields));
        DialogManager.getInstance().show(fields, "Đổi mật khẩu", Localization.changePasswordTitle, doneItem);
        DialogManager dialog;
        Display.dialogs = dialog = DialogManager.getInstance();
    }

    /**
     * Checks in a fixed order and reports only the first failure. For texts "ab", "cd", "ce", the
     * first three are non-empty, the second and third differ, so passwordErrors[3] is shown. For
     * "ab", "ab", "ab", the mismatch check passes and the first/second equality gives
     * passwordErrors[4].
     */
    public static boolean validatePassword(ChatBox[] fields) {
        if (fields[0].getText().equals("")) {
            Display.showError(Localization.passwordErrors[0]);
            return false;
        } else if (fields[1].getText().equals("")) {
            Display.showError(Localization.passwordErrors[1]);
            return false;
        } else if (fields[2].getText().equals("")) {
            Display.showError(Localization.passwordErrors[2]);
            return false;
        } else if (!fields[1].getText().equals(fields[2].getText())) {
            Display.showError(Localization.passwordErrors[3]);
            return false;
        } else if (fields[0].getText().equals(fields[1].getText())) {
            Display.showError(Localization.passwordErrors[4]);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Maps modeIndex to a move code: 1→13, 2→9, 3→11, 4→12, 5→17. Indexes 0 and 6 keep the array
     * default 0. The second argument is always -1.
     */
    public final void sendNodeAction() {
        byte[] actionCodes = new byte[7];
        actionCodes[1] = 13;
        actionCodes[2] = 9;
        actionCodes[3] = 11;
        actionCodes[4] = 12;
        actionCodes[5] = 17;
        PacketSender2.getInstance().sendMove(actionCodes[this.modeIndex], -1);
    }

    /**
     * Each frame: advances the camera, bobs each node's kind between about 0 and 7, centers a map
     * smaller than the screen, and moves the clouds.
     */
    public final void update() {
        this.camera.update();

        for (int i = 0; i < NODE_COUNT; ++i) {
            this.nodes[i].kind += this.nodeDirections[i];
            // Rising from 6 gives 7, which is > 6, so the direction becomes -1. Falling reaches 0
            // and the direction becomes +1, giving a triangle wave.
            if (this.nodeDirections[i] == 1) {
                if (this.nodes[i].kind > 6) {
                    this.nodeDirections[i] = -1;
                }
            } else if (this.nodes[i].kind <= 0) {
                this.nodeDirections[i] = 1;
            }
        }

        // A map narrower than the screen gets a negative offset that centers it. With a 480 screen
        // and a 384 map, x = -48. Both x and targetX are set, so there is no easing.
        if (Display.screenWidth > this.mapColumns * this.tileSize) {
            this.camera.x = this.camera.targetX = -(Display.screenWidth - this.mapColumns * this.tileSize) / 2;
        }

        if (Display.screenHeight > this.mapRows * this.tileSize) {
            this.camera.y = this.camera.targetY = -(Display.screenHeight - this.mapRows * this.tileSize) / 2;
        }

        int cloudCount = clouds.size();

        // clouds drift left and wrap around to the right edge of the map
        for (int i = 0; i < cloudCount; ++i) {
            TilePos cloud;
            TilePos current = cloud = (TilePos) clouds.elementAt(i);
            // Speed is kind pixels per frame, plus 1 on frames where frameCount % 5 == 1. A kind-0
            // cloud therefore moves only every fifth frame.
            current.column -= cloud.kind + (Display.frameCount % 5 == 1 ? 1 : 0);
            if (cloud.column < -50) {
                // Respawns past the right edge by 0 to 150 pixels, at a new random row and image.
                cloud.column = this.mapColumns * this.tileSize + 50 * MathUtil2.randomBelow(4);
                cloud.row = (this.mapColumns * this.tileSize / 10) * MathUtil2.randomBelow(10) + 10;
                cloud.kind = MathUtil2.randomBelow(2);
            }
        }

    }

    /**
     * Clamps the target to [0, max], then, as update does, replaces it with the centering offset
     * on any axis where the map is smaller than the screen.
     */
    private void clampCamera() {
        if (this.camera.targetY < 0) {
            this.camera.targetY = 0;
        }

        if (this.camera.targetY > this.camera.maxY) {
            this.camera.targetY = this.camera.maxY;
        }

        if (this.camera.targetX < 0) {
            this.camera.targetX = 0;
        }

        if (this.camera.targetX > this.camera.maxX) {
            this.camera.targetX = this.camera.maxX;
        }

        if (Display.screenWidth > this.mapColumns * this.tileSize) {
            this.camera.x = this.camera.targetX = -(Display.screenWidth - this.mapColumns * this.tileSize) / 2;
        }

        if (Display.screenHeight > this.mapRows * this.tileSize) {
            this.camera.y = this.camera.targetY = -(Display.screenHeight - this.mapRows * this.tileSize) / 2;
        }

    }

    /**
     * Touch: a press on a node selects it, a drag pans the camera, and a short release either
     * activates the selected node or moves the view. Key codes 8, 2, 6 and 4 step modeIndex
     * through a fixed neighbour table and refocus the camera.
     */
    public final void handleInput() {
        super.handleInput();
        int moved = 0;
        if (Display.hitTest(0, 0, Display.screenWidth, Display.screenHeight)) {
            int dx = Display.pointerX - Display.pointerStartX;
            int dy = Display.pointerY - Display.pointerStartY;
            if (Display.pointerPressed) {
                Display.pointerPressed = false;

                for (int i = 0; i < this.nodes.length; ++i) {
                    // Hit box is 40×40 scaled pixels, starting 20 left and 30 above the node,
                    // shifted into screen space by the camera offset.
                    if (Display.hitTest(this.nodes[i].column - 20 * GameCanvas.scale - this.camera.x, this.nodes[i].row - 30 * GameCanvas.scale - this.camera.y, 40 * GameCanvas.scale, 40 * GameCanvas.scale)) {
                        this.modeIndex = i;
                        // Returning here skips the drag and release handling and the keys for this
                        // frame.
                        return;
                    }
                }
            }

            if (Display.pointerDragged) {
                if (!this.dragging) {
                    this.dragging = true;
                    this.dragStartX = this.camera.x;
                    this.dragStartY = this.camera.y;
                }

                // The camera follows the drag delta from its saved start. Setting x as well as
                // targetX makes the pan immediate.
                this.camera.targetY = this.dragStartY + dy;
                this.camera.targetX = this.dragStartX + dx;
                this.clampCamera();
                this.camera.y = this.camera.targetY;
                this.camera.x = this.camera.targetX;
            }

            if (Display.pointerReleased) {
                this.dragging = false;
                // Under 10 pixels on both axes counts as a tap, not a drag.
                if (MathUtil2.absValue(dx) < 10 && MathUtil2.absValue(dy) < 10) {
                    if (Display.hitTest(this.nodes[this.modeIndex].column - 20 * GameCanvas.scale - this.camera.x, this.nodes[this.modeIndex].row - 30 * GameCanvas.scale - this.camera.y, 40 * GameCanvas.scale, 40 * GameCanvas.scale)) {
                        this.chooseItem.action.execute();
                        return;
                    }

                    // A tap away from the selected node moves the target by the pointer start
                    // position minus touchOffset, then clamps it.
                    this.camera.targetX = Display.pointerStartX + this.camera.x - Display.touchOffsetX;
                    this.camera.targetY = Display.pointerStartY + this.camera.y - Display.touchOffsetY;
                    this.clampCamera();
                }
            }
        }

        // Neighbour table: for example key 8 takes 0→3, and key 2 takes 3→0 again. Indexes with no
        // entry for a key stay put, but the camera is still refocused.
        if (Display.isKeyDown(8)) {
            if (this.modeIndex == 0) {
                this.modeIndex = 3;
            } else if (this.modeIndex == 3 || this.modeIndex == 2) {
                this.modeIndex = 5;
            } else if (this.modeIndex == 1) {
                this.modeIndex = 4;
            } else if (this.modeIndex == 4) {
                this.modeIndex = 6;
            }

            moved = 1;
        } else if (Display.isKeyDown(2)) {
            if (this.modeIndex == 3) {
                this.modeIndex = 0;
            } else if (this.modeIndex == 5) {
                this.modeIndex = 2;
            } else if (this.modeIndex == 4) {
                this.modeIndex = 1;
            } else if (this.modeIndex == 6) {
                this.modeIndex = 4;
            }

            moved = 1;
        } else if (Display.isKeyDown(6)) {
            if (this.modeIndex == 0 || this.modeIndex == 3) {
                this.modeIndex = 2;
            } else if (this.modeIndex == 2) {
                this.modeIndex = 1;
            } else if (this.modeIndex == 5) {
                this.modeIndex = 6;
            }

            moved = 1;
        } else if (Display.isKeyDown(4)) {
            if (this.modeIndex == 2) {
                this.modeIndex = 3;
            } else if (this.modeIndex == 5) {
                this.modeIndex = 3;
            } else if (this.modeIndex == 4) {
                this.modeIndex = 5;
            } else if (this.modeIndex == 1) {
                this.modeIndex = 2;
            } else if (this.modeIndex == 6) {
                this.modeIndex = 5;
            }

            moved = 1;
        }

        if (moved != 0) {
            this.focusSelectedNode();
        }

    }

    /**
     * Aims the camera so the node sits at touchOffset on screen, clamped to the map. The upper
     * bound is applied after the lower one, so on a map smaller than the screen the target goes
     * negative; update then replaces it with the centering offset.
     */
    private void focusSelectedNode() {
        this.camera.targetX = this.nodes[this.modeIndex].column - Display.touchOffsetX;
        this.camera.targetY = this.nodes[this.modeIndex].row - Display.touchOffsetY;
        if (this.camera.targetX < 0) {
            this.camera.targetX = 0;
        }

        if (this.camera.targetX + Display.screenWidth > this.mapColumns * this.tileSize) {
            this.camera.targetX = this.mapColumns * this.tileSize - Display.screenWidth;
        }

        if (this.camera.targetY < 0) {
            this.camera.targetY = 0;
        }

        if (this.camera.targetY > this.mapRows * this.tileSize - Display.screenHeight) {
            this.camera.targetY = this.mapRows * this.tileSize - Display.screenHeight;
        }

    }

    /**
     * The map is drawn before the base class paint, so base-class drawing lands on top.
     */
    public final void paint(Graphics graphics) {
        this.paintOverlay(graphics);
        super.paint(graphics);
    }

    public final void paintOverlay(Graphics graphics) {
    	MessageBox.fillArea(0, 0, Display.screenWidth, Display.screenHeight + Display.bottomBarHeight, 1, graphics);
    	Graphics mapGraphics = graphics;
        CityScreen screen = this;
        Display.paint(graphics);
        int rowEnd;
        // Only visible tiles are drawn. With camera.y 40, tileSize 16, screen height 200 and
        // bottom bar 20, rows run from 40/16 = 2 to 260/16 + 1 = 17, capped at mapRows.
        if ((rowEnd = (screen.camera.y + Display.screenHeight + Display.bottomBarHeight) / screen.tileSize + 1) > screen.mapRows) {
            rowEnd = screen.mapRows;
        }

        int columnEnd;
        if ((columnEnd = (screen.camera.x + Display.screenWidth) / screen.tileSize + 1) > screen.mapColumns) {
            columnEnd = screen.mapColumns;
        }

        int rowStart;
        if ((rowStart = screen.camera.y / screen.tileSize) < 0) {
            rowStart = 0;
        }

        int columnStart;
        if ((columnStart = screen.camera.x / screen.tileSize) < 0) {
            columnStart = 0;
        }

        int index;
        // After this translate, all drawing below uses map pixel coordinates.
        mapGraphics.translate(-screen.camera.x, -screen.camera.y);

        for (index = rowStart; index < rowEnd; ++index) {
            for (int column = columnStart; column < columnEnd; ++column) {
                tileSprite.drawFrame(screen.mapData[index * screen.mapColumns + column], column * screen.tileSize, index * screen.tileSize, 0, mapGraphics);
            }
        }

        Graphics nodeGraphics = graphics;

        for (index = 0; index < NODE_COUNT; ++index) {
            int labelX = screen.nodes[index].column;
            int labelY;
            // Labels are clamped inside the view margins, so a city off screen keeps its name
            // pinned at the edge.
            if ((labelY = screen.nodes[index].row) < screen.camera.y + 50) {
                labelY = screen.camera.y + 50;
            }

            if (labelY > screen.camera.y + ((Displayable)Display.canvas).getHeight() - 20) {
                labelY = screen.camera.y + ((Displayable)Display.canvas).getHeight() - 20;
            }

            if (labelX < screen.camera.x + 20) {
                labelX = screen.camera.x + 20;
            }

            if (labelX > screen.camera.x + Display.screenWidth - 47) {
                labelX = screen.camera.x + Display.screenWidth - 47;
            }

            // An unselected node draws its marker only when strictly inside the view. kind/2 gives
            // a bob of 0 to 3 pixels. Anchor 33 is HCENTER|BOTTOM.
            if (index != screen.modeIndex) {
                if (markerImage != null) {
                    if (screen.nodes[index].column > screen.camera.x && screen.nodes[index].column < screen.camera.x + Display.screenWidth) {
                        if (screen.nodes[index].row > screen.camera.y && screen.nodes[index].row < screen.camera.y + ((Displayable)Display.canvas).getHeight()) {
                            nodeGraphics.drawImage(markerImage, screen.nodes[index].column + 8, screen.nodes[index].row + 10 + screen.nodes[index].kind / 2, 33);
                        }
                    }
                }

                Display.textPainter.drawText(nodeGraphics, Localization.cityNames[index], labelX + 10, labelY - 25 * GameCanvas.scale, 2);
            } else {
                // The selected node uses selectSprite frame number equal to its node index. Its
                // label sits 60 scaled pixels up instead of 25.
                if (selectSprite != null) {
                    nodeGraphics.drawImage(selectedMarkerImage, screen.nodes[index].column + 8, screen.nodes[index].row + 15 + screen.nodes[index].kind / 2, 33);
                    selectSprite.drawFrame(index, screen.nodes[index].column + 8, screen.nodes[index].row + 5 - (GameCanvas.scale - 1) * 14 + screen.nodes[index].kind / 2, 0, 33, nodeGraphics);
                }

                Display.textPainter.drawText(nodeGraphics, Localization.cityNames[index], labelX + 10, labelY - 60 * GameCanvas.scale, 2);
            }
        }

        Graphics cloudGraphics = graphics;
        int cloudCount = clouds.size();

        for (int i = 0; i < cloudCount; ++i) {
            TilePos cloud;
            // Clouds are drawn only within a 30-pixel horizontal and 20-pixel vertical margin of
            // the view. Anchor 3 centers the image on the point.
            if ((cloud = (TilePos) clouds.elementAt(i)).column > screen.camera.x - 30 && cloud.column < screen.camera.x + 30 + Display.screenWidth && cloud.row > screen.camera.y - 20 && cloud.row < screen.camera.y + 20 + Display.screenHeight) {
                cloudGraphics.drawImage(cloudImages[cloud.kind], cloud.column, cloud.row, 3);
            }
        }

        Display.paint(graphics);
    }

    /**
     * The confirm dialog runs ResetGameAction4 when accepted.
     */
    public final void confirmExit() {
        Display.showConfirm("Bạn có muốn thoát?", new ResetGameAction4(this));
    }

    /**
     * The number of city nodes. It sizes nodes and nodeDirections and matches the indexes used
     * into Localization.cityNames and the selectSprite frames.
     */
    private static final int NODE_COUNT = 7;
    private int tileSize;
    static {
        CalraRel.classLoaded("jn");
        cloudImages = new Image[2];
        clouds = new Vector();
    }

    /**
     * Repeats the static initializer so the cloud list and image array can be rebuilt after
     * staticSuperCleaningRoutine nulls them. enterFullScreen calls clouds.removeAllElements, which
     * needs the list to exist.
     */
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("jn");
        cloudImages = new Image[2];
        clouds = new Vector();
    }

    /**
     * Clears every static field, including the instance, so the next getInstance builds a fresh
     * screen.
     */
    public static void staticSuperCleaningRoutine() {
        instance = null;
        tileSprite = null;
        upSprite = null;
        selectSprite = null;
        markerImage = null;
        selectedMarkerImage = null;
        cloudImages = null;
        clouds = null;
    }
}
