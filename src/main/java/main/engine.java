package main;

/** BS qualifier main.engine: as main.display (frame counter under `frame`). */
public class engine extends display {
    /** The cameras' report target (same object as CanvasState.list). */
    public static ScrollTarget scroller;
}
