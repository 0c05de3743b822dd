package unnamed;

/**
 * BC name of the item-grid screen ItemGridScreen (twin lines: addLine/addInfo/addDetail ≡ addMessage,
 * clearInfo/clearLines/clearDetails/closeDialog ≡ clearMessages). Its field aliases were renamed at the
 * call sites (selectedIndex/selected/count → cursor, showDetails... → needsRefresh, visible/skipDismiss → active).
 */
public class ListPanel extends ItemGridScreen {
    public static void addLine(String s) { addMessage(s); }
    public static void addInfo(String s) { addMessage(s); }
    public static void addDetail(String s) { addMessage(s); }
    public static void clearInfo() { clearMessages(); }
    public static void clearLines() { clearMessages(); }
    public static void clearDetails() { clearMessages(); }
    public static void closeDialog() { clearMessages(); }

    /** Closes the grid and shows the screen under it again (ReleaseTask2; twin ClearFlagAction). */
    public static void close(ItemGridScreen panel) {
        ItemGridScreen.active = false;
        panel.compact = false;
        if (ItemGridScreen.parent != null) {
            ItemGridScreen.parent.resume();
        }
    }
}
