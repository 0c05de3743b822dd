package main;

/** BS qualifier main.game: the canvas state and holder; its `current` is the selected event (an id). */
public class game extends GlobalData {
    public static Entry current;
    public static unnamed.GameRenderer renderer;
}
