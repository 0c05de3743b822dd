package main;

/** BS qualifier main.session: the canvas state and holder ({@link GlobalData}). */
public class session extends GlobalData {
}
