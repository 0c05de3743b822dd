package unnamed;

/** BaseScreen call-site name of ServerEvents (locked-house password, ShowMainMenuAction). */
public class LoginService extends ServerEvents {
}
