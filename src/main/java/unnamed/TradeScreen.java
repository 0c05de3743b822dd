package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * The money-exchange screen (BS; the BC name Shop is an alias): shows the player's two currencies and an
 * explanation text, lets the player pick the currency to give (up/down or tap), asks "Số lượng:" (QuantityAction,
 * BuyAmountAction) and sends C2S 75 (FarmNetwork2.sellItem); the answer S2C 75 updates the money.
 * The BC actions read the same state under their names (kind, quantity, panel, current), kept in step here.
 */
public class TradeScreen extends BaseScreen {
    private static TradeScreen instance;

    /** Index of the currency the player gives (0 xu or 1 farm account, as in wallet.amounts); BC: kind. */
    public int selected;
    public int kind;
    /** 0: nothing to exchange (the action key closes), 1: ask for a quantity; BC: quantity. */
    public int mode;
    public int quantity;
    /** Screen to return to; BC: panel (closed with close()). */
    public BaseScreen parent;
    public TradeScreen panel;
    /** Options text shown while the screen is open (null when closed); BC: current. */
    public Object pending;
    public Object current;

    private String title = "";
    private String[] lines = new String[0];
    private MenuItem2 exchangeItem;
    private MenuItem2 closeItem;
    private MenuItem2 infoItem;

    public static TradeScreen getInstance() {
        if (instance == null) {
            instance = new Shop();
        }
        return instance;
    }

    public TradeScreen() {
        this.exchangeItem = new MenuItem2("Đổi", new QuantityAction(this));
        this.closeItem = new MenuItem2("Đóng", new ResetGameAction5(this));
        this.infoItem = new MenuItem2("Cập nhật", new GameRefreshAction(this));
    }

    /** Opens the screen over parent: title, explanation text, the currency to give first and the mode. */
    public final void open(BaseScreen parent, String title, String text, int currency, int mode) {
        this.parent = parent;
        this.panel = this;
        this.title = title == null ? "" : title;
        this.setCurrency(currency);
        this.mode = mode;
        this.quantity = mode;
        this.pending = text;
        this.current = text;
        this.select(text);
        if (BaseScreen.gridTile == null) { // the wood background the lobby grid loads
            ResourcePack.open("/ongame.av");
            BaseScreen.gridTile = ResourcePack.loadImage("wood");
            ResourcePack.close();
        }
        this.showScreen();
    }

    private void setCurrency(int currency) {
        this.selected = currency == 0 ? 0 : 1;
        this.kind = this.selected;
    }

    /** Shows a text (explanation or server answer) in the body. */
    public final void select(String text) {
        if (text == null) {
            text = "";
        }
        this.lines = main.canvas.font.wrapText(text, main.canvas.width - 20);
    }

    public final void showText(String text) {
        this.select(text);
    }

    /** Redraws the body from the options text and the current money. */
    public final void refresh() {
        if (this.pending != null) {
            this.select((String) this.pending);
        }
        this.updateKeys();
    }

    /** Leaves the screen (nothing to exchange, or "Đóng"). */
    public final void confirm() {
        this.pending = null;
        this.current = null;
        if (this.parent != null) {
            this.parent.showScreen();
        }
    }

    public final void close() {
        this.confirm();
    }

    private void updateKeys() {
        this.leftCommand = this.mode == 0 ? null : this.exchangeItem;
        this.centerCommand = this.infoItem;
        this.rightCommand = this.closeItem;
    }

    public void update() {
        this.updateKeys();
    }

    public void tick() {
        super.tick();
        if (main.canvas.isKeyPressed(2) || main.canvas.isKeyPressed(8)) {
            this.setCurrency(1 - this.selected);
        }
        int rowY = 40 + this.lines.length * 16;
        for (int i = 0; i < 2; ++i) {
            if (main.canvas.pointerPressed && main.canvas.isPointerIn(10, rowY + i * 24, main.canvas.width - 20, 24)) {
                main.canvas.pointerPressed = false;
                if (this.selected == i && this.mode != 0) {
                    this.exchangeItem.action.execute();
                }
                this.setCurrency(i);
            }
        }
    }

    public void paint(Graphics g) {
        BaseScreen.drawTiledBackground(g);
        int w = main.canvas.width;
        main.canvas.font.drawString(g, this.title, w / 2, 10, 2);
        int y = 40;
        for (int i = 0; i < this.lines.length; ++i) {
            main.canvas.font.drawString(g, this.lines[i], 10, y, 0);
            y += 16;
        }
        for (int i = 0; i < 2; ++i) {
            if (i == this.selected) {
                g.setColor(0xDBBA90);
                g.fillRect(10, y + i * 24, w - 20, 22);
            }
            String name = i == 0 ? "TK Chính: " : "TK Nông trại: ";
            main.canvas.font.drawString(g, name + main.game.wallet.amounts[i], 16, y + i * 24 + 4, 0);
        }
        super.paint(g);
    }
}
