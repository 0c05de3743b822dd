package unnamed;

/** BC name of the server list screen {@link ServerListScreen2} used by its actions (LoginAction2, CloseScreenAction, ResetGameStateAction). */
public class ServerListMenu extends ServerListScreen2 {
}
