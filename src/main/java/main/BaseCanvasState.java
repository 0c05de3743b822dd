package main;

import calrarel.CalraRel;
import unnamed.BaseCanvas;
import unnamed.ListMenu2;
import unnamed.Menu;
import unnamed.ScrollController;

/**
 * The BC canvas state (original main.f): the same state as {@link CanvasState}, with the BC family's own popup menu,
 * input dialog, key-state object and scroller under the names the two families share.
 */
public class BaseCanvasState extends CanvasState {
    /** The current screen when it is a BC screen (joined with CanvasState.currentScreen each frame). */
    public static BaseCanvas currentScreen, screen;
    public static ListMenu2 t, menu;
    public static Menu inputDialog;
    public static InputState input;
    public static ScrollController scroller;

    static {
        CalraRel.classLoaded("main.f");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("main.f");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
