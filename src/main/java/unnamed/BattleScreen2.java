/*
 * Board-game room screen that shows the lobby until a game starts, then draws a cached board image
 * and a BoardScreen2 holding the play state. startBattle clears a 20×20 grid, sets the turn
 * deadline and rebuilds the background image. onRemoteMove applies moves from the server,
 * updateTurn sends the local move, and update advances the board only while a game runs. The board
 * and the background image are shared statics, so only one game is drawn at a time.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import main.Display;
import main.GameMidlet;

import calrarel.CalraRel;

public final class BattleScreen2 extends GameState2 {
	
	 /**
	  * Created lazily on the first getInstance call.
	  */
	 private static BattleScreen2 instance;
    /**
     * Every cell is set to -1 at the start of each game.
     */
    private int[][] board = new int[20][20];
    private int messageTimer;
    private static BoardScreen2 battle;
    private static String pendingText = null;

    static {
        CalraRel.classLoaded("jy");
    }

    public static BattleScreen2 getInstance() {
        if (instance == null) {
            return instance = new BattleScreen2();
        }
        return instance;
    }

    public final void resetState() {
        super.resetState();
        // When a board exists, it goes back to state 0, gets a chance to make its automatic move,
        // and is laid out again before the cached image is redrawn.
        if (battle != null) {
            battle.gameState = 0;
            battle.tryAutoMove();
            battle.layout();
            renderBoard();
        }
    }

    /**
     * finished = true switches paintContent and update from lobby mode to board mode; the soft
     * keys become play and ready.
     */
    public final void startBattle(int playerId, int seconds) {
        GameState2.finished = true;
        centerCommand = GameState2.playItem;
        leftCommand = GameState2.menuItemReady;
        this.currentPlayerId = playerId;
        GameState2.tick = seconds;
        
        for (int i = 0; i < 20; i++) {
            for (int j = 0; j < 20; j++)
                this.board[i][j] = -1;
        }

        // Turn deadline: now plus the countdown, e.g. 30 s gives now + 30000 ms.
        GameState2.startTime = System.currentTimeMillis() + seconds * 1000;
        // The board must exist before renderBoard, which draws through it.
        battle = new BoardScreen2();
        renderBoard();
        
        if (playerId == GameMidlet.player.id) {
            GameState2.showBubble("Bạn đánh trước.", 65, -1);
        } else {
        	// flipBoard is set only when the opponent opens and is not reset here.
        	BoardScreen2.flipBoard = true;
            GameState2.showBubble("Đối thủ đánh trước.", 65, -1);
        }
        battle.gameState = 0;
    }

    public final void onHide() {
        super.onHide();
        Display.clearKeys();
    }

    /**
     * Runs only when the game is over or a move is pending. A winning move is sent through
     * sendRect with fixed arguments and pendingPath stays set. Any other move goes through
     * sendMove and pendingPath is cleared. currentPlayerId -1 means no one holds the turn until
     * onRemoteMove names the next player.
     */
    public final void updateTurn() {
        Display.clearKeys();
        if (BoardScreen2.gameOver || battle.pendingPath != null) {
            this.currentPlayerId = -1;
            if (battle.isWinningMove()) {
            	  NetworkSender.getInstance().sendRect(6, 10, 1, 0, battle.pendingPath[0], battle.pendingPath[1]);
            	  return;
            }
            NetworkSender.getInstance().sendMove(battle.pendingPath[0], battle.pendingPath[1]);
            battle.pendingPath = null;
        }
    }

    public final void update() {
    	
        // Counts down once per update; the player list is drawn while it is above zero.
        if (this.messageTimer > 0) {
            this.messageTimer--;
        }
        super.update();
        if (GameState2.finished && battle != null) {
            battle.update();
        }
    }

    public final void paint(Graphics graphics) {
        // Content is drawn first so the overlay from the base classes lands on top.
        paintContent(graphics);
        super.paint(graphics);
    }

    public final void paintContent(Graphics graphics) {
        int y;
        int index;
        if (!GameState2.finished) {
            Display.lobbyPanel.draw(graphics);
            paintLobby(graphics);
            graphics.translate(0, 0);
            paintLobbyInfo(graphics);
        } else {
            Display.resetClip(graphics);
            graphics.drawImage(BaseCanvas.backBuffer, 0, 0, 0);
            if (battle != null) {
                battle.paint(graphics);
            }
            paintGameInfo(graphics);
        }
        Display.resetClip(graphics);
        // Lines go upward from 65 px above the bottom, one lineHeight apart, last entry first: 3
        // entries with lineHeight 20 are drawn at y = h-65, h-85 and h-105.
        if (this.messageTimer > 0) {
            y = Display.screenHeight - 65;
            for (index = GameState2.playerList.size() - 1; index >= 0; index--) {
                Display.normalFont.drawString(graphics, (String) GameState2.playerList.elementAt(index), 10, y, 0);
                y -= BaseCanvas.lineHeight;
            }
            return;
        }
    }

    /**
     * Each call allocates a new backBuffer covering the screen plus the bottom bar, replacing the
     * shared one, then draws tiles and the board into it.
     */
    private static void renderBoard() {
        Graphics graphics = (BaseCanvas.backBuffer = Image.createImage(Display.screenWidth, Display.screenHeight + Display.bottomBarHeight)).getGraphics();
        BaseCanvas.paintBackgroundTiles(graphics);
        battle.paintBoard(graphics);
    }

    public final void onRemoteMove(int playerId, byte x, byte y, int nextPlayerId) {
        // Every move restarts the turn timer with the same number of tick seconds.
        GameState2.startTime = System.currentTimeMillis() + GameState2.tick * 1000;
        this.currentPlayerId = nextPlayerId;
        // For the local player's own move only animatingMove is set; other players' moves are
        // applied to the board at x,y.
        if (playerId == GameMidlet.player.id) {
        	BoardScreen2.animatingMove = true;
        } else {
            battle.applyMove(x, y);
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("jy");
        pendingText = null;
    }

    public static void staticSuperCleaningRoutine() {
        instance = null;
        battle = null;
        pendingText = null;
    }
}
