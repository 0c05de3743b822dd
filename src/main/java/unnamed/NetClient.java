package unnamed;

/** BaseCanvas call-site name of the lobby/table sender NetworkSender. */
public class NetClient extends NetworkSender {
}
