package main;

/** Qualifier main.instance (both families): the canvas state and holder; its `panel` is the frame painter. */
public class instance extends GlobalData {
    public static Painter panel;
}
