package unnamed;

/** BC name of the text tables (GameConfig); the fields below are BC's names for the same tables. */
public class Localization extends GameConfig {

    /** Settings rows (BS TextTable.optionLabels). */
    public static String[][] options = optionLabels;
    /** Gift item names (BS itemNames). */
    public static String[] names = itemNames;
    /** Game names (BS roomNames). */
    public static String[] texts = roomNames;
    public static String[] strings = roomNames;
    /** Room group headers (BS categoryNames). */
    public static String[] stateNames = categoryNames;
    public static String[] confirmMessages = confirmTexts;
    public static String[] areaNames = cityNames;
    public static String[] changePasswordTitle = passwordPrompt;
    /** Raw name of changePasswordTitle. */
    public static String[] r = passwordPrompt;
}
