/*
 * Pops up a titled dialog that turns marked-up content into positioned text lines, separator lines
 * and images, shrinks itself to fit them, and scrolls by keys or pointer drag with easing.
 * setContent splits the content at the image marker and feeds the text through addText,
 * addAlignedText and addLines, which wrap it and append lines while advancing lineY. It records
 * image Bounds, then sizes and centres the dialog and sets maxScroll. update eases scrollY toward
 * targetScroll each frame, and paint draws only what lies in view.
 */
package unnamed;

import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import main.Display;
import calrarel.CalraRel;

public final class TextDialog extends DialogScreen {
   public static TextDialog instance;
   private int dialogX;
   private int textX;
   private int dialogY;
   private int dialogWidth;
   private int dialogHeight;
   /**
    * Laid-out lines in content coordinates; offset holds the alignment digit.
    */
   public Vector lines = new Vector();
   /**
    * One Bounds per image: type is the image key, left the column from 0 to 2, top its y and
    * height its pixel height.
    */
   public Vector images = new Vector();
   private Hashtable imageTable;
   private String title = "";
   private String content = "";
   private int selectedIndex;
   /**
    * Layout cursor; lineY is advanced before each line is placed, so it holds the last line's y.
    */
   private int lineX = 5;
   private int lineY = 5;
   /**
    * Title tab width, at least 50 plus 20 per scale.
    */
   private int titleWidth = 30;
   private byte actionId;
   /**
    * Scroll target. A drag may push it up to 30 pixels past either end, while keys keep it within
    * 0 to maxScroll.
    */
   private static int targetScroll = 0;
   private static int scrollY = 0;
   /**
    * Fractional scroll in sixteenths, carried between frames.
    */
   private static int scrollRemainder = 0;
   private static int scrollStep = 0;
   private static int maxScroll = 0;
   private static int scrollVelocity = 0;
   /**
    * Replaced by GameCanvas.lineSpacing when an instance is built.
    */
   private static int lineHeight;
   private int maxLineWidth = 0;
   /**
    * The scrollY value when the current drag began.
    */
   private int dragStartScroll = 0;
   private boolean dragging = false;

   static {
      CalraRel.classLoaded("bq");
      lineHeight = 14;
   }

   static Hashtable getImages(TextDialog dialog) { return dialog.imageTable; }

   public static TextDialog getInstance() {
      return instance == null?(instance = new TextDialog()):instance;
   }

   public TextDialog() {
      this.updateSize();
      this.rightCommand = new MenuItem("\u0110\u00f3ng", new ResetAction(this));
      // Overrides the static 14 with the platform line spacing, so a new instance restores it
      // after the cleaning routine zeroes it.
      lineHeight = GameCanvas.lineSpacing;
   }

   /**
    * Full-size dialog. setContent only ever shrinks these values, so they are reset here before a
    * new layout.
    */
   private void updateSize() {
      this.dialogWidth = main.Display.screenWidth - 20;
      this.dialogHeight = main.Display.screenHeight - main.Display.softKeyHeight - 20;
   }

   /**
    * Lays the stored content out again from full size, since setContent only shrinks the dialog.
    */
   public final void enterFullScreen() {
      this.updateSize();
      this.setContent(this.imageTable, this.title, this.content, this.actionId);
   }

   // text after the small-font marker is added with that marker as prefix, up to the end of its line
   private void addText(String text) {
      int markerIndex;
      if((markerIndex = text.indexOf("\u0118")) != -1) {
         String rest;
         int newlineIndex;
         this.addAlignedText(text.substring(0, markerIndex), "");
         if((newlineIndex = (rest = text.substring(markerIndex + 1)).indexOf("\n")) != -1) {
            this.addAlignedText(rest.substring(0, newlineIndex), "\u0118");
            // Recursing on the text after the newline handles further small-font markers in the
            // same content.
            this.addText(rest.substring(newlineIndex + 1));
         } else {
            this.addAlignedText(rest, "\u0118");
         }
      } else {
         this.addAlignedText(text, "");
      }
   }

   // the alignment marker is followed by one digit giving the alignment of the rest of its line
   private void addAlignedText(String text, String prefix) {
      // Empty pieces add no line.
      if(!text.equals("")) {
         int markerIndex;
         if((markerIndex = text.indexOf("\u0119")) != -1) {
            String rest;
            String before;
            if(!(before = text.substring(0, markerIndex)).equals("")) {
               this.addLines(before, prefix, 0);
            }

            // Exactly one character after the marker is parsed. For "ab", marker, "2cd\nef", this
            // adds "ab" at 0, "cd" at 2, then "ef" at 0 through the recursion; a non-digit there
            // throws NumberFormatException.
            int alignment = Integer.parseInt(text.substring(markerIndex + 1, markerIndex + 2));
            int newlineIndex;
            if((newlineIndex = (rest = text.substring(markerIndex + 2, text.length())).indexOf("\n")) != -1) {
               this.addLines(rest.substring(0, newlineIndex), prefix, alignment);
               this.addAlignedText(rest.substring(newlineIndex + 1), prefix);
            } else {
               this.addLines(rest, prefix, alignment);
            }
         } else {
            this.addLines(text, prefix, 0);
         }
      }
   }

   private void addLines(String text, String prefix, int alignment) {
      String[] wrapped;
      // Text containing "tem" is wrapped and measured with the small font, and other text with the
      // normal font; the wrap width leaves 30 pixels plus 8 per scale.
      if(text.indexOf("tem") != -1) {
         wrapped = Display.smallFont.splitLines(text, this.dialogWidth - 30 - 8 * GameCanvas.scale);
      } else {
         wrapped = Display.normalFont.splitLines(text, this.dialogWidth - 30 - 8 * GameCanvas.scale);
      }

      for(int i = 0; i < wrapped.length; ++i) {
         int width = 0;
         if(text.indexOf("tem") != -1) {
            width = Display.smallFont.getWidth(wrapped[i]);
         } else {
            width = Display.normalFont.getWidth(wrapped[i]);
         }

         // The widest wrapped line later decides whether the dialog narrows.
         if(width > this.maxLineWidth) {
            this.maxLineWidth = width;
         }

         // Pre-increment: each line lands one lineHeight below the previous, so the first line
         // after setContent's -10 start sits at lineHeight - 10.
         ScrollingText line;
         (line = new ScrollingText(this.lineX, this.lineY += lineHeight, prefix + wrapped[i])).offset = alignment;
         this.lines.addElement(line);
      }

   }

   // content alternates text parts and image specs "id,anchor,sameRow", separated by the image marker
   public final void setContent(Hashtable imageTable, String title, String content, byte actionId) {
      // A centre key is created only when an action id is given.
      if(actionId != -1) {
         this.centerCommand = new MenuItem("Ch\u1ecdn", new ByteEventAction(this, actionId));
      }

      this.actionId = actionId;
      this.maxLineWidth = 0;
      this.titleWidth = Display.normalFont.getWidth(title) + 20 * GameCanvas.scale;
      if(this.titleWidth < 50 + 20 * GameCanvas.scale) {
         this.titleWidth = 50 + 20 * GameCanvas.scale;
      }

      this.imageTable = imageTable;
      this.title = title;
      this.content = content;
      // Lines and images are rebuilt from scratch, and the cursor restarts at x 0, y -10.
      this.lines.removeAllElements();
      this.images.removeAllElements();
      boolean isImage = false;
      this.lineX = 0;
      this.lineY = -10;

      int index;
      // Parts between image markers alternate: text first, then an image spec, then text again.
      while((index = content.indexOf("\u00b5")) != -1) {
         String part = content.substring(0, index);
         content = content.substring(index + 1, content.length());
         if(isImage) {
            index = part.indexOf(",");
            String imageId = part.substring(0, index);
            String params;
            index = (params = part.substring(index + 1, part.length())).indexOf(",");
            int anchor = Integer.parseInt(params.substring(0, index));
            boolean sameRow = Integer.parseInt(params.substring(index + 1, params.length())) != 0;
            Image image = (Image)this.imageTable.get(new StringBuffer(String.valueOf(imageId)).toString());
            int column = 0;
            // Anchor 17 is TOP|HCENTER and 24 is TOP|RIGHT in MIDP Graphics. They map to columns 1
            // and 2, which paint multiplies by half the text width to get x.
            if(anchor == 17) {
               column = 1;
            } else if(anchor == 24) {
               column = 2;
            }

            // The image goes 5 pixels below the next line position; its key must be in the image
            // table, or getHeight throws.
            Bounds bounds = new Bounds(Integer.parseInt(imageId), column, this.lineY + lineHeight + 5, anchor, sameRow);
            image.getWidth();
            bounds.height = image.getHeight();
            // A same-row image shares its bottom edge with the previous image, which must exist. A
            // 30-pixel image beside a 20-pixel one at top 100 moves that one to 110 and gets top
            // 100, so both end at 130.
            if(sameRow) {
               Bounds previous = (Bounds)this.images.elementAt(this.images.size() - 1);
               int previousHeight = ((Image)this.imageTable.get(new StringBuffer(String.valueOf(previous.type)).toString())).getHeight();
               if(image.getHeight() > previousHeight) {
                  previous.top += image.getHeight() - previousHeight;
               }

               bounds.top = previous.top + previousHeight - image.getHeight();
            }

            // Text resumes 10 pixels above the image's bottom, before the next line's lineHeight
            // increment.
            this.lineY = bounds.top + image.getHeight() - 10;
            this.images.addElement(bounds);
            // The spec has been consumed, so no text is added for it.
            part = "";
         }

         isImage = !isImage;

         while(true) {
            if((index = part.indexOf("\u00b6")) != -1) {
               String segment = part.substring(0, index);
               part = part.substring(index + 1, part.length());
               try {
                  // a hexadecimal segment is a separator line in that colour
                  Integer.parseInt(segment, 16);
                  this.addText(new StringBuffer("\u00b6").append(segment).toString());
                  // Separator lines pull the cursor back half a line, so they take less vertical
                  // room than text.
                  this.lineY -= lineHeight / 2;
               } catch (Exception e) {
                  this.addText(segment);
               }
            } else {
               if(!part.equals("")) {
                  // The last piece is added without its final character.
                  this.addText(part.substring(0, part.length() - 1));
               }

               if(content.indexOf("\u00b5") != -1 || content.indexOf("\u00b6") == -1) {
                  break;
               }

               part = content;
               content = "";
            }
         }
      }

      this.addText(content);
      this.textX = 9 * GameCanvas.scale;
      // The dialog narrows to the widest line plus 20 only when that line is over 120 pixels and
      // fits. A widest line of 150 in a 220-pixel dialog gives a width of 170.
      if(this.maxLineWidth > 120 && this.maxLineWidth < this.dialogWidth - 30) {
         this.dialogWidth = this.maxLineWidth + 20;
         this.textX = 10;
      }

      // Height shrinks to the content plus two lines and 30 pixels of padding when that is less
      // than the full height minus 30.
      if(this.lineY + 10 + (lineHeight << 1) < this.dialogHeight - 30) {
         this.dialogHeight = this.lineY + 10 + (lineHeight << 1) + 20;
      }

      // maxScroll is how far the last line lies below the visible text area; short content gives
      // 0.
      maxScroll = this.lineY - (this.dialogHeight - MessageBox.titleHeight - 2 * GameCanvas.margin - (lineHeight << 1));
      if(maxScroll < 0) {
         maxScroll = 0;
      }

      targetScroll = 0;
      scrollY = 0;
      this.dialogX = (main.Display.screenWidth - this.dialogWidth) / 2;
      this.dialogY = (main.Display.screenHeight - main.Display.softKeyHeight - this.dialogHeight) / 2;
   }

   public final void update() {
      boolean keyScrolled = false;
      if(scrollVelocity != 0) {
         // Velocity halves toward zero by an arithmetic shift. At -1 the change is 1 >> 1 = 0, so
         // it would stay there without the reset below.
         scrollVelocity += -scrollVelocity >> 1;
      }

      if(scrollVelocity == -1) {
         scrollVelocity = 0;
      }

      // A press inside the dialog starts a drag and remembers the scroll it started from.
      if(main.Display.pointerPressed && main.Display.isPointerInRect(this.dialogX, this.dialogY, this.dialogWidth, this.dialogHeight) && !this.dragging) {
         this.dragStartScroll = scrollY;
         this.dragging = true;
      }

      if(this.dragging) {
         if(main.Display.pointerDragged) {
            // Dragging up by 40 pixels from scroll 0 sets the target to 40; overscroll of up to 30
            // pixels is allowed each way.
            targetScroll = this.dragStartScroll + (main.Display.pointerStartY - main.Display.pointerY);
            if(targetScroll < -30) {
               targetScroll = -30;
            }

            if(targetScroll > maxScroll + 30) {
               targetScroll = maxScroll + 30;
            }
         }

         if(main.Display.pointerReleased) {
            this.dragging = false;
            // A release within 10 pixels of the press counts as a tap. It stores a row index,
            // clamped at 0, only while scrollY is below maxScroll.
            if(Math.abs(main.Display.pointerY - main.Display.pointerStartY) < 10) {
               int row = (targetScroll + main.Display.pointerStartY - (this.dialogY + MessageBox.titleHeight + GameCanvas.margin)) / this.dialogHeight;
               if(scrollY < maxScroll) {
                  this.selectedIndex = row;
               }

               if(this.selectedIndex < 0) {
                  this.selectedIndex = 0;
               }
            }
         }
      }

      // up and down keys
      if(main.Display.keys[2]) {
         keyScrolled = true;
         targetScroll -= 14;
      } else if(main.Display.keys[8]) {
         keyScrolled = true;
         targetScroll += 14;
      }

      // Key scrolling is clamped to the content range, with no overscroll.
      if(keyScrolled) {
         if(targetScroll < 0) {
            targetScroll = 0;
         }

         if(targetScroll > maxScroll) {
            targetScroll = maxScroll;
         }
      }

      // Easing adds four times the gap in sixteenths, so scrollY moves a quarter of the gap per
      // frame and carries the rest. From 0 toward 100 it moves +25; the next frame's 75 * 4 = 300
      // gives +18 with 12 carried.
      if(scrollY != targetScroll) {
         scrollStep = targetScroll - scrollY << 2;
         scrollRemainder += scrollStep;
         scrollY += scrollRemainder >> 4;
         // Masking with 15 keeps the floor remainder even for negative sums: -40 gives a step of
         // -3 and a remainder of 8.
         scrollRemainder &= 15;
      }

      // Once a drag's overscroll has nearly settled, the target snaps to the nearest end, so the
      // content springs back.
      if(Math.abs(targetScroll - scrollY) < 15 && scrollY < 0) {
         targetScroll = 0;
      }

      if(Math.abs(targetScroll - scrollY) < 10 && scrollY > maxScroll) {
         targetScroll = maxScroll;
      }

      super.update();
   }

   public final void paint(Graphics graphics) {
      main.Display.drawBackground(graphics); // the screen below dimmed, as the BS popup MessageDialog does
      main.Display.skin.drawDialog(graphics, this.dialogX, this.dialogY, this.dialogHeight, this.dialogWidth, 0, 0, MessageBox.getInstance().frameColor, this.titleWidth, MessageBox.titleHeight, 1, 1, MessageBox.getInstance().textColor, MessageBox.getInstance().shadowColor, this.title);
      graphics.setClip(this.dialogX + 4, this.dialogY + MessageBox.titleHeight + 4 * GameCanvas.scale, this.dialogWidth - 8, this.dialogHeight - MessageBox.titleHeight - 8 * GameCanvas.scale);
      // The origin moves to the text start and up by scrollY, so lines are drawn at their content
      // coordinates.
      graphics.translate(this.dialogX + this.textX, this.dialogY + MessageBox.titleHeight);
      graphics.translate(0, -scrollY);
      graphics.setColor(0);

      int i;
      ScrollingText line;
      int x;
      for(i = 0; i < this.lines.size(); ++i) {
         // Only lines from 10 pixels above the scroll to one dialog height below it are drawn.
         if((line = (ScrollingText)this.lines.elementAt(i)).posY > scrollY - 10 && line.posY < scrollY + this.dialogHeight) {
            if(line.text.length() > 2 && line.text.substring(0, 1).equals("\u00b6")) {
               int lineTop = line.posY;
               int color = Integer.parseInt(line.text.substring(1, line.text.length()), 16);
               MessageBox.drawSeparator(line.posX, lineTop, main.Display.screenWidth - (line.posX << 1), 1, color, graphics);
            } else {
               x = line.posX;
               // Offset 2 moves x to the middle of the text area and offset 1 to its right side;
               // the same value is also passed to the font as the anchor.
               if(line.offset == 2) {
                  x += (this.dialogWidth - 30) / 2 + 4;
               } else if(line.offset == 1) {
                  x += this.dialogWidth - 30 + 10;
               }

               // Lines carrying the small-font prefix are drawn with the small font after the
               // prefix is stripped.
               if(line.text.length() > 2 && line.text.substring(0, 1).equals("\u0118")) {
                  Display.smallFont.drawString(graphics, line.text.substring(1, line.text.length()), x, line.posY, line.offset);
               } else {
                  Display.normalFont.drawString(graphics, line.text, x, line.posY, line.offset);
               }
            }
         }
      }

      for(i = 0; i < this.images.size(); ++i) {
         Bounds bounds;
         if((bounds = (Bounds)this.images.elementAt(i)).top + bounds.height > scrollY && bounds.top < scrollY + this.dialogHeight) {
            // Column 0, 1 or 2 times half the text width gives the left, centre or right x for the
            // image's anchor.
            x = (this.dialogWidth - (this.textX << 1)) / 2;
            Image image = (Image)this.imageTable.get(new StringBuffer(String.valueOf(bounds.type)).toString());
            graphics.drawImage(image, bounds.left * x, bounds.top, bounds.anchor);
         }
      }

      super.paint(graphics);
   }

   static Hashtable getImageTable(TextDialog dialog) {
      return dialog.imageTable;
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("bq");
      lineHeight = 14;
   }

   /**
    * Resets all statics. lineHeight becomes 0 until a new instance sets it from
    * GameCanvas.lineSpacing.
    */
   public static void staticSuperCleaningRoutine() {
      instance = null;
      targetScroll = 0;
      scrollY = 0;
      scrollRemainder = 0;
      scrollStep = 0;
      maxScroll = 0;
      scrollVelocity = 0;
      lineHeight = 0;
   }
}
