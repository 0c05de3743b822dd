/*
 * Empties the owning TextDialog's line list, image list and image table, drops the display's image
 * cache, resets the display and clears TextDialog.instance.
 */
package unnamed;

import calrarel.CalraRel;

final class ResetAction implements Action {
  
  public void run() {
    this.owner.lines.removeAllElements();
    this.owner.images.removeAllElements();
    TextDialog.getImages(this.owner).clear();
    main.display.imageCache = null;
    main.display.reset();
    TextDialog.instance = null;
  }
  
  private TextDialog owner;
  
  ResetAction(TextDialog owner) {
    this.owner = owner;
  }
  
  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("bf");
  }
  
  public static void staticSuperCleaningRoutine() {}
  
  static {
    CalraRel.classLoaded("bf");
  }
}
