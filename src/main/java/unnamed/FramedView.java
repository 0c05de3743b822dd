package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class FramedView extends BaseEntity
{
  public BaseView view;
  public int x2;
  public int y2;
  public int width;
  public int height;
  public int opacity;
  public int depth;
  public short priority;

  public FramedView()
  {
    this.opacity = 0;
  }

  public FramedView(int x, int y)
  {
    this.opacity = 0;
    this.x = x;
    this.y = y;
  }

  public final void update()
  {
    this.view.update();
  }

  public final void render(Graphics g)
  {
    this.view.paint(g);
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
