/*
 * Select action of the server list. A press on a collapsed list expands it and picks a random
 * server entry. A press on an expanded list with mode at least 1 starts the login, and any other
 * press collapses the list.
 */
package unnamed;

import calrarel.CalraRel;

final class LoginAction implements Action2 {

    private ServerListScreen owner;

    LoginAction(ServerListScreen owner) {
        this.owner = owner;
    }
    
    public final void execute() {
        if(ServerListScreen.isExpanded(owner) && owner.mode >= 1) {
            main.display.showStatus("Đang đăng nhập");
            // Stamps the login time just before submitting.
            LoginScreen.getInstance().lastActiveTime = System.currentTimeMillis();
            LoginScreen.getInstance().submitLogin();
        } else if(!ServerListScreen.isExpanded(owner)) {
            ServerListScreen.setExpanded(owner, true);
            owner.resetScroll();
            // The +1 keeps mode at or above 1 for a non-negative random pick, so the next press
            // logs in. The scroll is then clamped to fit the new mode.
            owner.mode = 1 + MathUtil.randomInt(main.session.serverNames[owner.selected].length - 1);
            ServerListScreen.clampScrollOf(owner);
        } else {
            ServerListScreen.setExpanded(owner, false);
        }
    }

    static {
		// Reports the class load to CalraRel.
		CalraRel.classLoaded("bdu");
	}
	
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("bdu");
	}
	public static void staticSuperCleaningRoutine() {
	}
}
