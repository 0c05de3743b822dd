package unnamed;

/** BC name of the money-exchange screen (TradeScreen); its actions read kind, quantity, panel and current. */
public class Shop extends TradeScreen {
}
