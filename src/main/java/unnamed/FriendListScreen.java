/*
 * Shows a boxed, scrollable list drawn over the game world, holding either the player's friends or
 * another list the server describes in a byte buffer kept in a cache by key. showFriendList either
 * asks the network for the friend list or parses the cached bytes. parseList decodes the title,
 * rows and an optional menu, hands the rows to setEntries and sets up the soft-key commands. The
 * rows sit in the shared static entries vector, which paint, setMode and onSelect read. close
 * empties that vector and goes back to the screen the list was opened over. isOpen and
 * friendsLoaded decide what happens once friend data arrives.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import main.Display;
import calrarel.CalraRel;

public final class FriendListScreen extends SoundController {
   public BaseCanvas previousScreen;
   /** The BaseScreen the list was opened over (the BC slot above holds BC screens only). */
   private static BaseScreen previousBs;
   /**
    * Chooses how rows are drawn: 5 draws ScrollingText rows with an icon, a title and a hint,
    * while 0 (the friend list) and 6 both draw Character rows.
    */
   private int listType;
   private MenuItem closeCommand;
   /**
    * The friend list, null until loaded; after setEntries it is the same Vector as entries, not a
    * copy.
    */
   public static Vector friends;
   private int rowHeight;
   /**
    * Read once when friend data reaches setEntries: 1 sends the pending mode, 2 reloads a network
    * tab, any other value shows the list; it is reset to 0 afterwards.
    */
   public static byte isOpen;
   public static boolean friendsLoaded;
   public static String friendListKey;
   /**
    * Raw list bytes by key, decoded by parseList; the friend list is stored under friendListKey.
    */
   public static Hashtable cache;
   private boolean selectMode = false;
   private String title;
   private boolean hideSelection = false;
   /**
    * Horizontal scroll of the selected row's second line. It starts at -20 and grows by 2 each
    * paint but is drawn as 0 while negative, so overlong text holds still for ten paints before it
    * moves.
    */
   private int marqueeOffset = -20;

   static {
      CalraRel.classLoaded("bs");
      entries = new Vector();
      isOpen = 0;
      friendsLoaded = false;
      friendListKey = "friendlist";
      cache = new Hashtable();
   }

   /**
    * Lazily builds the single shared instance kept in the inherited static instance field.
    */
   public static FriendListScreen getInstance() {
      if(instance == null) {
         instance = new FriendListScreen();
      }

      return instance;
   }

   public final void enterFullScreen() {
      this.selectedIndex = 0;
      this.rightCommand = this.closeCommand;
      this.previousScreen = null;
      // The return target is recorded only when the list is not opened from the overlay, the list
      // panel or itself, so reopening does not make the list its own way back.
      if(main.canvas.currentScreen != OverlayScreen.getInstance() && main.canvas.currentScreen != ListPanel.getInstance() && main.Display.currentScreen != getInstance()) {
         this.previousScreen = main.Display.currentScreen;
         previousBs = main.canvas.currentScreen != getInstance() ? main.canvas.currentScreen : previousBs; // a BS screen (room list)
         main.canvas.scroller.dirty = false; // the room list's scroller leaves the arrows and taps to this list (as at a table)
      }

      this.updateLayout();
      super.enterFullScreen();
   }

   public final void updateScroll() {
      // Visible height is boxHeight - 5 - title - 2 margins; content height is rows times
      // rowHeight, so 10 rows at 40 pixels give 400.
      ProgressBar2.getInstance().setValues(MessageBox.getInstance().boxHeight - 5 - (MessageBox.titleHeight + 2 * GameCanvas.margin), entries.size() * this.rowHeight, ScrollController.scrollY);
      // The scroller covers the area below the box title, 20 pixels in from each side, with one
      // step per row.
      main.Display.scroller.init(20, MessageBox.getInstance().boxY + MessageBox.titleHeight + GameCanvas.margin, main.Display.screenWidth - 40, this.rowHeight, main.Display.screenWidth - 40, entries.size() * this.rowHeight, main.Display.screenWidth - 40, MessageBox.getInstance().boxHeight - 5 - (MessageBox.titleHeight + 2 * GameCanvas.margin), entries.size());
   }

   public final void updateLayout() {
      // The box is screenWidth - 40 wide and fills the height left under the title bar, less 5 and
      // half the soft-key bar.
      MessageBox.getInstance().layout(this.title, main.Display.screenWidth - 40, main.Display.screenHeight - BaseCanvas.titleBarHeight - 5 - main.Display.softKeyHeight / 2, 1);
      if(entries != null) {
         this.updateScroll();
      }

   }

   public FriendListScreen() {
      this.closeCommand = new MenuItem("\u0110\u00f3ng", new RetryAction(this));
      this.listType = 0;
      // At scale 1 a row is 40 pixels high; at scale 2 it is 80.
      this.rowHeight = 40 * GameCanvas.scale;
   }

   /** BaseCanvas.setMode: the row the scroller (arrows, taps) moved to; a second press on it runs the centre key. */
   public final void setMode(int index, boolean activate) {
      if(activate && index == this.selectedIndex && this.centerCommand != null) {
         this.centerCommand.action.run();
      }

      // Any move restarts the marquee, so a newly chosen row starts with its text at rest.
      this.marqueeOffset = -20;
      // An out-of-range index keeps the old selection; the activate test above still compares
      // against that old index.
      if(index >= 0 && index < entries.size()) {
         this.selectedIndex = index;
      }

   }

   public final void setHideSelection(boolean hideSelection) {
      this.hideSelection = hideSelection;
   }

   public final void paint(Graphics graphics) {
      graphics.setClip(0, 0, main.Display.screenWidth, main.Display.screenHeight);
      Engine.getInstance().paintWorld(graphics);
      MessageBox.getInstance().paint(graphics);
      graphics.translate(0, MessageBox.getInstance().boxY + MessageBox.titleHeight + GameCanvas.margin);
      graphics.setClip(0, 0, main.Display.screenWidth, main.Display.screenHeight);
      // Only rows that can be seen are drawn; with scrollY 100 and rowHeight 40, first is 2 and
      // last is first + (screenHeight - 40) / rowHeight + 1, capped at the row count.
      int first = ScrollController.scrollY / this.rowHeight;
      if(first < 0) {
         first = 0;
      }

      int last = first + (main.Display.screenHeight - 40) / this.rowHeight + 1;
      if(last > entries.size()) {
         last = entries.size();
      }

      int marquee;
      int rowTop;
      int index;
      if(this.listType == 5) {
         rowTop = 0 + this.rowHeight * first;

         for(index = first; index < last; ++index) {
            graphics.setClip(24 + GameCanvas.scale, 0, MessageBox.getInstance().boxWidth - 8 - (GameCanvas.scale << 1), MessageBox.getInstance().boxHeight - 5 - (MessageBox.titleHeight + 2 * GameCanvas.margin));
            // Each row is drawn shifted by -scrollY so that rowTop can stay in content
            // coordinates; the shift is undone at the end of the row.
            graphics.translate(0, -ScrollController.scrollY);
            ScrollingText entry = (ScrollingText)entries.elementAt(index);
            marquee = 0;
            if(!this.hideSelection && index == this.selectedIndex) {
               Display.skin.drawHighlight(graphics, 23 + 2 * GameCanvas.scale, rowTop + 2, main.Display.screenWidth - 46 - 4 * GameCanvas.scale, this.rowHeight - 4);
               // Only a hint wider than the box minus 40 scrolls; once the offset passes the
               // overflow width it goes back to -20.
               if(entry.maxValue > MessageBox.getInstance().boxWidth - 40) {
                  this.marqueeOffset += 2;
                  if(this.marqueeOffset > entry.maxValue - (MessageBox.getInstance().boxWidth - 40)) {
                     this.marqueeOffset = -20;
                  }
               }

               marquee = this.marqueeOffset;
               if(this.marqueeOffset < 0) {
                  marquee = 0;
               }
            }

            int iconWidth = 0;
            // For these rows scrollPos holds the icon id read by parseList; when that icon exists,
            // the title moves right by the icon's height plus 4.
            if(ItemTable.getIcon((short)entry.scrollPos) != null) {
               iconWidth = ItemTable.getIcon((short)entry.scrollPos).getHeight() + 4;
            }

            ItemTable.drawIcon(graphics, entry.scrollPos, 30 + iconWidth / 2, rowTop + this.rowHeight / 2 - 12 * GameCanvas.scale + GameCanvas.fontHeight / 2, 3);
            Display.normalFont.drawString(graphics, entry.text, iconWidth + 30, rowTop + this.rowHeight / 2 - 12 * GameCanvas.scale, 0);
            Display.smallFont.drawString(graphics, entry.hint, 30 - marquee, rowTop + this.rowHeight / 2 + 3 * GameCanvas.scale, 0);
            rowTop += this.rowHeight;
            graphics.translate(0, ScrollController.scrollY);
         }
      } else if(this.listType == 6 || this.listType == 0) {
         rowTop = 0 + this.rowHeight * first;

         for(index = first; index < last; ++index) {
            graphics.setClip(24, 0, MessageBox.getInstance().boxWidth - 8, MessageBox.getInstance().boxHeight - 5 - (MessageBox.titleHeight + 2 * GameCanvas.margin));
            graphics.translate(0, -ScrollController.scrollY);
            Character character = (Character)entries.elementAt(index);
            marquee = 0;
            if(!this.hideSelection && index == this.selectedIndex) {
               Display.skin.drawHighlight(graphics, 23 + 2 * GameCanvas.scale, rowTop + 2, main.Display.screenWidth - 46 - 4 * GameCanvas.scale, this.rowHeight - 4);
               int statusWidth;
               // The status text has boxWidth - (57 + (scale - 1) * 30) pixels; only wider text
               // makes the marquee advance.
               if((statusWidth = Display.smallFont.getWidth(character.statusText)) > MessageBox.getInstance().boxWidth - (57 + (GameCanvas.scale - 1) * 30)) {
                  this.marqueeOffset += 2;
                  if(this.marqueeOffset > statusWidth - (MessageBox.getInstance().boxWidth - (57 + (GameCanvas.scale - 1) * 30))) {
                     this.marqueeOffset = -20;
                  }
               }

               marquee = this.marqueeOffset;
               if(this.marqueeOffset < 0) {
                  marquee = 0;
               }
            }

            character.draw(graphics, 45 + (GameCanvas.scale - 1) * 20, rowTop + this.rowHeight - 5 * GameCanvas.scale, false);
            int iconOffset = 0;
            // An iconId of -1 means no icon; otherwise the icon is drawn and the name moves right
            // by twice iconOffset.
            if(character.iconId != -1) {
               iconOffset = 6 * GameCanvas.scale;
               ItemTable.drawIcon(graphics, character.iconId, 60 + (GameCanvas.scale - 1) * 30 + iconOffset, rowTop + this.rowHeight / 2 - 12 * GameCanvas.scale + GameCanvas.fontHeight / 2, 3);
            }

            // The clip's y is scrollY because the graphics are shifted by -scrollY; the clip keeps
            // the name and status to the right of the avatar.
            graphics.setClip(60 + (GameCanvas.scale - 1) * 30, ScrollController.scrollY, MessageBox.getInstance().boxWidth - (47 + (GameCanvas.scale - 1) * 30), MessageBox.getInstance().boxHeight - 5 - (MessageBox.titleHeight + 2 * GameCanvas.margin));
            Display.normalFont.drawString(graphics, character.name, 60 + (iconOffset << 1) + (GameCanvas.scale - 1) * 30, rowTop + this.rowHeight / 2 - 12 * GameCanvas.scale, 0);
            Display.smallFont.drawString(graphics, character.statusText, 60 - marquee + (GameCanvas.scale - 1) * 30, rowTop + this.rowHeight / 2 + 3 * GameCanvas.scale, 0);
            rowTop += this.rowHeight;
            graphics.translate(0, ScrollController.scrollY);
         }
      }

      ProgressBar2.getInstance().paint(graphics, main.Display.screenWidth - 29, 0);
      super.paint(graphics);
   }

   public final void update() {
      super.update();
   }

   /**
    * Lets the screen underneath keep animating while the list covers it.
    */
   public final void tick() {
      if(this.previousScreen != null) {
         this.previousScreen.tick();
      }

      ProgressBar2.getInstance().update(ScrollController.scrollY, ScrollController.targetY);
   }

   /**
    * Only the current listType is looked at; for the friend list the rows also become friends, and
    * isOpen picks the follow-up.
    */
   private void setEntries(int type, Vector list, BaseCanvas previous) {
      if(main.Display.currentScreen != getInstance()) {
         this.previousScreen = previous;
      }

      switch(this.listType) {
      case 0:
         friendsLoaded = true;
         friends = list;
         if(isOpen == 1) {
            Engine.getInstance();
            Engine.sendPendingMode();
         } else if(isOpen == 2) {
            friendsLoaded = false;
            main.Display.showLoading();
            Network.getInstance().selectTab(1);
         } else if(main.Display.currentScreen != this) {
            this.enterFullScreen();
         }

         isOpen = 0;
         break;
      default:
         break;
      }

      entries = null;
      entries = list;
      // Character rows need applyItems and buildSprite before they can be painted; type 5 rows are
      // ScrollingText and are skipped.
      if(this.listType != 5) {
         for(int i = 0; i < entries.size(); ++i) {
            Character character;
            (character = (Character)entries.elementAt(i)).applyItems();
            character.buildSprite();
         }
      }

      // Each new list starts at its first row with the close command on the right key.
      this.selectedIndex = 0;
      this.rightCommand = this.closeCommand;
      this.updateScroll();
   }

   /**
    * With no friends loaded the list shows a loading state and asks the network for it; otherwise
    * it rebuilds from the cached bytes.
    */
   public final void showFriendList(boolean select) {
      this.listType = 0;
      if(friends == null) {
         main.Display.showLoading();
         NetworkSender.getInstance().requestFriendList();
      } else {
         this.previousScreen = main.Display.currentScreen;
         this.loadFromCache(friendListKey);
         if(main.Display.currentScreen != this) {
            this.enterFullScreen();
         }
      }

      if(select) {
         this.selectMode = friends == null; // a cached list was parsed above: the next list then gets its own centre key
         this.centerCommand = new MenuItem("Ch\u1ecdn", new SelectAction(this));
      }

   }

   /**
    * Linear search by id; friends must be loaded first, since a null vector throws.
    */
   public static Character findFriend(int id) {
      int size = friends.size();

      for(int i = 0; i < size; ++i) {
         Character character;
         if((character = (Character)friends.elementAt(i)).id == id) {
            return character;
         }
      }

      return null;
   }

   /**
    * The loading indicator is hidden in both branches; false means there were no bytes under this
    * key.
    */
   public final boolean loadFromCache(String key) {
      byte[] data;
      if((data = (byte[])cache.get(key)) == null) {
         main.Display.hideLoading();
         return false;
      } else {
         main.Display.hideLoading();
         this.parseList(data, key);
         return true;
      }
   }

   /**
    * Buffer layout: UTF title, int listId, byte kind, byte flag, short count, the rows, then a
    * byte menu count followed by that many byte-id and UTF-label pairs. Kind 0 rows are short
    * icon, UTF text and UTF hint; other rows are a byte item count, that many shorts, int id,
    * short iconId, UTF name and UTF status.
    */
   public final void parseList(byte[] data, String key) {
      String[] menuLabels = null;
      byte[] menuIds = null;
      ByteArrayInputStream input = new ByteArrayInputStream(data);
      DataInputStream stream = new DataInputStream(input);

      try {
         String listTitle = stream.readUTF();
         int listId = stream.readInt();
         byte kind = stream.readByte();
         byte listFlag = stream.readByte();
         short count = stream.readShort();
         Vector list = new Vector();
         int i;
         if(kind == 0) {
            this.listType = 5;

            for(i = 0; i < count; ++i) {
               ScrollingText entry;
               (entry = new ScrollingText()).scrollPos = stream.readShort();
               entry.text = stream.readUTF();
               entry.hint = stream.readUTF();
               // The hint's pixel width is worked out once here so paint can test for overflow
               // without measuring every frame.
               entry.maxValue = Display.smallFont.getWidth(entry.hint);
               list.addElement(entry);
            }
         } else {
            this.listType = 6;

            for(i = 0; i < count; ++i) {
               Character character;
               (character = new Character()).state = 0;
               byte itemCount = stream.readByte();
               character.items = new Vector();

               for(int item = 0; item < itemCount; ++item) {
                  character.addItem(new ItemTemplate(stream.readShort()));
               }

               character.id = stream.readInt();
               character.iconId = stream.readShort();
               character.name = stream.readUTF();
               character.statusText = stream.readUTF();
               list.addElement(character);
            }
         }

         byte menuCount;
         if((menuCount = stream.readByte()) > 0) {
            menuLabels = new String[menuCount];
            menuIds = new byte[menuCount];

            for(i = 0; i < menuCount; ++i) {
               menuIds[i] = stream.readByte();
               menuLabels[i] = stream.readUTF();
            }
         }

         // The friend-list key sets type 0 even though its rows were read as Characters; paint
         // draws 0 and 6 alike.
         if(key.equals(friendListKey)) {
            this.listType = 0;
         }

         this.title = listTitle; // setEntries lays the box out with its title
         getInstance().setEntries(this.listType, list, main.Display.currentScreen);
         this.title = listTitle;
         if(main.Display.currentScreen != this) {
            this.enterFullScreen();
         }

         // The left key is cleared first so a menu left over from an earlier list cannot stay on
         // one that has none.
         this.leftCommand = null;
         if(menuCount > 0) {
            this.leftCommand = new MenuItem("Menu", new ItemMenuAction(this, key, menuLabels, listId, listFlag, menuIds));
         }

         // The friend list's centre key sends a message and other lists get a select action that
         // carries listId and flag; when selectMode is set the centre key set by the caller is
         // kept. selectMode is then cleared, so it affects only one parse.
         if(!this.selectMode) {
            if(key.equals(friendListKey)) {
               this.centerCommand = new MenuItem("Nh\u1eafn tin", new RefreshAction2(this));
            } else if(!this.selectMode) {
               this.centerCommand = new MenuItem("Ch\u1ecdn", new SendAction(this, listId, listFlag));
            }
         }

         this.selectMode = false;
      } catch (IOException e) {
         e.printStackTrace();
      }
   }

   /**
    * Opens player info for the selected row's id and name, passing as return target previousScreen
    * if set, otherwise previousBs.
    */
   protected final void onSelect() {
      if(this.selectedIndex >= 0 && this.selectedIndex < entries.size()) {
         Entity entity = (Character)entries.elementAt(this.selectedIndex);
         close(this); // the list closes as its "Đóng" does (its scroller lets the arrows go)
         PlayerInfoScreen.getInstance().setPlayer(entity.id, entity.name);
         PlayerInfoScreen.getInstance().open(this.previousScreen == null ? (Object) previousBs : this.previousScreen); // where the list returns
      }
   }

   /**
    * Dropping both the bytes and the vector makes the next showFriendList ask the network again.
    */
   public static void clearFriendList() {
      cache.remove(friendListKey);
      friends = null;
   }

   /**
    * Clears all three soft keys and the rows, marks the scroller uninitialised, then returns to
    * previousScreen if set, else previousBs, else resumes the engine.
    */
   static void close(FriendListScreen screen) {
      screen.centerCommand = null;
      screen.rightCommand = null;
      screen.leftCommand = null;
      entries = null;
      ScrollController scroller;
      (scroller = main.Display.scroller).initialized = false;
      if(screen.previousScreen == null && previousBs != null) {
         previousBs.showScreen();
      } else if(screen.previousScreen == null) {
         Engine.getInstance().resume();
      } else {
         screen.previousScreen.enterFullScreen();
      }
   }

   /**
    * Gives the action classes read access to selectMode.
    */
   static boolean isSelectMode(FriendListScreen screen) {
      return screen.selectMode;
   }

   /**
    * Restores the static state to what it was at class load, with an empty row vector and an empty
    * cache.
    */
   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("bs");
      entries = new Vector();
      isOpen = 0;
      friendsLoaded = false;
      friendListKey = "friendlist";
      cache = new Hashtable();
   }

   /**
    * Leaves cache and friendListKey null, so staticClinitSuperClone must run before the list is
    * used again.
    */
   public static void staticSuperCleaningRoutine() {
      instance = null;
      entries = null;
      friends = null;
      isOpen = 0;
      friendsLoaded = false;
      friendListKey = null;
      cache = null;
   }
}
