/*
 * An action that opens a FAQ web page through the midlet, with the midlet's provider value
 * appended as a query parameter; the login screen is unused.
 */
package unnamed;

import main.GameMidlet;

import calrarel.CalraRel;

final class FaqAction implements Action {
  static {
    CalraRel.classLoaded("gy");
  }
  
  FaqAction(LoginScreen screen) {}
  
  public final void perform() {
    GameMidlet.openUrl("http://wap.game.example/faqs.php?provider=" + GameMidlet.provider);
  }
  
  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("gy");
  }
  
  public static void staticSuperCleaningRoutine() {}
}
