/*
 * Two-player board table: a singleton GameTable that owns a shared BoardScreen and draws either
 * the seat layout or, once a game starts, the board over a cached background image.
 * BattleMessageHandler's calls drive it: onSizeChanged starts a game, onEvent applies moves and
 * restarts the turn deadline, and onHide sends the local player's pending move. GameTable.finished
 * chooses between seat drawing and board drawing, and update forwards input to the board only
 * while it is set.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public final class BattleScreen extends GameTable {
    private static BattleScreen instance;
    private int[][] grid = new int[20][20];
    private int turnTimer;
    private static BoardScreen battle;
    private static String message;

    static {
        CalraRel.classLoaded("bbo");
        message = null;
    }

    public static BattleScreen layoutSeats() {
        if (instance == null) return instance = new BattleScreen();
        return instance;
    }

    /**
     * After the base reset, a board left from an earlier game goes back to state 0 and the cached
     * image is redrawn from it.
     */
    public final void initSeats() {
        super.initSeats();
        if (battle != null) {
            battle.state = 0;
            battle.layout();
            battle.update();
            rebuildImage();
        }
    }

    public final void onSizeChanged(int playerId, int timeoutSec) {
        // Switches drawExtra to the board and lets update pass input to it.
        GameTable.finished = true;
        this.rightSoftKey = GameTable.playItem;
        this.leftSoftKey = GameTable.menuItemReady;
        this.currentPlayerId = playerId;
        GameTable.tick = timeoutSec;
        for (int m = 0; m < 20; m++)
            for (int n = 0; n < 20; n++)
                grid[m][n] = -1;

        // Absolute end of the first turn: 30 seconds gives now + 30000 ms.
        GameTable.startTime = System.currentTimeMillis() + (long) (timeoutSec * 1000);

        // A new board is built for each game, and it has to exist before rebuildImage, which
        // paints it.
        battle = new BoardScreen();
        rebuildImage();

        if (playerId == main.app.player.id) {
            showBubble("B\u1ea1n \u0111\u00e1nh tr\u01b0\u1edbc.", 65, -1);
        } else {
            // The board is flipped when the opponent moves first.
            BoardScreen.flipped = true;
            showBubble("\u0110\u1ed1i th\u1ee7 \u0111\u00e1nh tr\u01b0\u1edbc.", 65, -1);
        }
        battle.state = 0;
    }

    public final void onPause() {
        super.onPause();
        main.gui.resetInput();
    }

    public final void onHide() {
        main.gui.resetInput();
        // Runs only when a move is pending or the game is over: a win is reported with sendRect
        // and saveBuffer is kept, while any other move goes out with sendPair and saveBuffer is
        // cleared so it is not sent twice.
        if (BoardScreen.gameOver || battle.saveBuffer != null) {
            currentPlayerId = -1;
            if (battle.checkWin()) {
                PacketSender.getInstance().sendRect(6, 10, 1, 0, battle.saveBuffer[0], battle.saveBuffer[1]);
            } else {
                PacketSender.getInstance().sendPair(battle.saveBuffer[0], battle.saveBuffer[1]);
                battle.saveBuffer = null;
            }
        }
    }

    public final void update() {
        // turnTimer counts down once per update call and limits how long drawExtra shows the
        // player list.
        if (turnTimer > 0) turnTimer--;
        super.update();
        this.updateMenu(); // soft keys by the table state, as GomokuScreen2.update does
        if (GameTable.finished && battle != null) {
            battle.handleInput();
        }
    }

    public final void paint(Graphics gxx) {
        // The table is drawn first, so whatever super.paint draws lands on top.
        drawExtra(gxx);
        super.paint(gxx);
    }

    public final void drawExtra(Graphics g) {
        if (!GameTable.finished) {
            main.gui.background.paint(g);
            paintSeats(g);
            g.translate(0, 0);
            paintInfo(g);
        } else {
            main.gui.resetGraphics(g);
            g.drawImage(BaseScreen.cachedBackground, 0, 0, 0);
            if (battle != null) battle.paint(g);
            paintPlayers(g);
        }

        main.gui.resetGraphics(g);
        // Names are listed from the bottom up, starting 65 pixels above the screen bottom: with
        // height 320 and three names, the last is at y 255, then 235 and 215 with lineHeight 20.
        if (turnTimer > 0) {
            int xx = 10;
            int yy = main.gui.height - 65;
            for (int i = GameTable.playerList.size() - 1; i >= 0; i--) {
                main.gui.font.drawString(g, (String) GameTable.playerList.elementAt(i), xx, yy, 0);
                yy -= BaseScreen.lineHeight;
            }
        }
    }

    // Renders the tiled background and the board into the shared cached image.
    private static void rebuildImage() {
        // Replacing BaseScreen.cachedBackground makes drawCachedBackground on any screen show this
        // board image until it is replaced or cleared; the height adds bottomMargin to the screen
        // height.
        BaseScreen.cachedBackground = Image.createImage(main.gui.width, main.gui.height + main.gui.bottomMargin);
        Graphics g = BaseScreen.cachedBackground.getGraphics();
        drawTiledBackground(g);
        battle.paintBoard(g);
    }

    public final void onEvent(int pid, byte x, byte y, int next) {
        // Every move restarts the deadline with the tick set at game start.
        GameTable.startTime = System.currentTimeMillis() + (long) (GameTable.tick * 1000);
        this.currentPlayerId = next;
        // The local player's own moves only set moveDone; opponent moves are placed on the board.
        if (pid == main.app.player.id) {
            BoardScreen.moveDone = true;
        } else {
            battle.makeMove(x, y);
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("bbo");
        message = null;
    }

    /**
     * Unlike the static block, this also drops the singleton and the board, so the next
     * layoutSeats creates a new table.
     */
    public static void staticSuperCleaningRoutine() {
        instance = null;
        battle = null;
        message = null;
    }
}
