package unnamed;

/**
 * BC name of the form popup (FormManager): a() is getInstance(), a(fields, title, labels, item) shows it,
 * Y is its close item (FormManager's closeItem).
 */
public class DialogManager extends FormManager {
    public MenuItemBase Y;

    public static DialogManager getInstance() {
        return (DialogManager) FormManager.getInstance();
    }

    public static DialogManager a() {
        return getInstance();
    }

    public void showForm(TextField2[] fields, String title, Object labels, MenuItemBase done) {
        Y = null;
        super.showForm(fields, title, labels, done);
    }

    public MenuItemBase softKey(int pos) {
        if (pos == 0 && closeItem == null) {
            return Y;
        }
        return super.softKey(pos);
    }
}
