package unnamed;

import java.io.InputStream;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

import calrarel.CalraRel;

/**
 * The sound player (BS AudioPlayer / SoundManager, BC LevelControl / LoginForm). Keeps the volume level (0..10,
 * set from the settings screen) and plays "/s{n}.mid" when such a file ships; the game ships none, so nothing plays.
 */
public class AudioPlayer {

    public static AudioPlayer instance = new AudioPlayer();

    /** Volume level 0..10 (0 = sound off). */
    public int volume = 5;
    private Player player;

    /** Sets the volume level (settings "level / 10"). */
    public void setVolume(int level) {
        if (level < 0) {
            level = 0;
        }
        volume = level;
        if (volume == 0) {
            stop();
        } else if (player != null) {
            try {
                VolumeControl vc = (VolumeControl) player.getControl("VolumeControl");
                if (vc != null) {
                    vc.setLevel(volume * 10);
                }
            } catch (Exception e) {
            }
        }
    }

    /** BC name of setVolume. */
    public void setLevel(int level) {
        setVolume(level);
    }

    public boolean isOn() {
        return volume > 0;
    }

    /** Plays the music of a map or place, looping, if its file is present and sound is on. */
    public void play(int id) {
        stop();
        if (volume <= 0) {
            return;
        }
        InputStream in = CalraRel.getResourceAsStream(getClass(), "/s" + id + ".mid", "AudioPlayer");
        if (in == null) {
            return;
        }
        try {
            player = Manager.createPlayer(in, "audio/midi");
            player.setLoopCount(-1);
            player.realize();
            setVolume(volume);
            player.start();
        } catch (Exception e) {
            player = null;
        }
    }

    /** Stops and frees whatever is playing. */
    public void stop() {
        if (player != null) {
            try {
                player.close();
            } catch (Exception e) {
            }
            player = null;
        }
    }

    /** BC name of stop (LogoutAction). */
    public void show() {
        stop();
    }
}
