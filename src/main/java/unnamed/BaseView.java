/*
 * Base for views, with update and paint hooks that do nothing here and are meant to be overridden;
 * the class reports its load to CalraRel.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public class BaseView {
  
  public void update() {}
  
  public void paint(Graphics g) {}
  
  static {
    CalraRel.classLoaded("bfm");
  }
  
  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("bfm");
  }
  
  public static void staticSuperCleaningRoutine() {}
}
