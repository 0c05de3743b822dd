package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * Card game 2 (9 cards; BS table fed by GameMessageHandler; not main.GameSession; the BC name GameTableScreen is an
 * alias for GameTablePacketHandler). Shows the own hand, the cards each player has laid down (S2C 51/62), the
 * scores and whose turn it is; the player selects a card (left/right, or a tap) and discards it with
 * "Đánh" (t21 b card) or takes the next card with "Tiếp tục" (t49); cards picked with up go to "Ăn", "Hạ" or
 * "Gửi" (onHide). Server messages: 20 deal, 21 turn/action, 49 round, 51 board, 62 discards and taken cards,
 * 63 phase, 64 card taken, 65 laid groups, 67 flag, 68 event, 69 removal, 70 end.
 */
public class GameSession extends RemoteTable {
    private static GameSession instance;

    /** Own cards (Card). */
    public Vector hand = new Vector();
    /** Cards laid down per seat (-1 empty), scores, round. */
    private int[][] columns = new int[4][11];
    int[] scores = new int[4];
    private int round, maxRound;
    byte phase;
    private boolean flagOn;
    private byte flagValue = -1;
    int cursor;
    private String status = "";
    /** Per seat: the cards taken from discards (S2C 62), the groups laid down (S2C 65, -1 between groups). */
    int[][] taken = new int[4][3];
    int[][] melds = new int[4][12];
    /** The last discard, which the next player may take ("Ăn") into a group with two of the hand's cards. */
    private byte lastDiscard = -1;
    private final MenuItem2 eatItem = new MenuItem2("Ăn", new ShopRefreshAction(this));
    private final MenuItem2 layItem = new MenuItem2("Hạ", new ShopRefreshAction(this));
    private final MenuItem2 sendItem = new MenuItem2("Gửi", new ShopRefreshAction(this));

    public static GameSession getInstance() {
        if (instance == null) {
            instance = new GameTableScreen();
        }
        return instance;
    }

    /** S2C 20: own seat and cards; firstId starts (draws first); cards left in the deck. */
    public final void startRound(int seat, Vector cards, int firstId, int deckSize) {
        this.hand.removeAllElements();
        for (int i = 0; i < cards.size(); ++i) {
            this.hand.addElement(cards.elementAt(i));
        }
        for (int i = 0; i < 4; ++i) {
            for (int j = 0; j < 11; ++j) {
                this.columns[i][j] = -1;
            }
            for (int j = 0; j < 12; ++j) {
                this.melds[i][j] = -1;
                if (j < 3) {
                    this.taken[i][j] = -1;
                }
            }
        }
        this.lastDiscard = -1;
        this.cursor = 0;
        this.phase = 0;
        this.scores = new int[4];
        GameTable.finished = true;
        GameTable.inProgress = true;
        this.status = "Còn " + deckSize + " lá";
        this.currentPlayerId = firstId;
        GameTable.startTime = System.currentTimeMillis() + 30000L;
    }

    /** S2C 21: the player in turn and what the previous one did. */
    public final void onTurn(int currentSeat, int turnSeat, byte action, byte extra) {
        this.currentPlayerId = turnSeat;
        GameTable.startTime = System.currentTimeMillis() + 30000L;
        if (action != -1) {
            GameTable.showBubbleAt(currentSeat, extra);
        }
    }

    /** S2C 49: round counter. */
    public final void onUpdate(int current, int max) {
        this.round = current;
        this.maxRound = max;
    }

    /** S2C 51: scores and the cards laid down by each seat. */
    public final void setBoard(int[] scores, int[][] columns) {
        this.scores = scores;
        this.columns = columns;
    }

    /** S2C 62: seat discarded: the cards discarded by each seat so far. */
    public final void onMove(int seat, int seatSlot, int moveType, int[][] moveCards, int[][] winCards, int extra) {
        for (int s = 0; s < 4; ++s) {
            for (int j = 0; j < 11; ++j) {
                this.columns[s][j] = j < 4 ? moveCards[s][j] : -1;
            }
        }
        this.taken = winCards;
        this.lastDiscard = -1;
        for (int j = 3; j >= 0 && this.lastDiscard < 0; --j) {
            this.lastDiscard = (byte) moveCards[seat][j];
        }
        if (seat == GameTable.dealerIndex) {
            this.removeFromHand(this.lastDiscard);
        }
    }

    private void removeFromHand(int value) {
        for (int i = 0; i < this.hand.size(); ++i) {
            if (((Card) this.hand.elementAt(i)).value == value) {
                this.hand.removeElementAt(i);
                break;
            }
        }
        if (this.cursor >= this.hand.size()) {
            this.cursor = this.hand.size() - 1;
        }
    }

    /** S2C 63: phase of the turn (0 draw, else discard). */
    public final void onPass(byte phase) {
        this.phase = phase;
    }

    /** S2C 64: a player took a card, drawn or taken from the discards (amount: the cards left in the deck, result: card). */
    public final void onChoice(boolean own, byte playerId, int amount, byte result) {
        this.lastDiscard = -1;
        if (own && playerId == GameTable.dealerIndex && result >= 0) {
            this.hand.addElement(new Card(result));
        }
        this.status = "Còn " + amount + " lá";
    }

    /** S2C 65: the groups a seat has laid down ("Hạ", or cards added by "Gửi"); they leave the own hand. */
    public final void onSetup(boolean full, int[] cards, boolean blind, int playerIndex) {
        if (!full) {
            return;
        }
        this.melds[playerIndex] = cards;
        for (int i = 0; i < cards.length; ++i) {
            this.removeFromHand(cards[i]);
        }
    }

    /** S2C 67: the table flag (on: the value). */
    public final void onFlag(boolean on, byte value) {
        this.flagOn = on;
        this.flagValue = value;
    }

    /** S2C 68: an event of the game, shown as a marker. */
    public final void onAction(byte eventId) {
        GameTable.showBubbleAt(this.currentPlayerId, eventId);
    }

    /** S2C 69: a player is out of the game. */
    public final void onRemove(int playerId) {
        GameTable.showChat(playerId, "Hết bài");
    }

    /** S2C 70: the game is over: the points of each seat (S2C 51) are shown. */
    public final void onEnd() {
        this.hand.removeAllElements();
        this.currentPlayerId = -1;
        this.resetState();
        StringBuffer text = new StringBuffer();
        for (int s = 0; s < GameTable.maxSeats; ++s) {
            Player p = (Player) GameTable.seats.elementAt(s);
            if (p.id != -1) {
                text.append(p.nick).append(": ").append(this.scores[s]).append(" điểm. ");
            }
        }
        this.showMessage(text.toString());
    }

    // ------------------------------------------------------------ input

    private int[] selectedCards(boolean clear) {
        Vector v = new Vector();
        for (int i = 0; i < this.hand.size(); ++i) {
            Card c = (Card) this.hand.elementAt(i);
            if (c.selected) {
                v.addElement(c);
            }
            c.selected &= !clear;
        }
        int[] cards = new int[v.size()];
        for (int i = 0; i < cards.length; ++i) {
            cards[i] = ((Card) v.elementAt(i)).value;
        }
        return cards;
    }

    /**
     * "Đánh": discard the card at the cursor, after drawing ("Tiếp tục"). With cards picked (up key): before drawing
     * "Ăn" takes the last discard with the two picked cards (t64); after it "Hạ" lays the picked cards down as groups
     * (t65), or, once laid down, "Gửi" adds them to the groups others laid (t67).
     */
    public void onHide() {
        if (this.currentPlayerId != main.client.player.id || this.cursor < 0 || this.cursor >= this.hand.size()) {
            return;
        }
        int[] picked = this.selectedCards(false);
        if (this.phase == 0 && picked.length == 2 && this.lastDiscard >= 0) {
            this.selectedCards(true);
            PacketSender.getInstance().sendIndexed(picked, this.lastDiscard);
            return;
        }
        if (this.phase != 0 && picked.length > 0) {
            Card[] slots = new Card[10];
            for (int i = 0; i < 10; ++i) {
                slots[i] = i < this.hand.size() ? (Card) this.hand.elementAt(i) : new Card((byte) 0);
                slots[i].state = (byte) (slots[i].selected ? 1 : 0);
                slots[i].selected = false;
            }
            if (this.melds[GameTable.dealerIndex][0] < 0) {
                PacketSender.getInstance().sendSlots(slots);
            } else {
                PacketSender.getInstance().sendList(picked);
            }
            return;
        }
        if (this.phase == 0) {
            GameTable.showBubble("Hãy bốc bài trước", 40, -1);
            return;
        }
        Card c = (Card) this.hand.elementAt(this.cursor);
        for (int j = 0; j < 3; ++j) {
            if (this.taken[GameTable.dealerIndex][j] == c.value) {
                GameTable.showBubble("Không được đánh lá đã ăn", 40, -1);
                return;
            }
        }
        this.currentPlayerId = -1;
        PacketSender.getInstance().sendMode(c.value);
    }

    /** "Tiếp tục": take the next card. */
    public void refresh() {
        if (this.currentPlayerId != main.client.player.id || this.phase != 0) {
            return;
        }
        this.phase = -1;
        PacketSender.getInstance().sendRefresh();
    }

    public void update() {
        super.update();
        this.updateMenu();
        if (GameTable.finished && this.currentPlayerId == main.client.player.id && this.phase == 0) {
            this.centerKey = GameTable.continueItem;
        }
        int n = this.hand.size();
        if (n == 0) {
            return;
        }
        if (main.canvas.isKeyPressed(4) && this.cursor > 0) {
            --this.cursor;
        }
        if (main.canvas.isKeyPressed(6) && this.cursor < n - 1) {
            ++this.cursor;
        }
        if (this.cursor >= 0 && (main.canvas.isKeyPressed(2) || main.canvas.isKeyPressed(8))) { // up picks, down puts back
            ((Card) this.hand.elementAt(this.cursor)).selected = main.canvas.isKeyPressed(2);
        }
        if (this.rightSoftKey == GameTable.playItem && this.selectedCards(false).length > 0) {
            this.rightSoftKey = this.phase == 0 ? this.eatItem
                    : this.melds[GameTable.dealerIndex][0] < 0 ? this.layItem : this.sendItem;
        }
        if (main.canvas.pointerPressed) {
            int x0 = (main.canvas.width - (24 * (n - 1) + 30)) / 2;
            for (int i = n - 1; i >= 0; --i) {
                if (main.canvas.isPointerIn(x0 + i * 24, main.canvas.height - 90, 30, 40)) {
                    main.canvas.pointerPressed = false;
                    this.cursor = i;
                    break;
                }
            }
        }
    }

    // ------------------------------------------------------------ paint

    public void paint(Graphics g) {
        this.drawExtra(g);
        super.paint(g);
    }

    public void drawExtra(Graphics g) {
        super.drawExtra(g);
        if (!GameTable.finished && !GameTable.inProgress) {
            this.paintSeats(g);
            return;
        }
        this.paintPlayers(g);
        for (int s = 0; s < 4; ++s) {
            int y = 50 + s * 30;
            main.canvas.font.drawString(g, String.valueOf(this.scores[s]), 4, y + 8, 0);
            for (int j = 0; j < 26; ++j) { // discards, taken cards, laid groups
                int v = j < 11 ? this.columns[s][j] : j < 14 ? this.taken[s][j - 11] : this.melds[s][j - 14];
                if (v >= 0) {
                    Card c = new Card((byte) v);
                    c.curX = c.targetX = j < 11 ? 30 + j * 14 : j < 14 ? 90 + (j - 11) * 14 : 130 + (j - 14) * 8;
                    c.curY = c.targetY = y;
                    c.draw(g);
                }
            }
        }
        main.canvas.font.drawString(g, this.status + (this.maxRound > 0 ? "  " + this.round + "/" + this.maxRound : "")
                + (this.flagOn ? "  *" + this.flagValue : ""), main.canvas.width - 4, 40, 1);
        int n = this.hand.size();
        int x0 = (main.canvas.width - (24 * (n - 1) + 30)) / 2;
        for (int i = 0; i < n; ++i) {
            Card c = (Card) this.hand.elementAt(i);
            c.curX = c.targetX = x0 + i * 24;
            c.curY = c.targetY = c.selected ? main.canvas.height - 100 : main.canvas.height - 90;
            c.draw(g);
            if (i == this.cursor) {
                c.drawHighlight(g);
            }
        }
    }
}
