/*
 * Room picker screen. setRooms turns a server list into grouped rows, with a header entry before
 * each group. drawExtra paints the visible rows inside ListBox, and onSelect sends the chosen room
 * id and shows loading. selectedIndex is kept in step with the canvas scroller through
 * updateLayout and setMode. getInstance returns one shared screen, which
 * staticSuperCleaningRoutine drops along with the other statics. setRooms must run before the
 * screen becomes current, because updateLayout and drawExtra read rooms.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public final class ParentScreen extends BaseScreen {
   private Vector rooms;
   public static String roomName;
   private int selectedIndex;
   private int rowHeight;
   private static Image roomImage;
   private MenuItem2 roomMenu;
   private MenuItem2 menuItem;
   private MenuItem2 closeItem;
   public static SpriteSheet3 statSprite;
   public static ParentScreen instance;

   static {
      CalraRel.classLoaded("zp");
      ResourceLoader.open("/ongame.av");
      roomImage = ResourceLoader.loadImage("room");
      // The stat icon size follows the canvas sizeMode: 21 for mode 2, 10 for mode 1, otherwise 7.
      int size = 7;
      if (main.canvas.sizeMode == 2) {
         size = 21;
      } else if (main.canvas.sizeMode == 1) {
         size = 10;
      }

      statSprite = SpriteSheet3.load("stat", size, size);
      ResourceLoader.close();
   }

   public ParentScreen() {
      this.menuItem = new MenuItem2("Menu", new MainMenuBuilder(this));
      this.roomMenu = new MenuItem2("Ch\u1ecdn", new RefreshPanelAction(this));
      this.closeItem = new MenuItem2("\u0110\u00f3ng", new ResetPanelAction(this));
      // The layout set here only takes effect if this screen is already current.
      this.leftCommand = this.roomMenu;
      this.updateLayout();
   }

   public static ParentScreen getInstance() {
      if (instance == null) {
         instance = new ParentScreen();
      }

      return instance;
   }

   public final void showScreen() {
      main.canvas.pressedKey = 0;
      main.canvas.input.reset();
      super.showScreen();
      // After setRooms, index 0 is a group header, so index 1 is the first room when the list is
      // not empty.
      this.selectedIndex = 1;
      this.leftCommand = this.roomMenu;
      this.centerCommand = this.menuItem;
      this.rightCommand = this.closeItem;
      this.updateLayout();
   }

   public final void updateLayout() {
      this.rowHeight = BaseScreen.itemHeight;
      if (main.canvas.currentScreen == this) {
         ListBox.getInstance().setup("Ph\u00f2ng  " + roomName, main.canvas.screenWidth - 40, main.canvas.canvasHeight - main.canvas.commandBarHeight - 20, 1);
         // The content height is the row count times rowHeight, and the visible height removes the
         // title line, 6 pixels and two margins.
         main.canvas.scroller.setup(ListBox.getInstance().left, ListBox.getInstance().top + ListBox.lineHeight + Scale.margin, ListBox.getInstance().width, this.rowHeight, ListBox.getInstance().width, this.rooms.size() * this.rowHeight, ListBox.getInstance().width, ListBox.getInstance().height - ListBox.lineHeight - 6 - (Scale.margin << 1), this.rooms.size());
         main.canvas.scroller.select(this.selectedIndex);
      }

   }

   public static void staticSuperCleaningRoutine() {
      instance = null;
      roomImage = null;
      statSprite = null;
      roomName = null;
   }

   protected final void onSelect() {
      byte roomId;
      // group headers carry -1 and cannot be joined
      if ((roomId = ((StateBytes)this.rooms.elementAt(this.selectedIndex)).state) == -1) {
         ;
      } else {
         PacketSender.getInstance().sendSelect(roomId);
         main.canvas.showLoading();
      }
   }

   public final void paint(Graphics graphics) {
      this.drawExtra(graphics);
      super.paint(graphics);
   }

   public final void drawExtra(Graphics graphics) {
      main.canvas.background.paint(graphics);
      main.canvas.resetClip(graphics);
      if (main.canvas.dialog == null) {
         ListBox.getInstance().paint(graphics);
         Graphics g = graphics;
         ParentScreen screen = this;
         main.canvas.resetClip(graphics);
         // The origin moves to the scroller's top-left and is clipped to the list area, then
         // shifted up by CameraScroller.drawX so rows are drawn at their scroll position.
         g.translate(ListBox.getInstance().left, main.canvas.scroller.top);
         g.setClip(0, 1, ListBox.getInstance().width, ListBox.getInstance().height - (ListBox.lineHeight + 2 * Scale.margin));
         g.translate(0, -CameraScroller.drawX);
         int textOffset = (screen.rowHeight - Scale.fontHeight) / 2;
         int first;
         // Only rows in view are drawn. For example, rowHeight 20 and drawX 45 give first 2; a
         // 240-pixel screen adds 200 / 20 + 1 = 11 rows, so last is 13, capped at the list size.
         if ((first = CameraScroller.drawX / screen.rowHeight) < 0) {
            first = 0;
         }

         int last;
         if ((last = first + (main.canvas.screenHeight - 40) / screen.rowHeight + 1) > screen.rooms.size()) {
            last = screen.rooms.size();
         }

         int rowY = 4 + first * screen.rowHeight;

         for(int index = first; index < last; ++index) {
            StateBytes room = (StateBytes)screen.rooms.elementAt(index);
            // No highlight is drawn while the menu is open or on a header row.
            if (!screen.menuOpen && index == screen.selectedIndex && room.state != -1) {
               main.canvas.highlight.draw(g, 7 * Scale.unit, rowY, main.canvas.screenWidth - 40 - 14 * Scale.unit, screen.rowHeight);
            }

            if (room.state == -1) {
               // group header with a separator line
               main.canvas.font.drawString(g, GameConfig.categoryNames[room.flags], 15, rowY + screen.rowHeight / 2 + 7 - Scale.fontHeight - 2, 0);
               ListBox.fillRect(4, rowY + screen.rowHeight / 2 + 7, main.canvas.screenWidth - 48, 1, 6728277, g);
            } else {
               g.drawImage(roomImage, 13 * Scale.unit, rowY + screen.rowHeight / 2, 3);
               main.canvas.font.drawString(g, "Ph\u00f2ng " + room.state, 18 * Scale.unit + 16, rowY + textOffset, 0);
               // Only modes 0 to 2 have a status frame, so other values draw no icon.
               if (room.mode >= 0 && room.mode <= 2) {
                  statSprite.drawFrame(room.mode, ListBox.getInstance().width - 25, rowY + screen.rowHeight / 2, 0, 3, g);
               }
            }

            rowY += screen.rowHeight;
         }
      }

      main.canvas.resetClip(graphics);
   }

   public final void hide() {
      super.onHide();
   }

   public final void update() {
   }

   public final void setRooms(Vector list) {
      this.rooms = new Vector();
      // Starting at -1 makes a header appear before the first room of every group numbered 0 or
      // higher.
      byte lastGroup = -1;
      // The sort compares only groups, so rooms within a group are ordered by the insertion step
      // below.
      sortRooms(list, 0, list.size() - 1);

      for(int index = 0; index < list.size(); ++index) {
         StateBytes room;
         byte group = (room = (StateBytes)list.elementAt(index)).flags;
         // start a new group with a header entry
         if (lastGroup < group) {
            this.rooms.addElement(new StateBytes((byte)-1, (byte)0, (byte)0, group));
            lastGroup = group;
         }

         // The walk goes back over rooms with a larger number and stops at the header. For
         // example, with [H, 5], room 3 stops at position 0 and is inserted at 1, giving [H, 3,
         // 5].
         int position = this.rooms.size() - 1;

         // keep rooms of a group ordered by number
         StateBytes other;
         while(position > 0 && ((other = (StateBytes)this.rooms.elementAt(position)).state != -1 && other.state > room.state)) {
            --position;
         }

         this.rooms.insertElementAt(room, position + 1);
      }

      this.selectedIndex = 1;
      this.updateLayout();
   }

   public final void setMode(int index, boolean activate) {
      // Activating the row that is already selected runs the left command's action. Indexes out of
      // range leave the selection unchanged.
      if (activate && this.selectedIndex == index && this.leftCommand != null) {
         this.leftCommand.action.perform();
      }

      if (index >= 0 && index < this.rooms.size()) {
         this.selectedIndex = index;
      }

   }

   // quicksort by group
   private static void sortRooms(Vector list, int low, int high) {
      if (high - low <= 0) {
         ;
      } else {
         // The range is partitioned around the last element's group: left moves up to a value at
         // or above the pivot, right moves down past larger ones, and the pair is swapped. When
         // they cross, the pivot moves to left and both sides are sorted recursively.
         byte pivot = ((StateBytes)list.elementAt(high)).flags;
         Vector items = list;
         int left = low - 1;
         int right = high;

         do {
            ++left;
            if (((StateBytes)items.elementAt(left)).flags >= pivot) {
               while(right > 0 && ((StateBytes)items.elementAt(--right)).flags > pivot) {
               }

               if (left >= right) {
                  swapRooms(items, left, high);
                  sortRooms(list, low, left - 1);
                  sortRooms(list, left + 1, high);
                  return;
               }

               swapRooms(items, left, right);
            }
         } while(true);
      }
   }

   private static void swapRooms(Vector list, int first, int second) {
      Object saved = list.elementAt(second);
      list.setElementAt(list.elementAt(first), second);
      list.setElementAt(saved, first);
   }

   /**
    * Repeats the static initializer: it records the class load and reloads the room image and stat
    * sprite that staticSuperCleaningRoutine clears.
    */
   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("zp");
      ResourceLoader.open("/ongame.av");
      roomImage = ResourceLoader.loadImage("room");
      int size = 7;
      if (main.canvas.sizeMode == 2) {
         size = 21;
      } else if (main.canvas.sizeMode == 1) {
         size = 10;
      }

      statSprite = SpriteSheet3.load("stat", size, size);
      ResourceLoader.close();
   }
}
