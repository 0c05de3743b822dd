/*
 * Handles the city list. connect shows a prompt offering to reload the list on its first call and
 * a city-paused notice on every later call. showList resets the canvas list menu and fills it with
 * one entry per city name. The static loaded flag is only reset by the cleanup hook.
 */
package unnamed;

import java.util.Vector;

import calrarel.CalraRel;

public final class CityListLoader {

    private boolean connected = false;
    public static boolean loaded;

    static {
        CalraRel.classLoaded("vx");
    }

    public final void connect() {
        // connected starts false and is set true after either branch, so only the first call
        // reaches the confirm dialog.
        if (!connected) {
            main.canvas.showConfirm("Kết nối thất bại. Bạn có muốn cập nhật lại danh sách Thành Phố.",
                    new RefreshAction9(this));
        } else {
            main.canvas.showMessage("Thành phố này đang tạm dừng hoạt động, xin đăng nhập thành phố khác hoặc đăng nhập lại sau.");
        }
        connected = true;
    }

    public final void showList(int listId, byte kind, String[] names, short[] counts) {
        // Any vertical or active state of the list menu is cleared before it is refilled.
        if (main.canvas.listMenu.verticalMode || main.canvas.listMenu.isActive) {
            main.canvas.listMenu.verticalMode = false;
            main.canvas.listMenu.isActive = false;
        }
        main.canvas.hideDialog();
        Vector items = new Vector<>();
        for (int i = 0; i < names.length; i++) {
            // Each CitySelectAction carries the list id, the kind and the city's index i; counts
            // goes to setItems unchanged alongside these items.
            items.addElement(new MenuItem(names[i], new CitySelectAction(this, listId, kind, i)));
        }
        main.canvas.listMenu.setItems(items, 0, counts);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("vx");
    }

    public static void staticSuperCleaningRoutine() {
        loaded = false;
    }
}
