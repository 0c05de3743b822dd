package unnamed;

/** BC alias of GameCanvas for its static metrics (scale, unit, U, margin, padding, lineHeight ...). */
public abstract class Config extends GameCanvas {
}
