/*
 * Menu entry that draws a sprite piece at the centre of a ListPanel cell and, on selection, fills
 * ListPanel's detail lines with the piece label, its quantity and the engine help text.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

final class PieceItem extends MenuItem {

    private final SpritePart piece;

    private final int index;

    private final ItemInfo2 pieceInfo;

    static {
        CalraRel.classLoaded("fi");
    }

    PieceItem(GameUi owner, String text, Action action, SpritePart piece, int index, ItemInfo2 pieceInfo) {
        super(text, action);
        this.piece = piece;
        this.index = index;
        this.pieceInfo = pieceInfo;
    }

    public final void paint(Graphics graphics, int x, int y) {
        piece.draw(graphics, x + ListPanel.cellSize / 2, y + ListPanel.cellSize / 2, 0, 3);
    }

    public final void onSelect() {
        // Details are rebuilt only while ListPanel needs a refresh and its cursor is on this item;
        // index counts after the GameUi sell items, so with 3 sell items index 0 matches cursor 3.
        if (ListPanel.needsRefresh && index == ListPanel.cursor - GameUi.sellItems.size()) {
            ListPanel.clearDetails();
            ListPanel.addDetail(piece.label);
            // Builds the "Quantity:" line in Vietnamese from pieceInfo.
            ListPanel.addDetail(new StringBuffer("Số lượng: ").append(pieceInfo.quantity).toString());
            ListPanel.addDetail(Engine.getHelpText());
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("fi");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
