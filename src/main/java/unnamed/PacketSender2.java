package unnamed;

/** BaseCanvas call-site name of the park/home sender ParkPacketSender. */
public class PacketSender2 extends ParkPacketSender {
}
