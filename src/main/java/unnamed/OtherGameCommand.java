package unnamed;

/** BC "Game khác" in the city menu: the same job as its BS twin RequestAction (request 3). */
final class OtherGameCommand implements Action {
    OtherGameCommand(final CityScreen owner) {
    }

    public final void run() {
        new RequestAction(null).execute();
    }
}
