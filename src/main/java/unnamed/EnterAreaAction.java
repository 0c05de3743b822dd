/*
 * Maps the owning city screen's mode index to an area number, asks the client singleton to enter
 * that area, then shows loading text naming the area.
 */
package unnamed;

import main.Display;

import calrarel.CalraRel;

final class EnterAreaAction implements Action {

	static {
		CalraRel.classLoaded("jx");
	}

	EnterAreaAction(CityScreen cityScreenInstance) {
		owner = cityScreenInstance;
	}

	public final void execute() {
		String connectMsg = "Đang vào ";
		// Modes 1 to 5 share area 9; a mode outside 0 to 6 sends no request but still reaches the
		// loading line.
		switch (owner.modeIndex) {
		case 0: // '\0'
			Client.getInstance().enterArea(11);
			break;

		case 1: // '\001'
		case 2: // '\002'
		case 3: // '\003'
		case 4: // '\004'
		case 5: // '\005'
			Client.getInstance().enterArea(9);
			break;

		case 6: // '\006'
			Client.getInstance().enterArea(10);
			break;
		}
		Display.showLoading(connectMsg + Localization.areaNames[owner.modeIndex] + "...");
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("jx");
	}

	public static void staticSuperCleaningRoutine() {
	}

	private CityScreen owner;
}
