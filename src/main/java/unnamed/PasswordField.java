package unnamed;

/** BC name of the password form's field (CityScreen): a ChatBox. */
public class PasswordField extends ChatBox {
}
