package unnamed;

/** BaseCanvas call-site name of the lobby handler LobbyMessageHandler (fields instance, fallbackHandler, room). */
public class PacketHandler2 extends LobbyMessageHandler {
}
