package unnamed;

/** BaseCanvas call-site name of the main sender (drop item): Client. */
public class InventoryService extends Client {
}
