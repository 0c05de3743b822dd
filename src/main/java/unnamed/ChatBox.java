package unnamed;

/** BC name of the text field (chat input, message popup, password form): TextField2. */
public class ChatBox extends TextField2 {
}
