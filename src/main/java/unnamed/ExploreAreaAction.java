/*
 * Menu action that asks the server to enter the area chosen on the selection screen, unless that
 * area has no free cells.
 */
package unnamed;

import calrarel.CalraRel;

final class ExploreAreaAction implements Action2 {
	
	private AreaSelectScreen owner;

	ExploreAreaAction(final AreaSelectScreen screen) {
		this.owner = screen;
	}

	public final void execute() {
		final AreaSelectScreen area;
		// mode indexes cells. A zero count shows a message and sends nothing.
		if ((area = this.owner).cells[area.mode] == 0) {
			main.display.showMessage("Khu vực đã đầy.");
			return;
		}
		// The selection menu is closed before the request is sent.
		area.closeItem.action.execute();
		PacketSender3.getInstance().sendPosition(FarmScreen.areaId, area.mode);
	}
	
	static {
		CalraRel.classLoaded("bdk");
	}
	
	public static void staticClinitSuperClone(){
		CalraRel.classLoaded("bdk");
	}
	
	public static void staticSuperCleaningRoutine(){
	}
}
