package unnamed;

/** BaseScreen call-site name of the main sender CharacterService (game rooms, places, player info, password). */
public class Router extends CharacterService {
}
