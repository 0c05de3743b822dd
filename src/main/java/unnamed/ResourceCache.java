package unnamed;

/**
 * BS name (ClearCacheAction; BC ClientSync.start in TransferAction) of the step that ends the house's question about a
 * new floor: the house goes on with the floor left in GameState.pendingState (the old one after "Không").
 */
public class ResourceCache {

    public static void clear() {
        PlacementScreen.applyFloor();
    }
}
