package unnamed;

import javax.microedition.lcdui.Graphics;

import main.GameScreen;
import calrarel.CalraRel;

public class MenuItem2 {
    public String label;
    public Action2 action;

    static {
        CalraRel.classLoaded("tt");
    }

    public void onSelect() {}
    
    public MenuItem2(String label, Action2 action) {
        this.label = label;
        this.action = action;
    }
    
    public void drawLabel(Graphics g, int x, int y) {
        GameScreen.font.drawText(g, label, x, y, 2);
    }
    public static void staticSuperCleaningRoutine() {
    }
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("tt");
    }
}
