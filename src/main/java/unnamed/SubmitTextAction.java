/*
 * An action that reads the shared input dialog's text and, when it is not empty, passes it to
 * submit on the owner of its OpenAccountCommand; empty text does nothing.
 */
package unnamed;

import main.Display;

import calrarel.CalraRel;

final class SubmitTextAction implements Action {
  private OpenAccountCommand owner;
  
  static {
    CalraRel.classLoaded("hd");
  }
  
  SubmitTextAction(OpenAccountCommand inputScreen) {
    this.owner = inputScreen;
  }
  
  public final void perform() {
    String text;
    if ((text = Display.inputDialog.field.getText()).equals(""))
      return; 
    OpenAccountCommand in;
    (in = this.owner).owner.submit(text);
  }
  
  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("hd");
  }
  
  public static void staticSuperCleaningRoutine() {}
}
