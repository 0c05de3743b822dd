package unnamed;

/** BS name of the text tables used by the settings screen (GameConfig.optionLabels). */
public class TextTable extends GameConfig {
}
