/*
 * A drawable part record with image id, position, size, offsets, label and visibility. draw looks
 * imageId up in ItemTable and draws the whole image centred on (x, y) with anchor 3. It uses no
 * other field and neither area argument, and it draws nothing when no image is found.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public final class SpritePart {
  public short imageX;
  
  public short imageId;
  
  public short width;
  
  public short height;
  
  public byte offsetX;
  
  public byte offsetY;
  
  public String label;
  
  public boolean visible;
  
  static {
    CalraRel.classLoaded("h");
  }
  
  public final void draw(Graphics graphics, int x, int y, int areaWidth, int areaHeight) {
    Image image;
    if ((image = ItemTable.getImage(this.imageId)) != null)
      graphics.drawRegion(image, 0, 0, image.getWidth(), image.getHeight(), 0, x, y, 3); 
  }
  
  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("h");
  }
  
  public static void staticSuperCleaningRoutine() {}
}
