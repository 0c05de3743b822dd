package unnamed;

/** BC name of the fishing screen EffectLookup (see Dialog). */
public class Screen extends Dialog {
}
