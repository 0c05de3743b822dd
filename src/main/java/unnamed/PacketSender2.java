package unnamed;

/** BaseCanvas call-site name of the park/home sender ci. */
public class PacketSender2 extends ci {
}
