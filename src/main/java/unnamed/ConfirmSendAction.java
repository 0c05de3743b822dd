/*
 * Action that keeps a title and text fixed at construction and hands them to GameMidlet.sendSms
 * each time it runs.
 */
package unnamed;

import main.GameMidlet;

import calrarel.CalraRel;

final class ConfirmSendAction implements Action {

    private final String title;

    private final String text;

    static {
        CalraRel.classLoaded("fm");
    }

    ConfirmSendAction(CityMenu menu, String title, String text) {
        this.title = title;
        this.text = text;
    }

    public final void run() {
        // Both callback objects receive this action; SendMessageAction ignores it.
        GameMidlet.sendSms(title, text, new SendMessageAction(this), new MessageFailCommand(this));
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("fm");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
