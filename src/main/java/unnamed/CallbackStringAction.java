/*
 * When executed, passes its stored text to the owner's select method, so each entry can carry its
 * own value.
 */
package unnamed;

final class CallbackStringAction implements Action2 {

    private TradeScreen owner;
    private final String text;

    CallbackStringAction(TradeScreen owner, String text) {
        this.owner = owner;
        this.text = text;
    }

    public final void execute() {
        this.owner.select(text);
    }
}
