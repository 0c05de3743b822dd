/*
 * Parses the text in the display's input field into owner.pageCount, then calls
 * owner.onOpenPassword.
 */
package unnamed;

import calrarel.CalraRel;

final class ParseInputAction implements Action2 {
    private BanGridScreen owner;

    ParseInputAction(BanGridScreen o) { owner = o; }

    @Override
    public final void run() {
        // If parsing fails, for example on empty text or "12a", the method returns without
        // changing pageCount or calling onOpenPassword.
        try { owner.pageCount = Integer.parseInt(main.display.input.field.getText()); }
        catch (Exception e) { return; }
        owner.onOpenPassword();
    }

    static { calrarel.CalraRel.classLoaded("bhf"); }

    public static void staticClinitSuperClone() { CalraRel.classLoaded("bhf"); }

    public static void staticSuperCleaningRoutine() { }
}
