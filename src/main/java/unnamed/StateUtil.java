package unnamed;

import java.io.IOException;

/** Home snapshot helpers of PacketHandler4: a player record (S2C 51, as in the park) and clearing the old players. */
public final class StateUtil {
    /** S2C 51 in the home: a player appears or changes, same layout as the park. */
    public static void readState(BinaryPacket packet) throws IOException {
        PacketHandler5.handleUpdateData(packet);
    }

    /** Before a new home snapshot (S2C -65): forget the players and objects of the previous place. */
    public static void clear() {
        GameUtil.clear();
    }
}
