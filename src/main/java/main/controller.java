package main;

/** BS qualifier main.controller: the canvas state and holder ({@link GlobalData}). */
public class controller extends GlobalData {
}
