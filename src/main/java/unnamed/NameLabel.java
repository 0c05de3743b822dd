/*
 * A map label drawn as a marker image, an optional bobbing arrow and a text line, all skipped
 * while avatar option 1 equals 1. update cycles bobPhase through 0 to 7, and render draws only
 * when the scaled point lies in the camera view.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class NameLabel extends MapItem {
    static {
        CalraRel.classLoaded("rr");
    }

    private String text;

    private byte bobPhase;

    private byte state = 0;

    public NameLabel(String text, int x, int y) {
        this.x = x;
        this.y = y;
        this.text = text;
        // A random start phase keeps nearby labels from bobbing in step.
        bobPhase = (byte) MathUtil.randomInt(8);
    }

    public final void update() {
        bobPhase++;
        if (bobPhase >= 8)
            bobPhase = 0;
    }

    public final void render(Graphics g) {
        if (AvatarOptionsScreen.getInstance().values[1] != 1) {
            MenuBuilder.getInstance();
            // The point must lie inside the view, with 10 extra pixels allowed below it.
            if (x * BaseEntity.scale >= CameraController.getInstance().viewX
                    && x * BaseEntity.scale <= CameraController.getInstance().viewX + main.game.screenWidth
                    && y * BaseEntity.scale >= CameraController.getInstance().viewY
                    && y * BaseEntity.scale <= CameraController.getInstance().viewY + main.game.screenHeight + 10) {
                g.drawImage(GameState.markerImage, x * BaseEntity.scale, y * BaseEntity.scale, 3);
                if (CityMap.upArrowSprite != null)
                    CityMap.upArrowSprite.drawFrame(0, x * BaseEntity.scale, (y - 10 + bobPhase / 2) * BaseEntity.scale, 0, 33, g);
                // Text sits 22 units above the arrow and bobs with it.
                main.game.font.drawString(g, text, x * BaseEntity.scale, (y - 32 + bobPhase / 2) * BaseEntity.scale, 2);
                return;
            }
            return;
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("rr");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
