package unnamed;

/** BC name of ScrollController for its static clampedX (AreaSelectScreen2). */
public class PanelPainter extends ScrollController {
}
