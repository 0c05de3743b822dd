/*
 * Entity that delegates its update and painting to an attached BaseView, and does nothing while
 * view is null. On each update with a view, the position held in posX and posY is copied into the
 * inherited x and y.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public class FramedView extends BaseEntity
{
  public BaseView view;
  public int x2;
  public int y2;
  public int width;
  public int height;
  public int opacity;
  public int depth;
  public short priority;
  /** Position in the particle users' units (ParticleEffect, ParticleLayer, LuckyWheelScreen2); update() copies it to x, y. */
  public int posX, posY, direction, phase, kind;
  public short itemId;

  public FramedView()
  {
    this.opacity = 0;
  }

  /**
   * Starts both coordinate pairs at the same point, so x and y match posX and posY before the
   * first update.
   */
  public FramedView(int x, int y)
  {
    this.opacity = 0;
    this.x = this.posX = x;
    this.y = this.posY = y;
  }

  /**
   * x and y are synced only while a view is attached; without one, posX and posY changes are not
   * reflected.
   */
  public final void update()
  {
    if (this.view != null) {
      this.view.update();
      this.x = this.posX;
      this.y = this.posY;
    }
  }

  public final void render(Graphics g)
  {
    if (this.view != null) this.view.paint(g);
  }

  public static void staticClinitSuperClone()
  {
    CalraRel.classLoaded("xe");
  }

  public static void staticSuperCleaningRoutine()
  {
  }

  static
  {
    CalraRel.classLoaded("xe");
  }
}
