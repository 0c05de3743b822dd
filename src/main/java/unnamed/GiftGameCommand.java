package unnamed;

/** BC "Tặng game cho.." in the city menu: the same job as its BS twin PhoneInputFormAction (phone-number form). */
final class GiftGameCommand implements Action {
    GiftGameCommand(final CityScreen owner) {
    }

    public final void run() {
        new PhoneInputFormAction(null).execute();
    }
}
