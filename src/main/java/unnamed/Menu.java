/*
 * Modal text-entry dialog: a framed panel near the bottom of the screen shows a wrapped prompt
 * above a ChatBox input field. The close command is on the left soft key, OK is in the centre, and
 * the field's own command goes on the right while the field has focus. show must run before paint,
 * since paint reads the wrapped lines that show sets. Every field alias points at the same ChatBox
 * as panel.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class Menu
  extends BaseGameCanvas
{
  private String[] lines;
  public ChatBox panel;
  /** Other names of the text field at the call sites (textField, field, state, item, raw a); set once, with panel. */
  public ChatBox textField, field, state, item, a;
  private Action okListener;
  private Action closeListener;
  private int panelWidth = 110 * Config.scale;
  private int panelHeight = 70 * Config.scale;
  
  static
  {
    CalraRel.classLoaded("d");
  }
  
  public Menu()
  {
    this.panel = new ChatBox();
    this.textField = this.field = this.state = this.item = this.a = this.panel;
    this.panel.drawBorder = false;
    this.panel.width = (this.panelWidth - 10);
    layoutPanel();
    this.panel.setFocused(true);
  }
  
  public final void layoutPanel()
  {
    this.panel.x = (main.Display.centerX - this.panel.width / 2);
    // Puts the field's bottom 8 pixels above the frame's bottom edge, which lies at softKeys[0].y
    // minus 5, the same edge paint uses for the frame.
    this.panel.y = (main.Display.height - (main.Display.height - main.Display.softKeys[0].y + 5) - this.panel.height - 8);
  }
  
  public final void show(String text, Action onOk, int panelState)
  {
    // Clears earlier input and rebuilds both commands on each call, so a later call replaces the
    // previous OK action.
    this.panel.setText("");
    this.panel.setInputMode(panelState);
    this.lines = main.Display.font.wrapText(text, this.panelWidth - 20);
    this.okListener = onOk;
    this.closeListener = new CloseDialogAction3(this);
    leftCommand = new MenuItem("\u0110\u00f3ng", this.closeListener);
    centerCommand = new MenuItem("OK", this.okListener);
  }
  
  /** Other names of show(text, onOk, inputMode). */
  public final void open(String text, Action onOk, int panelState)
  {
    show(text, onOk, panelState);
  }
  
  public final void prompt(String text, Action onOk, int panelState)
  {
    show(text, onOk, panelState);
  }
  
  public final void addItem(String text, Action onOk, int panelState)
  {
    show(text, onOk, panelState);
  }
  
  public final void paint(Graphics g)
  {
    main.Display.paintBackground(g);
    int left = main.Display.centerX - this.panelWidth / 2;
    int top = main.Display.height - this.panelHeight - (main.Display.height - main.Display.softKeys[0].y + 5);
    
    main.Display.frame.draw(g, left, top, this.panelWidth, this.panelHeight, 0);
    
    // Centres the prompt lines vertically in the frame space above the input field; with 3 lines,
    // drawing starts one and a half line heights above that space's midpoint.
    int textY = main.Display.height - this.panelHeight - 
      (main.Display.height - main.Display.softKeys[0].y + 5) + (this.panelHeight - this.panel.height - 8) / 2 - (this.lines.length >> 1) * Config.lineHeight - Config.lineHeight / 2;
    
    for (int i = 0; i < this.lines.length; textY += Config.lineHeight) {
      main.Display.font.drawString(g, this.lines[i], main.Display.centerX, textY, 2);i++;
    }
    this.panel.paint(g);
    super.paint(g);
  }
  
  public final void setSelected(int index)
  {
    this.panel.keyPressed(index);
  }
  
  public final void update()
  {
    this.panel.update();
    // Only while the field has focus does its command take the right soft key.
    if (this.panel.isFocused())
    {
      rightCommand = this.panel.command;
    }
    super.update();
  }
  
  public static void staticClinitSuperClone()
  {
    CalraRel.classLoaded("d");
  }
  
  public static void staticSuperCleaningRoutine() {}
}
