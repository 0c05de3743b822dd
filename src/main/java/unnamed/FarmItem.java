/*
 * Plain record of farm item data held in public fields, with no behaviour beyond the load
 * registration hooks these classes share.
 */
package unnamed;

import java.util.Vector;

import calrarel.CalraRel;

public final class FarmItem {
	public byte kind;
	public Vector items;
	public int count;
	public short cost;
	public short income;
	public short level;
	public short status;
	public String name;
	public short sellPrice;
	public short quantity;

	static {
		CalraRel.classLoaded("en");
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("en");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
