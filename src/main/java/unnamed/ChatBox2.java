/*
 * Holds one chat tab's wrapped lines, at most 100, and draws the visible part in a scrolled
 * window, with a progress bar when the lines overflow. addLine wraps and appends text and layout
 * recomputes the scroll limits. scroll turns keys and drags into a target position and eases
 * towards it each tick, and paint draws from the current offset. The scroll fields are static and
 * so shared by every box, which is why addLine only lays out the tab ChatScreen4 is showing.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import main.Display;

import calrarel.CalraRel;

public final class ChatBox2 {
   public boolean visible;
   public String title;
   public MenuItem okItem;
   public MenuItem cancelItem;
   private Vector lines = new Vector();
   public String text;
   public int lineCount;
   public boolean scrollable;
   public int viewHeight;
   private static int lineHeight;
   /**
    * Content height minus view height; positive only when the lines overflow, which paint uses to
    * decide on the progress bar.
    */
   private int rawRange;
   private int topLine;
   /**
    * Lines that fit in half the view; viewHeight 100 and lineHeight 10 give 5.
    */
   private int halfPage;
   private static int targetScroll;
   private static int scrollOffset;
   private static int scrollVelocity;
   private static int scrollAccel;
   private static int maxScroll;
   private int dragStartScroll;
   private boolean dragging;

   static {
      CalraRel.classLoaded("gk");
      lineHeight = Display.textRenderer.lineHeight();
   }

   public ChatBox2(String title, int lineCount, MenuItem okItem, MenuItem cancelItem, boolean scrollable) {
      this.text = "";
      this.rawRange = 0;
      this.topLine = 0;
      this.dragStartScroll = 0;
      this.dragging = false;
      this.title = title;
      this.lineCount = lineCount;
      this.okItem = okItem;
      this.cancelItem = cancelItem;
      this.scrollable = scrollable;
      this.updateMetrics();
      this.reset();
      this.visible = true;
      this.topLine = this.halfPage;
   }

   private void updateMetrics() {
      this.viewHeight = MessageBox.getInstance().boxHeight - MessageBox.padding - (GameCanvas.gap << 1) - 7
         - (this.scrollable ? ChatScreen4.input.height : 0);
   }

   public final void addNamedLine(String name, String message) {
      this.visible = true;
      this.addLine(new StringBuffer(String.valueOf(name)).append(": ").append(message).toString());
   }

   public final void addLine(String message) {
      Vector wrapped = Display.textRenderer.wrap(
         message, Display.width - ((ChatScreen4.offsetX << 1) + 30 + 10 * (GameCanvas.scale - 1))
      );
      int count = wrapped.size();

      for (int index = 0; index < count; index++) {
         this.lines.addElement(wrapped.elementAt(index));
         if (this.lines.size() > 100) {
            this.lines.removeElementAt(0);
         }
      }

      if (ChatScreen4.getInstance().getTab(ChatScreen4.getInstance().currentTab) == this) {
         this.layout();
      }
   }

   public final void layout() {
      int count = this.lines.size();
      ProgressBar2.getInstance().setValues(this.viewHeight, count * lineHeight, scrollOffset);
      this.rawRange = count * lineHeight - this.viewHeight;
      maxScroll = count * lineHeight - this.viewHeight;
      if (maxScroll < 0) {
         maxScroll = 0;
      }

      this.halfPage = this.viewHeight / 2 / lineHeight;
      if (this.topLine < 0) {
         this.topLine = this.halfPage;
      }

      // Keep following the newest line when the view was already at the bottom.
      if (this.topLine == this.lines.size() - this.halfPage - 1) {
         // With halfPage 5 and 20 lines, a topLine of 14 becomes 15 and targetScroll 150 - 50 =
         // 100, which is maxScroll for a 100-pixel view.
         this.topLine = this.lines.size() - this.halfPage;
         targetScroll = this.topLine * lineHeight - this.viewHeight / 2;
         if (targetScroll < 0) {
            targetScroll = 0;
         }
      }
   }

   public final void paint(Graphics g) {
      if (this.rawRange > 0) {
         ProgressBar2.getInstance().paint(g, Display.width - 48, 0);
      }

      g.setClip(0, 0, Display.width - (ChatScreen4.offsetX << 1), this.viewHeight + 4);
      g.translate(0, -scrollOffset);
      int first = scrollOffset / lineHeight;
      if (first < 0) {
         first = 0;
      }

      int last;
      if ((last = first + this.viewHeight / lineHeight + 1) > this.lines.size()) {
         last = this.lines.size();
      }

      for (int index = first; index < last; index++) {
         String line = (String)this.lines.elementAt(index);
         Display.textRenderer.drawText(g, line, 10 * GameCanvas.scale, index * lineHeight + 5, 0);
      }
   }

   public final void scroll() {
      boolean keyMoved = false;
      if (Display.keys[2]) {
         this.topLine--;
         if (this.topLine < this.halfPage) {
            this.topLine = this.halfPage;
         }

         keyMoved = true;
      } else if (Display.keys[8]) {
         keyMoved = true;
         // Moving down only advances topLine while scrollOffset is below maxScroll, and never past
         // lines.size() - halfPage.
         if (scrollOffset < maxScroll) {
            this.topLine++;
         }

         if (this.topLine > this.lines.size() - this.halfPage) {
            this.topLine = this.lines.size() - this.halfPage;
         }
      }

      if (Display.dragging) {
         if (!this.dragging) {
            this.dragStartScroll = scrollOffset;
            this.dragging = true;
         }

         // Dragging up by d pixels moves the target d pixels further down the text, allowing up to
         // 30 pixels of overscroll at either end that later snaps back.
         targetScroll = this.dragStartScroll + (Display.pressY - Display.pointerY);
         if (targetScroll < -30) {
            targetScroll = -30;
         }

         if (targetScroll > maxScroll + 30) {
            targetScroll = maxScroll + 30;
         }
      }

      if (Display.released) {
         this.dragging = false;
         int dragDistance;
         // A short drag counts as a tap on a line.
         if (Math.abs(dragDistance = Display.pressY - Display.pointerY) < 10) {
            // A tap selects the line under the pointer, counted from the current targetScroll and
            // clamped to an existing line index.
            int top = Display.screenTop - (ChatScreen4.offsetY << 1);
            this.topLine = (targetScroll + Display.pointerY - top) / lineHeight;
            if (this.topLine < 0) {
               this.topLine = 0;
            }

            if (this.topLine >= this.lines.size()) {
               this.topLine = this.lines.size() - 1;
            }
         }
      }

      if (keyMoved) {
         // Key moves centre topLine in the view, clamped to 0..maxScroll; on the first or last
         // line the offset jumps there without easing.
         targetScroll = this.topLine * lineHeight - this.viewHeight / 2;
         if (targetScroll < 0) {
            targetScroll = 0;
         }

         if (targetScroll > maxScroll) {
            targetScroll = maxScroll;
         }

         if (this.topLine == this.lines.size() - 1 || this.topLine == 0) {
            scrollOffset = targetScroll;
         }
      }

      // Ease the scroll position towards the target in 1/16 steps.
      if (scrollOffset != targetScroll) {
         // Each tick closes about a quarter of the gap: from 0 towards 100 the offset goes to 25,
         // then 300 >> 4 adds 18 to reach 43; velocity keeps only its low four bits as a carried
         // remainder.
         scrollAccel = targetScroll - scrollOffset << 2;
         scrollVelocity += scrollAccel;
         scrollOffset += scrollVelocity >> 4;
         scrollVelocity &= 15;
      }

      ProgressBar2.getInstance().update(scrollOffset, targetScroll);
      // Overscroll is released once the eased offset is close: within 15 above the top the target
      // returns to 0, within 10 past the bottom to maxScroll.
      if (Math.abs(targetScroll - scrollOffset) < 15 && scrollOffset < 0) {
         targetScroll = 0;
      }

      if (Math.abs(targetScroll - scrollOffset) < 10 && scrollOffset > maxScroll) {
         targetScroll = maxScroll;
      }
   }

   public final void reset() {
      this.updateMetrics();
      scrollOffset = 0;
      targetScroll = 0;
      this.layout();
      // layout may have moved targetScroll to follow the newest line, so it is set back to the
      // zeroed offset and the view opens at the top.
      targetScroll = scrollOffset;
   }

   // Repeats the static initialisation for CalraRel.
   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("gk");
      lineHeight = Display.textRenderer.lineHeight();
   }

   public static void staticSuperCleaningRoutine() {
      lineHeight = 0;
      targetScroll = 0;
      scrollOffset = 0;
      scrollVelocity = 0;
      scrollAccel = 0;
      maxScroll = 0;
   }
}
