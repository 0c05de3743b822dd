package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * Card game 1 (13 cards each, "Tới trắng"; BS table, fed by PacketHandler; the BC name UiState is an alias for
 * MessageHandler2). Shows the own hand, the cards on the table and whose turn it is; the player selects cards
 * (left/right, then up/down or fire, or a tap) and plays them with "Đánh" (t21, checked with HandRules) or passes with
 * "Tiếp tục" (t49). Server messages: 20 deal, 21 cards played, 49 turn, 50 end (+ reveal), 51 money, 53 instant win,
 * 54 text.
 */
public class CardGameController extends RemoteTable {
    private static CardGameController instance;

    /** True while a game is being played (cleared by S2C 50). */
    public boolean inRound;
    /** Own cards (Card), sorted. */
    public Vector hand = new Vector();
    /** Cards on the table, their hand type (HandRules) and who played them. */
    byte[] table;
    private byte tableType = -1;
    int tablePlayerId = -1;
    /** Cards shown at the end of the game and whose they are. */
    private byte[] revealed;
    private int revealedId = -1;
    int cursor;

    public static CardGameController getInstance() {
        if (instance == null) {
            instance = new UiState();
        }
        return instance;
    }

    /** S2C 20: own 13 cards; playerId plays first. */
    public final void onDeal(int playerId, byte seat, Vector cards) {
        this.hand.removeAllElements();
        for (int i = 0; i < cards.size(); ++i) {
            Card c = (Card) cards.elementAt(i);
            int j = 0;
            while (j < this.hand.size() && ((Card) this.hand.elementAt(j)).value < c.value) {
                ++j;
            }
            this.hand.insertElementAt(c, j);
        }
        this.table = null;
        this.tableType = -1;
        this.revealed = null;
        this.cursor = 0;
        this.inRound = true;
        GameTable.finished = true;
        this.currentPlayerId = playerId;
        GameTable.startTime = System.currentTimeMillis() + 30000L;
        GameTable.showBubble(playerId == main.client.player.id ? "Bạn đánh trước." : "Đối thủ đánh trước.", 65, -1);
    }

    /** S2C 21: playerId played values; nextId plays next. */
    public final void onRoundStart(int playerId, byte[] values, int nextId) {
        this.table = values;
        this.tableType = HandRules.classifyHand(values);
        this.tablePlayerId = playerId;
        if (playerId == main.client.player.id) {
            for (int i = 0; i < values.length; ++i) {
                for (int j = 0; j < this.hand.size(); ++j) {
                    if (((Card) this.hand.elementAt(j)).value == values[i]) {
                        this.hand.removeElementAt(j);
                        break;
                    }
                }
            }
            if (this.cursor >= this.hand.size()) {
                this.cursor = this.hand.size() - 1;
            }
        }
        this.setTurn(nextId);
    }

    /** S2C 49: playerId passed; nextId plays; newRound: the table is cleared. */
    public final void onTurn(int playerId, int nextId, boolean newRound) {
        if (playerId != -1 && playerId != this.tablePlayerId) {
            GameTable.showChat(playerId, "Bỏ lượt");
        }
        if (newRound) {
            this.table = null;
            this.tableType = -1;
        }
        this.setTurn(nextId);
    }

    private void setTurn(int playerId) {
        this.currentPlayerId = playerId;
        GameTable.startTime = System.currentTimeMillis() + 30000L;
    }

    /** End of the game: the table and the hand go, the seats are shown again. */
    public static void clearBoard() {
        CardGameController t = getInstance();
        t.table = null;
        t.tableType = -1;
        t.hand.removeAllElements();
        t.currentPlayerId = -1;
        t.resetState();
    }

    /** S2C 50/53: the cards of playerId are shown. */
    public final void onReveal(int playerId, byte[] values) {
        this.revealed = values;
        this.revealedId = playerId;
    }

    /** S2C 51: money change of a player: change and new balance. */
    public static void onScore(int playerId, byte seat, int change, int money) {
        GameTable.showChat(playerId, (change >= 0 ? "+" : "") + change);
        Player p = GameTable.seatOf(playerId);
        if (p != null) {
            p.setMoney(money);
        }
        if (playerId == main.client.player.id) {
            main.client.player.setMoney(money);
        }
    }

    /** S2C 54: a text of the game. */
    public final void onMessage(String text) {
        this.showMessage(text);
    }

    // ------------------------------------------------------------ input

    private byte[] selectedCards() {
        int n = 0;
        for (int i = 0; i < this.hand.size(); ++i) {
            if (((Card) this.hand.elementAt(i)).selected) {
                ++n;
            }
        }
        byte[] cards = new byte[n];
        n = 0;
        for (int i = 0; i < this.hand.size(); ++i) {
            Card c = (Card) this.hand.elementAt(i);
            if (c.selected) {
                cards[n++] = c.value;
            }
        }
        HandRules.sortCards(cards);
        return cards;
    }

    /** "Đánh": play the selected cards if they form a hand that beats the table. */
    public void onHide() {
        if (this.currentPlayerId != main.client.player.id) {
            return;
        }
        byte[] cards = this.selectedCards();
        byte type = cards.length == 0 ? -1 : HandRules.classifyHand(cards);
        if (type == -1) {
            GameTable.showBubble("Bài không hợp lệ", 40, -1);
            return;
        }
        if (this.table != null && this.tablePlayerId != main.client.player.id
                && !HandRules.beats(cards, type, this.table, this.tableType)) {
            GameTable.showBubble("Bài không lớn hơn", 40, -1);
            return;
        }
        this.currentPlayerId = -1;
        PacketSender.getInstance().sendBytes(cards);
    }

    /** "Tiếp tục": pass the turn. */
    public void refresh() {
        if (this.currentPlayerId != main.client.player.id || this.table == null) {
            return;
        }
        for (int i = 0; i < this.hand.size(); ++i) {
            ((Card) this.hand.elementAt(i)).selected = false;
        }
        this.currentPlayerId = -1;
        PacketSender.getInstance().sendRefresh();
    }

    public void update() {
        super.update();
        this.updateMenu();
        if (GameTable.finished && this.currentPlayerId == main.client.player.id && this.table != null
                && this.tablePlayerId != main.client.player.id) {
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
        if (this.cursor >= n || this.cursor < 0) { // the hand shrank under the cursor
            this.cursor = n - 1;
        }
        Card at = (Card) this.hand.elementAt(this.cursor);
        if (main.canvas.isKeyPressed(2) || main.canvas.isKeyPressed(8)) { // up picks the card, down puts it back
            at.selected = main.canvas.isKeyPressed(2);
        }
        if (main.canvas.isKeyPressed(5) && this.centerKey == null // fire, unless it is "Tiếp tục" (or just was)
                && this.currentPlayerId == main.client.player.id) {
            at.selected = !at.selected;
        }
        if (main.canvas.pointerPressed) {
            int w = this.cardStep(n);
            int x0 = (main.canvas.width - (w * (n - 1) + 30)) / 2;
            int y0 = main.canvas.height - 90;
            for (int i = n - 1; i >= 0; --i) {
                if (main.canvas.isPointerIn(x0 + i * w, y0, 30, 40)) {
                    main.canvas.pointerPressed = false;
                    Card c = (Card) this.hand.elementAt(i);
                    c.selected = !c.selected;
                    this.cursor = i;
                    break;
                }
            }
        }
    }

    private int cardStep(int n) {
        int w = (main.canvas.width - 40) / (n < 2 ? 1 : n - 1);
        return w > 24 ? 24 : w;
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
        if (this.table != null) {
            this.paintRow(g, this.table, main.canvas.centerX, main.canvas.height / 2 - 20);
        }
        if (this.revealed != null) {
            this.paintRow(g, this.revealed, main.canvas.centerX, 50);
        }
        int n = this.hand.size();
        int w = this.cardStep(n);
        int x0 = (main.canvas.width - (w * (n - 1) + 30)) / 2;
        int y0 = main.canvas.height - 90;
        for (int i = 0; i < n; ++i) {
            Card c = (Card) this.hand.elementAt(i);
            c.curX = c.targetX = x0 + i * w;
            c.curY = c.targetY = c.selected ? y0 - 10 : y0;
            c.draw(g);
            if (i == this.cursor) {
                c.drawHighlight(g);
            }
        }
    }

    private void paintRow(Graphics g, byte[] values, int centre, int y) {
        int x = centre - values.length * 10;
        for (int i = 0; i < values.length; ++i) {
            Card c = new Card(values[i]);
            c.curX = c.targetX = x + i * 20;
            c.curY = c.targetY = y;
            c.draw(g);
        }
    }
}
