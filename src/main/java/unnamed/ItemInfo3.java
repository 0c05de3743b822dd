/*
 * Plain data record for an item: an id, five text fields and a Vector of options. All fields are
 * public, are filled in by callers, and carry no logic.
 */
package unnamed;

import java.util.Vector;

import calrarel.CalraRel;

public final class ItemInfo3 
{
	public int id;
	public String title;
	public String description;
	public String imagePath;
	public String iconName;
	public String extraInfo;
	public Vector options;

	static {
		CalraRel.classLoaded("nm");
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("nm");
	}

	public static void staticSuperCleaningRoutine() {}
}
