package main;

/** BC qualifier MainCanvas: the BC canvas state ({@link f}). */
public class MainCanvas extends f {
}
