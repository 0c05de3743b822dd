package unnamed;

/** The one action of a menu item, command or task; files name its method run, execute, perform or onAction. */
public interface Action {
	default void run() {
		execute();
	}

	default void execute() {
		perform();
	}

	default void perform() {
		onAction();
	}

	default void onAction() {
		run();
	}
}
