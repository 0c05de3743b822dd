package unnamed;

/** BaseCanvas call-site name of the lobby handler ch (fields instance, fallbackHandler, room). */
public class PacketHandler2 extends ch {
}
