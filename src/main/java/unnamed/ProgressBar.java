/*
 * Draws a 4 px wide vertical scroll indicator through a single shared instance. setValues takes
 * the visible length, the content length and the bar height; setPosition moves the thumb for a
 * scroll position; paint fills the thumb. The static hidden and ready flags are shared by every
 * caller. ready becomes false when a setPosition call reports no movement, which stops drawing
 * until the position changes again.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class ProgressBar {
  
  public static ProgressBar getInstance() {
    if (instance == null)
      instance = new ProgressBar(); 
    return instance;
  }
  
  private int remaining = 0;
  
  private int value;
  
  private int offset;
  
  private int scale = 100;
  
  private int position;
  
  private static ProgressBar instance;
  
  private static boolean hidden = false;
  
  private static boolean ready = false;
  
  public final void setValues(int progress, int total, int barHeight) {
    this.value = progress;
    this.scale = 100;
    this.remaining = total - progress;
    if (total > progress) {
      // The thumb is the visible share of the content, at least 2%. With a visible length of 100
      // and content of 400, scale is 25, the thumb is 25 - 2 = 23 px long, and setPosition(150, …)
      // gives position 50 and offset 50 * 75 / 100 = 37.
      this.scale = progress * 100 / total;
      if (this.scale < 2)
        this.scale = 2; 
      this.position = barHeight * 100 / this.remaining;
      int i2 = progress - progress * this.scale / 100;
      this.offset = this.position * i2 / 100;
    } 
    // Hidden when the content is shorter than the visible length; when the two are equal,
    // remaining is 0 and setPosition leaves the thumb where it is.
    hidden = (this.remaining + progress < progress);
    ready = true;
  }
  
  public final void setPosition(int currentPos, int previousPos) {
    if (!hidden && this.remaining != 0) {
      if (previousPos < 0)
        previousPos = 0; 
      this.position = currentPos * 100 / this.remaining;
      int i2 = this.value - this.value * this.scale / 100;
      this.offset = this.position * i2 / 100;
      // Keeps the thumb's top at least 3 px above the end of the strip.
      if (this.offset > this.value - 3)
        this.offset = this.value - 3; 
      if (currentPos != previousPos) {
        ready = true;
      } else {
        ready = false;
      } 
    } 
  }
  
  public final void paint(Graphics g, int x, int y) {
    if (hidden)
      return; 
    if (ready) {
      g.setClip(x, 0, 4, this.value);
      ListBox.fillRect(x, 1 + this.offset, 4, this.value * this.scale / 100 - 2, 6201499, g);
    } 
  }
  
  static {
    CalraRel.classLoaded("bfo");
  }
  
  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("bfo");
    hidden = false;
    ready = false;
  }
  
  public static void staticSuperCleaningRoutine() {
    instance = null;
    hidden = false;
    ready = false;
  }
}
