package unnamed;

/** BS name of the text tables used by the city-map entry action: names are the city-map places. */
public class AreaList extends GameConfig {

    public static String[] names = cityNames;
}
