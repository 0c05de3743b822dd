package main;

/** Qualifier main.display (both families): the canvas state and holder; its `frame` is the frame counter. */
public class display extends k {
    public static int frame;
}
