package unnamed;

/** BS alias of Scale for its static metrics (AvatarOptionsScreen, BusSprite2, ScrollableTextBox). */
public abstract class Metrics extends Scale {
}
