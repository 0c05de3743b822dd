package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * The avatar: a player walking on the park/farm map and sitting at a game table, drawn from the items it wears.
 * One class for every name the files use: BS TargetInfo, Player, PlayerEntry, Actor and BC Character (chain
 * Player <- TargetInfo <- PlayerEntry <- Character <- Actor). Coordinates are map pixels (x, y of BaseEntity);
 * `mode` is the sprite transform (0 or MovingSprite2.defaultMode = mirrored) and `direction` its copy.
 */
public class Player extends MovingSprite2 {

    /** Walking animation: part frame per tick. */
    private static final byte[] WALK = { 1, 0, 2, 0 };
    /** Emotion bubbles shown by setEmotion ("Cảm xúc" offers 4..12, GameController.buildRewards). */
    private static final String[] EMOTIONS = { ":)", ":D", ":(", ":O", ":P", ";)", "<3", "zZz", "?!", ":'(", ":*", ">:(", "^^" };

    // identity
    public String name = "";
    public String nick = "";
    public String encodedName;
    public String balance = "0";
    /** The status line a friend wrote (BC friend list: FriendListScreen reads and draws it). */
    public String statusText = "";
    public byte gender;
    public byte pose;
    public byte status;
    public byte seat;
    public byte health = 100;
    /** Current lift of the avatar above its feet (jump), in map pixels. */
    public int height;
    public short score;
    public short iconId = -1;
    public short itemIcon = -1;
    public short detailId = -1;
    public short effectId = -1;
    public short itemValue;
    public boolean hidden;
    public boolean removed;

    // money, experience; balances and resources are one array: [0] xu (main money), [1] spare, [2] luong (-1 unknown)
    public int[] balances = new int[] { 0, 0, -1 };
    public int[] resources = balances;
    /** Call-site names of the same array: money (ShopPanel, PurchaseAction; "Tiền" lines read money[0]) and the
     *  exchange wallet's amounts (TradeScreen, BuyAmountAction: [kind] is the currency given). */
    public int[] money = balances;
    public int[] amounts = balances;
    /** Experience points (as the table handlers use it) and the points of the current level step. */
    public int level;
    public int maxLevel = 100;
    public int exp;
    public int firstBonus, firstBonusPercent, secondBonus, secondBonusPercent;
    public int[] slots = new int[] { -1, -1 };

    // worn items: parts and items are one Vector of Record
    public Vector items = new Vector();
    public Vector parts = items;
    public Vector equips = items;
    /** ResetGameStateTask's name of the worn items (twin ResetGameAction4 clears items). */
    public Vector entries = items;
    private Vector shared = items;
    /** stats and currencies are the balances array too (farm handlers: [1] farm money). */
    public int[] stats = balances;
    public int[] currencies = balances;
    public int gold;
    public int shopLevel, shopSlots;

    // map/house/farm walking state kept by the screens
    public int mapId = -1;
    public int tileX, tileY;
    public byte facing;
    public boolean frozen;
    public boolean busy;
    public int pathState, pathStep, actionState, actionIndex;

    // pet (follower): item id, wear status and the resulting energy
    public short followerId = -1;
    public byte followerStatus;
    public int followerEnergy = 100;
    public short specialItem = -1;

    // movement along the path the server sends (Hit(x, y, direction)), or toward targetX/targetY
    public Vector path = new Vector();
    public int pathIndex = -1;
    public int targetX = -1;
    public int targetY = -1;
    public byte direction;
    public byte startDirection;
    public boolean snapPending;
    public boolean ready;

    // animation: action (emote/act animations), frame, jump (bounce amplitude and phase)
    public int action;
    public int animation;
    public int frame;
    public int bounce;
    public byte baseMode;
    public int jumpOffset;
    private int tick;
    private int emotionTimer;
    private byte lastStatus;

    // interactions (gifts, flowers) and rewards
    public int receiverId = -1;
    public int giverId = -1;
    public short actionParam = -1;
    public int giftItemId = -1;
    public Vector rewards;
    public int rewardIndex;

    public Player() {
        this.id = -1;
    }

    /** Returns the one worn-item Vector, following whichever of parts/items a caller replaced. */
    private Vector worn() {
        if (parts != shared) {
            shared = parts;
        } else if (items != shared) {
            shared = items;
        } else if (equips != shared) {
            shared = equips;
        } else if (entries != shared) {
            shared = entries;
        }
        if (shared == null) {
            shared = new Vector();
        }
        items = parts = equips = entries = shared;
        return shared;
    }

    // ---------------------------------------------------------------- identity and money

    public void setName(String name) {
        if (name == null) {
            name = "";
        }
        this.name = this.nick = this.text = name;
    }

    /** Decodes a name sent as a byte-escaped string ("\\uXXXX" or plain) into name. */
    public void decodeName(String encoded) {
        if (encoded == null) {
            setName("");
            return;
        }
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < encoded.length(); i++) {
            char c = encoded.charAt(i);
            if (c == '\\' && i + 5 < encoded.length() + 0 && encoded.charAt(i + 1) == 'u') {
                try {
                    sb.append((char) Integer.parseInt(encoded.substring(i + 2, i + 6), 16));
                    i += 5;
                    continue;
                } catch (Exception e) {
                }
            }
            sb.append(c);
        }
        setName(sb.toString());
    }

    public void setMoney(int money) {
        balances[0] = gold = money;
        balance = String.valueOf(money);
    }

    public int getMoney() {
        return balances[0];
    }

    public void setCode(int money) {
        setMoney(money);
    }

    public void setCoins(int money) {
        setMoney(money);
    }

    public void setGold(int money) {
        setMoney(money);
    }

    /** ShopPanel.applyItem currency 2 (luong), as ServerEvents.select(id, 2) and the gift answer use it. */
    public void payCoins(int amount) {
        if (balances[2] > 0) {
            balances[2] -= amount;
        }
    }

    /** ShopPanel.applyItem currency 1 (xu). */
    public void payGold(int amount) {
        setMoney(balances[0] - amount);
    }

    public void setExp(int exp) {
        this.exp = exp;
    }

    /** Sets the experience points; maxLevel becomes the size of the current level step (100 * level number). */
    public void setLevel(int points) {
        this.level = points;
        int step = 100;
        int rest = points;
        int n = 1;
        while (rest >= step && n < 1000) {
            rest -= step;
            n++;
            step = 100 * n;
        }
        this.maxLevel = step;
    }

    // ---------------------------------------------------------------- worn items

    public void addItem(Record record) {
        if (record != null) {
            worn().addElement(record);
        }
    }

    public void addEquip(Record record) {
        addItem(record);
    }

    public void addPart(Record record) {
        addItem(record);
    }

    /** Puts a part in front of the others (shop preview). */
    public void insertPart(Record record) {
        if (record != null) {
            worn().insertElementAt(record, 0);
        }
    }

    /** Wears an item: replaces the worn item of the same type, or adds it. */
    public void wearItem(Record record) {
        Vector v = worn();
        ItemInfo5 info = ItemRegistry.getItem(record.id);
        if (info != null) {
            for (int i = 0; i < v.size(); i++) {
                Record r = (Record) v.elementAt(i);
                ItemInfo5 other = ItemRegistry.getItem(r.id);
                if (other != null && other.type == info.type) {
                    v.setElementAt(record, i);
                    return;
                }
            }
        }
        v.addElement(record);
    }

    /** Orders the worn items by item type so that the layers draw body first, then clothes. */
    public void refreshLook() {
        Vector v = worn();
        for (int i = 1; i < v.size(); i++) {
            Record r = (Record) v.elementAt(i);
            int t = typeOf(r);
            int j = i - 1;
            while (j >= 0 && typeOf((Record) v.elementAt(j)) > t) {
                v.setElementAt(v.elementAt(j), j + 1);
                j--;
            }
            v.setElementAt(r, j + 1);
        }
    }

    public void refreshSprite() {
        refreshLook();
        ItemInfo5 effect = ItemRegistry.findInfo(worn(), 50);
        if (effect != null) {
            effectId = effect.effectId;
        }
    }

    private static int typeOf(Record r) {
        ItemInfo5 info = ItemRegistry.getItem(r.id);
        return info == null ? 0 : info.type;
    }

    /** Gives the avatar a pet (an item of type -1); the FollowerSprite walks after it on the map. */
    public void setFollower(short itemId) {
        if (followerId != -1) {
            FollowerSprite old = GameUtil.findFollower(this.id);
            if (old != null) {
                GameUtil.entities.removeElement(old);
            }
        }
        followerId = specialItem = itemId;
        if (itemId != -1) {
            GameUtil.entities.addElement(new FollowerSprite(this));
        }
    }

    public void setSpecialItem(short itemId) {
        setFollower(itemId);
    }

    public void applySpecialItem() {
        if (specialItem != -1 && GameUtil.findFollower(this.id) == null) {
            setFollower(specialItem);
        }
    }

    // ---------------------------------------------------------------- state and animation

    public void changeState(byte state) {
        if (this.state != state) {
            this.state = state;
            this.tick = 0;
        }
    }

    /** Applies a table state: jumping (2) keeps the bounce, anything else stands still facing baseMode. */
    public void applyState(byte state) {
        changeState(state);
        if (state != 2) {
            bounce = 0;
            jumpOffset = 0;
            mode = baseMode;
        }
    }

    public void setState(byte state) {
        changeState(state);
    }

    public void setMode(byte state) {
        changeState(state);
    }

    public void setPose(byte pose) {
        this.pose = pose;
    }

    /** The main money (xu) sent with the farm money by S2C 75, the answer to the money exchange (TradeScreen). */
    public void updateStat(int value) {
        setMoney(value);
    }

    public void placeAt(int x, int y) {
        setPosition(x, y);
        targetX = x;
        targetY = y;
    }

    /** Stops walking where it stands. */
    public void stopMoving() {
        path.removeAllElements();
        pathIndex = -1;
        velocityX = velocityY = 0;
        targetX = x;
        targetY = y;
        if (state == 1) {
            state = 0;
        }
    }

    /** Stops and turns to the tile (tx, ty) it works on (fishing spot, plot). */
    public void faceTile(int tx, int ty) {
        stopMoving();
        if (tx != x) {
            setDirection(tx > x ? defaultMode : 0);
        } else {
            mode = direction;
        }
    }

    /** Keeps the avatar animated while a screen (the shop) owns the input. */
    public void processInput() {
        update();
    }

    public void setAction(int action) {
        this.action = action;
        this.animation = action;
        this.frame = 0;
    }

    public void setEmotion(byte emotion) {
        if (emotion >= 0 && emotion < EMOTIONS.length) {
            this.sprite = new TipBox(40, EMOTIONS[emotion], (byte) 0);
        }
        emotionTimer = 40;
    }

    /** The avatar leaves the area: stops walking, drops its bubble. */
    public void leave() {
        path.removeAllElements();
        pathIndex = -1;
        velocityX = velocityY = 0;
        state = -1;
        sprite = null;
        removed = true;
    }

    /** One animation tick (table seats, shop preview): walk cycle, jump, action frames. */
    public void step() {
        tick++;
        if (bounce != 0) {
            int phase = tick % 8;
            jumpOffset = bounce * (phase < 4 ? phase : 8 - phase) / 4;
        } else {
            jumpOffset = 0;
        }
        boolean held = state < -1 || state == 8 || state == 9 || state == 12; // after flowers, Đánh, a gift, Hôn (doTrade)
        if ((animation != 0 || held) && ++frame > 12) {
            animation = 0;
            frame = 0;
            if (held) {
                state = 0; // as the walk ends (update)
            }
        }
        if (emotionTimer > 0) {
            emotionTimer--;
        }
        if (followerStatus != lastStatus) {
            lastStatus = followerStatus;
            health = (byte) (100 - followerStatus);
        }
        followerEnergy = health;
        height = jumpOffset;
    }

    public void animate() {
        step();
    }

    /** Frame update on the map: follows the server path, else walks toward the target, then the bubble. */
    public void update() {
        step();
        if (frozen || state < 0) {
            super.update();
            return;
        }
        if (velocityX != 0 || velocityY != 0) {
            if (GameState.isFree(x + velocityX, y + velocityY)) {
                x += velocityX;
                y += velocityY;
            }
            face(velocityX);
            velocityX = velocityY = 0;
        } else if (path.size() > 0) {
            Hit h = (Hit) path.elementAt(0);
            if (walkTo(h.x, h.y)) {
                path.removeElementAt(0);
                if (path.size() == 0) {
                    setDirection(h.direction);
                    targetX = x;
                    targetY = y;
                }
            }
        } else if (state >= 0 && targetX >= 0 && (targetX != x || targetY != y)) {
            walkTo(targetX, targetY);
        } else if (state == 1) {
            state = 0;
        }
        super.update();
    }

    /** Moves one step toward (tx, ty); true when there. */
    private boolean walkTo(int tx, int ty) {
        int dx = tx - x;
        int dy = ty - y;
        int s = baseSpeed > 0 ? baseSpeed / 2 + 1 : 3;
        if (dx * dx + dy * dy <= s * s) {
            x = tx;
            y = ty;
            if (state == 1) {
                state = 0;
            }
            return true;
        }
        if (state == 0) {
            state = 1;
        }
        face(dx);
        x += dx > s ? s : (dx < -s ? -s : dx);
        y += dy > s ? s : (dy < -s ? -s : dy);
        return false;
    }

    private void face(int dx) {
        if (dx > 0) {
            setDirection(defaultMode);
        } else if (dx < 0) {
            setDirection(0);
        }
    }

    public void setDirection(int d) {
        direction = facing = (byte) d;
        mode = (byte) d;
    }

    // ---------------------------------------------------------------- drawing

    /** Map painting (world coordinates, BaseEntity.scale): the body, then the bubble. */
    public void render(Graphics g) {
        if (hidden || state == -1) {
            return;
        }
        draw(g, x * BaseEntity.scale, y * BaseEntity.scale, AvatarOptionsScreen.avatarShowName); // "Hiện tên"
        drawAt(g, x * BaseEntity.scale, y * BaseEntity.scale);
        super.render(g);
    }

    /** Draws the avatar with its feet at (sx, sy) in screen pixels; showName writes the name above it. */
    public void draw(Graphics g, int sx, int sy, boolean showName) {
        int f = state == 1 ? WALK[(tick >> 1) % WALK.length] : 0;
        int py = sy + jumpOffset * Scale.unit;
        Vector v = worn();
        for (int i = 0; i < v.size(); i++) {
            Record r = (Record) v.elementAt(i);
            DrawableBase part = ItemRegistry.findItem(r.id);
            if (part == null) {
                continue;
            }
            ItemInfo5 info = part instanceof ItemInfo5 ? (ItemInfo5) part : ItemRegistry.getItem(part.baseX);
            int n = info == null || info.frames == null ? 1 : info.frames.length;
            part.drawAt(g, f < n ? f : 0, sx, py, mode);
        }
        if (showName && name != null && name.length() > 0) {
            g.setColor(0xFFFFFF);
            g.drawString(name, sx, py - 52 * Scale.unit, Graphics.HCENTER | Graphics.BOTTOM);
        }
    }

    public void drawPortrait(Graphics g, int sx, int sy, boolean showName) {
        draw(g, sx, sy, showName);
    }

    public void paint(Graphics g, int sx, int sy, boolean showName) {
        draw(g, sx, sy, showName);
    }

    /** Draws the overlays at the avatar's screen position: the ready mark at a table and the emotion bubble. */
    public void drawAt(Graphics g, int sx, int sy) {
        if (ready) {
            g.setColor(0x33CC33);
            g.fillArc(sx - 3, sy - 60 * Scale.unit, 6, 6, 0, 360);
        }
        if (sprite != null && emotionTimer > 0) {
            sprite.setPosition(sx / Math.max(1, BaseEntity.scale), sy / Math.max(1, BaseEntity.scale) - 45);
        }
    }
}
