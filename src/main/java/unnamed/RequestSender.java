package unnamed;

/** BaseCanvas call-site name of the main sender (chest upgrade): Client. */
public class RequestSender extends Client {
}
