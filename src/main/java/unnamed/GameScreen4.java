package unnamed;

/**
 * Owner of the three onAction callbacks ScreenCloseCallback, ScreenRefreshCallback and
 * ScreenReleaseCallback (BS; nothing creates them): a popup state that is refreshed, closed or released.
 */
public class GameScreen4 {
    public boolean open;
    public boolean released;

    public void refresh() {
        open = true;
        main.canvas.refresh();
    }

    public static void close(GameScreen4 screen) {
        screen.open = false;
        main.canvas.closeDialog();
    }

    public static void release(GameScreen4 screen) {
        close(screen);
        screen.released = true;
    }
}
