/*
 * A singleton popup that lists text lines in a framed box above the command bar, with an OK centre
 * command bound to a LeaveGameCommand. setLines must run before the first paint, since paint reads
 * both the lines and the height that setLines sets.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import main.Display;

import calrarel.CalraRel;

public final class MessagePopup extends BaseGameCanvas {
  private Vector lines;
  
  static MessagePopup instance = null;
  
  private int drawY = 0;
  
  private int height;
  
  static {
    CalraRel.classLoaded("gs");
  }
  
  public static MessagePopup getInstance() {
    if (instance == null)
      instance = new MessagePopup(); 
    return instance;
  }
  
  public MessagePopup() {
    this.centerCommand = 
      new MenuItem("OK", new LeaveGameCommand(this));
  }
  
  public final void paint(Graphics g) {
    // The box bottom sits 10 pixels above the command bar; drawY then steps down one lineHeight
    // per line.
    this.drawY = Display.screenHeight - Display.commandBarHeight - this.height - 10;
    Display.popupFrame.draw(g, 8, this.drawY, 
        Display.screenWidth - 16, this.height, 0);
    this.drawY += 5 + GameCanvas.margin - GameCanvas.lineHeight / 2;
    for (int i = 0; i < this.lines.size(); i++) {
      String text = (String)this.lines.elementAt(i);
      Display.font.drawString(g, text, 40, this.drawY + 3, 0);
      this.drawY += GameCanvas.lineHeight;
    } 
    super.paint(g);
  }
  
  public final void setLines(Vector lines) {
    this.lines = lines;
    // Height is lines times lineHeight plus two margins plus 10, so 3 lines of 12 with margin 4
    // give 54.
    this.height = this.lines.size() * GameCanvas.lineHeight + (GameCanvas.margin << 1) + 10;
  }
  
  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("gs");
  }
  
  public static void staticSuperCleaningRoutine() {
    instance = null;
  }
}
