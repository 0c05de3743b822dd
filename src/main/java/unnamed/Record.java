/*
 * Holds a short id, a byte flag and a label; the one-argument constructor sets only the id.
 */
package unnamed;

import calrarel.CalraRel;

public class Record {
   public short id;
   public byte flag;
   public String label;

   public Record() {
   }

   public Record(short id) {
      this.id = id;
   }

   static {
      CalraRel.classLoaded("bau");
   }

    public static void staticSuperCleaningRoutine() {}

    public static void staticClinitSuperClone() {
       CalraRel.classLoaded("bau");
    }
}
