package main;

/** BC qualifier DisplaySystem: the BC canvas state ({@link f}). */
public class DisplaySystem extends f {
}
