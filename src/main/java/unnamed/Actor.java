package unnamed;

/** ClientSync's name for the avatar (BC {@link Character}); the deepest name of the avatar chain. */
public class Actor extends Character {
}
