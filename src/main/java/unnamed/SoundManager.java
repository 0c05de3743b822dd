package unnamed;

/** Another name of the sound player AudioPlayer. */
public class SoundManager extends AudioPlayer {
}
