package unnamed;

/** BC "Thoát" in the city menu (CityScreen:182; twin ReturnAction): asks to confirm leaving. */
final class CityExitCommand implements Action {
    private final CityScreen owner;

    CityExitCommand(final CityScreen owner) {
        this.owner = owner;
    }

    public final void run() {
        this.owner.confirmExit();
    }
}
