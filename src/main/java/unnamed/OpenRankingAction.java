/*
 * An action that switches the AvatarMenu singleton into full screen; the login screen argument is
 * ignored.
 */
package unnamed;

import calrarel.CalraRel;

final class OpenRankingAction implements Action {
  static {
    CalraRel.classLoaded("hb");
  }
  
  OpenRankingAction(LoginScreen screen) {}
  
  public final void perform() {
    AvatarMenu.getInstance().enterFullScreen();
  }
  
  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("hb");
  }
  
  public static void staticSuperCleaningRoutine() {}
}
