/*
 * Runs as an Action2 whose execute asks the ServerListScreen captured at construction to connect
 * its servers, and it keeps no other state.
 */
package unnamed;

import calrarel.CalraRel;

final class BoardRefreshAction implements Action2 {
	
	private ServerListScreen board;
	
	static {
		CalraRel.classLoaded("beb");
	}
	
	BoardRefreshAction(ServerListScreen board) {
		this.board = board;
	}
	
	public final void execute() {
		board.connectServers();
	}
	
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("beb");
	}
	
	public static void staticSuperCleaningRoutine() {
	}
}
