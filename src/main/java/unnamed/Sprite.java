/*
 * Abstract base for drawable objects with a position, kind and flags, and with empty update and
 * paint hooks; the static scale is copied from Config.scale when the class loads and is zeroed on
 * cleanup.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public abstract class Sprite
{
  public int posX;
  public int posY;
  public static int scale;
  public byte kind = 0;
  public short flags = 0;
  
  static
  {
    CalraRel.classLoaded("de");
    scale = Config.scale;
  }

  public void update() {}
  

  public void paint(Graphics g) {}
  
  public static void staticClinitSuperClone()
  {
    CalraRel.classLoaded("de");
    scale = Config.scale;
  }
  
  public static void staticSuperCleaningRoutine()
  {
    scale = 0;
  }
}
