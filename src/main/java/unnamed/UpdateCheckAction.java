/*
 * An action that opens an update-check web page through the midlet, with a game id, this client's
 * version string and the provider in the query; the login screen is unused.
 */
package unnamed;

import main.GameMidlet;

import calrarel.CalraRel;

final class UpdateCheckAction implements Action {
  static {
    CalraRel.classLoaded("gw");
  }
  
  UpdateCheckAction(LoginScreen screen) {}
  
  public final void perform() {
    GameMidlet.openUrl("http://wap.game.example?info=checkupdate&game=8&version=" + "1.8.9" + "&provider=" + GameMidlet.provider);
  }
  
  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("gw");
  }
  
  public static void staticSuperCleaningRoutine() {}
}
