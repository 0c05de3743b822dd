package main;

/** BC qualifier Display: the BC canvas state ({@link f}). */
public class Display extends f {
}
