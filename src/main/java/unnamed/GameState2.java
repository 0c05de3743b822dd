package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * BC name of the game-table base: the BS GameTable. BC table screens (GomokuScreen, BattleScreen2, the card tables)
 * extend it; the members below are the names BC files use, each a delegate to the GameTable member its BS twin line
 * (ServerMessageHandler for ch, the GameTable-owned actions for cb..cf) calls.
 */
public abstract class GameState2 extends GameTable {
    public static boolean loading;

    // --- statics (ch, twin ServerMessageHandler; the cb..cf and QuitAction twins) ---

    public static boolean isCurrentRoom(final byte roomId, final byte tableId) {
        return matchesPosition(roomId, tableId);
    }

    public static void showPlayerMessage(final int playerId, final String text) {
        showChat(playerId, text);
    }

    public static void setOwner(final int playerId) {
        setCurrent(playerId);
    }

    public static void setReady(final int playerId, final boolean ready) {
        setSeatReady(playerId, ready);
    }

    public static void showMoneyChange(final int playerId, final int markId) {
        showBubbleAt(playerId, markId);
    }

    /** The BC player of a seated id (seats added through addPlayer are Characters), or null if nobody with that id is seated. */
    public static Character findPlayer(final int playerId) {
        final Player seat = seatOf(playerId);
        return seat instanceof Character ? (Character) seat : null;
    }

    /** Raw BC name of showBubble(text, time, seat). */
    public static void a(final String text, final int time, final int seatId) {
        showBubble(text, time, seatId);
    }

    public static void reset() {
        registerTable();
    }

    public static void exit() {
        showInviteMenu();
    }

    public static void quit() {
        tryStart();
    }

    // --- instance (ch.room, OwnerCallAction) ---

    public final void setRoomInfo(final byte roomId, final byte tableId, final int ownerId, final int stake, final Vector seatList) {
        this.load(roomId, tableId, ownerId, stake, seatList);
    }

    public final void setView(final int index) {
        this.restart(index);
    }

    public final void show() {
        this.showScreen();
    }

    public final void addPlayer(final byte seatNo, final Character c) {
        this.setSeat(seatNo, c);
    }

    public final void highlightPlayer(final int value) {
        this.setStake(value);
    }

    /** Raw BC name of showBet() ("Đặt tiền cược"). */
    public final void u() {
        this.showBet();
    }

    // --- BC names of the GameTable hooks the BC tables (GomokuScreen, BattleScreen2) override or call ---

    /** Layout hook: GameTable calls initSeats(); BC tables override reload() and call super.reload(). */
    public void initSeats() {
        this.reload();
    }

    public void reload() {
        super.initSeats();
    }

    /** Match start (BS onSizeChanged(playerId, seconds)); BattleScreen2 overrides startBattle, GomokuScreen startMatch. */
    public void onSizeChanged(final int playerId, final int seconds) {
        this.startBattle(playerId, seconds);
    }

    public void startBattle(final int playerId, final int seconds) {
        this.startMatch(playerId, seconds);
    }

    public void startMatch(final int playerId, final int seconds) {
        super.onSizeChanged(playerId, seconds);
    }

    /** A move from the server (BS onEvent); BattleScreen2 overrides onRemoteMove, GomokuScreen applyRemoteMove. */
    public void onEvent(final int playerId, final byte x, final byte y, final int nextPlayerId) {
        this.onRemoteMove(playerId, x, y, nextPlayerId);
    }

    public void onRemoteMove(final int playerId, final byte x, final byte y, final int nextPlayerId) {
        this.applyRemoteMove(playerId, x, y, nextPlayerId);
    }

    public void applyRemoteMove(final int playerId, final byte x, final byte y, final int nextPlayerId) {
        super.onEvent(playerId, x, y, nextPlayerId);
    }

    /** The "Đánh" hook (BS onHide, run by the play item); BattleScreen2 overrides updateTurn, GomokuScreen placeMove. */
    public void onHide() {
        this.updateTurn();
    }

    public void updateTurn() {
        this.placeMove();
    }

    public void placeMove() {
        super.onHide();
    }

    public final void showResult(final String text) {
        this.showMessage(text);
    }

    public final void enterFullScreen() {
        this.showScreen();
    }

    /** Turn countdown and soft keys (BS updateMenu). */
    public final void updateCountdown() {
        this.updateMenu();
    }

    /** Seats and lobby header (BS paintSeats). */
    public final void paintHeader(final Graphics g) {
        this.paintSeats(g);
    }

    public final void paintLobby(final Graphics g) {
        this.paintSeats(g);
    }

    /** Room name, stake and bubbles (BS paintInfo). */
    public final void paintFooter(final Graphics g) {
        this.paintInfo(g);
    }

    public final void paintLobbyInfo(final Graphics g) {
        this.paintInfo(g);
    }

    /** Player names and turn timers over the board (BS paintPlayers). */
    public final void paintHud(final Graphics g) {
        this.paintPlayers(g);
    }

    public final void paintGameInfo(final Graphics g) {
        this.paintPlayers(g);
    }

    /** Raw BC names of showBubble(text, time, seat). */
    public static void showNotice(final String text, final int time, final int seatId) {
        showBubble(text, time, seatId);
    }

    /** GameCallback: chat text typed on the table (GameTable.sendChat). */
    public void onMessage(final String text) {
        this.sendChat(text);
    }
}
