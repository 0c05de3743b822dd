package main;

import javax.microedition.lcdui.Graphics;

/** Qualifier main.display (both families): the canvas state and holder; its `frame` is the frame counter. */
public class display extends GlobalData {
    public static int frame;

    /** Back to the whole screen after the screen below is drawn (ChatScreen2; its BC twin's Display.paint, as in CityScreen). */
    public static void paint(Graphics g) { resetClip(g); }
}
