/*
 * Holds seven public byte stats for a character, each limited to -128..127, and reports its class
 * load to CalraRel with its tag.
 */
package unnamed;

import calrarel.CalraRel;

public final class Attributes {
  
  public byte hp;
  
  public byte mp;
  
  public byte attack;
  
  public byte defense;
  
  public byte speed;
  
  public byte luck;
  
  public byte level;
  
  static {
    CalraRel.classLoaded("bfj");
  }
  
  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("bfj");
  }
  
  public static void staticSuperCleaningRoutine() {}
}
