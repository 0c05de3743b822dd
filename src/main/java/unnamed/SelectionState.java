package unnamed;

/**
 * A list whose choice waits for a server answer (BS; BC name ListState): the selected row,
 * the row a request was sent for and whether that request is still pending.
 */
public class SelectionState {
    public int selectedIndex = -1;
    public int requestIndex = -1;
    public boolean requestPending;

    /** Sends the request for the selected row again (the reset command clears it with sendRefresh). */
    public void refresh() {
        if (selectedIndex < 0 || requestPending) {
            return;
        }
        requestIndex = selectedIndex;
        requestPending = true;
        PacketSender.getInstance().sendRefresh();
    }
}
