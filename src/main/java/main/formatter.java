package main;

/** BS qualifier main.formatter: the canvas state and holder ({@link GlobalData}). */
public class formatter extends GlobalData {
}
