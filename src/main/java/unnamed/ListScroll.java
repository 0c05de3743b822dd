package unnamed;

/** BC name of ScrollController for its static clampedX (RoomList). */
public class ListScroll extends ScrollController {
}
