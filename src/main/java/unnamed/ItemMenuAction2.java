/*
 * Builds and shows a choice menu: each label becomes an entry whose ItemSelectAction carries
 * menuId, kind, payload and that label's index; owner is package-visible because ItemSelectAction
 * reads it.
 */
package unnamed;

import java.util.Vector;

import calrarel.CalraRel;

final class ItemMenuAction2 implements Action2
{
    final SoundController owner;
    private final String title;
    private final String[] labels;
    private final int menuId;
    private final byte kind;
    private final byte[] payload;
    
    static {
        CalraRel.classLoaded("yw");
    }
    ItemMenuAction2(final SoundController owner, final String title, final String[] labels, final int menuId, final byte kind, final byte[] payload) {
        this.owner = owner;
        this.title = title;
        this.labels = labels;
        this.menuId = menuId;
        this.kind = kind;
        this.payload = payload;
    }
    
    public final void run() {
        final Vector items = new Vector();
        // An update entry with EndSceneCommand goes first only when the owner is not ready and
        // title equals the controller's current name; with no labels and no update entry the menu
        // is shown empty.
        if (!SoundController.isReady(this.owner) && this.title.equals(SoundController.currentName)) {
            items.addElement(new MenuItem2("C\u1eadp nh\u1eadt", new EndSceneCommand(this)));
        }
        for (int i = 0; i < this.labels.length; ++i) {
            items.addElement(new MenuItem2(this.labels[i], new ItemSelectAction(this, this.menuId, this.kind, this.payload, i)));
        }
        main.canvas.menu.show(items, 0);
    }
    
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("yw");
    }
    
    public static void staticSuperCleaningRoutine() {
    }
}
