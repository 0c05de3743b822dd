/*
 * Action that enters the area slot chosen by modeIndex. A slot whose cell is 0 only shows a
 * message. Otherwise it runs aa_2's action and then sends a move with Engine.areaId and the slot
 * index.
 */
package unnamed;

import main.Display;

final class ZoneEnterAction implements Action
{
	private AreaSelectScreen2 owner;


	ZoneEnterAction(AreaSelectScreen2 owner)
	{
		this.owner = owner;
	}


	public final void perform()
	{
		AreaSelectScreen2 screen;
		if ((screen = owner).cells[screen.modeIndex] == 0)
		{
			Display.showMessage("Khu vực đã đầy.");
			return;
		}
		screen.aa_2.action.perform();
		PacketSender2.getInstance().sendMove(Engine.areaId, screen.modeIndex);
	}


	public static void staticClinitSuperClone()
	{
		calrarel.CalraRel.classLoaded("ls");
	}


	public static void staticSuperCleaningRoutine()
	{
	}


	static
	{
		calrarel.CalraRel.classLoaded("ls");
	}
}
