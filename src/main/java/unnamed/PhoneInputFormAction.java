/*
 * Builds a form with one phone-number text field and a hint line, plus OK and close commands. It
 * attaches a PhoneInputListener that holds the OK command and the field, then makes the form
 * current on the midlet's display.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

import calrarel.FakeDisplay;
import calrarel.CalraRel;

final class PhoneInputFormAction
    implements Action2
{
    static {
        CalraRel.classLoaded("bbc");
    }

    PhoneInputFormAction(CityMap owner) {}

    public final void execute() {
        final Form form = new Form("Gui cho ban be");
        // Allows up to 50 characters; constraint 3 is TextField.PHONENUMBER in MIDP.
        final TextField textField = new TextField("So dien thoai", "", 50, 3);
        form.append(textField);
        form.append("Ban co the chon so dien thoai tu Menu / Danh ba");
        // Type 4 is Command.OK and type 2 below is Command.BACK. The listener recognises OK by
        // reference, so this same object must be passed to it.
        final Command command = new Command("OK", 4, 1);
        ((Displayable)form).addCommand(command);
        ((Displayable)form).addCommand(new Command("Đóng", 2, 1));
        ((Displayable)form).setCommandListener(new PhoneInputListener(this, command, textField));
        FakeDisplay.getDisplay(main.app.midlet).setCurrent(form);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("bbc");
    }

    public static void staticSuperCleaningRoutine() {}
}
