/*
 * Runs the in-world play screen, where the player's avatar walks among other avatars and sprites
 * and interacts with them. Each frame, tick advances the map, input and avatars, update rebuilds
 * the soft-key commands from the current target and ages the banner queue, and paint draws the
 * map, effects, avatars and the sliding banner beneath the base screen's overlays. Server
 * callbacks such as enterArea, onPlayerMove, showMessage, applyItem, useItem and updateStats
 * change the avatars in GameUtil.entities and the shared selection held in GameUtil.target and
 * selectedPlayer. The build methods turn that selection into menus and item grids whose actions
 * call back into this controller. Most state is static and shared through a lazily created
 * singleton, and pendingAction and pendingMode hold a request between its send and the server's
 * answer.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public class GameController extends FarmScreen implements GameCallback
{
    /**
     * The exit item; buildItemMenu appends it as the last entry of the item menu, after the zone
     * picker.
     */
    public MenuItem exitButton;
    /**
     * Becomes the centre soft key in update only while the selected avatar's id is above
     * 2000000000 and the target is not a flags-5 sprite.
     */
    private MenuItem tradeButton;
    public MenuItem menuButton;
    public MenuItem eventButton;
    /**
     * The default centre command; update falls back to it whenever nothing else claims the centre.
     * Its label is empty unless the UI is in keypad mode.
     */
    public MenuItem chooseButton;
    public static Image iconImage;
    /**
     * -1 means no action request is in flight. requestAction ignores new calls until it returns to
     * -1, which exitScreen does.
     */
    public static byte pendingAction;
    /**
     * The mode chosen in requestMode, kept until sendPendingMode turns it into a server code; -1
     * when none is pending.
     */
    private static byte pendingMode;
    public static Image progressImage;
    /** The bobbing pointer over the farm cursor tile (FarmScreen2); the pointer image "b_p" the city map uses. */
    public static Image cursorImage;
    /**
     * Palette effects shared by all instances: update advances each one every frame and drawExtra
     * paints them under the avatars. enterArea empties the list and clearPlayer removes a leaving
     * player's effect.
     */
    public static Vector effects;
    /**
     * The id of the most recently selected avatar; selectTarget(null) leaves it unchanged.
     */
    public static int lastTargetId;
    /**
     * Set when an invite is accepted with mode 1 in handleInvite, before request 11 is sent.
     */
    public static int pendingInviteId;
    /**
     * FIFO of banner texts: only element 0 is drawn, and update drops it once messageTimer runs
     * out.
     */
    private Vector messages;
    /**
     * Frames left for the current banner; 0 means no countdown is running, which is what
     * addMessage checks before starting a new one.
     */
    private int messageTimer;
    static byte[] stepValues;
    public static Vector itemEntries;
    public static Vector menuEntries;
    /**
     * Frames each banner stays on screen; drawExtra also measures the slide-in from it.
     */
    private int messageDelay;
    /** The avatar next to the own one (focusNearest), -1 none. */
    private static int nearId = -1;
    
    private static GameController instance;

    static {
        // Same start values as staticClinitSuperClone, so the two must be kept in step.
        CalraRel.classLoaded("bet");
        pendingAction = -1;
        pendingMode = -1;
        effects = new Vector();
        lastTargetId = -1;
        pendingInviteId = -1;
        stepValues = new byte[] { 10, 4, 3, 5 };
    }

    public final void showScreen() {
        super.showScreen();
    }

    /**
     * The first call creates an Engine, so the singleton is of that type; after
     * staticSuperCleaningRoutine clears the field, the next call builds a fresh one.
     */
    public static GameController getInstance() {
        if (GameController.instance == null) {
            GameController.instance = new Engine();
        }
        return GameController.instance;
    }

    /**
     * Builds the soft-key items whose actions call back into this instance, then loads the shared
     * images once per class lifetime.
     */
    public GameController() {
        this.messages = new Vector();
        this.messageDelay = 60;
        this.menuButton = new MenuItem("Menu", new MoveTableAction(this));
        this.eventButton = MenuBuilder.getInstance().createItem("S\u1ef1 ki\u1ec7n", new ResetBetAction(this), 15);
        this.chooseButton = new MenuItem(main.ui.keypadMode ? "Ch\u1ecdn" : "", new StartRoundAction(this));
        // The centre key starts on the choose button; update replaces it with the trade button or
        // restores it each frame.
        this.centerCommand = this.chooseButton;
        this.exitButton = new MenuItem("Tho\u00e1t", new ClearBetAction(this));
        this.tradeButton = new MenuItem("Giao d\u1ecbch", new ShowScreenAction(this));
        // Loads the pointer image only while the static is empty, so later instances reuse it; the
        // resource file is opened and closed around the single load.
        if (cursorImage == null) { ResourceLoader.open("/effect.av"); cursorImage = ResourceLoader.loadImage("b_p"); ResourceLoader.close(); }
        // progressImage is loaded only inside this check, so drawProgressBar relies on the panel
        // having been null when some instance was built. After the cleaning routine nulls panel,
        // the next constructor reloads both.
        if (panel == null) { ResourceLoader.open("/effect.av"); panel = SpriteSheet3.load("emo", 16 * Scale.factor, 16 * Scale.factor); progressImage = ResourceLoader.loadImage("pgb"); ResourceLoader.close(); } // the icons of "Cảm xúc" and of the two presents; the frame of the bars of "Chỉ số"
    }
    
    /**
     * Leaving clears both pending markers first, so a later requestAction or requestMode is
     * accepted again.
     */
    protected static void exitScreen() {
        main.ui.showWaiting();
        GameController.pendingAction = -1;
        GameController.pendingMode = -1;
        // With session state 8 the city map is shown at once; any other state sends request 8 and
        // waits for the answer.
        if (main.game.session.state == 8) {
            CityMap.getInstance().showScreen();
            return;
        }
        Router.getInstance().sendRequest(8);
    }
    
    protected static void showPanel() {
        ChatScreen2.getInstance().open(main.ui.currentScreen);
    }
    
    /**
     * Does nothing without a selected avatar. The items are created in one order but added in
     * another; the addElement order sets the menu order, with the hit item first and the invite
     * item last.
     */
    public final void buildFriendMenu() {
        if (GameController.selectedPlayer == null) {
            return;
        }
        final Vector vector = new Vector();
        final MenuItem friendItem = MenuBuilder.getInstance().createItem("K\u1ebft b\u1ea1n", new ResetGameAction(this), 11);
        final MenuItem giftItem = MenuBuilder.getInstance().createItem("T\u1eb7ng qu\u00e0", new UpdateGameAction(this), 12);
        final MenuItem hitItem = MenuBuilder.getInstance().createItem("\u0110\u00e1nh", new SaveGameAction(this), 13);
        final MenuItem kissItem = MenuBuilder.getInstance().createItem("H\u00f4n", new PauseAction(this), 21);
        final MenuItem infoItem = MenuBuilder.getInstance().createItem("Xem th\u00f4ng tin", new ViewInfoCommand(this), 19);
        final MenuItem chatItem = MenuBuilder.getInstance().createItem("Nh\u1eafn tin ri\u00eang", new ChatCommand(this), 2);
        final MenuItem inviteItem = MenuBuilder.getInstance().createItem("M\u1eddi \u0111\u1ebfn nh\u00e0", new InviteCommand(this), 22);
        vector.addElement(hitItem);
        vector.addElement(chatItem);
        vector.addElement(friendItem);
        vector.addElement(giftItem);
        vector.addElement(kissItem);
        vector.addElement(infoItem);
        vector.addElement(inviteItem);
        // needsRedraw is set after show so the new list is painted on the next frame.
        MenuBuilder.getInstance().show((Vector)vector);
        MenuBuilder.getInstance().needsRedraw = true;
    }
    
    /**
     * Marks the own avatar busy and plays the code-100 interaction locally through doTrade with
     * value -1, which puts both avatars into state -2 without setting snapPending.
     */
    protected final void attackTarget() {
        if (GameController.selectedPlayer == null) {
            return;
        }
        main.session.player.busy = true;
        // doTrade returns without effect unless both avatars are found and both are in state 0.
        this.doTrade(1, main.session.player.id, GameController.selectedPlayer.id, 100, -1);
    }
    
    protected static void sendInteraction() {
        if (GameController.selectedPlayer != null) {
            PacketSender3.getInstance().sendByteInt(0, GameController.selectedPlayer.id);
        }
    }
    
    /**
     * Mode 0 asks the player to confirm the invite; mode 1 stores the inviter and requests request
     * 11 with the waiting screen shown. Other modes only hide the waiting screen, and so does an
     * inviter id that is no longer on the map.
     */
    public final void handleInvite(final byte mode, final int playerId) {
        main.ui.hideWaiting();
        final MovingSprite2 inviter;
        if ((inviter = GameUtil.findPlayer(playerId)) == null) {
            return;
        }
        if (mode == 0) {
            main.ui.showConfirm("B\u1ea1n \u0111\u01b0\u1ee3c " + inviter.text + " m\u1eddi v\u1ec1 nh\u00e0. B\u1ea1n c\u00f3 mu\u1ed1n \u0111i kh\u00f4ng ?", new InviteConfirm(this, playerId));
        }
        else if (mode == 1) {
            GameController.pendingInviteId = playerId;
            Router.getInstance().sendRequest(11);
            main.ui.showWaiting();
        }
    }
    
    /**
     * No null check: a selected avatar must exist, or this throws.
     */
    protected final void showTargetInfo() {
        ChatScreen2.getInstance().openChat(GameController.selectedPlayer.id, GameController.selectedPlayer.name);
        ChatScreen2.getInstance().open(this);
    }
    
    /**
     * Opens the shop panel for the selected avatar, then builds one gift entry per collected item.
     * The index is captured in a final local so each anonymous entry keeps its own position.
     */
    protected final void buildShop() {
        if (GameController.selectedPlayer == null) {
            return;
        }
        ShopPanel.getInstance().open(8, GameController.selectedPlayer);
        ShopPanel.getInstance().collectItems(3, GameController.selectedPlayer);
        final Vector vector = new Vector();
        for (int i = 0; i < ShopPanel.getInstance().items.size(); ++i) {
            final int index = i;
            final ItemInfo5 item = (ItemInfo5)ShopPanel.getInstance().items.elementAt(i);
            vector.addElement(new GiftItem(this, "T\u1eb7ng qu\u00e0", new GiftAction(this, item), item, index));
        }
        ItemGridScreen.getInstance().showScreen();
        ItemGridScreen.getInstance().addTab(new String[] { "Mua v\u1eadt ph\u1ea9m" }, (Vector[])new Vector[] { vector }, null);
        // Two fixed extra entries: kinds[0] is 0 and kinds[1] is 102, each shown with the matching
        // price string.
        final String[] prices = { "10.000", "2.000" };
        final byte[] data = new byte[2];
        data[1] = 102;
        final byte[] kinds = data;
        for (int i = 0; i < 2; ++i) {
            final int index = i;
            final ItemButton button = new ItemButton(this, "Ch\u1ecdn", new ItemUseAction3(this, index, kinds), index, prices);
            // The entries go into the list at ItemGridScreen.index, the tab just added by addTab,
            // so addTab must run first.
            ItemGridScreen.getInstance().itemLists[ItemGridScreen.index].addElement(button);
        }
        ItemGridScreen.getInstance().updateSelection();
    }
    
    /**
     * Only works while the own avatar is in state 0, so a player busy in an interaction gets no
     * menu.
     */
    protected final void buildActionMenu() {
        if (main.session.player.state != 0) {
            return;
        }
        // A flags-5 target is a BouncingSprite; pressing the menu then sends that sprite's id
        // instead of opening the action menu.
        if (GameUtil.target != null && GameUtil.target.flags == 5) {
            PacketSender3.getInstance().sendIntWithZero(((BouncingSprite)GameUtil.target).id);
            return;
        }
        final Vector vector = new Vector();
        final MenuItem actionItem = MenuBuilder.getInstance().createItem("H\u00e0nh \u0111\u1ed9ng", new ScreenRefreshAction(this), 1);
        final MenuItem emotionItem = MenuBuilder.getInstance().createItem("C\u1ea3m x\u00fac", new ScreenReloadAction(this), 0);
        final MenuItem tradeItem = MenuBuilder.getInstance().createItem("Giao d\u1ecbch", new TradeMenuCommand(this), 20);
        final MenuItem bodyItem = MenuBuilder.getInstance().createItem("B\u1ea3n th\u00e2n", new BodyCommand(this), 17);
        final MenuItem friendsItem = MenuBuilder.getInstance().createItem("B\u1ea1n b\u00e8", new FriendsCommand(this), 18);
        final MenuItem basketItem = MenuBuilder.getInstance().createItem("Gi\u1ecf \u0111\u1ed3", new BasketCommand(this), 14);
        vector.addElement(bodyItem);
        vector.addElement(basketItem);
        vector.addElement(tradeItem);
        vector.addElement(emotionItem);
        vector.addElement(this.eventButton);
        vector.addElement(actionItem);
        vector.addElement(friendsItem);
        // Extra entries from the server's menuEntries follow the seven fixed items, in list order.
        if (GameController.menuEntries != null && GameController.menuEntries.size() > 0) {
            for (int i = 0; i < GameController.menuEntries.size(); ++i) {
                final TimedMessage entry = (TimedMessage)GameController.menuEntries.elementAt(i);
                vector.addElement(new EntryItem(this, entry.text, new EntryAction(this, entry), entry));
            }
        }
        // The list is built but not shown while the item grid is the current screen.
        if (main.ui.currentScreen == ItemGridScreen.getInstance()) {
            return;
        }
        MenuBuilder.getInstance().show((Vector)vector);
    }
    
    /**
     * icons runs parallel to the server entries, using each entry's offset as its icon index. It
     * stays null on map 25 or when there are no entries, and the zone and exit items get no icon.
     */
    protected final void buildItemMenu() {
        final Vector vector = new Vector();
        short[] icons = null;
        if (GameUtil.mapId != 25 && GameController.itemEntries != null && GameController.itemEntries.size() > 0) {
            icons = new short[GameController.itemEntries.size()];
            for (int i = 0; i < GameController.itemEntries.size(); ++i) {
                final int index = i;
                final TimedMessage entry = (TimedMessage)GameController.itemEntries.elementAt(i);
                icons[i] = (short)entry.offset;
                vector.addElement(new MenuItem(entry.text, new ItemAction2(this, index)));
            }
        }
        vector.addElement(new MenuItem("Khu v\u1ef1c", new ZoneListAction())); // the zone picker (C2S 60 -> setStats)
        vector.addElement(this.exitButton);
        main.ui.menu.show(vector, 0, icons);
    }
    
    /**
     * Emotions go to the server as their raw value, below 100; setPlayerAction uses that range to
     * tell them apart from actions.
     */
    public static void playEmotion(final byte emotion) {
        main.session.player.setEmotion(emotion);
        ServerEvents.getInstance().notifyAction((int)emotion);
    }
    
    /**
     * Actions are sent as action + 100, and animation and frame are reset so the new action plays
     * from its first frame. For example, action 3 is sent as 103.
     */
    public static void playAction(final int action) {
        main.session.player.setAction(action);
        main.session.player.animation = main.session.player.action;
        main.session.player.frame = 0;
        ServerEvents.getInstance().notifyAction(action + 100);
    }
    
    /**
     * Decodes the playEmotion/playAction encoding for another avatar: 103 becomes action 3 with
     * its animation restarted, and 5 becomes emotion 5. The parameter is a byte, so only actions 0
     * to 27 can arrive.
     */
    public static void setPlayerAction(final int playerId, final byte value) {
        final TargetInfo player;
        if ((player = GameUtil.findPlayer(playerId)) != null) {
            // values from 100 up are actions, lower ones are emotions
            if (value >= 100) {
                player.setAction(value - 100);
                player.animation = player.action;
                player.frame = 0;
                return;
            }
            player.setEmotion(value);
        }
    }
    
    protected final void buildTabs() {
        final Vector vector = new Vector();
        // Four tabs named from GameConfig.tabNames, passed the numbers 7 to 10.
        for (int i = 0; i < 4; ++i) {
            vector.addElement(MenuBuilder.getInstance().createItem(GameConfig.tabNames[i], new TabCommand(this, i), i + 7));
        }
        MenuBuilder.getInstance().show((Vector)vector);
    }
    
    protected final void buildRewards() {
        final byte[] array;
        final Vector vector;
        int i = 0;
        // Nine reward entries, indices 0 to 8, over the values 4 to 12; each action gets the whole
        // array and its own index.
        for (array = new byte[] { 4, 5, 6, 7, 8, 9, 10, 11, 12 }, vector = new Vector(); i < array.length; ++i) {
            final int index = i;
            vector.addElement(new RewardItem(this, "", new RewardAction(this, index, array), array, index));
        }
        MenuBuilder.getInstance().show((Vector)vector);
    }
    
    /** The avatar the own avatar walks up to becomes the target (selection by keys); a leaving target is dropped. */
    private void focusNearest() {
        final TargetInfo me = main.session.player;
        TargetInfo near = null;
        // Only avatars closer than 60 in Manhattan distance count, and a tie keeps the one found
        // first. For example, with the own avatar at (100,100), another at (130,120) gives 30 + 20
        // = 50 and qualifies, while one at (150,120) gives 70 and does not.
        int best = 60;
        for (int i = 0; i < GameUtil.entities.size(); ++i) {
            final Object o = GameUtil.entities.elementAt(i);
            final int d;
            if (o instanceof TargetInfo && o != me && (d = Math.abs(((TargetInfo)o).x - me.x) + Math.abs(((TargetInfo)o).y - me.y)) < best) {
                near = (TargetInfo)o;
                best = d;
            }
        }
        // Selection changes only on a change of the nearest avatar, so a target chosen by a tap is
        // not replaced every frame while the nearest avatar stays the same.
        if ((near == null ? -1 : near.id) != GameController.nearId) { // walked up to another avatar, or away from it
            // On walking away, near is null and the selection is cleared only if it is still the
            // avatar that was near. A target picked by a tap or a menu survives.
            if (near != null || (GameController.selectedPlayer != null && GameController.selectedPlayer.id == GameController.nearId)) {
                this.selectTarget(near);
            }
            GameController.nearId = near == null ? -1 : near.id;
        }
        // Drops a target that has left the entity list or was flagged removed by clearPlayer.
        if (GameUtil.target instanceof TargetInfo && (!GameUtil.entities.contains(GameUtil.target) || ((TargetInfo)GameUtil.target).removed)) {
            this.selectTarget(null);
        }
    }

    /** Selects an avatar: its name on the right soft key (the player menu; a shop keeper's shop), null for none. */
    public final void selectTarget(final TargetInfo player) {
        GameUtil.target = player;
        GameController.selectedPlayer = player;
        if (player != null) {
            GameController.lastTargetId = player.id;
            // Ids above 2000000000 open ShowScreenAction on the right soft key; other ids open the
            // trade menu. With null, targetCommand keeps its old item, and update clears the right
            // key once the target is gone.
            GameUtil.targetCommand = new MenuItem(player.name, (player.id > 2000000000) ? (Action2)new ShowScreenAction(this) : new TradeMenuCommand(this));
        }
    }

    /** A tap at a map position (ParkView.input): selects the avatar drawn there; false (and no target) when there is none. */
    public final boolean tapAvatar(final int x, final int y) {
        // Scans from the end of the list, so when sprites overlap, the one later in the list wins.
        for (int i = GameUtil.entities.size() - 1; i >= 0; --i) {
            final Object o = GameUtil.entities.elementAt(i);
            // The hit box reaches 14 to either side and from 56 above to 6 below the avatar's
            // position. For an avatar at (200,300), a tap at (210,260) hits, because 10 is at most
            // 14 and 260 lies between 244 and 306.
            if (o instanceof TargetInfo && o != main.session.player && Math.abs(((TargetInfo)o).x - x) <= 14 && y <= ((TargetInfo)o).y + 6 && y >= ((TargetInfo)o).y - 56) {
                this.selectTarget((TargetInfo)o);
                return true;
            }
        }
        this.selectTarget(null); // a tap on the ground: no target
        return false;
    }

    /**
     * update runs per frame: door checks and target focus come first, so the soft keys below
     * reflect this frame's selection.
     */
    public final void update() {
        if (GameUtil.mapId != -1) {
            main.ui.map.scroll();
        }
        GameDoors.check(this);
        this.focusNearest();
        if (GameUtil.target != null) {
            // The trade key needs both a selected avatar with an id above 2000000000 and a target
            // that is not a flags-5 sprite; any other case clears the centre key for the fallback
            // below.
            if (GameController.selectedPlayer != null && GameUtil.target.flags != 5 && GameController.selectedPlayer.id > 2000000000) {
                this.centerCommand = this.tradeButton;
            }
            else {
                this.centerCommand = null;
            }
            this.rightCommand = GameUtil.targetCommand;
            // Avatar targets show their name, cut to 8 characters plus "..": a 10-character name
            // becomes its first 8 characters followed by "..".
            if (GameUtil.target.flags == 0) {
                this.rightCommand.label = ((TargetInfo)GameUtil.target).name;
                if (this.rightCommand.label.length() > 8) {
                    this.rightCommand.label = this.rightCommand.label.substring(0, 8) + "..";
                }
            }
        }
        // Clears the keys only while they still show the target's command, so commands set
        // elsewhere are left alone.
        if (GameUtil.target == null && this.rightCommand == GameUtil.targetCommand) {
            this.rightCommand = null;
            this.centerCommand = null;
        }
        if (this.centerCommand == null) {
            this.centerCommand = this.chooseButton;
        }
        if (GameController.effects.size() > 0) {
            for (int i = 0; i < GameController.effects.size(); ++i) {
                final Palette effect;
                (effect = (Palette)GameController.effects.elementAt(i)).update();
            }
        }
        // When the timer reaches 0, the shown banner is dropped and the timer restarts only if
        // another one waits. With messageDelay 60, each queued banner stays for 60 updates.
        if (this.messageTimer > 0) {
            --this.messageTimer;
            if (this.messageTimer == 0) {
                if (this.messages.size() > 0) {
                    this.messages.removeElementAt(0);
                }
                if (this.messages.size() > 0) {
                    this.messageTimer = this.messageDelay;
                }
            }
        }
    }
    
    /**
     * A tap on the top bar asks for the own player info; updateStats opens it when the answer
     * arrives, because the waiting flag is set here.
     */
    public final void tick() {
        if (main.ui.topTapped && main.ui.isTapInside(0, 0, main.ui.width, 0)) {
            main.ui.topTapped = false;
            main.ui.showWaiting(); // the own info opens when the answer comes (updateStats)
            Router.getInstance().requestPlayerInfo(main.session.player.id);
        }
        // The base screen handles its input first, then the map, the map layer and the own avatar
        // advance.
        super.tick();
        main.ui.map.update();
        ParkView.input(); // the map layer: own walk (keys, tap -> C2S 54), the others' walks and leaves
        ParkView.update();
        main.session.player.update();
    }
    
    /**
     * The scene is drawn first, so the base screen's soft keys and overlays end up on top of it.
     */
    public final void paint(final Graphics graphics) {
        this.drawExtra(graphics);
        super.paint(graphics);
    }
    
    /**
     * Layer order is background, effects, avatars, room labels, foreground and then the banner, so
     * the foreground can cover avatars but not the banner.
     */
    public final void drawExtra(final Graphics graphics) {
        main.ui.resetClip(graphics);
        main.ui.map.paintBackground(graphics);
        if (GameController.effects.size() > 0) {
            for (int i = 0; i < GameController.effects.size(); ++i) {
                final Palette effect;
                (effect = (Palette)GameController.effects.elementAt(i)).paint(graphics);
            }
        }
        ParkView.paint(graphics);
        // On maps 10 and 19, each room name is centred 48 units apart, scaled: i = 0 at 227 and i
        // = 1 at 275.
        if (GameUtil.mapId == 10 || GameUtil.mapId == 19) {
            for (int i = 0; i < GameConfig.roomNames.length; ++i) {
                main.ui.font.drawString(graphics, GameConfig.roomNames[i], (179 + i * 48 + 48) * Scale.factor, 57 * Scale.factor, 2);
            }
        }
        main.ui.map.paintForeground(graphics);
        main.ui.resetClip(graphics);
        if (this.messages.size() != 0) {
            final String text = (String)this.messages.elementAt(0);
            int steps;
            // steps counts the frames since the banner started, capped at 10.
            if ((steps = this.messageDelay - this.messageTimer) > 10) {
                steps = 10;
            }
            // the message slides in from the right edge, halving its offset each frame
            int x = main.ui.width;
            // Each step halves x. With a width of 240, frame 1 draws at 120 + 3, frame 4 at 15 +
            // 3, and from frame 8 onward x is 0, so the text rests 3 pixels from the left.
            for (int step = 0; step < steps; ++step) {
                x >>= 1;
            }
            main.ui.titleFont.drawString(graphics, text, x + 3, 2, 0);
        }
        main.ui.resetClip(graphics);
        main.ui.resetClip(graphics);
    }
    
    /**
     * Answer to an area join. A slot of -1 means the area is full: a notice is shown and nothing
     * else changes.
     */
    public final void enterArea(final byte area, final byte slot, final short x, final short y, final Vector entities) {
        if (slot == -1) {
            main.ui.showNotice("Khu v\u1ef1c \u0111\u00e3 \u0111\u1ea7y.", new OpenMenuAction(this));
            return;
        }
        // The area number picks both the sound and the map, which loads as area + 1.
        main.ui.sound.play(area);
        main.session.player.x = x;
        main.session.player.y = y;
        main.ui.resetView();
        GameController.areaId = area;
        GameController.areaSlot = slot;
        // Effects, selection and target from the previous area are cleared before the new entities
        // arrive.
        GameController.effects.removeAllElements();
        GameController.selectedPlayer = null;
        GameUtil.target = null;
        main.ui.map.load(area + 1);
        main.ui.cameraOffset = 0;
        main.ui.canvas.resetInput();
        // Shows this screen only when another screen is current, so a re-entry does not reset it.
        if (main.ui.currentScreen != this) {
            super.showScreen();
        }
        // Flags-0 entries are avatars and flags-5 entries are BouncingSprites; other flags are
        // skipped. Each target position is set to the current one, so nothing walks on arrival.
        for (int i = 0; i < entities.size(); ++i) {
            final BaseEntity entity;
            if ((entity = (BaseEntity)entities.elementAt(i)).flags == 0) {
                final TargetInfo player;
                (player = (TargetInfo)entity).targetX = player.x;
                player.targetY = player.y;
                player.startDirection = player.direction;
                player.refreshSprite();
                // The entry carrying the own id is not added, since the own avatar already exists
                // in the session.
                if (player.id != main.session.player.id) {
                    loadPlayerImage(player);
                    GameUtil.addPlayer(player);
                }
            }
            else if (entity.flags == 5) {
                final BouncingSprite sprite;
                (sprite = (BouncingSprite)entity).targetX = sprite.x;
                sprite.targetY = sprite.y;
                GameUtil.entities.addElement(sprite);
            }
        }
        // With a spawn point, the own avatar walks to 33 above it; otherwise it moves down by one
        // and its current position is reported.
        if (NetworkGate.hasSpawn) {
            moveTo(NetworkGate.spawn.x, NetworkGate.spawn.y - 33, main.session.player.direction);
        }
        else {
            main.session.player.y++;
            this.sendCurrentPosition();
        }
        // Replays the own current action so the server receives it again after the area change.
        playAction(main.session.player.action);
        if (GameUtil.mapId == 10) {
            CameraController.getInstance().snapToTarget();
        }
        this.leftCommand = this.menuButton;
        GameController.selectedPlayer = null;
        // On map 25 the waiting screen stays up and the city map's sprites are released; on other
        // maps the waiting screen is hidden.
        if (GameUtil.mapId != 25) {
            main.ui.hideWaiting();
        }
        else {
            CityMap.getInstance();
            CityMap.releaseSprites();
        }
        main.ui.canvas.sizeChanged(0, 0);
    }
    
    /**
     * Reports the position and sends request 3; pendingMode is stored after the send, and
     * sendPendingMode reads it later.
     */
    public final void requestMode(final int mode) {
        main.ui.showWaiting();
        this.sendCurrentPosition();
        Router.getInstance().sendRequest(3);
        GameController.pendingMode = (byte)mode;
    }
    
    public static void sendDefaultPosition() {
        PacketSender3.getInstance().sendPosition(10, -1);
    }
    
    /**
     * Maps pendingMode 0, 1, 2 and 3 to codes 3, 7, 5 and 1; any other value, including -1, sends
     * code 0.
     */
    public static void sendPendingMode() {
        int code = 0;
        switch (GameController.pendingMode) {
            case 0: {
                code = 3;
                break;
            }
            case 1: {
                code = 7;
                break;
            }
            case 2: {
                code = 5;
                break;
            }
            case 3: {
                code = 1;
                break;
            }
        }
        Router.getInstance().sendMode(code);
    }
    
    /**
     * At most one action request at a time: a second call is ignored while pendingAction is not
     * -1.
     */
    public final void requestAction(final byte action) {
        if (GameController.pendingAction != -1) {
            return;
        }
        this.sendCurrentPosition();
        main.ui.showWaiting();
        GameController.pendingAction = action;
        Router.getInstance().sendRequest(8);
    }
    
    /**
     * Only in session states 9 and 11 does this set the own walk target and send the move; in any
     * other state it does neither.
     */
    public static void moveTo(final int x, final int y, final int direction) {
        if (main.game.session.state != 9 && main.game.session.state != 11) {
            return;
        }
        main.session.player.targetX = x;
        main.session.player.targetY = y;
        PacketSender3.getInstance().sendSlotMove(x, y, direction);
    }
    
    public final void sendCurrentPosition() {
        moveTo(main.session.player.x, main.session.player.y, main.session.player.direction);
    }
    
    /**
     * The own id is ignored, so the local avatar is driven only by local input.
     */
    public static void onPlayerMove(final int playerId, final int x, final int y, final int direction) {
        final TargetInfo player = GameUtil.findPlayer(playerId);
        if (playerId == main.session.player.id) {
            return;
        }
        if (player != null) {
            // The first move after a join or re-add, with snapPending set, jumps an idle avatar
            // straight to the reported point instead of walking there.
            if (player.snapPending && player.state == 0) {
                player.snapPending = false;
                player.setPosition(x, y);
            }
            if (player.status == -3) {
                player.status = 0;
            }
            player.pathIndex = -1;
            // Each report is queued as a waypoint, and pathIndex is reset to -1.
            player.path.addElement(new Hit(x, y, direction));
        }
    }
    
    /**
     * An existing entry with the same id is replaced, so duplicates cannot pile up; snapPending
     * makes the next move report place the avatar directly.
     */
    public final void acceptFriend(final TargetInfo player) {
        loadPlayerImage(player);
        player.refreshSprite();
        player.snapPending = true;
        TargetInfo existing;
        if ((existing = GameUtil.findPlayer(player.id)) != null) {
            GameUtil.entities.removeElement(existing);
        }
        GameUtil.addPlayer(player);
    }
    
    private static void loadPlayerImage(final TargetInfo targetInfo) {
        final ItemInfo5 info;
        // Looks for an item of category 50 among the player's items and copies its effect id;
        // without one, effectId is left as it was.
        if ((info = ItemRegistry.findInfo(targetInfo.items, 50)) != null) {
            targetInfo.effectId = info.effectId;
        }
    }
    
    /**
     * The avatar is marked removed, not deleted, so focusNearest drops it as a target; its effect
     * leaves the shared list at once.
     */
    public static void clearPlayer(final int playerId) {
        final TargetInfo player;
        if ((player = GameUtil.findPlayer(playerId)) != null) {
            player.leave();
            player.removed = true;
            final Palette effect;
            if ((effect = EffectLookup.find(playerId)) != null) {
                GameController.effects.removeElement(effect);
            }
        }
    }
    
    public final void onSelect(final int index) {
        // The chat input opens before the base screen handles the selection.
        ChatScreen.getInstance().showInput(index, this);
        super.onSelect(index);
    }
    
    public final void sendChat(final String s) {
        // Whitespace-only input is dropped.
        if (s.trim().equals("")) {
            return;
        }
        // Text containing "dmw" anywhere goes only as a private message to the selected avatar,
        // and is dropped when none is selected.
        if (s.indexOf("dmw") != -1) {
            if (GameController.selectedPlayer != null) {
                Router.getInstance().sendPrivateMessage(GameController.selectedPlayer.id, s);
            }
            return;
        }
        // With the "ptw" or "gjm" prefix, the selected avatar's bubble lines are appended: "ptw
        // hi" with lines {"a","b"} becomes "ptw hi ( a b).". Without bubble lines, the text falls
        // through to public chat.
        if ((s.indexOf("ptw") == 0 || s.indexOf("gjm") == 0) && GameController.selectedPlayer != null) {
            String string = s;
            if (GameController.selectedPlayer.sprite != null && GameController.selectedPlayer.sprite.lines != null) {
                string += " (";
                for (int i = 0; i < GameController.selectedPlayer.sprite.lines.length; ++i) {
                    string = string + " " + GameController.selectedPlayer.sprite.lines[i];
                }
                Router.getInstance().sendPrivateMessage(GameController.selectedPlayer.id, string += ").");
                return;
            }
        }
        PacketSender3.getInstance().sendChat(s);
    }
    
    public static void showMessage(final int playerId, final String s) {
        // Nothing is shown on maps 24 and 53.
        if (GameUtil.mapId == 24 || GameUtil.mapId == 53) {
            return;
        }
        final MovingSprite2 speaker;
        if ((speaker = GameUtil.findPlayer(playerId)) == null) {
            return;
        }
        if (speaker.sprite == null) {
            // The bubble style is 1 for ids from 2000000000 up and 0 below. An existing bubble is
            // reused with the new text.
            speaker.sprite = new TipBox(100, s, (byte)((playerId >= 2000000000) ? 1 : 0));
        }
        else {
            speaker.sprite.setText(100, s);
        }
        // Only speakers below id 2000000000 are logged in the active chat, prefixed with their
        // name.
        if (playerId < 2000000000) {
            final ChatScreen2 chat = ChatScreen2.getInstance();
            final String line = speaker.text + ": " + s;
            chat.activeChat.addLine(line);
        }
    }
    
    protected static void sendRemove() {
        if (GameController.selectedPlayer != null && GameController.selectedPlayer.state == 0) {
            // Sent only for a selected avatar in state 0, with the fixed quantity 101.
            PacketSender3.getInstance().sendQuantity(GameController.selectedPlayer.id, 101);
        }
    }
    
    public final void openPurchase(final int itemId) {
        if (GameController.selectedPlayer == null) {
            return;
        }
        final ItemInfo5 info;
        // The item's first two texts are the dialog title and body, with one action for each
        // exchange choice.
        main.ui.showDialog((info = ItemRegistry.getInfo(itemId)).texts[0], info.texts[1], new ExchangeOneAction(this, info), new ExchangeTwoAction(this, info), null);
    }
    
    protected static void buyItem(final int itemId) {
        // Checks only that the balance is positive, not that it covers the price. A selected
        // avatar must exist here, since it is not null-checked.
        if (main.session.player.getMoney() <= 0) {
            main.ui.showMessage("B\u1ea1n kh\u00f4ng \u0111\u1ee7 ti\u1ec1n");
            return;
        }
        PacketSender3.getInstance().sendQuantity(GameController.selectedPlayer.id, itemId);
    }
    
    /**
     * kind -1 carries an error text and plays nothing; any other kind plays the interaction in
     * mode 1.
     */
    public final void confirmItem(final int fromId, final int toId, final int kind, final String error, final int value) {
        if (kind == -1) {
            main.ui.showMessage(error);
            return;
        }
        this.doTrade(1, fromId, toId, kind, value);
    }
    
    /**
     * For the own avatar as giver, balance type 1 sets the main money and type 2 sets balances[2],
     * using the amount sent by the server.
     */
    public final void applyItem(final int fromId, final int toId, final int itemId, final String error, final int amount, final int balanceType) {
        if (itemId == -1) {
            main.ui.showMessage(error);
            return;
        }
        if (fromId == main.session.player.id) {
            if (balanceType == 1) {
                main.session.player.setMoney(amount);
            }
            else if (balanceType == 2) {
                main.session.player.balances[2] = amount;
            }
        }
        this.doTrade(0, fromId, toId, itemId, 0);
    }
    
    /**
     * Plays an interaction between two avatars. Both must be present and in state 0; otherwise
     * nothing at all changes.
     */
    private void doTrade(final int mode, final int fromId, final int toId, final int code, final int value) {
        final TargetInfo giver = GameUtil.findPlayer(fromId);
        final TargetInfo receiver = GameUtil.findPlayer(toId);
        if (giver == null || receiver == null) {
            return;
        }
        if (giver.state != 0 || receiver.state != 0) {
            return;
        }
        // Both avatars store the same giver and receiver ids, so either one can find its partner.
        giver.receiverId = receiver.id;
        giver.giverId = giver.id;
        receiver.giverId = giver.id;
        receiver.receiverId = receiver.id;
        if (fromId == main.session.player.id) {
            main.session.player.targetY = receiver.y;
            int targetX = 0;
            // stand next to the receiver, on the side the local player comes from
            if (main.session.player.x < receiver.x) {
                targetX = receiver.x - 15;
            }
            else {
                targetX = receiver.x + 15;
            }
            main.session.player.targetX = targetX;
            moveTo(targetX, receiver.y, main.session.player.direction);
        }
        // As receiver, the own avatar stays in place and sends a move that sets its direction: 0
        // when the giver's direction is not 0, otherwise the default mode.
        if (toId == main.session.player.id) {
            moveTo(main.session.player.x, main.session.player.y, (giver.direction == 0) ? (int)MovingSprite2.defaultMode : 0);
        }
        // Mode 1 is an interaction by code, in which the receiver's path is dropped. Code 0 uses
        // state -3 with a banner, code 100 uses state -2 and sets snapPending unless value is -1,
        // and codes 101 and 102 use state 12, with 102 also showing a banner.
        if (mode == 1) {
            receiver.pathIndex = -1;
            switch (code) {
                case 0: {
                    giver.state = -3;
                    receiver.state = -3;
                    this.addMessage(giver.name + " t\u1eb7ng hoa r\u01a1i cho " + receiver.name);
                    break;
                }
                case 100: {
                    if (receiver.state != -2) {
                        receiver.state = -2;
                    }
                    if (giver.state != -2) {
                        giver.state = -2;
                    }
                    if (value != -1) {
                        giver.snapPending = true;
                        receiver.snapPending = true;
                    }
                    receiver.actionParam = giver.actionParam = (short)value;
                    break;
                }
                case 101: {
                    giver.state = 12;
                    receiver.state = 12;
                    receiver.actionParam = giver.actionParam = (short)value;
                    break;
                }
                case 102: {
                    giver.state = 12;
                    receiver.state = 12;
                    receiver.actionParam = giver.actionParam = (short)value;
                    this.addMessage(giver.name + " " + "T\u1eb7ng qu\u00e0" + " " + receiver.name);
                    break;
                }
                default: {
                    break;
                }
            }
        }
        else {
            // Mode 0 is an item gift: the giver enters state 9 and the receiver state 8, and
            // giftItemId keeps the item for applyGift.
            giver.state = 9;
            receiver.state = 8;
            receiver.pathIndex = -1;
            receiver.giftItemId = code;
            final ItemInfo5 item = ItemRegistry.getItem((short)code);
            this.addMessage(giver.name + " " + "t\u1eb7ng" + " " + item.name + " " + "cho" + " " + receiver.name);
        }
        // Animations restart from frame 0 for both avatars in every branch.
        receiver.animation = receiver.action;
        receiver.frame = 0;
        giver.animation = giver.action;
        giver.frame = 0;
    }
    
    /**
     * A gift replaces the id of a record with the same item type; only when no such record exists
     * is a new one added and the sprite rebuilt.
     */
    public static void applyGift(final TargetInfo targetInfo) {
        final ItemInfo5 info = ItemRegistry.getInfo(targetInfo.giftItemId);
        final Record record;
        if ((record = ItemRegistry.findRecordOfType(info.type, targetInfo.items)) == null) {
            targetInfo.addItem(new Record((short)targetInfo.giftItemId));
            targetInfo.refreshSprite();
        }
        else {
            record.id = (short)targetInfo.giftItemId;
        }
    }
    
    public static void requestFriend(final Player targetInfo) {
        if (targetInfo == null) {
            return;
        }
        PacketSender3.getInstance().sendFriendRequest(targetInfo.id);
        // The confirmation text includes the target's name.
        main.ui.showMessage("Xin ch\u1edd " + targetInfo.name + "  " + "\u0110\u1ed3ng \u00fd");
    }
    
    /**
     * The friend request is placed in the chat list with accept and refuse buttons; the alert
     * count rises only when the chat screen is not in view.
     */
    public final void askFriend(final TargetInfo targetInfo, final String s) {
        final ScrollableTextBox box;
        (box = new ScrollableTextBox("K\u1ebft b\u1ea1n", -2, new MenuItem("\u0110\u1ed3ng \u00fd", new MakeFriendAction(this, targetInfo)), new MenuItem("T\u1eeb ch\u1ed1i", new RemoveFriendAction2(this, targetInfo)), false)).setText(s);
        final ChatScreen2 chat = ChatScreen2.getInstance();
        box.needsRedraw = true;
        chat.appendChat(box);
        if (main.ui.currentScreen != ChatScreen2.getInstance()) {
            BaseScreen.alertCount += 1;
        }
    }
    
    public static void showAlert(final boolean withSound, final String s) {
        if (withSound) {
            SoundController.getInstance();
            SoundController.playAlert();
        }
        main.ui.showMessage(s);
    }
    
    protected static void sendWaitRequest() {
        if (GameController.selectedPlayer != null) {
            // A wait message is shown before the id is sent, and nothing happens without a
            // selected avatar.
            main.ui.showWaitMessage("Xin ch\u1edd");
            PacketSender3.getInstance().sendIdAction(GameController.selectedPlayer.id);
        }
    }
    
    /**
     * Own items are not handled here; for others, a missing avatar or record leaves everything
     * unchanged.
     */
    public static void removeItemFrom(final int playerId, final int itemId) {
        if (playerId == main.session.player.id) {
            return;
        }
        final TargetInfo player;
        Record record;
        if ((player = GameUtil.findPlayer(playerId)) != null && (record = ItemRegistry.findRecord(player.items, itemId)) != null) {
            player.items.removeElement(record);
        }
    }
    
    /**
     * Answer of the zone picker: the list goes to the area screen, which opens with this screen as
     * its parent.
     */
    public final void setStats(final int[] list) {
        AreaSelectScreen.getInstance().setData(list);
        AreaSelectScreen.getInstance().enter(this);
    }
    
    public final void setChestItems(final Vector items) {
        // Stores the chest contents and rebuilds the inventory grid from them.
        main.session.chestItems = items;
        this.openInventory();
    }
    
    /**
     * Item type -1 toggles a follower: using the current follower removes its sprite, and any
     * other such item becomes the new follower. Other items toggle a worn record: an owned record
     * is removed, otherwise the item is worn and the sprite rebuilt.
     */
    public static void useItem(final int playerId, final short itemId) {
        TargetInfo targetInfo;
        if ((targetInfo = GameUtil.findPlayer(playerId)) == null) {
            return;
        }
        final ItemInfo5 item;
        if ((item = ItemRegistry.getItem(itemId)).type == -1) {
            if (targetInfo.followerId == itemId) {
                final FollowerSprite follower;
                if ((follower = GameUtil.findFollower(targetInfo.id)) != null) {
                    GameUtil.entities.removeElement(follower);
                    targetInfo.followerId = -1;
                }
            }
            else {
                targetInfo.setFollower(itemId);
                ServerEvents.getInstance().notifyItemChange(targetInfo.id);
            }
        }
        else {
            final Record record;
            if ((record = ItemRegistry.findRecord(targetInfo.items, itemId)) != null) {
                targetInfo.items.removeElement(record);
            }
            else {
                targetInfo.wearItem(new Record(itemId));
                targetInfo.refreshSprite();
            }
        }
        // For the own avatar, an open item grid is closed, the cached chest list is dropped and
        // waiting ends.
        if (playerId == main.session.player.id) {
            if (main.ui.currentScreen == ItemGridScreen.getInstance()) {
                ItemGridScreen.getInstance().closeItem.action.perform();
            }
            main.session.chestItems = null;
            main.ui.hideWaiting();
        }
    }
    
    public final MenuItem createRemoveButton(final Vector vector, final int tab, final int mode) {
        return new MenuItem("B\u1ecf", new SellItemMenu(this, vector, tab, mode));
    }
    
    protected final void openInventory() {
        final TargetInfo player = main.session.player;
        // Skipped while the menu is current. The grid gets two tabs: the own items and the chest,
        // each with its own remove button.
        if (main.ui.currentScreen == MenuBuilder.instance) {
            return;
        }
        ItemGridScreen.getInstance().compact = true;
        ItemGridScreen.getInstance().addTab(new String[] { "B\u1ea3n th\u00e2n", "R\u01b0\u01a1ng \u0111\u1ed3" }, (Vector[])new Vector[] { this.buildOwnItems(player, 0), this.buildItemButtons(main.session.chestItems, player.id, 1) }, null);
        ItemGridScreen.getInstance().setTabButton(this.createRemoveButton(player.items, 0, 0), 0);
        ItemGridScreen.getInstance().setTabButton(this.createRemoveButton(main.session.chestItems, 1, 0), 1);
        if (main.ui.currentScreen != ItemGridScreen.getInstance()) {
            ItemGridScreen.getInstance().showScreen();
        }
    }
    
    private Vector buildOwnItems(final TargetInfo targetInfo, final int tab) {
        // A fresh TargetInfo gathers the shown records, so the follower entry is added to it
        // rather than to the player's own items.
        final TargetInfo copy = new TargetInfo();
        copy.name = targetInfo.name;
        copy.setMoney(targetInfo.getMoney());
        copy.id = targetInfo.id;
        copy.followerId = targetInfo.followerId;
        copy.followerStatus = targetInfo.followerStatus;
        for (int i = 0; i < targetInfo.items.size(); ++i) {
            final Record record;
            final ItemInfo5 item;
            // Records of types 30, 40 and 50, and records with no registry entry, are left out.
            if ((item = ItemRegistry.getItem((record = (Record)targetInfo.items.elementAt(i)).id)) != null && item.type != 30 && item.type != 40 && item.type != 50) {
                copy.addItem(record);
            }
        }
        if (copy.followerId != -1) {
            final Record follower;
            (follower = new Record(copy.followerId)).flag = (byte)(100 - copy.followerStatus);
            copy.items.addElement(follower);
        }
        new Vector();
        Object o = null;
        return this.buildItemButtons(copy.items, copy.id, 0);
    }
    
    public final Vector buildItemButtons(final Vector records, final int ownerId, final int tab) {
        final Vector buttons = new Vector();
        for (int i = 0; i < records.size(); ++i) {
            final int index = i;
            final Record record;
            final ItemInfo5 item = ItemRegistry.getItem((record = (Record)records.elementAt(index)).id);
            String label = null;
            // The own player's entries get a move label unless the item is wearable and on tab 0;
            // other owners' entries, and wearables on tab 0, get a null label.
            if (ownerId == main.session.player.id && (!ItemRegistry.isWearable((int)item.type) || tab != 0)) {
                label = "Di chuy\u1ec3n";
            }
            buttons.addElement(new DurabilityMenuItem(this, label, new OpenDialogAction(this, ownerId, item, tab, index, record), item, record, index, tab));
        }
        return buttons;
    }
    
    public final void showPlayerDetails(final TargetInfo targetInfo, final Attributes attributes) {
        // Other players get a third tab with their filtered items; for the own player this list
        // stays empty and unused.
        Vector ownItems = new Vector();
        if (targetInfo.id != main.session.player.id) {
            ownItems = this.buildOwnItems(targetInfo, 0);
        }
        final Vector details = new Vector();
        String label = "";
        // The detail action label is "Chi tiết" when detailId is set, the chest upgrade for the
        // own player, and empty otherwise.
        if (targetInfo.detailId != -1) {
            label = "Chi ti\u1ebft";
        }
        else if (targetInfo.id == main.session.player.id) {
            label = "N\u00e2ng c\u1ea5p r\u01b0\u01a1ng";
        }
        String balance = "TK Ch\u00ednh: " + main.ui.formatNumber(targetInfo.getMoney());
        // The second balance is appended only when balances[2] is not -1.
        if (targetInfo.balances[2] != -1) {
            balance = balance + " - " + main.ui.formatNumber(targetInfo.balances[2]) + "l\u01b0\u1ee3ng";
        }
        // The balance line carries its pixel width for layout.
        final TimedMessage balanceLine = new TimedMessage(balance, main.ui.font.stringWidth(balance));
        final FollowerSprite follower = GameUtil.findFollower(targetInfo.id);
        details.addElement(new ItemDetailsTab(label, new UpgradeChestAction2(targetInfo), targetInfo, follower, balanceLine));
        details.addElement(new ItemStatsPanel(this, null, new NoOpAction7(this), attributes));
        if (main.ui.currentScreen == MenuBuilder.instance) {
            return;
        }
        ItemGridScreen.getInstance().compact = true;
        if (main.session.player.id == targetInfo.id) {
            ItemGridScreen.getInstance().addTab(new String[] { "B\u1ea3n th\u00e2n", "Ch\u1ec9 s\u1ed1" }, (Vector[])new Vector[] { null, null }, details);
        }
        else {
            ItemGridScreen.getInstance().addTab(new String[] { "B\u1ea3n th\u00e2n", "Ch\u1ec9 s\u1ed1", "B\u1ea3n th\u00e2n" }, (Vector[])new Vector[] { null, null, ownItems }, details);
        }
        if (main.ui.currentScreen != ItemGridScreen.getInstance()) {
            ItemGridScreen.getInstance().showScreen();
        }
    }
    
    public static void drawProgressBar(final Graphics graphics, final String s, final int x, final int y, final int percent) {
        // Anchor 17 is TOP|HCENTER in MIDP, so the frame is centred on x; the bar therefore starts
        // 27 scaled units left of x.
        graphics.drawImage(GameController.progressImage, x, y + 2, 17);
        // The fill width is clamped to the frame's inner width. For a 60-pixel frame at scale 1,
        // the usable width is 56: 50% gives 28, 150% is capped at 56, and a negative percent gives
        // 0.
        final int maxWidth = GameController.progressImage.getWidth() - 4 * Scale.factor;
        int width;
        if ((width = maxWidth * percent / 100) > maxWidth) {
            width = maxWidth;
        }
        if (width < 0) {
            width = 0;
        }
        main.ui.font.drawString(graphics, s, x - 32 * Scale.factor, y + 4 * Scale.factor - Scale.fontHeight / 2, 1);
        ListBox.fillRect(x - 27 * Scale.factor, y + 4 * Scale.factor - 1, width, 4 * Scale.factor, 47084, graphics);
        ListBox.fillRect(x - 27 * Scale.factor, y + 5 * Scale.factor - 1, width, 1 * Scale.factor, 8575990, graphics);
        ListBox.fillRect(x - 27 * Scale.factor + width, y + 4 * Scale.factor - 1, 1, 4 * Scale.factor, 13379, graphics);
        // The number is drawn right of the bar, shifted by the width of "100" to leave room for
        // three digits.
        main.ui.font.drawString(graphics, new StringBuffer(String.valueOf(percent)).toString(), x + 29 * Scale.factor + main.ui.font.stringWidth("100"), y + 4 * Scale.factor - Scale.fontHeight / 2, 1);
    }
    
    public static String getFarmInfo() {
        return "TK N\u00f4ng tr\u1ea1i: " + main.ui.formatNumber(main.session.player.balances[1]) + "$";
    }
    
    private static void showStatChange(final int oldValue, final int newValue) {
        if (oldValue == newValue) {
            return;
        }
        // Shows the difference 40 above the own avatar: 5 to 8 shows "+3", and 8 to 5 shows "-3",
        // because the negative number already carries its sign.
        main.ui.addFloatingText(new StringBuffer(String.valueOf((newValue - oldValue > 0) ? "+" : "")).append(newValue - oldValue).toString(), main.session.player.x, main.session.player.y - 40, -1, 0, -1);
    }
    
    /**
     * For the own player, the old attributes are still in the session here, so the differences are
     * shown before the new set replaces them.
     */
    public final void updateStats(final int playerId, final Attributes attributes) {
        if (playerId == main.session.player.id) {
            showStatChange(main.session.attributes.level, attributes.level);
            showStatChange(main.session.attributes.hp, attributes.hp);
            showStatChange(main.session.attributes.mp, attributes.mp);
            showStatChange(main.session.attributes.speed, attributes.speed);
            showStatChange(main.session.attributes.attack, attributes.attack);
            showStatChange(main.session.attributes.defense, attributes.defense);
            main.session.attributes = attributes;
            if (main.ui.waiting) { // asked for by a tap on the top bar (tick)
                main.ui.hideWaiting();
                this.showPlayerDetails(main.session.player, attributes);
            }
            return;
        }
        // For another player, the details open only if that avatar is still on the map.
        main.ui.hideWaiting();
        TargetInfo targetInfo;
        if ((targetInfo = GameUtil.findPlayer(playerId)) != null) {
            this.showPlayerDetails(targetInfo, attributes);
        }
    }
    
    public final void showShop(final String title, final int kind) {
        final Vector matching = new Vector();
        // Shop items of the requested kind are kept in registry order, and each button keeps its
        // index in the filtered list.
        for (int i = 0; i < ItemRegistry.shopItems.size(); ++i) {
            final ShopItem shopItem;
            if ((shopItem = (ShopItem)ItemRegistry.shopItems.elementAt(i)).kind == kind) {
                matching.addElement(shopItem);
            }
        }
        final Vector buttons = new Vector();
        for (int j = 0; j < matching.size(); ++j) {
            final int index = j;
            final ShopItem shopItem = (ShopItem)matching.elementAt(index);
            buttons.addElement(new ItemInfoTab(this, "Mua", new ShopBuyCommand(this, shopItem), shopItem, index));
        }
        ItemGridScreen.getInstance().showScreen();
        ItemGridScreen.getInstance().addTab(new String[] { title }, (Vector[])new Vector[] { buttons }, null);
    }
    
    protected final void confirmBuy(final ShopItem shopItem) {
        main.ui.showConfirm("B\u1ea1n c\u00f3 mu\u1ed1n mua kh\u00f4ng?", new BuyConfirm(this, shopItem));
    }
    
    public static void buyFromShop(final short itemId, final int money) {
        main.ui.hideWaiting();
        final ShopItem shopItem;
        if ((shopItem = ShopItem.findById(ItemRegistry.shopItems, itemId)) != null) {
            // Kind 5 purchases also report an item change for the own avatar; the money is set
            // only when the item is found.
            if (shopItem.kind == 5) {
                ServerEvents.getInstance().notifyItemChange(main.session.player.id);
            }
            main.session.player.setMoney(money);
        }
    }
    
    public final void showSelection(final byte mode, final int category, final String title, final short[] itemIds, final int param, final String[] labels, final String[] values) {
        // Ignored while the item grid is already showing.
        if (main.ui.currentScreen == ItemGridScreen.getInstance()) {
            return;
        }
        final Vector items = new Vector();
        final Vector buttons = new Vector();
        if (mode == 0) {
            // Mode 0 with no ids lists every registry item of the category that has a positive
            // price in either currency; with ids, those registry entries are used as given.
            // Category 99 labels the buttons with the spin label instead of buy.
            if (itemIds == null || itemIds.length == 0) {
                for (int i = 0; i < ItemRegistry.items.length; ++i) {
                    ItemInfo5 item;
                    if ((item = ItemRegistry.items[i]) != null && (item.prices[0] > 0 || item.prices[1] > 0) && category == item.category) {
                        items.addElement(item);
                    }
                }
            }
            else {
                for (int i = 0; i < itemIds.length; ++i) {
                    items.addElement(ItemRegistry.items[itemIds[i]]);
                }
            }
            for (int i = 0; i < items.size(); ++i) {
                final int index = i;
                final ItemInfo5 item = (ItemInfo5)items.elementAt(i);
                buttons.addElement(new ZoneButton(this, (category == 99) ? "Quay s\u1ed1" : "Mua", new SpinItemAction2(this, category, param, item, values, index), item, index, param));
            }
        }
        else {
            // Any other mode builds icon entries straight from the ids, and ids must not be null
            // here.
            for (int i = 0; i < itemIds.length; ++i) {
                final int index = i;
                buttons.addElement(new IconsMenuItem(this, "", new ConfirmAction5(this, values, index, param, category), itemIds, index, labels));
            }
        }
        // The grid opens only when at least one button was built; waiting ends either way.
        if (buttons.size() > 0) {
            ItemGridScreen.getInstance().showScreen();
            ItemGridScreen.getInstance().addTab(new String[] { title }, (Vector[])new Vector[] { buttons }, null);
        }
        main.ui.hideWaiting();
    }
    
    public static void setItemStatus(final int playerId, final byte status) {
        // The own status is stored without looking up the avatar.
        if (playerId == main.session.player.id) {
            main.session.player.followerStatus = status;
            return;
        }
        TargetInfo targetInfo;
        if ((targetInfo = GameUtil.findPlayer(playerId)) != null) {
            targetInfo.followerStatus = status;
        }
    }
    
    public final void showOptions(final int id, final int zone, final String title, final String[] options) {
        final Vector vector = new Vector();
        for (int i = 0; i < options.length; ++i) {
            // Each option's action carries the id, the zone and its own index.
            vector.addElement(new MenuItem(options[i], new PacketAction(this, id, zone, i)));
        }
        main.ui.showMenu(title, vector);
    }
    
    public static void setItemValue(final int playerId, final short value) {
        final TargetInfo player;
        if ((player = GameUtil.findPlayer(playerId)) != null) {
            player.itemValue = value;
        }
    }
    
    private void addMessage(final String s) {
        this.messages.addElement(s);
        // Starts the countdown only when idle, so queued banners do not cut short the one on
        // screen.
        if (this.messageTimer == 0) {
            this.messageTimer = this.messageDelay;
        }
    }
    
    public final void showFriendList(final Vector vector) {
        // An empty list shows no menu.
        if (vector.size() == 0) {
            return;
        }
        final Vector items = new Vector();
        for (int i = 0; i < vector.size(); ++i) {
            final TimedMessage entry = (TimedMessage)vector.elementAt(i);
            items.addElement(new ImageButton3(this, entry.text, new ShowEntityAction(this, entry), entry));
        }
        MenuBuilder.getInstance().show((Vector)items);
    }
    
    public static void createFight(final byte kind, final int ownerId, final short itemId, final int id, final short startX, final short startY) {
        final BouncingSprite sprite;
        (sprite = new BouncingSprite(kind, itemId, id)).configure(ownerId, startX, startY);
        GameUtil.entities.addElement(sprite);
        // The list is re-sorted after each add so the new sprite takes its draw position.
        GameUtil.sortEntities(GameUtil.sortMode);
    }
    
    public static void findFight(final int id, final int state) {
        final int wantedId = id;
        int index = 0;
        BouncingSprite found;
        while (true) {
            if (index >= GameUtil.entities.size()) {
                found = null;
                break;
            }
            final BaseEntity entity;
            BouncingSprite sprite;
            // Linear search for a flags-5 sprite with the id; when none matches, nothing changes.
            if ((entity = (BaseEntity)GameUtil.entities.elementAt(index)).flags == 5 && (sprite = (BouncingSprite)entity).id == wantedId) {
                found = sprite;
                break;
            }
            ++index;
        }
        final BouncingSprite target = found;
        if (found != null) {
            target.setState(state);
        }
    }
    
    public static void addListener(final SpriteData2 listener) {
        // The listener list is created on first use.
        if (GameUtil.listeners == null) {
            GameUtil.listeners = new Vector();
        }
        GameUtil.listeners.addElement(listener);
    }
    
    public static void setRewards(final int playerId, final Vector rewards) {
        final TargetInfo player;
        if ((player = GameUtil.findPlayer(playerId)) != null) {
            player.rewards = rewards;
            // New rewards restart from index 0.
            player.rewardIndex = 0;
        }
    }
    
    public static void staticClinitSuperClone() {
        // Repeats the static block's assignments, restoring those start values after
        // staticSuperCleaningRoutine.
        CalraRel.classLoaded("bet");
        pendingAction = -1;
        pendingMode = -1;
        effects = new Vector();
        lastTargetId = -1;
        pendingInviteId = -1;
        stepValues = new byte[] { 10, 4, 3, 5 };
    }
    
    public static void staticSuperCleaningRoutine() {
        // Clears the singleton and the shared statics, so the next getInstance builds a new
        // controller and the constructor reloads the panel and the progress image.
        GameController.instance = null;
        GameController.areaId = 0;
        GameController.areaSlot = 0;
        GameController.iconImage = null;
        GameController.panel = null;
        GameController.pendingAction = 0;
        GameController.selectedPlayer = null;
        GameController.pendingMode = 0;
        GameController.progressImage = null;
        GameController.effects = null;
        GameController.lastTargetId = 0;
        GameController.itemEntries = null;
        GameController.menuEntries = null;
        GameController.pendingInviteId = 0;
        GameController.stepValues = null;
    }
}
