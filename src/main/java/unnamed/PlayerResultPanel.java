/*
 * A menu item that paints a player's result page over the standard background. The page shows the
 * portrait, name, win count with percentage, a count and an optional achievement icon. All values
 * are fixed at construction. paint ignores the x it is given and overwrites y with a layout
 * origin, then centres each element horizontally on the screen.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import main.DisplaySystem;

import calrarel.CalraRel;

final class PlayerResultPanel
  extends MenuItem
{
  private final Character player; private final byte wins;
  private final byte winRate;
  private final int handCount;
  /**
   * -1 means there is no achievement icon to draw.
   */
  private final short achievementId;
  
  PlayerResultPanel(Screen screen, String title, Action action, Character player, byte wins, byte winRate, int handCount, short achievementId)
  {
    super(null, action);
    this.player = player;
    this.wins = wins;
    this.winRate = winRate;
    this.handCount = handCount;
    this.achievementId = achievementId;
  }
  
  public final void paint(Graphics graphics, int x, int y)
  {
    DisplaySystem.paintBackground(graphics);
    // The starting row is built from the message-box margin, twice the padding, 10 per line plus
    // 30 per gap between lines, and the list origin.
    y = MessageBox.topMargin + (Config.padding << 1) + 10 * Config.lineCount + 30 * (Config.lineCount - 1) + ListPanel.originY;
    // Text rows sit one spacing apart, at y plus 1, 2, 3 and 4 spacings; the icon goes lower, at 6
    // spacings.
    byte i = Config.lineSpacing;
    this.player.drawPortrait(graphics, DisplaySystem.screenWidth / 2, y, false);
    DisplaySystem.font.drawString(graphics, new StringBuffer("Tên: ").append(this.player.name).toString(), DisplaySystem.screenWidth / 2, y + i, 2);
    DisplaySystem.font.drawString(graphics, new StringBuffer(String.valueOf(Localization.labels[3])).append(this.wins).append(" (").append(this.winRate).append("%)").toString(), DisplaySystem.screenWidth / 2, y + (i << 1), 2);
    DisplaySystem.font.drawString(graphics, new StringBuffer("Số cá câu được: ").append(this.handCount).toString(), DisplaySystem.screenWidth / 2, y + i * 3, 2);
    DisplaySystem.font.drawString(graphics, "Thành tích: ", DisplaySystem.screenWidth / 2, y + (i << 2), 2);
    // The icon is looked up and drawn only when an id was given.
    if (this.achievementId != -1) {
      SpriteObject item;
      (item = ItemTable.getItem(this.achievementId)).drawFrame(graphics, DisplaySystem.screenWidth / 2, y + i * 6, 3);
    }
  }
  
  public static void staticClinitSuperClone()
  {
    CalraRel.classLoaded("ld");
  }
  
  public static void staticSuperCleaningRoutine() {}
  
  static
  {
    CalraRel.classLoaded("ld");
  }
}
