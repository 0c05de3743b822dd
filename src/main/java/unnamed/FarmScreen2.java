/*
 * Runs the farm screen: it widens and builds the farm map, lays the owned plots onto tile blocks,
 * moves the avatar by touch or keys, and turns the cell or building in front of it into soft-key
 * actions on plots, animals and buildings. Farm data lives in static Vectors (plots, plants,
 * harvestItems, crops, sellItems, stockItems) that setItemLists and enter replace and that result
 * handlers such as harvestPlot, collectProduce, addItem and onSold edit, while requests go out
 * through FarmNetwork2. enter must run first, since on arrival it creates cursor and tiles and
 * lays the plots that update and paint read. A chosen action is started by setMode, animated by
 * update for at most 21 updates, and finished by resetPlanting. On a farm owned by someone else,
 * harvests and collections may be queued in pendingActions and sent by leave when the avatar
 * exits.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public class FarmScreen2 extends BaseScreen
{
    /**
     * Counts update calls while an action runs; above 20, update resets it and calls
     * resetPlanting, so one action animation lasts at most 21 updates.
     */
    private int tickCount;
    /**
     * Wall-clock time of the last farm request; update sends requestFarm again once more than 300
     * whole seconds have passed while GameState.mapId is 24 or 53.
     */
    public long lastSaveTime;
    /**
     * Ground codes written into GameState.groundTiles for plot states: index 1 after action 0, 2
     * for a plot without a crop, 3 when the plot's watered flag is set, 4 when it is not or a seed
     * was just planted; a ground cell already holding index 0 stops layoutPlots.
     */
    private byte[] stateCodes;
    /**
     * Top-left cells of the plot blocks, column in id and row in level; each block is blockWidth
     * columns by blockSize / blockWidth rows, and plot i lies in block i / blockSize.
     */
    public Hit[] tiles;
    public static int offsetX;
    public static int offsetY;
    public static byte frame;
    /**
     * Harvest and collect actions held back on a visited farm while Guard.spawnCount is above
     * zero; leave runs them in order and then drops the list.
     */
    private Vector pendingActions;
    /**
     * Cycles 0..9, one step per update, and picks the column of growthStages.
     */
    private int frameCounter;
    public static Vector plants;
    public static Vector plots;
    public static Vector barnItems;
    public static Vector animalSlots;
    public static Vector crops;
    public static Vector sellItems;
    /**
     * Two lists of thrown feed grains; openItemMenu subtracts slot 0 from feed counts for animals
     * with class flags 1 and slot 1 for flags 4, and dropFeed refuses to throw once a slot holds
     * as many grains as the item count.
     */
    public static Vector feedSlots[];
    public static Image images[];
    /**
     * Current avatar action, -1 when idle; it indexes the rows of growthStages, so only 0..4 are
     * valid while an action runs.
     */
    public static byte actionType;
    /**
     * Cell the current action aims at, column in id and row in level; resetPlanting matches it
     * against plot positions and then clears it.
     */
    private Hit targetTile;
    /**
     * Cells per plot block and columns per block row: 12 and 6 give blocks of 6 by 2 cells.
     */
    private static int blockSize;
    private static int blockWidth;
    private int cursorBlink;
    /**
     * Item id passed to setMode; -1 tells resetPlanting to apply the result of actions 0 and 1 on
     * the client itself.
     */
    public static int selectedPlotId;
    /**
     * Column (id) and row (level) of the plot cell in front of the avatar, both -1 when it faces
     * no plot cell; update keeps it current every frame.
     */
    public static Hit cursor;
    public static Hit hoverTile;
    public static Hit bounds;
    public static Hit origin;
    /**
     * Set by a touch walk toward a plot; processInput clears it, and faces the avatar right, once
     * it stands on its target with no path.
     */
    private boolean moving;
    public static boolean painted;
    public static int farmId;
    private String farmName;
    private static Vector harvestItems;
    private static Vector stockItems;
    public static Image buyLandImage;
    public static Image coinImage;
    public static SpriteSheet3 plantSprite;
    public static SpriteSheet3 waterSprite;
    public static SpriteSheet3 manureSprite;
    public static SpriteSheet3 toolSprite;
    public static SpriteSheet3 cutSprite;
    public static SpriteSheet3 itemSprite;
    AiPlayer activeAnimal;
    private static FarmScreen2 instance;
    private static int eventCounter;
    private static byte growthStages[][];
    private static MenuItem2 chooseMenu;
    private static MenuItem2 mainMenu;
    private static MenuItem2 harvestMenu;
    private static MenuItem2 actionMenu;
    /**
     * Time of the last action-animation step in tenths of a second, -1 when no animation runs;
     * update changes the avatar pose when more than 2 tenths have passed.
     */
    private long lastTickTime;
    /**
     * Menu entries of this screen, in order: the event button, shop, storage and exit.
     */
    public Vector menuItems = new Vector();

    static
    {
        CalraRel.classLoaded("vb");
        harvestItems = new Vector<ItemInfo6>();
        crops = new Vector<ItemInfo6>();
        stockItems = new Vector<ItemInfo6>();
        plants = new Vector<AiPlayer>();
        feedSlots = new Vector[2];
        actionType = -1;
        blockSize = 12;
        blockWidth = 6;
        selectedPlotId = -1;
        eventCounter = 0;
        // Animation frames per action: row actionType, column frameCounter, so action 2 shows
        // frame 4 for five updates and then frame 5 for five.
        growthStages = (new byte[][] {
            (new byte[] {
                0, 0, 0, 0, 0, 1, 1, 1, 1, 1
            }), (new byte[] {
                2, 2, 2, 2, 2, 3, 3, 3, 3, 3
            }), (new byte[] {
                4, 4, 4, 4, 4, 5, 5, 5, 5, 5
            }), (new byte[] {
                6, 6, 6, 6, 6, 7, 7, 7, 7, 7
            }), (new byte[] {
                8, 8, 8, 8, 8, 9, 9, 9, 9, 9
            })
        });
        painted = false;
    }

    /**
     * Creates the shared screen on first use as a GameUi, which the assignment shows is a
     * subclass, and returns that same object on every later call.
     */
    public static FarmScreen2 getInstance()
    {
        if(instance == null)
            instance = new GameUi();
        return instance;
    }

    public void showScreen()
    {
        super.showScreen();
    }

    /**
     * Loads the farm map art once: cutSprite doubles as the loaded flag, so the method returns at
     * once until releaseImages clears it. Sprite frame sizes are base pixel sizes times
     * AbstractScreen.scale, and each resource file is opened, read and closed before the next is
     * opened.
     */
    public static void loadImages()
    {
        if(cutSprite != null)
            return;
        ResourceLoader.open("/home.av");
        buyLandImage = ResourceLoader.loadImage("buyLand");
        ResourceLoader.close();
        ResourceLoader.open("/farm.av");
        cutSprite = SpriteSheet3.load("cut", 24 * AbstractScreen.scale, 24 * AbstractScreen.scale);
        plantSprite = SpriteSheet3.load("vp", 16 * AbstractScreen.scale, 16 * AbstractScreen.scale);
        images = new Image[2];
        images[0] = ResourceLoader.loadImage("w");
        images[1] = ResourceLoader.loadImage("g");
        waterSprite = SpriteSheet3.load("wg", 13 * AbstractScreen.scale, 9 * AbstractScreen.scale);
        manureSprite = SpriteSheet3.load("m", 27 * AbstractScreen.scale, 17 * AbstractScreen.scale);
        toolSprite = SpriteSheet3.load("tc", 13 * AbstractScreen.scale, 13 * AbstractScreen.scale);
        ResourceLoader.close();
    }

    /**
     * Builds per-instance state: the ground codes, the four soft-key menus, the coin image, the
     * item sprite and the menu list. It also puts fresh lists into the static feedSlots array, so
     * grains thrown under an earlier instance are forgotten; the array itself must already exist,
     * which the static initializer or staticClinitSuperClone provides.
     */
    public FarmScreen2()
    {
        stateCodes = (new byte[] {
            33, 34, 35, 36, 37
        });
        lastTickTime = -1L;
        cursorBlink = 0;
        feedSlots[0] = new Vector();
        feedSlots[1] = new Vector();
        chooseMenu = new MenuItem2("Chọn", new RefreshScreenAction(this));
        mainMenu = new MenuItem2("Menu", new ShowTournamentAction(this));
        harvestMenu = new MenuItem2(null, new ProcessScreenAction(this));
        actionMenu = new MenuItem2(null, new ScreenUpdateAction(this));
        // The back key opens the main menu; processInput also runs it on keyStates[5] when no
        // centre command is shown.
        mBack = mainMenu;
        ResourceLoader.open("/farm.av");
        coinImage = ResourceLoader.loadImage("coin");
        itemSprite = SpriteSheet3.load("iB", 9 * AbstractScreen.scale, 13 * AbstractScreen.scale);
        ResourceLoader.close();
        menuItems.addElement(GameController.getInstance().eventButton);
        menuItems.addElement(new MenuItem2("C\u1eeda h\u00e0ng", new Action2() { public void run() { openShop(); } })); // the farm shop and storage (onSold reopens them)
        menuItems.addElement(new MenuItem2("Kho h\u00e0ng", new Action2() { public void run() { openStorage(); } }));
        MenuItem2 menuitem = new MenuItem2("Thoát", new ScreenLoadAction(this));
        menuItems.addElement(menuitem);
    }

    /**
     * Lists feed items from crops whose catalogue entry has offsetY 5 and offsetX 4 or 101, the
     * same filter showFilteredItems applies with a category passed in.
     */
    protected void showPondFeedMenu()
    {
        Vector vector = new Vector();
        for(int i = 0; i < crops.size(); i++)
        {
            ItemInfo6 itemInfo = (ItemInfo6)crops.elementAt(i);
            ImageEntry imageEntry = findImageEntry(itemInfo.id);
            if(imageEntry.offsetY == 5 && (imageEntry.offsetX == 4 || imageEntry.offsetX == 101))
                vector.addElement(new PanelMenuItem(this, imageEntry.name, new ScreenItemAction(this, itemInfo), imageEntry));
        }

        // Popup cell size is the scaled tile size, one third larger on touch screens: a 48-pixel
        // cell becomes 64; the popup sits centred, 10 pixels above the bottom.
        int i = GameState.tileSize * AbstractScreen.scale;
        if(main.canvas.touchEnabled)
            i += i / 3;
        main.canvas.popupMenu.show(vector, main.canvas.centerX, main.canvas.height - i - 10, i, i);
    }

    /**
     * Prepares the canvas transition before asking the router for route 8, so the change of screen
     * goes through that transition.
     */
    protected static void leaveFarm()
    {
        main.canvas.prepareTransition();
        Router.getInstance().navigate(8);
    }

    /**
     * Decides what the select key does, in this order: a selected barn or pen while no plot is
     * under the cursor collects from it; an empty untilled plot opens the plot menu; an empty plot
     * with ground stateCodes[1] opens the seed list; everything else goes to processHarvest.
     */
    protected void handleSelect()
    {
        int plot;
        if(GameState.selected instanceof Hit && cursor.id == -1)
        {
            boolean barn = barnItems.indexOf(GameState.selected) >= 0;
            // The selection is looked up in barnItems first; anything not found there is taken as
            // a pen in animalSlots, with building type 1 for barns and 2 for pens.
            selectSellItem(barn ? 1 : 2, (barn ? barnItems : animalSlots).indexOf(GameState.selected), barn ? barnItems : animalSlots);
            return;
        }
        if((plot = plotIndexAt(cursor.id, cursor.level)) >= 0 && plot < plots.size())
        {
            FarmPlot farm;
            if((farm = (FarmPlot)plots.elementAt(plot)).cropId == -1 && farm.flags2 != stateCodes[1])
            {
                showPlotMenu(farm);
                return;
            }
            if(farm.cropId == -1 && farm.flags2 == stateCodes[1])
            {
                showHarvestStock();
                return;
            }
        }
        processHarvest();
    }

    /**
     * On any map but 25, acts on the cell under the cursor. The cell right after the last owned
     * plot is where layoutPlots puts the buy-land marker, so selecting it asks the server for the
     * land price. On an owned plot it shows seeds when empty, harvests when ripe (level 5), and
     * opens the plot menu otherwise.
     */
    private void processHarvest()
    {
        if(GameState.mapId != 25)
        {
            int v = plotIndexAt(cursor.id, cursor.level);
            // Example: with 14 plots, index 14 is the buy-land cell; 15 or -1 pass both checks
            // without effect.
            if(v - plots.size() == 0)
            {
                main.canvas.showMessage("\u0110ang l\u1ea5y gi\u00e1 \u00f4 \u0111\u1ea5t.");
                FarmNetwork2.getInstance().requestLandPrice(farmId);
            }
            if(v >= 0 && v < plots.size())
            {
                FarmPlot f = (FarmPlot)plots.elementAt(v);
                if(f.cropId == -1)
                {
                    showHarvestStock();
                } else
                {
                    if(f.level == 5)
                    {
                        int i = plotIndexAt(cursor.id, cursor.level);
                        f = (FarmPlot)plots.elementAt(i);
                        // A visitor's harvest arms the guard, allows one take per plot by setting
                        // stealCount to 20, and while Guard.spawnCount is above zero only queues
                        // the server call for leave.
                        if(main.game.player.id != farmId)
                        {
                            Guard.enabled = true;
                            if(f.stealCount >= 20){
                                main.canvas.showMessage("\u0110\u1eebng tham lam qu\u00e1.");
                                return;
                            }
                            f.stealCount = 20;
                            main.canvas.showFloatingText("\u0103n tr\u1ED9m", f.plotX * GameState.tileSize + 11, f.plotY * GameState.tileSize, -1, 1, -1);
                            if(Guard.spawnCount > 0)
                            {
                                if(pendingActions == null)
                                    pendingActions = new Vector();
                                pendingActions.addElement(new ServerActionCall(this, i));
                                return;
                            }
                        }
                        FarmNetwork2.getInstance().harvest(farmId, i);
                    } else
                    {
                        showPlotMenu(f);
                    }
                }
            }
        }
    }

    /**
     * Shows each seed as label(count), the price field holding the number of seeds left; the index
     * given to ScreenIndexAction is the position in harvestItems, which feedAt reads back.
     */
    private void showHarvestStock()
    {
        if(harvestItems.size() == 0){
            main.canvas.showMessage("Kho \u0111\u00E3 h\u1EBFt gi\u1ED1ng.");
            return;
        }
        Vector vector = new Vector();
        for(int i = 0; i < harvestItems.size(); i++)
        {
            {
                ItemInfo6 itemInfo = (ItemInfo6)harvestItems.elementAt(i);
                vector.addElement(new ImageMenuItem(this, (new StringBuffer()).append(itemInfo.label).append("(").append(itemInfo.price).append(")").toString(), new ScreenIndexAction(this, i), itemInfo));
            }
        }

        int disW = GameState.tileSize * AbstractScreen.scale;
        if(main.canvas.touchEnabled)
            disW += disW / 3;
        main.canvas.popupMenu.show(vector, main.canvas.centerX, main.canvas.height - disW - 10, disW, disW);
        return;
    }

    /**
     * Offers two payment options plus cancel under the given price text; ChannelOneAction and
     * ChannelTwoAction carry the choice.
     */
    public void showPaymentChoice(String formatedPrice)
    {
        Vector vector = new Vector();
        vector.addElement(new MenuItem2("xu", new ChannelOneAction(this)));
        vector.addElement(new MenuItem2("l\u01b0\u1ee3ng", new ChannelTwoAction(this)));
        vector.addElement(main.canvas.cancelCommand);
        main.canvas.showMenu(formatedPrice, vector);
    }

    /**
     * Builds the plot's action popup. The first option is offered to the owner, on an empty plot
     * or on a plot at level 6 or more; the second is always offered; items whose catalogue entry
     * has offsetX 0 are listed only while a crop is still growing, below level 6, each with its
     * count in brackets.
     */
    private void showPlotMenu(FarmPlot farm)
    {
        Vector vector = new Vector();
        FirstIconItem firstIconItem = new FirstIconItem(this, "T\u01B0\u1EDBi n\u01B0\u1EDBc", new ShowPanelAction(this));
        if(farmId == main.game.player.id || farm.cropId == -1 || farm.level >= 6)
            vector.addElement(new SecondIconItem(this, "L\u00E0m \u0111\u1EA5t", new PanelHandlerAction(this, farm)));
        vector.addElement(firstIconItem);
        if(farm.cropId != -1 && farm.level < 6)
        {
            for(int i = 0; i < crops.size(); i++)
            {
                ItemInfo6 itemInfo = (ItemInfo6)crops.elementAt(i);
                ImageEntry imageEntry = findImageEntry(itemInfo.id);
                if(imageEntry.offsetX == 0)
                {
                    String categoryLabel = (new StringBuffer()).append(imageEntry.name).append("(").append(itemInfo.price).append(")").toString();
                    vector.addElement(new PaintableItem(this, categoryLabel, new UseItemAction(this, itemInfo), imageEntry));
                }
            }
        }
        int disW = GameState.tileSize * AbstractScreen.scale;
        if(main.canvas.touchEnabled)
            disW += disW / 3;
        main.canvas.popupMenu.show(vector, main.canvas.centerX, main.canvas.height - disW - 10, disW, disW);
    }

    /**
     * Throws feed of one item into slot t from above the avatar: at most three grains per call,
     * and never more than the item count minus the grains already in that slot. Example: count 5
     * with 4 grains down throws one; count 4 with 4 down shows the out-of-feed message. Each grain
     * joins both its slot and GameState.effects, where update moves it.
     */
    protected void dropFeed(ItemInfo6 sellItemA, int t)
    {
        // Horizontal sign of the throw: 1 when the avatar faces direction 0, -1 otherwise.
        int left = main.game.player.direction != 0 ? -1 : 1;
        int l1 = feedSlots[t].size();

        if(sellItemA.price - l1 <= 0)
        {
            main.canvas.showMessage("H\u1EBFt th\u1EE9c \u0103n.");
            return;
        }
        for(int i = 0; i < 3 && i < sellItemA.price - l1; i++)
        {
            FramedView framedView = new FramedView(main.game.player.x, main.game.player.y - 40);
            ImageEntry imageEntry = findImageEntry(sellItemA.id);
            framedView.itemId = sellItemA.id;
            framedView.kind = 2;
            framedView.phase = 2;
            framedView.width = framedView.height = 2; // the grain's size as ParticleLayer reads it
            framedView.priority = sellItemA.id; // the feed the animal eats (TargetingUnit -> tryEat)
            // Random offsets from MathUtil.random spread the grains of one throw in speed and
            // landing depth.
            framedView.x2 = -(4 + MathUtil.random(3));
            framedView.y2 = left * (2 + MathUtil.random(3));
            framedView.depth = main.game.player.y - 20 + MathUtil.random(4) * 5;
            // feed thrown into water sinks further
            if(imageEntry.offsetX == 4 && GameState.groundTiles[GameState.indexAt(main.game.player.x, main.game.player.y + 23)] == 14)
            {
                framedView.depth = 50 + MathUtil.random(50);
                framedView.y2 = left * MathUtil.random(3);
            }
            framedView.view = new ParticleLayer(this, framedView);
            feedSlots[t].addElement(framedView);
            GameState.effects.addElement(framedView);
        }

    }

    /**
     * Uses an item on the plot under the cursor: the catalogue entry's offsetY becomes the action
     * type, with 7 folded into 3, and its x the item id; setMode walks the avatar there and the
     * server request goes out at once, before the animation ends. Nothing happens when the cursor
     * index is at or past the owned plots or no items are held.
     */
    protected void useItemOnPlot(ItemInfo6 item)
    {
        int plot;

        if((plot = plotIndexAt(cursor.id, cursor.level)) >= plots.size() || crops.size() == 0){
            return;
        }
        ImageEntry imageEntry = findImageEntry(item.id);
        byte id = imageEntry.offsetY;
        if(id == 7)
            id = 3;
        setMode(id, imageEntry.x);
        FarmNetwork2.getInstance().useItem(farmId, plot, imageEntry.x);
    }

    /**
     * Floats the difference between two amounts. A positive difference gets an explicit plus, a
     * negative one prints its own minus: 100 to 130 shows +30, 100 to 80 shows -20, equal amounts
     * show nothing. The text appears half a tile above the plot's top centre, or 30 pixels above
     * the animal when farm is null.
     */
    public static void showMoneyChange(int oldMoney, int newMoney, FarmPlot farm, AiPlayer crop)
    {
        int x;
        int y;
        String formatedPrice;

        if(oldMoney == newMoney)
            return;
        formatedPrice = "";
        if(newMoney - oldMoney > 0)
            formatedPrice = (new StringBuffer()).append(formatedPrice).append("+").toString();
        if(farm != null)
        {
            x = farm.plotX * GameState.tileSize + GameState.tileSize / 2;
            y = farm.plotY * GameState.tileSize - GameState.tileSize / 2;
        } else
        {
            x = crop.x;
            y = crop.y - 30;
        }
        main.canvas.showFloatingText((new StringBuffer()).append(formatedPrice).append(newMoney - oldMoney).toString(), x, y, -1, 0, -1);
    }

    /**
     * Maps a cell to a plot index by scanning every block: cell j of block i lies at column id + j
     * % blockWidth and row level + j / blockWidth. Example: block 1 starting at (10, 4) and cell
     * (12, 5) give j = 1 * 6 + 2 = 8, index 12 + 8 = 20. Returns -1 outside every block; the index
     * can exceed the owned plots, so callers compare it with plots.size().
     */
    private int plotIndexAt(int x, int y)
    {
        for(int i = 0; i < tiles.length; i++)
        {
            for(int j = 0; j < blockSize; j++)
            {
                int tx = tiles[i].id + j % blockWidth;
                int ty = tiles[i].level + j / blockWidth;
                if(x == tx && y == ty)
                    return i * blockSize + j;
            }

        }

        return -1;
    }

    /**
     * Starts an action: clears the avatar's path state and sets its target beside the target cell,
     * at the cell's left edge plus one tile when facing left and half a tile down. Action 4 aims
     * at the selected object's cell instead of the cursor; update begins the animation once the
     * avatar is idle.
     */
    private void setMode(byte type, int id)
    {
        selectedPlotId = id;
        actionType = type;
        main.game.player.pathState = -1;
        main.game.player.pathIndex = -1;
        main.game.player.pathStep = -1;
        if(actionType == 4)
            targetTile = new Hit(GameState.selectedObject.x / GameState.tileSize, GameState.selectedObject.y / GameState.tileSize);
        else
            targetTile = new Hit(cursor.id, cursor.level);
        main.game.player.targetY = targetTile.level * GameState.tileSize + GameState.tileSize / 2;
        main.game.player.targetX = targetTile.id * GameState.tileSize;
        if(main.game.player.direction == MovingSprite2.LEFT)
            main.game.player.targetX += GameState.tileSize;
    }

    /**
     * Marks every block cell with tile type 51 and, in plot order, places each owned FarmPlot on
     * its cell, refreshes its ground code through updatePlot and adds it to GameState.objects. The
     * first unowned cell gets the buy-land marker (item type -3); other unowned cells get ground
     * code 4 unless their ground already holds stateCodes[0], which ends the layout. Both exits
     * sort the objects.
     */
    private void layoutPlots()
    {
        for(int i = 0; i < tiles.length; i++)
        {
            for(int j = 0; j < blockSize; j++)
            {
                int tx = tiles[i].id + j % blockWidth;
                int ty = tiles[i].level + j / blockWidth;
                GameState.setTileType(tx, ty, (byte)51);
                if(i * blockSize + j < plots.size())
                {
                    FarmPlot farmPlot = (FarmPlot)plots.elementAt(i * blockSize + j);
                    farmPlot.plotX = tx;
                    farmPlot.plotY = ty;
                    // Plot pixel position: the cell's horizontal centre, 18 pixels below its top.
                    farmPlot.x = tx * GameState.tileSize + GameState.tileSize / 2;
                    farmPlot.y = ty * GameState.tileSize + 18;
                    updatePlot(i * blockSize + j);
                    GameState.objects.addElement(farmPlot);
                } else
                {
                    if(i * blockSize + j == plots.size())
                        GameState.objects.addElement(new MapItem(-3, tx * GameState.tileSize + 20, ty * GameState.tileSize + 20, buyLandImage.getWidth()));
                    if(GameState.groundTiles[ty * GameState.mapWidth + tx] == stateCodes[0])
                    {
                        GameState.sortObjects(GameState.objects);
                        return;
                    }
                    GameState.groundTiles[ty * GameState.mapWidth + tx] = 4;
                }
            }

        }

        GameState.sortObjects(GameState.objects);
    }

    /**
     * Per-frame farm logic in a fixed order: animation frame and timeout, periodic refresh,
     * scrolling, animals and thrown feed, cursor and soft keys, start and stepping of the action
     * animation, then animal status tips.
     */
    public void update()
    {
        if(++frameCounter >= 10)
            frameCounter = 0;
        if(actionType != -1)
        {
            frame = growthStages[actionType][frameCounter];
            tickCount++;
            if(tickCount > 20)
            {
                tickCount = 0;
                resetPlanting();
            }
        }
        if((GameState.mapId == 24 || GameState.mapId == 53) && (System.currentTimeMillis() - lastSaveTime) / 1000L > 300L)
        {
            lastSaveTime = System.currentTimeMillis();
            int farm = farmId;
            FarmNetwork2.getInstance().requestFarm(farm);
        }
        main.canvas.mapView.updateScroll();
        for(int i = 0; i < GameState.animals.size(); i++) // the farm's animals walk (the dog chases a thief)
            ((BaseEntity)GameState.animals.elementAt(i)).update();
        for(int i = 0; i < GameState.effects.size(); i++) // thrown feed falls
            ((BaseEntity)GameState.effects.elementAt(i)).update();
        if(GameState.mapId != 25)
        {
            // The cursor is the cell 23 pixels in front of the avatar, on its own row.
            int x = main.game.player.direction != MovingSprite2.LEFT ? main.game.player.x + 23 : main.game.player.x - 23;
            int y = main.game.player.y / GameState.tileSize;
            byte b = GameState.tileTypes[y * GameState.mapWidth + x / GameState.tileSize];
            int plotIndex = plotIndexAt(x / GameState.tileSize, main.game.player.y / GameState.tileSize);
            // Plot cells carry tile type 51; the index may equal plots.size(), so the buy-land
            // cell gets a cursor too.
            if(b == 51 && plotIndex <= plots.size())
            {
                cursor.id = x / GameState.tileSize;
                cursor.level = main.game.player.y / GameState.tileSize;
                // No centre key while action 0 or 1 runs.
                if(actionType == 0 || actionType == 1)
                    centerCommand = null;
                else
                    centerCommand = chooseMenu;
            } else
            {
                // Off the plots: plot commands are dropped, the cursor cleared, and selectNear
                // picks the nearest animal or building.
                if(centerCommand == chooseMenu || centerCommand == actionMenu)
                    centerCommand = null;
                cursor.id = -1;
                cursor.level = -1;
                selectNear();
                boolean nearWater = false;
                if(GameState.selectedObject == null)
                {
                    // Ground code 100 just to the right while facing direction 0, or code 14 just
                    // below, shows actionMenu when nothing is selected.
                    if(GameState.groundTiles[GameState.indexAt(main.game.player.x + 12, main.game.player.y)] == 100 && main.game.player.direction == 0 || GameState.groundTiles[GameState.indexAt(main.game.player.x, main.game.player.y + 12)] == 14)
                    {
                        centerCommand = actionMenu;
                        nearWater = true;
                    } else
                    {
                        centerCommand = null;
                    }
                }
                if(!nearWater)
                {
                    // With an object selected, the centre key opens its menu (harvestMenu) and the
                    // right key falls back to GameState.backCommand; losing the selection removes
                    // both.
                    if(GameState.selectedObject != null && centerCommand == null)
                    {
                        if(rightCommand == null)
                            rightCommand = GameState.backCommand;
                        centerCommand = harvestMenu;
                    }
                    if(GameState.selectedObject == null && centerCommand == harvestMenu)
                    {
                        centerCommand = null;
                        rightCommand = null;
                    }
                }
                if(GameState.selected instanceof Hit)
                    centerCommand = chooseMenu; // a barn or pen: "Chọn" collects what its animals made
            }
        }
        // Starts the animation once the avatar's actionState is 0: it faces the target and either
        // ends at once through resetPlanting when the target is no plot, or puts a tool marker
        // (item type -2) beside the avatar, 5 pixels further out and 3 higher for action 0. Action
        // 4 always proceeds, with plot index 0.
        if(actionType != -1 && lastTickTime == -1L && main.game.player.actionState == 0)
        {
            lastTickTime = System.currentTimeMillis() / 100L;
            int plotIndex = -1;
            if(targetTile != null){
                plotIndex = plotIndexAt(targetTile.id, targetTile.level);
            }
            if(actionType == 4){
                plotIndex = 0;
            }
            if(targetTile.id * GameState.tileSize < main.game.player.x){
                main.game.player.direction = MovingSprite2.LEFT;
            }else{
                main.game.player.direction = 0;
            }
            main.game.player.facing = main.game.player.direction;
            if(activeAnimal != null)
            {
                activeAnimal.frozen = false;
                activeAnimal = null;
            }
            if(plotIndex == -1)
            {
                resetPlanting();
            } else
            {
                int v1;
                MapItem mapItem = new MapItem(-2, main.game.player.x, main.game.player.y - 5, cutSprite.frameWidth);
                GameState.objects.addElement(mapItem);
                v1 = 0;
                if(actionType == 0)
                {
                    v1 = 5;
                    mapItem.y = main.game.player.y - 8;
                }
                if(main.game.player.direction == 0)
                    mapItem.x = main.game.player.x + 10 + v1;
                else
                    mapItem.x = main.game.player.x - 10 - v1;
            }
        }
        // For actions 0, 1 and 2 the avatar switches between poses 0 and 6 whenever more than 2
        // tenths of a second have passed.
        if(lastTickTime != -1L && (actionType == 1 || actionType == 0 || actionType == 2) && System.currentTimeMillis() / 100L - lastTickTime > 2L)
        {
            lastTickTime = System.currentTimeMillis() / 100L;
            if(main.game.player.actionState == 6){
                main.game.player.setAction((byte)0);
            }else{
                main.game.player.setAction((byte)6);
            }
        }
        // Every 251 updates with animals present, one random animal shows a tip listing those of
        // its four status checks that apply, joined with commas; an animal with none shows
        // nothing.
        if((GameState.mapId == 24 || GameState.mapId == 53) && plants.size() > 0)
        {
            eventCounter++;
            if(eventCounter > 250)
            {
                eventCounter = 0;
                int i = MathUtil.random(plants.size());
                AiPlayer crop = (AiPlayer)plants.elementAt(i);
                String s = "";
                if(crop.buttonsHeld[0])
                    s = (new StringBuffer()).append(s).append("B\u1ECB ti\u00EAu ch\u1EA3y").toString();
                if(crop.buttonsHeld[1])
                {
                    if(!s.equals(""))
                        s = (new StringBuffer()).append(s).append(", ").toString();
                    s = (new StringBuffer()).append(s).append("B\u1ECB c\u00FAm").toString();
                }
                if(crop.finished)
                {
                    if(!s.equals(""))
                        s = (new StringBuffer()).append(s).append(", ").toString();
                    s = (new StringBuffer()).append(s).append("\u0110\u00F3i b\u1EE5ng").toString();
                }
                if(crop.progress < 20)
                {
                    if(!s.equals(""))
                        s = (new StringBuffer()).append(s).append(", ").toString();
                    s = (new StringBuffer()).append(s).append("M\u1EC7t qu\u00E1").toString();
                }
                if(!s.equals(""))
                {
                    crop.sprite = new TipBox(25, s, (byte)0);
                    crop.sprite.setPosition(crop.x, crop.y - 45);
                }
            }
        }
    }

    /**
     * Ends the current action: removes tool markers (item type -2), clears lastTickTime and finds
     * the plot at targetTile by position. Without such a plot it only returns the avatar to idle.
     * With selectedPlotId -1 it applies the result itself: action 0 resets the plot to level 0
     * without crop, telling the server when a crop was there; action 1 clears the watered flag and
     * sends useItem with id 100.
     */
    private void resetPlanting()
    {
        for(int i = 0; i < GameState.objects.size(); i++)
        {
            MapItem mapItem = (MapItem)GameState.objects.elementAt(i);
            if(mapItem.itemType == -2)
            {
                GameState.objects.removeElementAt(i);
                if(i > 0)
                    i--;
            }
        }

        lastTickTime = -1L;
        int i = -1;
        if(targetTile != null)
        {
            int tx = targetTile.id;
            int ty = targetTile.level;
            for(int i2 = 0; i2 < plots.size(); i2++)
            {
                FarmPlot farm = (FarmPlot)plots.elementAt(i2);
                if(farm.plotX == tx && farm.plotY == ty)
                {
                    i = i2;
                    break;
                }
            }

        }
        if(i == -1)
        {
            actionType = -1;
            main.game.player.actionState = 0;
            main.game.player.pathState = 0;
            return;
        }
        if(selectedPlotId == -1)
        {
            FarmPlot farm = (FarmPlot)plots.elementAt(i);
            switch(actionType)
            {
            case 0:
                farm.flags2 = stateCodes[1];
                farm.level = 0;
                GameState.groundTiles[farm.plotY * GameState.mapWidth + farm.plotX] = farm.flags2;
                if(farm.cropId != -1)
                    FarmNetwork2.getInstance().setCrop(farmId, i, -1);
                farm.cropId = -1;
                break;

            case 1:
                farm.flags2 = stateCodes[4];
                farm.watered = false;
                GameState.groundTiles[farm.plotY * GameState.mapWidth + farm.plotX] = farm.flags2;
                FarmNetwork2.getInstance().useItem(farmId, i, 100);
                break;
            }
        }
        selectedPlotId = -1;
        targetTile = null;
        actionType = -1;
        main.game.player.pathState = 0;
        main.game.player.actionState = 0;
    }

    /**
     * Handles touch taps, arrow keys, the left-edge exit and the back key, then lets the base
     * screen process input and moves the avatar only while no action runs. The exit check comes
     * before super.processInput, so leaving skips the rest of the frame.
     */
    public void processInput()
    {
        if(main.canvas.touchEnabled)
        {
            if(moving && main.game.player.pathState == 0 && main.game.player.x == main.game.player.targetX && main.game.player.y == main.game.player.targetY)
            {
                moving = false;
                main.game.player.direction = 0;
            }
            int cell;
            int y;
            int x;
            if(main.canvas.pointerPressed)
            {
                painted = false;
                x = main.canvas.pointerX + CameraController.getInstance().viewX;
                y = main.canvas.pointerY + CameraController.getInstance().viewY;
                cell = GameState.tileSize * AbstractScreen.scale;
                // Tap coordinates are screen pixels plus the camera offset, divided by the scaled
                // tile size to get a cell; a tap on the cursor's cell runs the centre command, as
                // the key would.
                if(centerCommand != null && cursor != null && x / cell == cursor.id && y / cell == cursor.level)
                {
                    centerCommand.action.run();
                } else{
                    byte terrainTile;
                    // A tap on a plot cell walks half a tile left of it, centred on its row, so
                    // the plot becomes the cell in front; the stored pointer moves one tile left
                    // as well.
                    if(y / cell * GameState.mapWidth + x / cell >= 0 && y / cell * GameState.mapWidth + x / cell < GameState.tileTypes.length && (terrainTile = GameState.tileTypes[y / cell * GameState.mapWidth + x / cell]) == 51)
                    {
                        main.canvas.lastPointerX = main.canvas.pointerX -= GameState.tileSize;
                        moving = true;
                        walkTo(x / cell * GameState.tileSize - GameState.tileSize / 2, y / cell * GameState.tileSize + GameState.tileSize / 2); // beside the plot
                    } else if(!walkTo(x / AbstractScreen.scale, y / AbstractScreen.scale)) // a tap on the ground walks there,
                        walkTo(x / AbstractScreen.scale, y / AbstractScreen.scale + GameState.tileSize); // on a building below it
                }
            }
        }
        walkByKeys();
        // Leaving needs no running action and at least one owned plot; leave runs queued actions
        // before leaveFarm changes screen.
        if(main.game.player.x < GameState.tileSize && actionType == -1 && plots.size() > 0 && (GameState.mapId == 24 || GameState.mapId == 53))
        {
            leave(); // out through the farm's left edge: the way out, where the steals the dog held back are made
            leaveFarm();
            return;
        }
        if(main.canvas.keyStates[5] && (GameState.mapId == 24 || GameState.mapId == 53) && mBack != null && centerCommand == null)
            mBack.action.run();
        super.processInput();
        main.canvas.mapView.updateObjects();
        int oldX = main.game.player.x;
        // During an action the avatar is not updated, so it stays where the action started.
        if(actionType == -1)
            main.game.player.update();
        if(main.game.player.x != oldX) // faces where it walks: 0 right, LEFT left (the cursor is the tile it faces)
            main.game.player.direction = main.game.player.facing = main.game.player.mode = main.game.player.x > oldX ? 0 : MovingSprite2.LEFT;
    }

    /** Selects the animal, barn or pen nearest the avatar within reach (the missing map layer's selection); none: null. */
    private void selectNear()
    {
        Object near = null;
        int best = Integer.MAX_VALUE;
        if(main.canvas.popupMenu.isActive)
            return; // keeps the animal while its menu is open
        // The index runs over plants, then barnItems, then animalSlots as one sequence; before the
        // first farm build barnItems is null, so only animals count.
        for(int i = 0; i < plants.size() + (barnItems == null ? 0 : barnItems.size() + animalSlots.size()); i++)
        {
            Object o = i < plants.size() ? plants.elementAt(i) : i < plants.size() + barnItems.size() ? barnItems.elementAt(i - plants.size()) : animalSlots.elementAt(i - plants.size() - barnItems.size());
            int dx = (o instanceof Hit ? ((Hit)o).x : ((AiPlayer)o).x) - main.game.player.x;
            int dy = (o instanceof Hit ? ((Hit)o).y : ((AiPlayer)o).y) - main.game.player.y;
            // Buildings must lie within 36 pixels across, animals within 40, both within 30
            // vertically; the smallest squared distance wins.
            if(Math.abs(dx) <= (o instanceof Hit ? 36 : 40) && Math.abs(dy) <= 30 && dx * dx + dy * dy < best)
            {
                near = o;
                best = dx * dx + dy * dy;
            }
        }
        if(near == null && GameState.selected instanceof AiPlayer && plants.contains(GameState.selected) && Math.abs(((AiPlayer)GameState.selected).x - main.game.player.x) <= 60 && Math.abs(((AiPlayer)GameState.selected).y - main.game.player.y) <= 48)
            return; // a selected animal stays selected until it is well away
        // GameState.select is called only when the choice changes, including a change to null.
        if(near != GameState.selected)
            GameState.select(near);
    }

    /** The arrow keys walk the avatar (the missing map layer's walk); plots can be walked over, buildings not. */
    private void walkByKeys()
    {
        // Keys 4 and 6 step 6 pixels along x, 2 and 8 along y; when both keys of a pair are held,
        // 4 or 2 wins.
        int dx = main.canvas.keyHeld[4] ? -6 : main.canvas.keyHeld[6] ? 6 : 0;
        int dy = main.canvas.keyHeld[2] ? -6 : main.canvas.keyHeld[8] ? 6 : 0;
        if((dx != 0 || dy != 0) && actionType == -1)
        {
            moving = false;
            // A refused diagonal step is retried along x alone, so the avatar slides along
            // obstacles.
            if(!walkTo(main.game.player.x + dx, main.game.player.y + dy))
                walkTo(main.game.player.x + dx, main.game.player.y);
        }
    }

    /** Sends the avatar toward a map point when it can stand there; false when it cannot. */
    private static boolean walkTo(int x, int y)
    {
        int i = GameState.indexAt(x, y);
        // Accepts only cells of tile type 0 or 51 inside the map, at least 40 pixels from the top
        // and 8 from the left, and not in the last column or row. Example: with 24-pixel tiles and
        // 30 columns, x above 696 is refused.
        if(i < 0 || i >= GameState.tileTypes.length || (GameState.tileTypes[i] != 0 && GameState.tileTypes[i] != 51) || y < 40 || x < 8
                || x > (GameState.mapWidth - 1) * GameState.tileSize || y > (GameState.mapHeight - 1) * GameState.tileSize) // update reads the cells right of and below it
            return false;
        main.game.player.targetX = x;
        main.game.player.targetY = y;
        return true;
    }

    /**
     * The farm is drawn before super.paint, so everything the base class paints lies on top.
     */
    public void paint(Graphics g)
    {
        paintContent(g);
        super.paint(g);
    }

    public void drawExtra(Graphics g) { paintContent(g); } // the farm under the message centre (ChatScreen2)

    /**
     * Draws ground, objects, the bobbing cursor and the owner's name, then the canvas overlay and
     * GameState's own layer last.
     */
    public void paintContent(Graphics g)
    {
        main.canvas.mapView.paintGround(g);
        main.canvas.mapView.paintObjects(g);

        if(cursor != null && cursor.id != -1 && GameState.mapId != 25)
        {
            // cursorBlink runs 0..7 and lowers the cursor by cursorBlink / 2, a bob of 0 to 3
            // pixels before scaling; anchor 3 is Graphics.HCENTER | Graphics.VCENTER.
            if(cursorBlink >= 8)
                cursorBlink = 0;
            g.drawImage(GameController.cursorImage, (cursor.id * GameState.tileSize + GameState.tileSize / 2) * AbstractScreen.scale, (cursor.level * GameState.tileSize - 4 + cursorBlink / 2) * AbstractScreen.scale, 3);
            cursorBlink++;
        }
        // The name sits at hoverTile plus fixed offsets, so hoverTile must be set before painting
        // on any map but 25.
        if(GameState.mapId != 25)
            main.canvas.font.drawString(g, farmName, (hoverTile.id + 26) * AbstractScreen.scale, (hoverTile.level - 14) * AbstractScreen.scale + (AbstractScreen.scale - 1) * 7, 2);
        main.canvas.paintOverlay(g);
        GameState.paint(g);
    }

    /**
     * Takes over the four lists as given, the same Vector objects: seeds (labels from the crop
     * table), products for sale, items and stock. Products below id 50 get crop price and name;
     * ids 50 to 99 get the animal class's y as price, and ids 50 and 51 fixed labels.
     */
    public static void setItemLists(Vector sb, Vector vector1, Vector vector2, Vector vector3)
    {
        harvestItems = sb;
        for(int i = 0; i < harvestItems.size(); i++)
        {
            ItemInfo6 itemInfo = (ItemInfo6)harvestItems.elementAt(i);
            SpriteData plantInfo = GameData.findCrop(itemInfo.id);
            if(plantInfo != null)
                itemInfo.label = plantInfo.name;
        }

        sellItems = vector1;
        for(int i = 0; i < sellItems.size(); i++)
        {
            ItemInfo6 itemInfo = (ItemInfo6)sellItems.elementAt(i);
            if(itemInfo.id < 50)
            {
                itemInfo.counts[0] = GameData.findCrop(itemInfo.id).unitPrice;
                itemInfo.label = GameData.findCrop(itemInfo.id).name;
            } else
            if(itemInfo.id < 100)
            {
                itemInfo.counts[0] = GameData.getAnimal(itemInfo.id).y;
                if(itemInfo.id == 51)
                    itemInfo.label = "S\u1EEFa b\u00F2";
                else if(itemInfo.id == 50)
                    itemInfo.label = "Tr\u1EE9ng g\u00E0";
            }
        }

        crops = vector2;
        stockItems = vector3;
    }

    /**
     * Linear search of GameData.items by the entry's x field; null when no entry has that id.
     */
    public static ImageEntry findImageEntry(int id)
    {
        for(int i = 0; i < GameData.items.size(); i++)
        {
            ImageEntry imageEntry = (ImageEntry)GameData.items.elementAt(i);
            if(imageEntry.x == id)
                return imageEntry;
        }

        return null;
    }

    /**
     * Applies a purchase: currency slot gets count first, in every case. A count of 0 or less
     * changes no list. Ids from 111 join crops and ids below 50 join harvestItems, either adding
     * to an existing entry's count or appending the new entry with a label from the catalogue or
     * crop table; ids 50 to 110 are not stored.
     */
    public static void addItem(ItemInfo6 newItem, int count, byte slot)
    {
        main.game.player.currencies[slot] = count;
        if(newItem.price <= 0)
            return;
        if(newItem.id >= 111)
        {
            ItemInfo6 i;
            if((i = ItemInfo6.find(crops, newItem.id)) != null)
            {
                (i).price += newItem.price;
                return;
            }
            newItem.label = findImageEntry(newItem.id).name;
            crops.addElement(newItem);
            return;
        }
        else if(newItem.id <= 100 && newItem.id < 50)
        {
            ItemInfo6 i;
            if((i = ItemInfo6.find(harvestItems, newItem.id)) != null)
            {
                (i).price += newItem.price;
            } else
            {
                harvestItems.addElement(newItem);
                newItem.label = GameData.findCrop(newItem.id).name;
            }
            if(harvestItems.size() == 0)
                harvestItems.addElement(newItem);
            return;
        }
        return;
    }

    /**
     * Enters or refreshes a farm. Sets the owner name (a visitor's is looked up and decoded; an
     * unknown player ends here with a message), replaces plots and recomputes animal frames.
     * Arriving from another map it also resets action and guard state and rebuilds the widened
     * map, buildings and animals. Every call then removes old plot, buy-land and item objects and
     * lays the plots again, so a refresh never duplicates them.
     */
    public void enter(int farm, Vector fp, Vector fc, byte sizey, byte sizex)
    {
        farmId = farm;
        Guard.warned = false;
        if(farm == main.game.player.id)
        {
            farmName = main.game.player.name;
        } else
        {
            Player player;
            if((player = SoundController.findPlayer(farm)) == null)
            {
                main.canvas.showMessage("Kh\u00F4ng v\u00E0o \u0111\u01B0\u1EE3c n\u00F4ng tr\u1EA1i.");
                return;
            }
            if(player.name == null)
                player.decodeName(player.encodedName);
            farmName = player.name;
            feedSlots[0].removeAllElements();
            feedSlots[1].removeAllElements();
        }
        plots = fp;
        // When already on map 24 or 53, or when animals are held, the current animal list stays
        // and fc is ignored.
        if(GameState.mapId != 24 && GameState.mapId != 53 && plants.size() == 0)
            plants = fc;
        updateGrowth();
        if(GameState.mapId != 24 && GameState.mapId != 53)
        {
            int x;
            cursor = new Hit();
            actionType = -1;
            Guard.enabled = false; // no theft yet on this farm
            tickCount = 0;
            ZoneData.selection = -1;
            Guard.lastMapId = -1;
            tiles = new Hit[4];
            main.canvas.mapView.reset(25);
            FarmMap.load(this, sizey, sizex);
            loadImages(); // 60 loads them only when it arrives outside area 25 (the login scene is map 25)
            main.canvas.loadingState = 0;
            offsetY = FlyingSprite.baseSpeed + sizex;
            offsetX = ZoneData.baseColumns + sizey;
            // Column indices for widening, from the ids of origin and bounds divided by 24; the
            // second lies two columns further.
            int midY = origin.id / 24;
            int height = bounds.id / 24 + 2;
            InputStream stream = GameState.openMap(25);
            try
            {
                GameState.groundTiles = new short[stream.available()];
                for(int i = 0; i < GameState.groundTiles.length; i++)
                    GameState.groundTiles[i] = (short)stream.read();
            }
            catch(IOException ioexception)
            {
                ioexception.printStackTrace();
            }
            ResourceLoader.open("/home.av");

            // widen the map by repeating the tiles of two columns in every row
            short map[];
            int b = 0;
            // Each row gains sizex copies of the cell at column midY and sizey copies of the cell
            // at column height. Example: width 20, sizex 2, sizey 3 turn a row of 20 into 25 and
            // raise mapWidth by 5. The new length counts on each of mapHeight rows holding both
            // columns.
            map = new short[GameState.groundTiles.length + GameState.mapHeight * (sizey + sizex)];
            for(int i = 0; i < GameState.groundTiles.length; i++)
            {
                map[b++] = GameState.groundTiles[i];
                if(i % GameState.mapWidth == midY)
                {
                    for(int j = 0; j < sizex; j++){
                        map[b++] = GameState.groundTiles[i];
                    }
                }
                if(i % GameState.mapWidth == height)
                {
                    for(int j = 0; j < sizey; j++){
                        map[b++] = GameState.groundTiles[i];
                    }
                }
            }

            GameState.mapWidth += sizey + sizex;
            GameState.groundTiles = map;
            GameState.rebuildTypes();
            GameState.objects.removeAllElements();
            main.canvas.mapView.build(null, GameState.mapId + 1);
            // Moves the avatar right by sizey columns of 24 pixels to match the widened map.
            main.game.player.x += sizey * 24;
            GameState.spawnObject((new StringBuffer()).append("").append(22).toString(), origin.id + 12 + MathUtil.random(offsetY - 2) * 24, origin.level + 12 + MathUtil.random(3) * 24);
            ResourceLoader.close();
            barnItems = new Vector();
            animalSlots = new Vector();
            // Barns (class flags 1, tile data 47) and pens (flags 2, tile data 46) are placed
            // after the object list was emptied.
            placeBuildings(1, Companion.spawnPoint, (byte)47, -8, barnItems);
            placeBuildings(2, ZoneData.spawnPoint, (byte)46, -7, animalSlots);
            // Each animal is prepared and handed to GameState.animals, which update moves every
            // frame.
            for(x = 0; x < plants.size(); x++)
            {
                AiPlayer plant = (AiPlayer)plants.elementAt(x);
                plant.prepare();
                GameState.animals.addElement(plant);
            }

            main.canvas.loadingState = 1;
            main.canvas.invalidate();
        }
        for(int i = 0; i < GameState.objects.size(); i++)
        {
            MapItem item;
            // The cast counts on every object being a MapItem; stepping i back after a removal
            // keeps the next element from being skipped.
            if((item = (MapItem)GameState.objects.elementAt(i)).itemType >= 100 || item.itemType == -3 || item instanceof FarmPlot)
            {
                GameState.objects.removeElement(item);
                i--;
            }
        }
        layoutPlots();
        lastSaveTime = System.currentTimeMillis();
        if(main.canvas.currentScreen != this)
            showScreen();
    }

    /**
     * Adds one building per animal type whose class has the given flags and a targetX other than
     * -1, side by side 24 pixels apart from coords: animals of types 7, 7 and 9 give buildings at
     * coords.id and coords.id + 24. Each building's cell gets tileData as tile type and a tile
     * placed with the given offset; the Hit keeps the animal type in kind, which selectSellItem
     * and findHit match.
     */
    private static void placeBuildings(int type, Hit coords, byte tileData, int offsetY, Vector fplants)
    {
        int count = 0;
        for(int i = 0; i < plants.size(); i++)
        {
            boolean added = false;
            AiPlayer plantG = (AiPlayer)plants.elementAt(i);
            PlayerData2 prClass = GameData.getAnimal(plantG.type);
            if(prClass.flags != type || prClass.targetX == -1)
                continue;
            for(int j = 0; j < fplants.size(); j++){
                if(((Hit)fplants.elementAt(j)).kind == plantG.type)
                {
                    added = true;
                    break;
                }
            }

            if(!added)
            {
                fplants.addElement(new Hit(coords.id + count * 24, coords.level, plantG.type));
                int i1 = GameState.indexAt(coords.id + count * 24, coords.level);
                GameState.tileTypes[i1] = tileData;
                GameState.placeTile(offsetY, coords.id + count * 24, coords.level);
                count++;
            }
        }
    }

    /**
     * Recomputes each animal's frame from its elapsed time, one step per experience * 60 / 3,
     * capped at 2. Example: experience 5 gives steps of 100, so elapsed 250 yields frame 2.
     * Elapsed -1 or class flags 3 keep frame 0. For TargetingUnit animals the first of each type
     * gives its id as targetId to every animal of that type.
     */
    public static void updateGrowth()
    {
        Vector addedPlant = new Vector();
        for(int i = 0; i < plants.size(); i++)
        {
            AiPlayer plant = (AiPlayer)plants.elementAt(i);
            PlayerData2 prClass = GameData.getAnimal(plant.type);
            if(plant instanceof TargetingUnit)
            {
                boolean found = false;
                for(int j = 0; j < addedPlant.size(); j++){
                    if(((Hit)addedPlant.elementAt(j)).kind == plant.type)
                    {
                        ((TargetingUnit)plant).targetId = ((Hit)addedPlant.elementAt(j)).id;
                        found = true;
                        break;
                    }
                }

                if(!found)
                {
                    ((TargetingUnit)plant).targetId = plant.id;
                    addedPlant.addElement(new Hit(plant.id, 0, plant.type));
                }
            }
            int fra;
            if((fra = prClass.experience * 60 / 3) > 0)
                plant.frame = plant.elapsed / fra;
            if(plant.frame > 2)
                plant.frame = 2;
            if(plant.elapsed == -1 || prClass.flags == 3)
                plant.frame = 0;
        }
    }

    /**
     * Applies a planting on map 24 or 53: the plot gets the crop, a reset growth state and ground
     * stateCodes[4], and one seed is taken from harvestItems, whose entry is dropped at zero. A
     * crop id with no seed entry changes nothing.
     */
    public void plantSeed(int plotId, int cropId)
    {
        ItemInfo6 itemInfo;
        if(GameState.mapId != 24 && GameState.mapId != 53){
            return;
        }
        if((itemInfo = ItemInfo6.find(harvestItems, cropId)) != null)
        {
            FarmPlot farmPlot = (FarmPlot)plots.elementAt(plotId);
            farmPlot.cropId = cropId;
            farmPlot.flags2 = stateCodes[4];
            GameState.groundTiles[farmPlot.plotY * GameState.mapWidth + farmPlot.plotX] = farmPlot.flags2;
            farmPlot.level = 0;
            farmPlot.hasFertilizer = false;
            farmPlot.stealable = false;
            farmPlot.growTime = 0;
            farmPlot.plantedAt = 0L;
            farmPlot.waterLevel = 100;
            farmPlot.stealCount = 0;
            (itemInfo).price--;
            if((itemInfo).price <= 0)
                harvestItems.removeElement(itemInfo);
        }
    }

    /**
     * Derives a plot's level and ground code. Level is growTime divided by width * 60 / 5, capped
     * at 5: width 10 gives steps of 120, so growTime 300 is level 2. Level 6 marks a plot past its
     * window: negative time, growTime more than height * 60 beyond width * 60 (with width 10 and
     * height 5, above 900), or stealCount 100.
     */
    public void updatePlot(int i)
    {
        FarmPlot farmPlot = (FarmPlot)plots.elementAt(i);
        if(farmPlot.cropId == -1){
            farmPlot.flags2 = stateCodes[2];
        }else
        {
            int num;
            SpriteData data = GameData.getCrop(farmPlot.cropId);

            num = data.width * 60 / 5;
            farmPlot.level = farmPlot.growTime / num;
            if(farmPlot.level >= 5){
                farmPlot.level = 5;
            }
            if(farmPlot.growTime < 0 || farmPlot.growTime - data.width * 60 > data.height * 60 || farmPlot.stealCount == 100 || farmPlot.level < 0){
                farmPlot.level = 6;
            }
            if(farmPlot.watered){
                farmPlot.flags2 = stateCodes[3];
            }else{
                farmPlot.flags2 = stateCodes[4];
            }
        }
        GameState.groundTiles[farmPlot.plotY * GameState.mapWidth + farmPlot.plotX] = farmPlot.flags2;

    }

    /**
     * Applies a harvest result. The owner's plot is marked done with level 6 and stealCount 100,
     * the value updatePlot also turns into level 6. A positive amount floats the crop's frame 5
     * image over the plot. The amount is added to the matching sellItems entry, or a new entry
     * carries the crop's price and name.
     */
    public static void harvestPlot(int i, int withdraw)
    {
        if(i >= plots.size())
            return; // a steal made on the way out: the storage list comes again with the next farm
        FarmPlot fp = (FarmPlot)plots.elementAt(i);
        ItemInfo6 itemInfo;
        if(farmId == main.game.player.id)
        {
            fp.level = 6;
            fp.stealCount = 100;
            fp.hasFertilizer = false;
            fp.stealable = false;
        }
        if(withdraw > 0)
        {
            FrameRect rect;
            SpriteData data = GameData.findCrop(fp.cropId);
            rect = GameData.frames[data.frameIndices[5]];
            main.canvas.showFloatingIcon(withdraw, fp.plotX * GameState.tileSize + 11, fp.plotY * GameState.tileSize, -1, MathUtil.crop(rect.x * AbstractScreen.scale, rect.y * AbstractScreen.scale, rect.width * AbstractScreen.scale, rect.height * AbstractScreen.scale, GameData.images[rect.imageIndex]), -1);
        }
        itemInfo = ItemInfo6.find(sellItems, fp.cropId);
        if(itemInfo == null)
        {
            itemInfo = new ItemInfo6();
            itemInfo.id = (byte)fp.cropId;
            itemInfo.price = (byte)withdraw;
            itemInfo.counts[0] = GameData.findCrop(fp.cropId).unitPrice;
            itemInfo.label = GameData.findCrop(fp.cropId).name;
            sellItems.addElement(itemInfo);
        } else
        {
            (itemInfo).price += withdraw;
        }
    }

    /**
     * Applies a collection from the animal with this id: the amount goes to the sale entry of its
     * type, created with the class name and y as price, and the class's targetX image floats above
     * its barn (flags 1) or pen (flags 2). An unknown animal or an amount of 0 or less changes
     * nothing.
     */
    public static void collectProduce(int cropId, int withdraw)
    {
        ItemInfo6 itemInfo;
        AiPlayer animal;
        PlayerData2 data;

        if((animal = findCropById(cropId)) == null || withdraw <= 0){
            return;
        }
        data = GameData.getAnimal(animal.type);
        if((itemInfo = ItemInfo6.find(sellItems, animal.type)) != null)
        {
            (itemInfo).price += withdraw;
        } else
        {
            itemInfo = new ItemInfo6();
            itemInfo.id = (short)animal.type;
            itemInfo.price = withdraw;
            itemInfo.label = data.name;
            itemInfo.counts[0] = data.y;
            sellItems.addElement(itemInfo);
        }
        if(ImageRegistryHolder.get(data.targetX) != null)
        {
            Hit hit = null;
            if(data.flags == 1){
                hit = findHit(barnItems, animal.type);
            }else if(data.flags == 2){
                hit = findHit(animalSlots, animal.type);
            }
            if(hit != null){
                main.canvas.showFloatingIcon(withdraw, hit.id, hit.level - 25, -1, ImageRegistryHolder.get(data.targetX), -1);
            }
        }

    }

    /**
     * First building in list whose kind equals type, or null.
     */
    private static Hit findHit(Vector list, int type)
    {
        for(int i = 0; i < list.size(); i++){
            if(((Hit)list.elementAt(i)).kind == type){
                return (Hit)list.elementAt(i);
            }
        }

        return null;

    }

    /**
     * Applies the money update only when it is for the farm being shown.
     */
    public static void updateMoney(int ownerId, int money, byte sellSlot, String msg)
    {
        if(ownerId != farmId){
            return;
        }
        main.game.player.currencies[sellSlot] = money;
        main.canvas.showMessage(msg);
    }

    public static void refreshFarm(int i)
    {
        FarmNetwork2.getInstance().requestFarm(i);
    }

    /**
     * Price dialog from the class's first two stats, with SellAction and UseAction for the two
     * ways to pay.
     */
    protected void showBuyChoice(PlayerData2 animal)
    {
        main.canvas.showPriceDialog(animal.stats[0], animal.stats[1], new SellAction(this, animal), new UseAction(this, animal), null);
    }

    /**
     * Opens the item grid with three tabs: seeds and animals, farm items, and the sale list; the
     * grid is shown before setTabs fills it.
     */
    public void openShop()
    {
        Vector vector = new Vector();
        for(int i = 0; i < GameData.cropTypes.length; i++)
            vector.addElement(new SeedShopItem(this, "Ch\u1ECDn", new SelectSeedAction(this, GameData.cropTypes[i].typeId), i)); // SelectSeedAction buys by crop id (sellAt, getCrop)

        for(int i = 0; i < GameData.animalTypes.size(); i++)
        {
            PlayerData2 c = (PlayerData2)GameData.animalTypes.elementAt(i);
            vector.addElement(new AnimalShopItem(this, "Ch\u1ECDn", new ChooseAnimalAction(this, c), c, i));
        }

        ItemGridScreen.getInstance().showScreen();
        ItemGridScreen.getInstance().setTabs(new String[] {
            "Gi\u1ED1ng", "V\u1EADt Ph\u1EA9m", "Kho h\u00E0ng"
        }, new Vector[] {
            vector, buildBuyItems(), buildSellItems()
        }, null);
    }

    /**
     * Only catalogue entries with flipped set and a price; sellAt mode 4 reads width as the coin
     * price and height as the gold price.
     */
    private Vector buildBuyItems()
    {
        Vector vector = new Vector();
        for(int i = 0; i < GameData.items.size(); i++)
        {
            ImageEntry imageEntry;
            if((imageEntry = (ImageEntry)GameData.items.elementAt(i)).flipped && (imageEntry.height > 0 || imageEntry.width > 0))
                vector.addElement(new FarmShopItem(this, "Ch\u1ECDn", new SelectFarmItemAction(this, imageEntry), imageEntry, i));
        }

        return vector;
    }

    /**
     * Sale list: products first, then stock items, each part indexed from 0.
     */
    private Vector buildSellItems()
    {
        Vector vector = new Vector();
        for(int i = 0; i < sellItems.size(); i++)
        {
            ItemInfo6 itemInfo = (ItemInfo6)sellItems.elementAt(i);
            vector.addElement(new ItemSlot2(this, "B\u00E1n", new MenuAction2(this, itemInfo), itemInfo, i));
        }

        for(int i = 0; i < stockItems.size(); i++)
        {
            ItemInfo6 itemInfo;
            ImageEntry imageEntry;
            itemInfo = (ItemInfo6)stockItems.elementAt(i);
            imageEntry = findImageEntry(itemInfo.id);
            vector.addElement(new ItemSlot3(this, "", new BindAction(this, imageEntry), imageEntry, i, itemInfo));
        }

        return vector;
    }

    /**
     * Only the owner gets in; tab one is the sale list, tab two one slot per seed and per item,
     * addressed by position.
     */
    public void openStorage()
    {
        if(main.game.player.id != farmId)
        {
            main.canvas.showMessage("Kh\u00F4ng th\u1EC3 v\u00E0o.");
            return;
        }
        Vector vector = new Vector();
        for(int i = 0; i < harvestItems.size(); i++)
            vector.addElement(new ProductSlot(this, "", new NoopAction2(this), i));

        for(int i = 0; i < crops.size(); i++)
            vector.addElement(new BuildingSlot(this, "", new NoopCommand(this), i));

        ItemGridScreen.getInstance().showScreen();
        ItemGridScreen.getInstance().setTabs(new String[] {
            "Kho h\u00E0ng", "Kho Gi\u1ED1ng"
        }, new Vector[] {
            buildSellItems(), vector
        }, null);
    }

    /**
     * Only on map 24 or 53: closes the popup menu and shows a message whose RunAction runs on
     * dismissal.
     */
    public void onCaught()
    {
        if(GameState.mapId == 24 || GameState.mapId == 53)
        {
            main.canvas.popupMenu.verticalMode = false;
            main.canvas.popupMenu.isActive = false;
            main.canvas.showMessage("B\u1EA1n \u0111\u00E3 b\u1ECB b\u1EAFt.", new RunAction(this));
        }
    }

    /**
     * Sends useItem with inventoryIndex in the plot argument when the feed id is found in crops;
     * false is returned on both paths.
     */
    public static boolean tryEat(short itemID, int inventoryIndex)
    {
        ItemInfo6 itemInfo = ItemInfo6.find(crops, itemID);

        if(itemInfo == null){
            return false;
        }
        FarmNetwork2.getInstance().useItem(farmId, inventoryIndex, itemID);
        return false;
    }

    /**
     * Same filter as showPondFeedMenu with the category passed in; SetRegionAction receives it
     * with the item. The popup keeps the plain cell size on touch screens.
     */
    public void showFilteredItems(byte offsetX, byte slot)
    {
        Vector vector = new Vector();
        for(int i = 0; i < crops.size(); i++)
        {
            ItemInfo6 itemInfo = (ItemInfo6)crops.elementAt(i);
            ImageEntry imageEntry = findImageEntry(itemInfo.id);
            if((imageEntry.offsetX == offsetX || imageEntry.offsetX == 101) && imageEntry.offsetY == 5)
            {
                String categoryLabel = (new StringBuffer()).append(imageEntry.name).append("(").append(itemInfo.price).append(")").toString();
                vector.addElement(new CustomMenuItem(this, categoryLabel, new SetRegionAction(this, offsetX, itemInfo), imageEntry));
            }
        }

        int disW = GameState.tileSize * AbstractScreen.scale;
        main.canvas.popupMenu.show(vector, main.canvas.centerX, main.canvas.height - disW - 10, disW, disW);
    }

    /**
     * Sends collectAnimal for the animal; on a visited farm with the guard armed it floats the
     * take text above the building and, while Guard.spawnCount is above zero, queues the call for
     * leave instead. pendingActions exists by then because selectSellItem creates it first.
     */
    private void feedAnimal(AiPlayer animal, Hit homePos)
    {
        if(Guard.enabled && farmId != main.game.player.id)
        {
            main.canvas.showFloatingText("\u0103n tr\u1ED9m", homePos.id, homePos.level - 25, -1, 1, -1);
            if(Guard.spawnCount > 0)
            {
                pendingActions.addElement(new SendItemCommand(this, animal));
            } else
            {
                FarmNetwork2.getInstance().collectAnimal(farmId, animal.id);
            }
        } else{
            FarmNetwork2.getInstance().collectAnimal(farmId, animal.id);
        }
    }

    /**
     * Collects from every animal of the building's type whose waitTicks is above 0, zeroing
     * waitTicks so it is not collected twice; the animal's class flags must equal buildingType. A
     * visitor always arms the guard here.
     */
    public void selectSellItem(int buildingType, int index, Vector animalSlots2)
    {
        Hit bld;
        if(index < 0 || index >= animalSlots2.size())
            return;
        if(main.game.player.id != farmId)
            Guard.enabled = true;
        if(Guard.enabled && pendingActions == null)
            pendingActions = new Vector();
        bld = (Hit)animalSlots2.elementAt(index);
        for(int i = 0; i < plants.size(); i++)
        {
            AiPlayer animal = (AiPlayer)plants.elementAt(i);
            PlayerData2 pClass = GameData.getAnimal(animal.type);
            if(animal.waitTicks <= 0 || bld.kind != animal.type)
                continue;
            animal.waitTicks = 0;
            if(buildingType == 1 && pClass.flags == buildingType)
                feedAnimal(animal, Companion.spawnPoint);
            if(buildingType == 2 && pClass.flags == buildingType)
                feedAnimal(animal, ZoneData.spawnPoint);
        }

    }

    /**
     * Applies a sale: sets currency slot 1, shows the amount, and removes the sold entry from
     * sellItems or, when absent there, stockItems. When the item grid is showing it is closed and
     * reopened with the new lists, on the shop's third tab on map 25 or as storage elsewhere.
     */
    public void onSold(int amount, int balance, short itemID)
    {
        ItemInfo6 i;
        main.game.player.currencies[1] = balance;
        main.canvas.showMessage((new StringBuffer()).append("Ti\u1EC1n b\u00E1n n\u00F4ng s\u1EA3n: ").append(amount).append("$").toString());
        if((i = ItemInfo6.find(sellItems, itemID)) == null)
        {
            ItemInfo6 i2 = ItemInfo6.find(stockItems, itemID);
            stockItems.removeElement(i2);
        } else
        {
            sellItems.removeElement(i);
        }
        if(main.canvas.currentScreen == ItemGridScreen.getInstance())
        {
            ItemGridScreen.getInstance().closeItem.action.run(); // close, then reopen with the new lists
            if(GameState.mapId == 25){
                openShop();
                ItemGridScreen.getInstance().selectTab(2);
            }else{
                openStorage();
            }
        }
        main.canvas.invalidate();
    }

    /**
     * Floats the gain, balance minus the old slot-1 value, before storing the new balance, so
     * these steps must stay in this order: 500 to 650 shows 150. The sold animal leaves both
     * animal lists and the selection is cleared.
     */
    public static void onAnimalSold(int animalId, int balance)
    {
        AiPlayer animal;
        if((animal = findCropById(animalId)) != null)
        {
            int i = balance - main.game.player.currencies[1];
            GameState.selectedObject = null;
            Image img = ImageRegistryHolder.get(GameData.getAnimal(animal.type).frames[animal.frame]);
            main.canvas.showFloatingIcon(i, animal.x, animal.y - 7, -1, MathUtil.crop(0, animal.regionY * animal.frameHeight, img.getWidth(), animal.frameHeight, img), -1);
            plants.removeElement(animal);
            GameState.animals.removeElement(animal);
        }
        main.game.player.currencies[1] = balance;
    }

    /**
     * Confirmation with the given text; SendByteCommand carries the slot.
     */
    public void askConfirm(byte slot, String txt)
    {
        main.canvas.showConfirm(txt, new SendByteCommand(this, slot));
    }

    /**
     * Runs queued actions, resets selection and guard state, empties plots after the queued calls
     * went out, and sends packet 25 with 0.
     */
    public void leave()
    {
        if(pendingActions != null)
        {
            for(int i = 0; i < pendingActions.size(); i++)
                ((Action2)pendingActions.elementAt(i)).run();

        }
        ZoneData.selection = -1;
        Guard.lastMapId = -1;
        pendingActions = null;
        rightCommand = null;
        plots.removeAllElements();
        PacketSender3.getInstance().send(25, 0);
    }

    /**
     * Drops most map art; cutSprite becoming null makes the next loadImages reload.
     */
    public static void releaseImages()
    {
        cutSprite = null;
        buyLandImage = null;
        plantSprite = null;
        images = null;
        waterSprite = null;
    }

    /**
     * Drops queued actions first, so leave sends none of them.
     */
    public void clearAndLeave()
    {
        pendingActions = null;
        leave();
    }

    /**
     * Linear search of plants by id; null when absent.
     */
    public static AiPlayer findCropById(int animalId)
    {
        for(int i = 0; i < plants.size(); i++)
            if(((AiPlayer)plants.elementAt(i)).id == animalId)
                return (AiPlayer)plants.elementAt(i);

        return null;
    }

    /**
     * Builds the selected animal's menu: selling first, then feed of its category with counts
     * reduced by grains already thrown, then other items matching its flags, 101, or 100 unless
     * its flags are 4. The selected object must be one of plants.
     */
    static void openItemMenu(FarmScreen2 screen)
    {
        Vector vector = new Vector();
        AiPlayer animal = findCropById(((MovingSprite2)GameState.selectedObject).id);
        PlayerData2 pClass = GameData.getAnimal(animal.type);
        vector.addElement(new ImageItem(screen, "B\u00E1n", new OpenDetailAction(screen)));
        for(int i = 0; i < crops.size(); i++)
        {
            ItemInfo6 itemInfo = (ItemInfo6)crops.elementAt(i);
            ImageEntry imageEntry = findImageEntry(itemInfo.id);
            if(imageEntry.offsetX == pClass.flags && imageEntry.offsetY == 5 && (pClass.flags == 4 || pClass.flags == 1))
            {
                int price = itemInfo.price;
                if(pClass.flags == 4)
                    price -= feedSlots[1].size();
                else if(pClass.flags == 1)
                    price -= feedSlots[0].size();
                String categoryLabel = (new StringBuffer()).append(imageEntry.name).append("(").append(price).append(")").toString();
                vector.addElement(new PanelButton(screen, categoryLabel, new ApplyChoiceAction(screen, itemInfo, pClass), imageEntry));
            }
        }

        for(int i = 0; i < crops.size(); i++)
        {
            ItemInfo6 itemInfo = (ItemInfo6)crops.elementAt(i);
            ImageEntry imageEntry = findImageEntry(itemInfo.id);
            if(imageEntry.offsetY != 5 && imageEntry.offsetX != 0 && (imageEntry.offsetX == pClass.flags || imageEntry.offsetX == 101 || imageEntry.offsetX == 100 && pClass.flags != 4))
            {
                String categoryLabel = (new StringBuffer()).append(imageEntry.name).append("(").append(itemInfo.price).append(")").toString();
                vector.addElement(new PanelButtonAlt(screen, categoryLabel, new ProfileJoinAction(screen, imageEntry, itemInfo), imageEntry));
            }
        }

        int i = GameState.tileSize * AbstractScreen.scale;
        if(main.canvas.touchEnabled)
            i += i / 3;
        main.canvas.popupMenu.show(vector, main.canvas.centerX, main.canvas.height - i - 10, i, i);
    }

    /**
     * Sends setCrop for the cursor plot with the seed at position sellItemCount of harvestItems;
     * nothing happens when the index is at or past the owned plots.
     */
    static void feedAt(FarmScreen2 screen, int sellItemCount)
    {
        int i;
        if((i = screen.plotIndexAt(cursor.id, cursor.level)) >= plots.size())
            return;
        ItemInfo6 sellItemA = (ItemInfo6)harvestItems.elementAt(sellItemCount);
        FarmNetwork2.getInstance().setCrop(farmId, i, sellItemA.id);
    }

    static void setModeFrom(FarmScreen2 screen, byte mode, int id)
    {
        screen.setMode(mode, id);
    }

    /**
     * A growing crop, below level 6, asks for confirmation before CancelAction2 runs; otherwise it
     * runs at once.
     */
    static void confirmRemove(FarmScreen2 screen, FarmPlot farm)
    {
        Action2 runAction = new CancelAction2(screen);
        if(farm.cropId != -1 && farm.level < 6)
            main.canvas.showConfirm("B\u1EA1n mu\u1ED1n ph\u00E1 c\u00E2y \u0111ang c\u00F3?", runAction);
        else
            runAction.run();
    }

    /**
     * Buys item index in itemMode. Without an entered quantity it asks for one and returns, except
     * in mode 3. Unit prices come from the crop table (mode 0), the tool's width and height (mode
     * 2) or the catalogue entry (mode 4), else 0; the dialog shows totals: coin price 15 times
     * quantity 3 is 45.
     */
    static void sellAt(FarmScreen2 screen, int index, int itemMode)
    {
        if(itemMode != 3 && !ItemGridScreen.hasQuantity())
        {
            ItemGridScreen.askQuantity();
            return;
        }
        int quantity = ItemGridScreen.getQuantity();
        ImageEntry imageEntry;
        int coinPrice = 0;
        int goldPrice = 0;
        if(itemMode == 0)
        {
            SpriteData data = GameData.getCrop(index);
            coinPrice = data.prices[0];
            goldPrice = data.prices[1];
        } else
        if(itemMode == 2)
        {
            coinPrice = GameData.getTool(index).width;
            goldPrice = GameData.getTool(index).height;
        } else
        if(itemMode == 4 && (imageEntry = findImageEntry(index)) != null)
        {
            coinPrice = imageEntry.width;
            goldPrice = imageEntry.height;
        }
        main.canvas.showPriceDialog(coinPrice * quantity, goldPrice * quantity, new PlantAction(screen, index, quantity, coinPrice), new PacketAction2(screen, index, quantity, goldPrice), null);
    }

    /**
     * Asks before selling when any product or stock item is held; otherwise only a message.
     */
    static void askSellCrop(FarmScreen2 screen, short cropId)
    {
        if(sellItems.size() + stockItems.size() == 0)
        {
            main.canvas.showMessage("kh\u00F4ng c\u00F3 n\u00F4ng s\u1EA3n.");
            return;
        } else
        {
            main.canvas.showConfirm("B\u1EA1n c\u00F3 mu\u1ED1n b\u00E1n n\u00F4ng s\u1EA3n?", new RemoveAction(screen, cropId));
            return;
        }
    }

    static Vector getHarvestItems()
    {
        return harvestItems;
    }

    // Other names the callers use for the members above (one body each, these delegate).

    /** The seeds in the barn (first part of the storage grid; ProductSlot). */
    public static Vector getProducts() { return harvestItems; }
    /** The catalogue entry of a tool/feed item (BuildingSlot). */
    public static ImageEntry getRenderer(int id) { return findImageEntry(id); }
    /**
     * Same search as findImageEntry, null when no entry matches.
     */
    public static ImageEntry findImage(int id) { return findImageEntry(id); }
    /** Buys crop/tool/item `index` (SelectSeedAction mode 0, SelectFarmItemAction mode 4). */
    static void selectItem(FarmScreen2 screen, int index, int itemMode) { sellAt(screen, index, itemMode); }
    /** "Bán" on a stock item (BindAction; BC GameUi.selectItem). */
    static void selectItem(FarmScreen2 screen, int cropId) { askSellCrop(screen, (short) cropId); }
    /** "Bán" on a harvested product (MenuAction2). */
    static void selectPlot(FarmScreen2 screen, short cropId) { askSellCrop(screen, cropId); }
    /** "Làm đất" on a plot (PanelHandlerAction). */
    static void selectPlot(FarmScreen2 screen, FarmPlot farm) { confirmRemove(screen, farm); }
    /**
     * changeState and showPanel both start an action through setMode.
     */
    static void changeState(FarmScreen2 screen, byte mode, int id) { setModeFrom(screen, mode, id); }
    static void showPanel(FarmScreen2 screen, byte mode, int id) { setModeFrom(screen, mode, id); }
    static void selectIndex(FarmScreen2 screen, int index) { feedAt(screen, index); }
    /** The menu of the selected animal (ProcessScreenAction). */
    static void processScreen(FarmScreen2 screen) { openItemMenu(screen); }
    /** Buy an animal: coin/gold choice (ChooseAnimalAction). */
    public void open(PlayerData2 animal) { showBuyChoice(animal); }
    /**
     * Only requests the farm; nothing local changes here.
     */
    public static void reloadFarm(int farm) { refreshFarm(farm); }
    /** Visits a friend's farm (SelectCharacterAction). */
    public static void visit(int playerId) { refreshFarm(playerId); }
    /** "Chọn" soft key. */
    public void onTap() { handleSelect(); }
    /**
     * Same feed popup as showPondFeedMenu.
     */
    public void showBarnMenu() { showPondFeedMenu(); }
    /** Uses a seed/tool on the plot under the cursor (UseItemAction). */
    public void plantSeed(ItemInfo6 item) { useItemOnPlot(item); }
    /** Throws feed of `item` into feed slot `slot` (ScreenItemAction, ApplyChoiceAction). */
    public void useItem(ItemInfo6 item, int slot) { dropFeed(item, slot); }
    /**
     * This feedAnimal throws feed through dropFeed; the private feedAnimal(AiPlayer, Hit) collects
     * from an animal instead.
     */
    public void feedAnimal(ItemInfo6 item, int slot) { dropFeed(item, slot); }
    /** Leaves the farm dropping queued steal commands (ReturnToMenuTask). */
    public void reset() { clearAndLeave(); leaveFarm(); }
    /** Caught stealing: drop the queued steals and go back to the park (RunAction). */
    public void leaveCleanup() { pendingActions = null; leaveFarm(); }

    // Names ServerMessageHandler2 (the farm packets) uses.
    public void applyState(int farm, Vector fp, Vector fc, byte sizey, byte sizex) { enter(farm, fp, fc, sizey, sizex); }
    /**
     * Forwards the four lists to setItemLists, which keeps the same Vector objects.
     */
    public static void setItems(Vector a, Vector b, Vector c, Vector d) { setItemLists(a, b, c, d); }
    public static void loadSprites() { loadImages(); }
    public void refreshPlot(int i) { updatePlot(i); }
    public static void refreshAll() { updateGrowth(); }
    public void showMessage(byte slot, String txt) { askConfirm(slot, txt); }
    public void showMessageMenu(String price) { showPaymentChoice(price); }
    /**
     * setCursorPos plants a seed through plantSeed(int, int); it does not move the cursor.
     */
    public void setCursorPos(int plotId, int cropId) { plantSeed(plotId, cropId); }
    /**
     * setState applies a harvest result and setLevel a collection, through harvestPlot and
     * collectProduce.
     */
    public static void setState(int plot, int withdraw) { harvestPlot(plot, withdraw); }
    public static void setLevel(int animalId, int withdraw) { collectProduce(animalId, withdraw); }
    public static void setStock(int animalId, int balance) { onAnimalSold(animalId, balance); }
    public static void showNotice(int ownerId, int money, byte slot, String msg) { updateMoney(ownerId, money, slot, msg); }
    public static void useItem(ItemInfo6 item, int count, byte slot) { addItem(item, count, slot); }
    public static void showDelta(int oldValue, int newValue, FarmPlot farm, AiPlayer crop) { showMoneyChange(oldValue, newValue, farm, crop); }
    /**
     * Overload taking a sale result for onSold; unrelated to updatePlot(int), which recomputes a
     * plot's level.
     */
    public void updatePlot(int amount, int balance, short itemId) { onSold(amount, balance, itemId); }

    /**
     * Repeats the static initializer so the static state can be rebuilt after
     * staticSuperCleaningRoutine.
     */
    public static void staticClinitSuperClone()
    {
        CalraRel.classLoaded("vb");
        harvestItems = new Vector<ItemInfo6>();
        crops = new Vector<ItemInfo6>();
        stockItems = new Vector<ItemInfo6>();
        plants = new Vector<AiPlayer>();
        feedSlots = new Vector[2];
        actionType = -1;
        blockSize = 12;
        blockWidth = 6;
        selectedPlotId = -1;
        eventCounter = 0;
        growthStages = (new byte[][] {
            (new byte[] {
                0, 0, 0, 0, 0, 1, 1, 1, 1, 1
            }), (new byte[] {
                2, 2, 2, 2, 2, 3, 3, 3, 3, 3
            }), (new byte[] {
                4, 4, 4, 4, 4, 5, 5, 5, 5, 5
            }), (new byte[] {
                6, 6, 6, 6, 6, 7, 7, 7, 7, 7
            }), (new byte[] {
                8, 8, 8, 8, 8, 9, 9, 9, 9, 9
            })
        });
        painted = false;
    }

    /**
     * Clears all static state. With blockSize and blockWidth at 0, plot lookup and layout find
     * nothing, and the constructor needs feedSlots, so staticClinitSuperClone must run before the
     * screen is used again.
     */
    public static void staticSuperCleaningRoutine()
    {
        instance = null;
        farmId = 0;
        plots = null;
        harvestItems = null;
        crops = null;
        stockItems = null;
        sellItems = null;
        barnItems = null;
        animalSlots = null;
        plants = null;
        feedSlots = null;
        images = null;
        buyLandImage = null;
        coinImage = null;
        plantSprite = null;
        waterSprite = null;
        manureSprite = null;
        toolSprite = null;
        cutSprite = null;
        itemSprite = null;
        offsetX = 0;
        offsetY = 0;
        cursor = null;
        hoverTile = null;
        bounds = null;
        origin = null;
        actionType = 0;
        frame = 0;
        blockSize = 0;
        blockWidth = 0;
        selectedPlotId = 0;
        eventCounter = 0;
        chooseMenu = null;
        mainMenu = null;
        harvestMenu = null;
        actionMenu = null;
        painted = false;
    }

}
