package unnamed;

import java.util.Vector;

/**
 * BC name of card game 2 (GameSession), stored in PacketHandler2.room by GameTablePacketHandler; the deepest class
 * of the pair, so the one table object is a GameTableScreen. Members under the BC names delegate to the table.
 */
public class GameTableScreen extends GameSession {

    public static GameTableScreen getInstance() {
        return (GameTableScreen) GameSession.getInstance();
    }

    public final void applyDeal(byte index, Vector cards, int dealerId, int deckSize) {
        Vector own = new Vector();
        for (int i = 0; i < cards.size(); ++i) {
            own.addElement(new Card(((Card2) cards.elementAt(i)).id));
        }
        startRound(index, own, dealerId, deckSize);
    }

    public final void applyAction(int current, int next, byte action, byte extra) { onTurn(current, next, action, extra); }
    public final void applyRound(int current, int max) { onUpdate(current, max); }
    public final void applyBoard(int[] scores, int[][] columns) { setBoard(scores, columns); }
    public final void applyLayout(int playerId, int seatSlot, int moveType, int[][] moveCards, int[][] winCards, int extra) {
        onMove(playerId, seatSlot, moveType, moveCards, winCards, extra);
    }
    public final void applyPhase(byte phase) { onPass(phase); }
    public final void applyPlayer(boolean own, byte playerId, int amount, byte result) { onChoice(own, playerId, amount, result); }
    public final void applyHand(boolean full, int[] cards, boolean blind, int playerIndex) { onSetup(full, cards, blind, playerIndex); }
    public final void applyTurn(boolean on, byte value) { onFlag(on, value); }
    public final void applyCount(byte eventId) { onAction(eventId); }
    public final void applyScore(int playerId) { onRemove(playerId); }
    public final void finishRound() { onEnd(); }
}
