/*
 * On execute, collapses the captured ServerListScreen through setExpanded(false) and zeroes its
 * selected and mode fields, and only after that switches to the LoginScreen singleton's screen.
 */
package unnamed;

import calrarel.CalraRel;

final class ClearBoardAction implements Action2 {
	
	private ServerListScreen board;
	
	static {
		CalraRel.classLoaded("bec");
	}
	
	ClearBoardAction(ServerListScreen board) {
		this.board = board;
	}
	
	public final void execute() {
		ServerListScreen.setExpanded(board, false);
		board.selected = 0;
		board.mode = 0;
		LoginScreen.getInstance().showScreen();
	}
	
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("bec");
	}
	
	public static void staticSuperCleaningRoutine() {
	}
}
