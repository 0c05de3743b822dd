package unnamed;

/** BC name of SelectionState; reload() is refresh(), targetIndex/active its requestIndex/requestPending. */
public class ListState extends SelectionState {
    public void reload() {
        refresh();
    }
}
