package unnamed;

/** The BaseScreen family's name for {@link Action}. */
public interface Action2 extends Action {
}
