package unnamed;

import java.util.Vector;

/**
 * BC name of card game 1 (CardGameController), stored in PacketHandler2.room by MessageHandler2; the deepest class
 * of the pair, so the one table object is a UiState. Members under the MessageHandler2 names delegate to the table.
 */
public class UiState extends CardGameController {

    public static UiState getInstance() {
        return (UiState) CardGameController.getInstance();
    }

    public final void applyRoomState(int playerId, byte seat, Vector cards) {
        Vector own = new Vector();
        for (int i = 0; i < cards.size(); ++i) {
            own.addElement(new Card(((Card2) cards.elementAt(i)).id));
        }
        onDeal(playerId, seat, own);
    }

    public final void applyRoomBytes(int playerId, byte[] values, int nextId) {
        onRoundStart(playerId, values, nextId);
    }

    public final void setFlag(int playerId, int nextId, boolean newRound) {
        onTurn(playerId, nextId, newRound);
    }

    public final void applyData(int playerId, byte[] values) {
        onReveal(playerId, values);
    }

    public static void clearState() {
        clearBoard();
    }

    public static void applyItem(int playerId, byte seat, int change, int money) {
        onScore(playerId, seat, change, money);
    }
}
