/*
 * Draws a filled rectangle at the position of a shared Particle, and moves that particle on each
 * update by adding its velocity and raising velY by one per tick until posY reaches limitY.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

final class AnimatedRectEffect extends Widget2
{
    static {
        CalraRel.classLoaded("ih");
    }
    
    private final Particle effect;
    
    AnimatedRectEffect(final GameUi gameUi, final Particle effect) {
        this.effect = effect;
    }
    
    public final void paint(final Graphics graphics) {
        // The position is scaled by Config.scale, but width and height are passed as stored.
        MessageBox.fillArea(this.effect.posX * Config.scale, this.effect.posY * Config.scale, this.effect.width, this.effect.height, 5921542, graphics);
    }
    
    public final void update() {
        // falls with growing vertical speed until it reaches its limit
        if (this.effect.posY < this.effect.limitY) {
            final Particle effect = this.effect;
            effect.posX += this.effect.velX;
            final Particle effect2 = this.effect;
            effect2.posY += this.effect.velY;
            final Particle effect3 = this.effect;
            ++effect3.velY;
        }
        else {
            // posY is not clamped, so with posY 98, velY 5 and limitY 100 the particle stops at
            // 103.
            this.effect.velX = 0;
            this.effect.velY = 0;
        }
    }
    public static void initStatics() {
        CalraRel.classLoaded("ih");
    }

    public static void clearStatics() {
    }
}
