package unnamed;

/** Another name of the house screen (PlacementScreen), one link of its alias chain so that `this` fits its owner parameters. */
public class LayoutEditor extends MapScreen {
}
