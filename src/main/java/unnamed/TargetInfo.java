package unnamed;

/** The BS name most handlers use for the avatar {@link Player} (map players, table seats, the session player). */
public class TargetInfo extends Player {
}
