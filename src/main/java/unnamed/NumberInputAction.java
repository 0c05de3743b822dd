/*
 * Parses the text from main.BaseCanvasState.u.a.e() as an integer. If the value is zero or more,
 * it calls main.BaseCanvasState.g() and then sends the value through NetClient.
 */
package unnamed;

import calrarel.CalraRel;

final class NumberInputAction implements Action {
    static {
        CalraRel.classLoaded("og");
    }
    NumberInputAction(GameState2 gameState2) {
    }
    public final void perform() {
        int value;
        try {
            // A negative number returns before anything is sent. Text that is not a number makes
            // parseInt throw, and the catch below swallows it with the same result.
            if ((value = Integer.parseInt(main.BaseCanvasState.u.a.e())) < 0) {
                return;
            }

            main.BaseCanvasState.g();
            NetClient.getInstance().sendInt(value);
        } catch (Exception ignored) {
        }
    }
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("og");
    }
    public static void staticSuperCleaningRoutine() {
    }
}
