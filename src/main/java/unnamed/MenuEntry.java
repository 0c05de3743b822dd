package unnamed;

import java.util.Vector;

import calrarel.CalraRel;

/** A menu/offer entry (orig. bfg): name, title, subtitle, detail, footer, amount, options. Was ItemEntry.java. */
public final class MenuEntry {
  
  public String name;
  
  public String title;
  
  public String subtitle;
  
  public String detail;
  
  public String footer;
  
  public int amount;
  
  public Vector options;
  
  static {
    CalraRel.classLoaded("bfg");
  }
  
  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("bfg");
  }
  
  public static void staticSuperCleaningRoutine() {}
}
