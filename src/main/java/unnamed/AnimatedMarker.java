/*
 * A map marker that bobs up and down. tick advances a frame counter through 0..7, and paint uses
 * half of it (0..3) as a downward offset for an arrow sprite and a caption drawn above the marker
 * image. Positions are kept in map units and multiplied by DisplayConfig.scale before they are
 * compared with the Viewport and drawn. paint draws nothing when AvatarMenu's slot 1 holds 1.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import main.MainCanvas;

import calrarel.CalraRel;

public final class AnimatedMarker
extends MapSprite {

    private String caption;
    /**
     * Animation step in 0..7; the constructor starts it at a random value below 8.
     */
    private byte frame;
    private byte phase;

    static {
        CalraRel.classLoaded("ak");
    }

    public AnimatedMarker(final String caption, final int n, final int n2) {
        phase = 0;
        this.posX = n;
        this.posY = n2;
        this.caption = caption;
        this.frame = (byte) MathUtil2.randomBelow(8);
    }
    
    public final void tick() {
        // Resetting after 7 gives an 8-step cycle; as a byte, the counter would otherwise pass 127
        // and wrap to negative values.
        ++this.frame;
        if (this.frame >= 8) {
            this.frame = 0;
        }
    }
    
    public final void paint(final Graphics graphics) {
        if (AvatarMenu.getInstance().slots[1] == 1) return;
        ItemGridMenu.getInstance();
        // only draw while the marker is inside the visible area
        if (posX * DisplayConfig.scale < Viewport.getInstance().viewX) return;
        if (posX * DisplayConfig.scale > Viewport.getInstance().viewX + MainCanvas.width) return;
        if (posY * DisplayConfig.scale < Viewport.getInstance().viewY) return;
        // The bottom bound allows 10 pixels past the screen edge: with scale 2, viewY 100 and
        // height 200, posY 155 gives 310 and is still drawn.
        if (posY * DisplayConfig.scale > Viewport.getInstance().viewY + MainCanvas.height + 10) return;
        // Anchor 3 is HCENTER|VCENTER, so the image is centred on the scaled point.
        graphics.drawImage(Navigator.markerImage, posX * DisplayConfig.scale, posY * DisplayConfig.scale, 3);
        if (CityScreen.upSprite != null) {
            // Frame 0 is drawn 10 map units above the point with anchor 33 (HCENTER|BOTTOM);
            // frame/2 lowers it by 0..3 units, e.g. frame 5 lowers it by 2 units times the scale.
            CityScreen.upSprite.drawFrame(0, posX * DisplayConfig.scale, (posY - 10 + frame / 2) * DisplayConfig.scale, 0, 33, graphics);
        }
        // The caption sits 32 map units above the point and bobs with the same offset as the
        // arrow.
        MainCanvas.font.drawText(graphics, caption, posX * DisplayConfig.scale, (posY - 32 + frame / 2) * DisplayConfig.scale, 2);
    }

    /**
     * Repeats the static initializer's CalraRel.classLoaded call with the same tag.
     */
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ak");
    }

    public static void staticSuperCleaningRoutine() {}
    
}
