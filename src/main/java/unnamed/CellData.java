/*
 * Holds only public mutable fields and no behaviour: an int score, a String label, selected and
 * locked flags, a type byte, and byte column and row positions.
 */
package unnamed;

import calrarel.CalraRel;

public final class CellData {
	
	public int score;
	public String label;
	public boolean selected;
	public byte type;
	public boolean locked;
	public byte column;
	public byte row;
	
	static {
		CalraRel.classLoaded("beh");
	}
	
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("beh");
	}
	
	public static void staticSuperCleaningRoutine() {
	}
}
