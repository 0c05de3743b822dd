/*
 * Action behind the server list's select key, with three outcomes. An expanded list with modeIndex
 * 1 or more starts a login and stamps lastActiveTime. A collapsed list is expanded and laid out,
 * and a random modeIndex of 1 plus randomBelow of the server-name count minus one is picked. An
 * expanded list with modeIndex 0 is collapsed again.
 */
package unnamed;

import main.Display;
import main.GameMidlet;

final class LoginAction2 implements Action
{
	private ServerListScreen2 menu;


	LoginAction2(ServerListScreen2 menu)
	{
		this.menu = menu;
	}


	public final void perform()
	{
		if (ServerListMenu.isExpanded(menu) && menu.modeIndex >= 1)
		{
			Display.showStatus("Đang đăng nhập");
			LoginScreen.getInstance().lastActiveTime = System.currentTimeMillis();
			LoginScreen.getInstance().submitLogin();
		}
		else if (!ServerListMenu.isExpanded(menu))
		{
			ServerListMenu.setExpanded(menu, true);
			menu.layout();
			menu.modeIndex = (1 + MathUtil2.randomBelow(GameMidlet.serverNames[menu.selected].length - 1));
			ServerListMenu.refreshScroll(menu);
		}
		else
		{
			ServerListMenu.setExpanded(menu, false);
		}
	}


	public static void staticClinitSuperClone()
	{
		calrarel.CalraRel.classLoaded("mb");
	}


	public static void staticSuperCleaningRoutine()
	{
	}


	static
	{
		calrarel.CalraRel.classLoaded("mb");
	}
}
