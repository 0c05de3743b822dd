package main;

/** Vibration/beep feedback (effects.play(), feedback.trigger(ms), sound.play(area)) through the lcdui Display. */
public class Feedback {
    public boolean enabled = true;

    public void trigger(int millis) {
        if (enabled && GameMidlet.display != null) {
            GameMidlet.display.vibrate(millis);
        }
    }

    public void play() {
        trigger(60);
    }

    public void play(int kind) {
        trigger(40 + 10 * (kind & 3));
    }
}
