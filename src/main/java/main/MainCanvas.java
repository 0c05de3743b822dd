package main;

/** BC qualifier MainCanvas: the BC canvas state ({@link BaseCanvasState}). */
public class MainCanvas extends BaseCanvasState {
}
