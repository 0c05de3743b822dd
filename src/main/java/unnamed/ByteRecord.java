/*
 * Plain holder of three public byte fields that other code reads and sets directly.
 */
package unnamed;

import calrarel.CalraRel;

public final class ByteRecord {

	public byte state;
	public byte flag;
	public byte code;

	static {
		CalraRel.classLoaded("hm");
	}

	/**
	 * Only code comes from the arguments: state starts at -1 and flag at 0 whatever is passed, and
	 * extra is not stored.
	 */
	public ByteRecord(byte state, byte flag, byte extra, byte code) {
		this.state = -1;
		this.flag = 0;
		this.code = code;
	}

	public ByteRecord() {
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("hm");
	}

	public static void staticSuperCleaningRoutine() {
	}

}
