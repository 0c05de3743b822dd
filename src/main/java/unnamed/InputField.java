package unnamed;

/** BS name of the text field (chat input, message dialog, password form): TextField2. */
public class InputField extends TextField2 {
}
