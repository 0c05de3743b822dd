/*
 * A plain holder of a pixel byte array and X and Y offset arrays, all public, with no behaviour.
 */
package unnamed;

import calrarel.CalraRel;

public final class SpriteFrameData {
  static {
    CalraRel.classLoaded("go");
  }
  
  public byte[] pixels;
  
  public short[] xOffsets;
  
  public short[] yOffsets;
  
  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("go");
  }
  
  public static void staticSuperCleaningRoutine() {}
}
