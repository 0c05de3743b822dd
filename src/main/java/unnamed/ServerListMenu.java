package unnamed;

/** BC name of the server list screen {@link c} used by its actions (LoginAction2, CloseScreenAction, ResetGameStateAction). */
public class ServerListMenu extends c {
}
