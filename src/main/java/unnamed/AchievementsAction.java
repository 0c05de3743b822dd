package unnamed;

/** "Xem thành tích" in the table-grid menu (GameMenuBuilder): closes the menu and shows the achievements (twin StatsAction). */
final class AchievementsAction implements Action2 {
    AchievementsAction(final GameMenuBuilder menu) {
    }

    public final void run() {
        main.canvas.closeMenu();
        StatsView.getInstance().show(main.canvas.currentScreen);
    }
}
