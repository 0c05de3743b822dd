package unnamed;

/** The colour table of the map themes (ripples on water are drawn in colors[theme]); BC calls it Palette. */
public class Effect {

    /** One colour per map theme (GameState.colorIndex): day, evening, night, snow. */
    public static int[] colors = { 0xFFFFFF, 0xFFE0A0, 0xA0C0FF, 0xE0F0FF };
}
