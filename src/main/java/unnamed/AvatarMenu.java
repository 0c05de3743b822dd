/*
 * Shows a settings panel over whichever screen was active when it opened, and stores the choices
 * in a record. There are five slots: rows 0 to 2 always show, and row 3 shows only with
 * Display.hasExtra. Each slot toggles between 0 and 1, except slot 2, whose row shows avatarIndex
 * stepped by ten between 0 and 100. load and save keep slots, avatarIndex, showName and
 * LevelControl's level in step. update and paint lean on parentScreen, so enterFullScreen must run
 * before them.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.lcdui.Graphics;

import main.Display;

import calrarel.CalraRel;

public final class AvatarMenu extends BaseCanvas {
   public static AvatarMenu instance;
   private int animFrame = 0;
   private int cursor = 0;
   private int slotCount = 5;
   /**
    * One byte per slot, 0 or 1, which also picks column 0 or 1 of Localization.options for the
    * value text.
    */
   public int[] slots;
   /**
    * Divided by ten it becomes the LevelControl level, so 70 gives level 7.
    */
   private int avatarIndex = 0;
   private int yOffset;
   private int rowHeight;
   /**
    * Screen that was current when the menu opened; it is updated and painted beneath the menu and
    * re-entered on leave.
    */
   private BaseCanvas parentScreen;
   public static boolean loading;
   public static boolean showName;
   private boolean[] enabled;

   static {
      CalraRel.classLoaded("ge");
      loading = false;
      showName = false;
   }

   public static AvatarMenu getInstance() {
      if (instance == null) {
         instance = new AvatarMenu();
      }

      return instance;
   }

   public final void enterFullScreen() {
      this.loadLayout();
      this.parentScreen = Display.screen;
      super.enterFullScreen();
      this.load();
   }

   public AvatarMenu() {
      this.rightCommand = new MenuItem("Xong", new AvatarMenuDoneAction(this));
      this.enabled = new boolean[this.slotCount];
   }

   public final void loadLayout() {
      this.rowHeight = BaseCanvas.rowHeight;
      this.yOffset = Display.screenTop;
      // Box height is the padding, two gaps and one rowHeight per enabled slot; padding 10, gap 4
      // and three rows of 20 give 10 + 8 + 60 = 78.
      int boxHeight = MessageBox.padding + (GameCanvas.gap << 1);
      if (this.enabled != null) {
         for (int slot = 0; slot < this.enabled.length; slot++) {
            if (this.enabled[slot]) {
               boxHeight += this.rowHeight;
            }
         }

         int boxWidth = 176;
         if (Display.width < 176) {
            boxWidth = Display.width;
         }

         MessageBox.getInstance().showText("Cài đặt", boxWidth * GameCanvas.scale, boxHeight, 1);

         // Slot 4 is never switched on here, so at most four rows show, and since slots 0 to 2 are
         // always visible, moveCursor always finds a row.
         for (int slot = 0; slot < 3; slot++) {
            this.enabled[slot] = true;
         }

         if (Display.hasExtra) {
            this.enabled[3] = true;
         }

         this.slots = new int[this.slotCount];
      }
   }

   protected final void onLeave() {
      this.save(this.avatarIndex);
      this.parentScreen.enterFullScreen();
      Display.canvas.sizeChanged(0, 0);
   }

   public final void save(int value) {
      this.avatarIndex = value;
      // Record layout is one byte for avatarIndex, then one byte per slot, six bytes in all; load
      // reads them back in the same order.
      ByteArrayOutputStream bytes = new ByteArrayOutputStream();
      DataOutputStream data;
      data = new DataOutputStream(bytes);

      try {
         data.writeByte(value);

         for (int slot = 0; slot < this.slotCount; slot++) {
            data.writeByte(this.slots[slot]);
         }
      } catch (IOException e) {
         e.printStackTrace();
      }

      try {
         MathUtil2.saveRecord("avatarShowName", bytes.toByteArray());
         data.close();
      } catch (Exception e) {
         e.printStackTrace();
      }

      this.applyShowName();
      LevelControl.instance.setLevel(value / 10);
   }

   public final void load() {
      this.loadLayout();
      DataInputStream data = ItemTable.openRecord("avatarShowName");
      loading = false;
      if (data != null) {
         try {
            this.avatarIndex = data.readByte();
            this.slots = new int[this.slotCount];

            for (int slot = 0; slot < this.slotCount; slot++) {
               this.slots[slot] = data.readByte();
               if (this.slots[slot] > 1) {
                  this.slots[slot] = 0;
               }
            }

            data.close();
         } catch (IOException e) {
            e.printStackTrace();
         }

         // Without a record nothing is applied, and slots stays all zeros as loadLayout left it.
         this.applyShowName();
         LevelControl.instance.setLevel(this.avatarIndex / 10);
      }
   }

   private void applyShowName() {
      if (Display.hasExtra) {
         showName = this.slots[3] == 1;
      }
   }

   public final void handleInput() {
      if (Display.isKeyDown(2)) {
         this.moveCursor(-1);
      } else if (Display.isKeyDown(8)) {
         this.moveCursor(1);
      } else if (Display.isKeyDown(4)) {
         this.changeValue(-1);
      } else if (Display.isKeyDown(6)) {
         this.changeValue(1);
      }

      if (Display.pressed && Display.isInside(MessageBox.getInstance().boxX, MessageBox.getInstance().boxY, MessageBox.getInstance().boxWidth, MessageBox.getInstance().boxHeight)) {
         Display.pressed = false;
         if (Display.isInside(MessageBox.getInstance().boxX, MessageBox.getInstance().boxY, MessageBox.getInstance().boxWidth, MessageBox.getInstance().boxHeight)) {
            int row;
            int slot;
            // Map the touched row to a slot index, skipping hidden slots.
            for (slot = row = (Display.pressY - (MessageBox.getInstance().boxY + MessageBox.padding + GameCanvas.gap)) / this.rowHeight;
               row >= 0;
               row--
            ) {
               // enabled is indexed by row here: each hidden index from the touched row down to 0
               // pushes slot one further, so with slot 3 hidden a touch on row 3 gives slot 4.
               if (!this.enabled[row]) {
                  slot++;
               }
            }

            // Tapping the row already selected changes it: a toggle flips, and on slot 2 the sign
            // comes from slots[2], so with slots[2] at 0 the index rises by ten.
            if (slot == this.cursor) {
               if (this.slots[this.cursor] == 1) {
                  this.changeValue(-1);
               } else {
                  this.changeValue(1);
               }
            }

            if (slot >= this.slotCount) {
               slot = this.slotCount - 1;
            }

            this.cursor = slot;
         }
      }

      super.handleInput();
   }

   private void moveCursor(int step) {
      this.cursor += step;
      if (this.cursor < 0) {
         this.cursor = this.slotCount - 1;
      }

      if (this.cursor >= this.slotCount) {
         this.cursor = 0;
      }

      // A hidden slot makes it move on one more step in the same direction; step / magnitude
      // reduces any step to 1 or -1.
      if (!this.enabled[this.cursor]) {
         int magnitude = MathUtil2.absValue(step);
         this.moveCursor(step / magnitude);
      }
   }

   private void changeValue(int step) {
      // Slot 2 moves avatarIndex by ten and wraps, so 0 - 10 gives 100 and 100 + 10 gives 0; other
      // slots flip between 0 and 1 whatever the sign of step.
      if (this.cursor == 2) {
         this.avatarIndex += step * 10;
         if (this.avatarIndex < 0) {
            this.avatarIndex = 100;
         }

         if (this.avatarIndex > 100) {
            this.avatarIndex = 0;
         }
      } else if (this.slots[this.cursor] == 0) {
         this.slots[this.cursor] = 1;
      } else {
         this.slots[this.cursor] = 0;
      }
   }

   public final void update() {
      this.parentScreen.update();
      if (this.yOffset != 0) {
         // Halving slides the panel in: 40 goes 20, 10, 5, 2, 1, 0, since -yOffset >> 1 rounds
         // down; a negative offset is clamped straight to 0.
         this.yOffset += -this.yOffset >> 1;
         if (this.yOffset < 0) {
            this.yOffset = 0;
         }
      }
   }

   public final void paint(Graphics g) {
      this.parentScreen.paintOverlay(g);
      this.paintOverlay(g);
      super.paint(g);
   }

   public final void paintOverlay(Graphics g) {
      g.translate(-g.getTranslateX(), -g.getTranslateY());
      g.translate(0, this.yOffset);
      MessageBox.getInstance().paint(g);
      g.translate(Display.centerX - 65, MessageBox.getInstance().boxY + MessageBox.padding + GameCanvas.gap);
      if (this.animFrame >= 4) {
         this.animFrame = 0;
      }

      int textOffset = -GameCanvas.itemHeight / 2 + this.rowHeight / 2;
      int rowY = 0;

      for (int slot = 0; slot < this.slotCount; slot++) {
         if (this.enabled[slot]) {
            Display.font.drawString(g, Localization.options[slot][2], -50 * (GameCanvas.scale - 1), rowY + textOffset, 0);
            Display.font.drawString(g, Localization.options[slot][this.slots[slot]], 52 + 50 * GameCanvas.scale, rowY + textOffset, 2);
            int selected = 0;
            int arrowSpan;
            // Arrows sit half of arrowSpan either side of the value column, the span being the
            // value text width plus 20 but at least 25.
            if ((arrowSpan = Display.font.stringWidth(Localization.options[slot][this.slots[slot]]) + 20) < 25) {
               arrowSpan = 25;
            }

            if (slot == this.cursor) {
               selected = 1;
            }

            int arrowY = rowY + textOffset + GameCanvas.itemHeight / 2 - MessageBox.arrow.frameHeight / 2;
            MessageBox.arrow.drawArrow(selected, 48 + 50 * GameCanvas.scale - arrowSpan * GameCanvas.scale / 2, arrowY, 0, g);
            MessageBox.arrow.drawArrow(selected, 48 + 50 * GameCanvas.scale + arrowSpan * GameCanvas.scale / 2, arrowY, 3, g);
            rowY += this.rowHeight;
         }
      }

      // avatarIndex is drawn at the row-2 position, which holds because slots 0 to 2 are always
      // the first three rows.
      Display.font
         .drawString(g, new StringBuffer(String.valueOf(this.avatarIndex)).toString(), 52 + 50 * GameCanvas.scale, 2 * this.rowHeight + textOffset, 2);
      this.animFrame++;
   }

   // Repeats the static initialisation for CalraRel.
   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("ge");
      loading = false;
      showName = false;
   }

   public static void staticSuperCleaningRoutine() {
      instance = null;
      loading = false;
      showName = false;
   }
}
