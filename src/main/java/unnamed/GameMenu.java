package unnamed;

/** Owner type of the BC RestartGameAction (an uncreated action; the owner is not used). */
public class GameMenu {
}
