package main;

/** BC qualifier DisplaySystem: the BC canvas state ({@link BaseCanvasState}). */
public class DisplaySystem extends BaseCanvasState {
}
