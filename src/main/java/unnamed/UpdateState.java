package unnamed;

/**
 * State of the table view that the lobby handlers update (ServerMessageHandler, ch): `dirty` asks for a redraw of
 * the seats, setLoading/setBusy(false) ends the "Xin chờ" wait once the table has arrived.
 */
public final class UpdateState {
    private static UpdateState instance;

    public boolean dirty;
    public boolean loading;

    public static UpdateState getInstance() {
        if (instance == null) {
            instance = new UpdateState();
        }
        return instance;
    }

    public final void setLoading(boolean loading) {
        this.loading = loading;
        if (!loading) {
            try {
                main.canvas.hideWaiting();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final void setBusy(boolean busy) {
        setLoading(busy);
    }

    public static void staticSuperCleaningRoutine() {
        instance = null;
    }
}
