/*
 * An action that does nothing when performed; the login screen given to the constructor is
 * ignored.
 */
package unnamed;

import calrarel.CalraRel;

final class NoOpAction3 implements Action {
  static {
    CalraRel.classLoaded("gn");
  }
  
  NoOpAction3(LoginScreen screen) {}
  
  public final void perform() {}
  
  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("gn");
  }
  
  public static void staticSuperCleaningRoutine() {}
}
