/*
 * Singleton screen that shows text lines in a framed panel just above the command bar, with an OK
 * command that runs CloseMessagePanelTask. setLines must run before paint, because paint reads
 * lines and panelHeight.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class MessagePanel extends AbstractScreen {
    private Vector lines;

    static MessagePanel instance;
    private int textY;
    private int panelHeight;

    /**
     * Lazily creates the shared panel on first call; later calls return the same object.
     */
    public static MessagePanel getInstance() {
        if (instance == null) {
            instance = new MessagePanel();
        }

        return instance;
    }

    public MessagePanel() {
        this.textY = 0;
        super.centerCommand = new MenuItem2("OK", new CloseMessagePanelTask(this));
    }

    public final void paint(Graphics g) {
        // The panel bottom sits 10 pixels above the command bar; for example, height 320, bar 30
        // and panel 80 give a top of 200.
        this.textY = main.canvas.height - main.canvas.commandBarHeight - this.panelHeight - 10;
        main.canvas.panelFrame.draw(g, 8, this.textY, main.canvas.width - 16, this.panelHeight, 0);
        // The first line starts 5 + padding below the top, pulled up by half a line height.
        this.textY += 5 + Scale.padding;
        this.textY -= (Scale.lineHeight / 2);
        for (int i = 0; i < this.lines.size(); ++i) {
            String s = (String) this.lines.elementAt(i);
            main.canvas.font.drawString(g, s, 40, this.textY + 3, 0);
            this.textY += Scale.lineHeight;
        }

        super.paint(g);
    }

    public final void setLines(Vector lines) {
        this.lines = lines;
        // Height is one line per entry, padding on both sides and 10 more; for example, 3 lines of
        // 15 with padding 4 give 45 + 8 + 10 = 63.
        this.panelHeight = this.lines.size() * Scale.lineHeight + (Scale.padding << 1) + 10;
    }

    static {
        CalraRel.classLoaded("yf");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("yf");
    }

    public static void staticSuperCleaningRoutine() {
        instance = null;
    }
}
