/*
 * Holds seven byte-sized stats as public fields with no behavior. Callers read and write them
 * directly, and each value is limited to -128..127.
 */
package unnamed;

import calrarel.CalraRel;

public final class ByteStats 
{
	public byte strength;
	public byte agility;
	public byte intellect;
	public byte stamina;
	public byte luck;
	public byte defense;
	public byte speed;

	static {
		CalraRel.classLoaded("np");
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("np");
	}

	public static void staticSuperCleaningRoutine() {}
}
