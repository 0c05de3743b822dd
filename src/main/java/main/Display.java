package main;

/** BC qualifier Display: the BC canvas state ({@link BaseCanvasState}). */
public class Display extends BaseCanvasState {
}
