package unnamed;

/** Another name of the sound player AudioPlayer. */
public class LoginForm extends AudioPlayer {
}
