package main;

/** BS qualifier main.client: the canvas state and holder ({@link GlobalData}). */
public class client extends GlobalData {
}
